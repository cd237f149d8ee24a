/*
 * Lists ShortcutExtraPain items in two row layouts, chosen per item by its isPremium string.
 * getItemViewType maps "1" to the premium type and anything else to the normal one;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back to
 * fill its title. The title and font depend on lang: exactly "en-US" uses getNameEn with
 * ProductSansRegular, and any other value uses getNameFa with IRANSansMobile. A tap on a row's
 * main view goes to ShortcutPain_Premium or ShortcutPain_Normal on the listener, with the
 * activity, position and item.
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
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutExtra_Pain_Recycler_Adapter extends RecyclerView.Adapter {
    public String TAG = getClass().getSimpleName();
    Activity this_activity;
    String amount_charge;
    private List<ShortcutExtraPain> shortcutExtraPains = new ArrayList<>();
    private MyOnClickListener myOnClickListener;
    /**
     * Matched as a whole string, so "en" or "en-GB" take the non-English branch.
     */
    private final String lang;
    /**
     * These two values are the only ones getItemViewType returns and the only cases
     * onCreateViewHolder builds.
     */
    private static final int NOTMAL_ITEM_ShortcutExtra = 0;
    private static final int PREMIUM_ITEM_ShortcutExtra = 1;

    public ShortcutExtra_Pain_Recycler_Adapter(Activity activity, List<ShortcutExtraPain> shortcutExtraPains, String lang) {
        this.this_activity = activity;
        this.shortcutExtraPains = shortcutExtraPains;
        this.lang = lang;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;

    }


    /**
     * The flag is compared as text: "1" gives PREMIUM_ITEM_ShortcutExtra, while "0", "true" or "
     * 1" give the normal type; a null flag throws a NullPointerException.
     */
    public int getItemViewType(int position) {
        if (shortcutExtraPains.get(position).getIsPremium().equals("1")) {
            return PREMIUM_ITEM_ShortcutExtra;
        } else {
            return NOTMAL_ITEM_ShortcutExtra;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case NOTMAL_ITEM_ShortcutExtra:
                view = inflater.inflate(R.layout.item_normal_first_recycle, parent, false);
                return new ViewHolder_Normal(view);
            case PREMIUM_ITEM_ShortcutExtra:
                view = inflater.inflate(R.layout.item_premium_first_recycle, parent, false);
                return new ViewHolder_Premium(view);
            // Unreachable through getItemViewType, which yields only 0 or 1.
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the data, so the cast matches the holder created for
        // this position as long as the item's flag has not changed since.
        if (getItemViewType(position) == PREMIUM_ITEM_ShortcutExtra) {
            Premium_ViewHolder(position, (ViewHolder_Premium) holder);
        } else {
            Normal_ViewHolder(position, (ViewHolder_Normal) holder);
        }
    }

    void Premium_ViewHolder(int position, ViewHolder_Premium holder) {
        // Both fonts are read from assets on each bind even though only one is applied.
        final Typeface en_new_Typeface = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface fa_new_Typeface = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("en-US")) {
            holder.premium_title_item.setText(shortcutExtraPains.get(position).getNameEn());
            holder.premium_title_item.setTypeface(en_new_Typeface);
        } else {
            holder.premium_title_item.setTypeface(fa_new_Typeface);
            holder.premium_title_item.setText(shortcutExtraPains.get(position).getNameFa());
        }
    }

    void Normal_ViewHolder(int position, ViewHolder_Normal holder) {
        final Typeface en_new_Typeface = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface fa_new_Typeface = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("en-US")) {
            holder.normal_title_item.setText(shortcutExtraPains.get(position).getNameEn());
            holder.normal_title_item.setTypeface(en_new_Typeface);

        } else {
            holder.normal_title_item.setTypeface(fa_new_Typeface);
            holder.normal_title_item.setText(shortcutExtraPains.get(position).getNameFa());
        }
    }


    @Override
    public int getItemCount() {
        // Unlike the image adapter, this one assumes a non-null list.
        return shortcutExtraPains.size();
    }

    /**
     * Holder for premium rows; its click listener is set once at creation and finds the current
     * item through the adapter position at tap time.
     */
    public class ViewHolder_Premium extends RecyclerView.ViewHolder {
        private View premium_main_item;
        TextView premium_title_item;
        ImageView premium_img_item;

        public ViewHolder_Premium(@NonNull View itemView) {
            super(itemView);
            premium_main_item = itemView.findViewById(R.id.premium_main_item);
            premium_title_item = itemView.findViewById(R.id.premium_title_item);
            premium_img_item = itemView.findViewById(R.id.premium_img_item);

            premium_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        // Taps on a row whose position is not yet known, such as one being
                        // removed, are ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            // The activity given to the constructor is passed, not the tapped
                            // view's context.
                            myOnClickListener.ShortcutPain_Premium(this_activity, position, shortcutExtraPains.get(position));
                        }
                    }
                }
            });

        }
    }

    /**
     * Holder for normal rows; only the normal_main_item layout receives taps.
     */
    public class ViewHolder_Normal extends RecyclerView.ViewHolder {
        TextView normal_title_item;
        ImageView normal_img_item;
        private ConstraintLayout normal_main_item;

        public ViewHolder_Normal(@NonNull View itemView) {
            super(itemView);

            normal_title_item = itemView.findViewById(R.id.normal_title_item);
            normal_img_item = itemView.findViewById(R.id.normal_img_item);
            normal_main_item = itemView.findViewById(R.id.normal_main_item);

            normal_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.ShortcutPain_Normal(this_activity, position, shortcutExtraPains.get(position));
                        }
                    }
                }
            });
        }

    }


}
