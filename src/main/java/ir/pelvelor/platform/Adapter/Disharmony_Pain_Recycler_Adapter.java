/*
 * Lists DisharmonyPain entries in two row styles, picked per item by its premium flag.
 * getItemViewType maps the flag to one of two codes. onCreateViewHolder uses the code to inflate a
 * normal or a premium layout with its own holder class, and onBindViewHolder sends the row to the
 * matching bind method. That method sets the English or the Persian name and its font. A tap on a
 * row calls Disharmony_Normal or Disharmony_Premium on the registered listener, with the activity,
 * the position and the item.
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class Disharmony_Pain_Recycler_Adapter extends RecyclerView.Adapter {


    public String TAG = this.getClass().getSimpleName();

    private final String lang;
    private MyOnClickListener myOnClickListener;
    /**
     * Used both as the source of font assets and as the activity passed to listener callbacks.
     */
    Activity this_activity;
    /**
     * These view-type codes are returned by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder.
     */
    private final static int NOTMAL_ITEM_ShortcutExtra = 0;
    private final static int PREMIUM_ITEM_ShortcutExtra = 1;
    /**
     * The empty list is replaced by the constructor's argument, which is stored without copying.
     */
    private List<DisharmonyPain> disharmonyPains = new ArrayList<>();


    String amount_charge;

    public Disharmony_Pain_Recycler_Adapter(Activity this_activity, List<DisharmonyPain> disharmonyPains, String lang) {
        this.this_activity = this_activity;
        this.disharmonyPains = disharmonyPains;
        this.lang = lang;

    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" counts as premium; any other value gives the normal type.
        if (disharmonyPains.get(position).getIsPremium().equals("1")) {
            return PREMIUM_ITEM_ShortcutExtra;
        } else {
            return NOTMAL_ITEM_ShortcutExtra;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType returns only these two codes, so one of the two cases always runs and
        // the holder returned is not null.
        switch (viewType) {
            case NOTMAL_ITEM_ShortcutExtra:
                view = inflater.inflate(R.layout.item_normal_first_recycle, parent, false);
                viewHolder = new ViewHolder_Normal(view);
                break;


            case PREMIUM_ITEM_ShortcutExtra:
                view = inflater.inflate(R.layout.item_premium_first_recycle, parent, false);
                viewHolder = new ViewHolder_Premium(view);

                break;


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The type is worked out again from the item, not read from the holder. It matches the
        // holder because RecyclerView created the holder for the type of the same position, so
        // each cast below gets the class it expects.
        int viewType = getItemViewType(position);

        if (viewType == PREMIUM_ITEM_ShortcutExtra) {

            Premium_ViewHolder(position, (ViewHolder_Premium) holder);

        } else {

            Normal_ViewHolder(position, (ViewHolder_Normal) holder);


        }

    }

    /**
     * On premium rows, exactly "fa" selects the Persian name in IRANSansMobile; any other code
     * shows the English name in Product Sans Regular.
     */
    void Premium_ViewHolder(final int position, ViewHolder_Premium holder) {
        final Typeface productSansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface iransansmobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("fa")) {



            holder.premium_title_item.setTypeface(iransansmobile);

            holder.premium_title_item.setText(disharmonyPains.get(position).getNameFa());

        } else {

            holder.premium_title_item.setText(disharmonyPains.get(position).getNameEn());

            holder.premium_title_item.setTypeface(productSansRegular);


        }

    }

    /**
     * On normal rows, the test is the other way round: only exactly "en-US" shows the English
     * name, and any other code, "fa" included, shows the Persian name in IRANSansMobile.
     */
    void Normal_ViewHolder(final int position, ViewHolder_Normal holder) {
        final Typeface productSansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface iransansmobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("en-US")) {



            holder.normal_title_item.setText(disharmonyPains.get(position).getNameEn());


            holder.normal_title_item.setTypeface(productSansRegular);

        } else {
            holder.normal_title_item.setTypeface(iransansmobile);


            holder.normal_title_item.setText(disharmonyPains.get(position).getNameFa());



        }

    }


    /**
     * Holder for premium rows. Its click listener is attached once, here, and looks up the item at
     * click time.
     */
    public class ViewHolder_Premium extends RecyclerView.ViewHolder {
        TextView premium_title_item;
        ImageView premium_img_item;
        private ConstraintLayout premium_main_item;


        public ViewHolder_Premium(View itemView) {
            super(itemView);
            premium_main_item = itemView.findViewById(R.id.premium_main_item);

            premium_title_item = itemView.findViewById(R.id.premium_title_item);
            premium_img_item = itemView.findViewById(R.id.premium_img_item);

            premium_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null) {
                        // NO_POSITION (-1) comes back while the row is being removed or laid out;
                        // the check keeps the list from being indexed with -1.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            myOnClickListener.Disharmony_Premium(this_activity, position, disharmonyPains.get(position));
                        }
                    }
                }
            });
        }


    }

    /**
     * Holder for normal rows. It mirrors the premium holder but uses the normal layout's view IDs
     * and calls Disharmony_Normal.
     */
    public class ViewHolder_Normal extends RecyclerView.ViewHolder {
        TextView normal_title_item;
        ImageView normal_img_item;

        private ConstraintLayout normal_main_item;


        public ViewHolder_Normal(View itemView) {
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
                            myOnClickListener.Disharmony_Normal(this_activity, position, disharmonyPains.get(position));
                        }
                    }
                }
            });
        }



    }


    @Override
    public int getItemCount() {
        // One row per DisharmonyPain; an empty list shows no rows.
        return disharmonyPains.size();
    }





}
