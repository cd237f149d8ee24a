/*
 * Shows a list of TangPain items as cards with a title and a description, in one of two languages.
 * When lang is exactly "fa", onBindViewHolder shows the Persian text in IRANSans fonts, sets
 * right-to-left text direction and shows the right-hand blue image. Any other value shows the
 * English text in Product Sans fonts and shows the left-hand blue image. Both lock images are
 * hidden in every case. A tap on a card goes to the registered MyOnClickListener through
 * Pain_Normal, along with the activity, the position and the item.
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;

public class DatalistRecycler_Adapter extends RecyclerView.Adapter {


    /**
     * The caller's list is stored as given, not copied. Binding, counting and clicks all read it
     * by position, so changes made through the caller's reference appear once the adapter is
     * notified.
     */
    ArrayList<TangPain> list_data;
    private final Activity activity;
    /**
     * Only the exact string "fa" selects the Persian branch; every other code gets the English
     * branch.
     */
    private final String lang;
    /**
     * Stays null until setMyOnClickListener is called; until then, card taps do nothing.
     */
    private MyOnClickListener myOnClickListener;

    public DatalistRecycler_Adapter(ArrayList<TangPain> list_data, Activity activity, String lang) {

        this.list_data = list_data;

        this.lang = lang;

        this.activity = activity;
    }
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_recycle, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both font pairs are read from assets on every bind, but each branch applies only one
        // pair.
        final Typeface productSansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface iransansmobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");

        final Typeface productSansBold = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansBold.ttf");
        final Typeface iransansBold = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans_Bold.ttf");

        if (lang.equals("fa")) {


            ((NormalViewHolder) holder).title_item.setText(list_data.get(position).getTitleFa());
            ((NormalViewHolder) holder).discription_item.setText(list_data.get(position).getDescriptionFa());


            ((NormalViewHolder) holder).blue_img_right.setVisibility(View.VISIBLE);
            ((NormalViewHolder) holder).blue_img_left.setVisibility(View.GONE);


            ((NormalViewHolder) holder).lock_img_left.setVisibility(View.GONE);
            ((NormalViewHolder) holder).lock_img_right.setVisibility(View.GONE);

            ((NormalViewHolder) holder).title_item.setGravity(Gravity.START);
            ((NormalViewHolder) holder).discription_item.setGravity(Gravity.START);
            // setTextDirection exists only from API 17 (JELLY_BEAN_MR1), so older devices skip
            // this and keep the default direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((NormalViewHolder) holder).title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                ((NormalViewHolder) holder).discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }


            ((NormalViewHolder) holder).title_item.setTypeface(iransansBold);
            ((NormalViewHolder) holder).discription_item.setTypeface(iransansmobile);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((NormalViewHolder) holder).discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                ((NormalViewHolder) holder).title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        } else {


            ((NormalViewHolder) holder).title_item.setTypeface(productSansBold);
            ((NormalViewHolder) holder).discription_item.setTypeface(productSansRegular);

            ((NormalViewHolder) holder).title_item.setText(list_data.get(position).getTitleEn());
            ((NormalViewHolder) holder).discription_item.setText(list_data.get(position).getDescriptionEn());

            ((NormalViewHolder) holder).lock_img_left.setVisibility(View.GONE);
            ((NormalViewHolder) holder).lock_img_right.setVisibility(View.GONE);


            ((NormalViewHolder) holder).blue_img_right.setVisibility(View.GONE);
            ((NormalViewHolder) holder).blue_img_left.setVisibility(View.VISIBLE);


        }


    }

    @Override
    public int getItemCount() {

        // One row per list element; an empty list shows nothing.
        return list_data.size();
    }




    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created at. onCreateViewHolder ignores the type because every type
        // inflates the same layout.
        return position;
    }

    /**
     * Caches the row's views once per inflated layout, so binding can reach them without looking
     * them up again.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();
        public TextView discription_item;
        public TextView title_item;

        ImageView lock_img_left, lock_img_right, blue_img_left, blue_img_right;
        RelativeLayout card_list_item;

        public NormalViewHolder(View itemView) {
            super(itemView);
            discription_item = itemView.findViewById(R.id.discription_item);

            lock_img_left = itemView.findViewById(R.id.lock_img_left);
            lock_img_right = itemView.findViewById(R.id.lock_img_right);

            title_item = itemView.findViewById(R.id.title_item);

            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);

            card_list_item = itemView.findViewById(R.id.card_list_item);
            // The listener is attached once, in the constructor, so it reads the row's position at
            // click time rather than capturing it.
            card_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener!=null){
                        // getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or is waiting for a layout. The check below keeps list_data.get
                        // from being called with -1.
                        int position=getAdapterPosition();
                        if (position !=RecyclerView.NO_POSITION)
                        {
                            myOnClickListener.Pain_Normal(activity,position,list_data.get(position));
                        }
                    }
                }
            });


        }


    }
}
