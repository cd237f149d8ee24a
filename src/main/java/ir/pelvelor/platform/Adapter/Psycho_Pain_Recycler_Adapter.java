/*
 * Shows psychotype categories in two layouts, chosen per row by the entry's isPremium flag: "1"
 * gives the premium card, and anything else gives the normal card with an icon. getItemViewType
 * decides the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder asks getItemViewType again to route to Premium_ViewHolder or Normal_ViewHolder.
 * Those two fill the title in Persian or English according to lang. Taps go through
 * myOnClickListener, read when tapped: normal cards call PsyChoType_Normal with a tag naming the
 * tapped part, and premium cards call PsyChoType_Premium.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class Psycho_Pain_Recycler_Adapter extends RecyclerView.Adapter {
    private final String lang;
    public String TAG = getClass().getSimpleName();
    String amount_charge;
    Activity this_activity;

    private MyOnClickListener myOnClickListener;
    /**
     * View type values. getItemViewType returns only these two, and both onCreateViewHolder and
     * onBindViewHolder match on them.
     */
    private static final int NOTMAL_ITEM_ShortcutExtra = 0;
    private static final int PREMIUM_ITEM_ShortcutExtra = 1;
    /**
     * The constructor always replaces this empty list with the caller's list, kept by reference. A
     * null argument makes getItemCount throw.
     */
    private List<PsychotypeCat> psychotypeCats = new ArrayList<>();





    public Psycho_Pain_Recycler_Adapter(ArrayList<PsychotypeCat> psychotypeCats, Activity activity, String lang) {
        this.this_activity = activity;
        this.psychotypeCats = psychotypeCats;
        this.lang = lang;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {


        // This is a string comparison: only "1" is premium, so "0", "true" or "" all give the
        // normal type, and a null flag throws. Example: isPremium "1" gives type 1, which inflates
        // item_premium_first_recycle.
        if (psychotypeCats.get(position).getIsPremium().equals("1")) {
            return PREMIUM_ITEM_ShortcutExtra;

        } else {
            return NOTMAL_ITEM_ShortcutExtra;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType is always 0 or 1 from getItemViewType, so one case runs and a holder is
        // returned. Any other value would leave viewHolder null.
        switch (viewType) {

            case NOTMAL_ITEM_ShortcutExtra:

                v = inflater.inflate(R.layout.item_psychotype_recycle, parent, false);

                viewHolder = new ViewHolder_Normal(v);

                break;
            case PREMIUM_ITEM_ShortcutExtra:

                v = inflater.inflate(R.layout.item_premium_first_recycle, parent, false);
                viewHolder = new ViewHolder_Premium(v);

                break;

        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the data rather than taken from the holder. The cast matches
        // the holder only while the entry's flag is the same as when the holder was created.
        if (getItemViewType(position) == PREMIUM_ITEM_ShortcutExtra) {

            Premium_ViewHolder(position, (ViewHolder_Premium) holder);

        } else if (getItemViewType(position) == NOTMAL_ITEM_ShortcutExtra) {
            Normal_ViewHolder(position, (ViewHolder_Normal) holder);
        }
    }

    void Premium_ViewHolder(final int position, ViewHolder_Premium holder) {

        // Only the title text and font are bound for premium rows. premium_img_item keeps whatever
        // the layout gives it.
        Typeface SansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface SansMobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("fa")) {
            holder.premium_title_item.setText(psychotypeCats.get(position).getNameFa());
            holder.premium_title_item.setTypeface(SansMobile);

        } else {
            holder.premium_title_item.setTypeface(SansRegular);
            holder.premium_title_item.setText(psychotypeCats.get(position).getNameEn());
        }
    }

    void Normal_ViewHolder(final int position, ViewHolder_Normal holder) {
        // An empty icon URL skips loading and clears what a recycled holder last showed. A null
        // icon throws.
        if (!psychotypeCats.get(position).getIcon().isEmpty()) {
            // The skeleton drawable shows until Glide finishes loading the icon into psycho_img.
            Glide.with(this_activity).load(psychotypeCats.get(position).getIcon()).placeholder(R.drawable.ic_skeleton).into(holder.psycho_img);

        } else Glide.with(this_activity).clear(holder.psycho_img);

        Typeface SansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface SansMobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        // Only the exact "fa" shows getNameFa with the Persian font. Every other lang value shows
        // getNameEn.
        if (lang.equals("fa")) {
            holder.normal_title_item.setText(psychotypeCats.get(position).getNameFa());
            holder.normal_title_item.setTypeface(SansMobile);

        } else {
            holder.normal_title_item.setTypeface(SansRegular);
            holder.normal_title_item.setText(psychotypeCats.get(position).getNameEn());
        }
    }


    @Override
    public int getItemCount() {
        return psychotypeCats.size();
    }


    public class ViewHolder_Normal extends RecyclerView.ViewHolder {


        TextView normal_title_item;
        ImageView psycho_img;
        private RelativeLayout normal_main_item;
        private RelativeLayout rel_detail;
        private RelativeLayout rel_descrip;

        public ViewHolder_Normal(View itemView) {
            super(itemView);

            normal_title_item = itemView.findViewById(R.id.normal_title_item);
            psycho_img = itemView.findViewById(R.id.psycho_img);
            normal_main_item = itemView.findViewById(R.id.rel_psycho_item);
            rel_detail = itemView.findViewById(R.id.rel_detail);
            rel_descrip = itemView.findViewById(R.id.rel_descrip);

            // A normal card has three tap targets that make the same callback with different tags:
            // "detail" for rel_detail, "descrip" for rel_descrip, and an empty string for the card
            // itself.
            rel_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClickListener != null) {
                        // A row being removed or not yet laid out gives NO_POSITION, and the tap
                        // is ignored.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            myOnClickListener.PsyChoType_Normal(this_activity, position, psychotypeCats.get(position), "detail");
                        }

                    }
                }
            });
            rel_descrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            myOnClickListener.PsyChoType_Normal(this_activity, position, psychotypeCats.get(position), "descrip");
                        }

                    }
                }
            });

            normal_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            myOnClickListener.PsyChoType_Normal(this_activity, position, psychotypeCats.get(position), "");
                        }

                    }
                }
            });
        }
    }

    public class ViewHolder_Premium extends RecyclerView.ViewHolder {
        TextView premium_title_item;
        ImageView premium_img_item;

        private View premium_main_item;


        public ViewHolder_Premium(View itemView) {
            super(itemView);

            premium_main_item = itemView.findViewById(R.id.premium_main_item);
            premium_title_item = itemView.findViewById(R.id.premium_title_item);
            premium_img_item = itemView.findViewById(R.id.premium_img_item);


            premium_main_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            // A premium card has a single tap target and always sends an empty
                            // tag.
                            myOnClickListener.PsyChoType_Premium(this_activity, position, psychotypeCats.get(position), "");
                        }

                    }
                }
            });
        }
    }

}
