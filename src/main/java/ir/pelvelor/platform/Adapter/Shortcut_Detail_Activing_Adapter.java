/*
 * Shows each Treatment as an expandable row labelled "Activing Point", whose body is a horizontal
 * strip of that treatment's images. The expanded flag lives on the Treatment object itself. A tap
 * on the header flips it and calls notifyItemChanged, and the rebind sets the chevron icon and
 * shows or hides expandableLayout from that flag. Each bind builds a fresh SectionListDataAdapter
 * for the strip and makes this adapter its MyOnClickListener. Of the listener callbacks, only
 * Image_click has a body; it broadcasts the URL list and title with the action "send_list" for
 * whatever receiver is registered for it.
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.DataModel.Treatment;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class Shortcut_Detail_Activing_Adapter extends RecyclerView.Adapter implements MyOnClickListener {
    List<Treatment> list_data;
    private final String lang;
    private final Activity activity;

    public Shortcut_Detail_Activing_Adapter(List<Treatment> list_data, Activity activity, String lang) {
        this.list_data = list_data;
        this.activity = activity;
        this.lang = lang;

    }


    /**
     * From here through DiverlentPains_Premium, every callback except Image_click has an empty
     * body, so those events from the nested strips are ignored.
     */
    @Override
    public void Method_Normal(Activity activity, int position, Method methodes) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method methodes) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutExtraPains) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPains) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category categorys) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category categorys) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psyChoTypePains) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psyChoTypePains) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psyChoType, String title) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psyChoType, String title) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPainses) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPains) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Image_click(Context context, int i, ArrayList<String> image_url,String title) {
        // The receiver reads the URLs under the extra key "list" and the title under "title"; the
        // index i of the tapped image is not sent.
        Intent intent = new Intent("send_list");
        intent.putStringArrayListExtra("list", image_url);
        intent.putExtra("title", title);
        context.sendBroadcast(intent);

    }

    @Override
    public void Image_click_item(Context context, int position, String url) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPains) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPains) {

    }

    /**
     * viewType is ignored; every row uses the same layout and holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_recycle_diver, parent, false);
        return new NormalViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        normalViewHolder.child_textView.setText(list_data.get(position).getTitle());
        // The label is fixed English text whatever lang is.
        normalViewHolder.child_textView_type.setText("Activing Point");

        final Typeface en_new_Typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface fa_new_Typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");

        // Only the exact value "fa" selects IRANSansMobile; every other value, including "en-US",
        // gets ProductSansRegular. Only the title gets the font, not the label.
        if (lang.equals("fa")) {
            normalViewHolder.child_textView.setTypeface(fa_new_Typeface);
        } else {
            normalViewHolder.child_textView.setTypeface(en_new_Typeface);
        }

        // Read from the model, not the holder, so the state follows the item when views are
        // rebound.
        final boolean isExpanded = list_data.get(position).isExpanded();

        if (isExpanded) {
            normalViewHolder.click_expand.setImageResource(R.drawable.chevrona);
        } else {
            normalViewHolder.click_expand.setImageResource(R.drawable.chevronaa);
        }


        // A new child adapter is built on every bind, including the rebind after each expand or
        // collapse tap.
        initRecyclerView(normalViewHolder.rv_child, position);

        // Example: a collapsed row shows chevronaa and hides its images; one tap sets expanded to
        // true, and the rebind shows chevrona and makes the strip VISIBLE.
        normalViewHolder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses one
     * row's holder for another, and a holder is only ever rebound to the position it was created
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {


        private String TAG = getClass().getSimpleName();
        ImageView click_expand;
        public RelativeLayout rel_a;


        public RelativeLayout expandableLayout;
        public TextView child_textView;
        public TextView child_textView_type;
        public RecyclerView rv_child;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            click_expand = itemView.findViewById(R.id.click_expand);
            rel_a = itemView.findViewById(R.id.rel_a);


            this.expandableLayout = itemView.findViewById(R.id.expandableLayout);

            this.rv_child = itemView.findViewById(R.id.rv_child);
            child_textView_type = itemView.findViewById(R.id.child_textView_type);
            this.child_textView = itemView.findViewById(R.id.child_textView);

            rel_a.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The listener is attached once per holder, so the position is fetched at tap
                    // time rather than captured when the holder is built.
                    int position = getAdapterPosition();
                    Treatment treatment = list_data.get(position);
                    treatment.setExpanded(!treatment.isExpanded());
                    // notifyItemChanged rebinds just this row, which is what redraws the chevron
                    // and toggles expandableLayout.
                    notifyItemChanged(position);
                }
            });

        }

    }

    /**
     * Connects a row's nested list: the child adapter gets the treatment's image URLs and title,
     * and any MyOnClickListener callback it fires arrives at this adapter.
     */
    private void initRecyclerView(RecyclerView rv_child, int position) {
        SectionListDataAdapter child_item = new SectionListDataAdapter(activity, list_data.get(position).getImageUrls(), list_data.get(position).getTitle());
        rv_child.setHasFixedSize(true);
        child_item.setMyOnClickListener(Shortcut_Detail_Activing_Adapter.this);
        // Horizontal and not reversed, so the images form a single scrolling strip inside the row.
        rv_child.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_child.setAdapter(child_item);
        rv_child.setNestedScrollingEnabled(true);
    }

    private MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

}
