/*
 * Shows a list of DiverjentPain entries in a RecyclerView and picks one of two row layouts for
 * each entry from its premium flag. getItemViewType turns the flag into a view type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder works out the same
 * type again and calls the binder that sets the entry's name and font for the adapter's language.
 * Each holder sets up its row click once, when it is created. On a click it passes the activity,
 * the current adapter position and the entry to the listener given through setMyOnClickListener,
 * using DiverlentPains_Premium or DiverlentPains_Normal by row kind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class Diverjent_Pain_Recycler_Adapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private static final int NOTMAL_ITEM_ShortcutExtra = 0;
    private static final int PREMIUM_ITEM_ShortcutExtra = 1;
    Activity this_activity;
    private MyOnClickListener myOnClickListener;

    private List<DiverjentPain> diverPains = new ArrayList<>();
    public String TAG = getClass().getSimpleName();
    private final String lang;
    String amount_charge;

    public Diverjent_Pain_Recycler_Adapter(ArrayList<DiverjentPain> diverPains, Activity activity, String lang) {
        this.this_activity = activity;
        // Stores the caller's list itself rather than a copy, so the adapter reads whatever the
        // caller later puts in it, and RecyclerView must be told of such changes through the
        // notify methods.
        this.diverPains = diverPains;
        // lang picks the name and font in both binders and is compared with equals, so it must be
        // non-null.
        this.lang = lang;
    }

    /**
     * This can be called before or after holders exist, because the click handlers read the field
     * when clicked; until it is set, clicks do nothing.
     */
    public void setMyOnClickListener(final MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    /**
     * Only the exact string "1" gives the premium type, while "0", "" or "true" give the normal
     * type; the flag must be non-null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        // premium items are flagged with "1"
        if (diverPains.get(position).getIsPremium().equals("1")) {
            return PREMIUM_ITEM_ShortcutExtra;
        } else
            return NOTMAL_ITEM_ShortcutExtra;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The inflated layout must contain the ids the holder looks up, with views whose types fit
        // the holder's fields.
        switch (viewType) {
            case NOTMAL_ITEM_ShortcutExtra:
                // attachToRoot is false because RecyclerView attaches the row itself, while parent
                // still supplies the layout params.
                View notmal_item = inflater.inflate(R.layout.item_normal_first_recycle, parent, false);
                viewHolder = new ViewHolder_Normal(notmal_item);
                break;

            case PREMIUM_ITEM_ShortcutExtra:
                View view_premium = inflater.inflate(R.layout.item_premium_first_recycle, parent, false);
                viewHolder = new ViewHolder_Premium(view_premium);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same position, so it matches the holder that
        // onCreateViewHolder built for it and the casts below hold.
        switch (getItemViewType(position)) {
            case NOTMAL_ITEM_ShortcutExtra:
                Normal_ViewHolder(position, (ViewHolder_Normal) holder);
                break;
            case PREMIUM_ITEM_ShortcutExtra:
                Premium_ViewHolder(position,(ViewHolder_Premium) holder);
                break;
        }

    }

    void Premium_ViewHolder(int position, ViewHolder_Premium premium_viewHolder) {

        // Both faces are loaded from assets on every bind, and only the one matching lang is
        // applied.
        Typeface face_product = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface face_iranSan = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        // Only the exact code "en-US" shows getNameEn in Product Sans; any other code, such as
        // "en" or "fa-IR", shows getNameFa in IRANSans.
        if (lang.equals("en-US")) {
            premium_viewHolder.premium_title_item.setText(diverPains.get(position).getNameEn());

            premium_viewHolder.premium_title_item.setTypeface(face_product);
        } else {
            premium_viewHolder.premium_title_item.setTypeface(face_iranSan);
            premium_viewHolder.premium_title_item.setText(diverPains.get(position).getNameFa());

        }
    }

    /**
     * Same language and font rule as Premium_ViewHolder, applied to normal_title_item.
     */
    void Normal_ViewHolder(int position, ViewHolder_Normal normal_viewHolder) {

        Typeface face_product = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface face_iranSan = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("en-US")) {
            normal_viewHolder.normal_title_item.setText(diverPains.get(position).getNameEn());

            normal_viewHolder.normal_title_item.setTypeface(face_product);
        } else {
            normal_viewHolder.normal_title_item.setTypeface(face_iranSan);
            normal_viewHolder.normal_title_item.setText(diverPains.get(position).getNameFa());

        }

    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list directly, so it reflects the list as it is now.
        return diverPains.size();
    }


    /**
     * Non-static, so its click handler can reach the adapter's listener, list and activity.
     */
    public class ViewHolder_Premium extends RecyclerView.ViewHolder {


        ImageView premium_img_item;
        TextView premium_title_item;

        private View premium_main_item;

        public ViewHolder_Premium(@NonNull View view_premium) {
            super(view_premium);

            premium_main_item = view_premium.findViewById(R.id.premium_main_item);
            premium_title_item = view_premium.findViewById(R.id.premium_title_item);
            premium_img_item = view_premium.findViewById(R.id.premium_img_item);
            // Registered once per holder; the position is read at click time, not bind time, so a
            // recycled or moved row reports its current item.
            premium_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();

                        // NO_POSITION (-1) means the item was removed or the data changed before
                        // the next layout; skipping it keeps diverPains.get from being called with
                        // -1.
                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.DiverlentPains_Premium(this_activity, position, diverPains.get(position));
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for the normal layout; the view with id normal_main_item must be a ConstraintLayout
     * to match the field.
     */
    public class ViewHolder_Normal extends RecyclerView.ViewHolder {


        TextView normal_title_item;
        ImageView normal_img_item;

        private ConstraintLayout normal_main_item;



        public ViewHolder_Normal(@NonNull View itemView_Normal) {
            super(itemView_Normal);

            normal_title_item = itemView_Normal.findViewById(R.id.normal_title_item);
            normal_img_item = itemView_Normal.findViewById(R.id.normal_img_item);
            normal_main_item = itemView_Normal.findViewById(R.id.normal_main_item);


            // Reports through DiverlentPains_Normal rather than the premium callback, so the
            // listener can tell the two row kinds apart.
            normal_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.DiverlentPains_Normal(this_activity, position, diverPains.get(position));
                        }
                    }
                }
            });
        }
    }

}
