/*
 * Shows one card per PsychoPain entry: a title, then the entry's signs one per line. The lang
 * string fixed at construction picks Persian or English text, the fonts and which side shows the
 * blue marker image. onBindViewHolder reads list_data by position and fills the views that
 * NormalViewHolder looked up once. The holder's card click reads mOnClickListener only when tapped
 * and passes the activity, position and entry to PsyChoTypePain_Normal, so the listener may be set
 * after the adapter is attached, and taps are ignored while it is null.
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
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;

public class Psycho_Pain_Adapter extends RecyclerView.Adapter {

    private final String lang;
    private final Activity activity;
    /**
     * This is the caller's own list, kept by reference: every bind, count and click reads the same
     * object.
     */
    ArrayList<PsychoPain> list_data;

    private MyOnClickListener mOnClickListener;

    public Psycho_Pain_Adapter(ArrayList<PsychoPain> list, Activity activity, String lang) {

        this.list_data = list;
        this.lang = lang;
        this.activity = activity;

    }


    public void setMyOnClickListener(MyOnClickListener listener) {
        this.mOnClickListener = listener;

    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so a pooled holder only goes back to the row with
        // the same index. onCreateViewHolder ignores the value and inflates the same layout every
        // time.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_psycho_pain_recycle, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Collects the signs for this row. Each sign is followed by a newline, so signs ["a", "b"]
        // become "a\nb\n", with a trailing line break.
        StringBuilder strnBuilder_Symptom = new StringBuilder();
        // All four fonts are loaded from assets on every bind, whichever language branch then uses
        // two of them.
        Typeface SansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface SansMobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface productSans_bold = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface sans_bold = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans_Bold.ttf");

        // Only the exact string "fa" selects Persian. "en", "FA" or any other value takes the
        // English branch, and a null lang throws here.
        if (lang.equals("fa")) {

            ((NormalViewHolder) holder).title_item.setText(list_data.get(position).getTitleFa());


            for (String item : list_data.get(position).getSignsFa()) {
                strnBuilder_Symptom.append(item + "\n");
            }
            ((NormalViewHolder) holder).discription_item.setText(strnBuilder_Symptom.toString());


            // Right-to-left text direction needs API 17 (JELLY_BEAN_MR1). On older devices only
            // the gravity set below aligns the Persian text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((NormalViewHolder) holder).discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                ((NormalViewHolder) holder).title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            ((NormalViewHolder) holder).blue_img_right.setVisibility(View.VISIBLE);
            ((NormalViewHolder) holder).blue_img_left.setVisibility(View.GONE);

            ((NormalViewHolder) holder).title_item.setGravity(Gravity.RIGHT);
            ((NormalViewHolder) holder).discription_item.setGravity(Gravity.START);

            ((NormalViewHolder) holder).title_item.setTypeface(sans_bold);
            ((NormalViewHolder) holder).discription_item.setTypeface(SansMobile);

        } else {
            ((NormalViewHolder) holder).title_item.setTypeface(productSans_bold);
            ((NormalViewHolder) holder).discription_item.setTypeface(SansRegular);
            ((NormalViewHolder) holder).title_item.setText(list_data.get(position).getTitleEn());


            // The English branch sets no gravity or text direction, so the views keep whatever
            // they already have.
            for (String item : list_data.get(position).getSignsEn()) {
                strnBuilder_Symptom.append(item + "\n");
            }
            ((NormalViewHolder) holder).discription_item.setText(strnBuilder_Symptom.toString());

            ((NormalViewHolder) holder).blue_img_right.setVisibility(View.GONE);
            ((NormalViewHolder) holder).blue_img_left.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView discription_item;
        public TextView title_item;
        ImageView blue_img_right;
        ImageView blue_img_left;
        RelativeLayout card_list_item;
        private String TAG = getClass().getSimpleName();

        public NormalViewHolder(View view) {
            super(view);

            discription_item = view.findViewById(R.id.discription_item);
            title_item = view.findViewById(R.id.title_item);
            blue_img_right = view.findViewById(R.id.blue_img_right);
            blue_img_left = view.findViewById(R.id.blue_img_left);
            card_list_item = view.findViewById(R.id.card_list_item);
            card_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // awaiting layout. Such taps are dropped instead of indexing list_data
                        // with -1.
                        if (position != RecyclerView.NO_POSITION) {
                            mOnClickListener.PsyChoTypePain_Normal(activity, position, list_data.get(position));

                        }

                    }
                }
            });
        }

    }


}
