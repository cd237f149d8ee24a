/*
 * Shows a list of Category entries in a RecyclerView, inflating a normal or premium home layout
 * for each entry according to its premium flag. getItemViewType picks the type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder works out the type again, so
 * each binder can set the localized title and font and then either load the icon with Glide or
 * clear the image view. Each holder sets up a click handler once, when it is created. That handler
 * sends the activity, the current adapter position and the category to the listener's
 * Category_Premium or Category_Normal callback.
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRecycler_Adapter  extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; only their being different matters.
     */
    private static final int NOTMAL_ITEM_REWARD = 0;
    private static final int PREMIUM_ITEM_REWARD = 1;
    Activity this_activity;
    private MyOnClickListener myOnClickListener;

    private List<Category> category_list = new ArrayList<>();
    public String TAG = getClass().getSimpleName();
    private final String lang;
    String amount_charge;

    public HomeRecycler_Adapter(Activity activity, List<Category> category_list, String lang) {
        this.this_activity = activity;
        // The caller's list is kept by reference, so the adapter reads its later contents, and
        // changes need the usual notify calls to be redrawn.
        this.category_list = category_list;
        // lang is compared with equals in both binders, so it must be non-null.
        this.lang = lang;
    }

    /**
     * Handlers read this field at click time, so it can be set after rows are built; while it is
     * null, taps do nothing.
     */
    public void setMyOnClickListener(final MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    /**
     * Only the exact string "1" selects the premium row; "0", "" or "true" fall to the normal row,
     * and the flag must be non-null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        // premium items are flagged with "1"
        if (category_list.get(position).getIsPremium().equals("1")) {
            return PREMIUM_ITEM_REWARD;
        } else
            return NOTMAL_ITEM_REWARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The home layouts must define the ids the holders look up, with premium_main_item and
        // normal_main_item as RelativeLayouts to match the holder fields.
        switch (viewType) {
            case NOTMAL_ITEM_REWARD:
                // attachToRoot is false because RecyclerView adds the row itself; parent only
                // supplies layout params.
                View notmal_item = inflater.inflate(R.layout.item_normal_home_recycle, parent, false);
                viewHolder = new ViewHolder_Normal(notmal_item);
                break;

            case PREMIUM_ITEM_REWARD:
                View view_premium = inflater.inflate(R.layout.item_premium_home_recycle, parent, false);
                viewHolder = new ViewHolder_Premium(view_premium);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same position, so it matches the holder built for
        // it and the casts below succeed.
        switch (getItemViewType(position)) {
            case NOTMAL_ITEM_REWARD:
                Normal_ViewHolder(position, (ViewHolder_Normal) holder);
                break;
            case PREMIUM_ITEM_REWARD:
                Premium_ViewHolder(position, (ViewHolder_Premium) holder);
                break;
        }

    }

    void Premium_ViewHolder(int position, ViewHolder_Premium premium_viewHolder) {

        // Both faces are created from assets on every bind; only the one chosen by lang is set.
        Typeface face_product = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface face_iranSan = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        // Only the exact code "en-US" shows getNameEn in Product Sans; any other code, for example
        // "en" or "fa-IR", shows getNameFa in IRANSans.
        if (lang.equals("en-US")) {
            premium_viewHolder.premium_title_item.setText(category_list.get(position).getNameEn());

            premium_viewHolder.premium_title_item.setTypeface(face_product);
        } else {
            premium_viewHolder.premium_title_item.setTypeface(face_iranSan);
            premium_viewHolder.premium_title_item.setText(category_list.get(position).getNameFa());

        }

        // An empty icon string skips the request and clears what a recycled holder last showed.
        // Glide.with(activity) ties the load to the activity's lifecycle. The image is decoded at
        // 56x56 pixels, with ic_skeleton shown until it arrives.
        if (!category_list.get(position).getIcon().isEmpty()) {
            Glide
                    .with(this_activity)
                    .load(category_list.get(position).getIcon())
                    .placeholder(R.drawable.ic_skeleton)
                    .apply(new RequestOptions().override(56, 56))
                    .into(premium_viewHolder.premium_img_item);
        } else Glide.with(this_activity).clear(premium_viewHolder.premium_img_item);
    }

    void Normal_ViewHolder(int position, ViewHolder_Normal normal_viewHolder) {

        // Same rules as the premium row: an empty icon clears the image, and the image is decoded at
        // 56x56 with the skeleton placeholder.
        if (!category_list.get(position).getIcon().isEmpty()) {
            Glide
                    .with(this_activity)
                    .load(category_list.get(position).getIcon())
                    .placeholder(R.drawable.ic_skeleton)
                    .apply(new RequestOptions().override(56, 56))
                    .into(normal_viewHolder.normal_img_item);
        } else Glide.with(this_activity).clear(normal_viewHolder.normal_img_item);

        // The title follows the same language and font rule as Premium_ViewHolder, set after the
        // icon request is started or cleared.
        Typeface face_product = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface face_iranSan = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("en-US")) {
            normal_viewHolder.normal_title_item.setText(category_list.get(position).getNameEn());

            normal_viewHolder.normal_title_item.setTypeface(face_product);
        } else {
            normal_viewHolder.normal_title_item.setTypeface(face_iranSan);
            normal_viewHolder.normal_title_item.setText(category_list.get(position).getNameFa());

        }


    }


    @Override
    public int getItemCount() {
        // Size of the shared list as it is when RecyclerView asks.
        return category_list.size();
    }


    /**
     * Non-static, so the click handler can read the adapter's listener, list and activity.
     */
    public class ViewHolder_Premium extends RecyclerView.ViewHolder {


        ImageView premium_img_item;
        TextView premium_title_item;

        private RelativeLayout premium_main_item;

        public ViewHolder_Premium(@NonNull View view_premium) {
            super(view_premium);

            premium_main_item = view_premium.findViewById(R.id.premium_main_item);
            premium_title_item = view_premium.findViewById(R.id.premium_title_item);
            premium_img_item = view_premium.findViewById(R.id.premium_img_item);
            // Set once per holder; the position is looked up when the row is tapped, so a recycled
            // or moved row reports its current category.
            premium_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();

                        // NO_POSITION (-1) means the item was removed or the data changed before
                        // the next layout; skipping it keeps category_list.get from being called
                        // with -1.
                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.Category_Premium(this_activity, position, category_list.get(position));
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for the normal home layout; Normal_ViewHolder fills normal_img_item with the icon and
     * normal_title_item with the name.
     */
    public class ViewHolder_Normal extends RecyclerView.ViewHolder {


        TextView normal_title_item;
        ImageView normal_img_item;

        private RelativeLayout normal_main_item;


        public ViewHolder_Normal(@NonNull View itemView_Normal) {
            super(itemView_Normal);

            normal_title_item = itemView_Normal.findViewById(R.id.normal_title_item);
            normal_img_item = itemView_Normal.findViewById(R.id.normal_img_item);
            normal_main_item = itemView_Normal.findViewById(R.id.normal_main_item);


            // Same click rule as the premium holder, but it reports through Category_Normal, so
            // the listener can tell the row kinds apart.
            normal_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.Category_Normal(this_activity, position, category_list.get(position));
                        }
                    }
                }
            });
        }
    }

}
