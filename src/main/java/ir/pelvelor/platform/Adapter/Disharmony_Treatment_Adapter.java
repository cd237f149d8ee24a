/*
 * Shows a vertical list of Treatment entries whose image strips can be expanded. Each row has a
 * title header and a chevron, plus a section holding a nested horizontal RecyclerView of the
 * treatment's images. The section is visible only while that Treatment's expanded flag is true. A
 * tap on the header flips the flag on the model and rebinds the row, so the chevron and the
 * section's visibility follow the stored state. This adapter is also the listener for every nested
 * image adapter it creates, and it sends image clicks out as a "send_list" broadcast carrying the
 * image list and the title.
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

public class Disharmony_Treatment_Adapter extends RecyclerView.Adapter implements MyOnClickListener {


    /**
     * Besides the title and image URLs, each Treatment holds the expanded flag that header taps
     * toggle. That makes the list the only place the open or closed state lives.
     */
    List<Treatment> list_data;
    private final Activity activity;
    private final String lang;

    private MyOnClickListener myOnClickListener;


    public Disharmony_Treatment_Adapter(List<Treatment> list_data, Activity activity, String lang) {

        this.list_data = list_data;

        this.activity = activity;

        this.lang = lang;

    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_recycle_diver, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((NormalViewHolder) holder).child_textView.setText(list_data.get(position).getTitle());
        ((NormalViewHolder) holder).child_textView_type.setText("");
        // The title font follows lang: IRANSansMobile for exactly "fa", Product Sans Regular for
        // anything else.
        final Typeface productSansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface iransansmobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("fa")) {
            ((NormalViewHolder) holder).child_textView.setTypeface(iransansmobile);
        } else {
            ((NormalViewHolder) holder).child_textView.setTypeface(productSansRegular);

        }
        // The state is read from the model, not the holder, so a recycled row shows the state of
        // the entry it is now bound to.
        boolean isExpanded = list_data.get(position).isExpanded();
        // chevrona is shown when the row is expanded and chevronaa when it is collapsed.
        if (isExpanded) {
            ((NormalViewHolder)holder).click_expand.setImageResource(R.drawable.chevrona);

        } else {
            ((NormalViewHolder)holder).click_expand.setImageResource(R.drawable.chevronaa);

        }

        // The nested list is rebuilt even for a collapsed row; the section that holds it is then
        // hidden by the last line of this method.
        initRecyclerView(((NormalViewHolder) holder).rv_child, position);


        ((NormalViewHolder) holder).expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the nested list a new SectionListDataAdapter built from this position's image URLs and
     * title, wired to this adapter as its listener. It also attaches a new horizontal,
     * non-reversed LinearLayoutManager, since a manager instance can serve only one RecyclerView.
     */
    private void initRecyclerView(RecyclerView rv_child, int position) {


        SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(activity, list_data.get(position).getImageUrls(),
                list_data.get(position).getTitle()
        );


        rv_child.setHasFixedSize(true);
        // The nested adapter's callbacks arrive at this class's overrides; of those, only
        // Image_click does anything.
        itemListDataAdapter.setMyOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

        rv_child.setLayoutManager(manager);
        rv_child.setAdapter(itemListDataAdapter);
        rv_child.setNestedScrollingEnabled(true);
    }

    @Override
    public int getItemCount() {

        // One row per Treatment, whether it is expanded or collapsed.
        return list_data.size();
    }

    /**
     * Every MyOnClickListener callback from here to Image_click_item is empty, except Image_click.
     */
    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain list_data) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain list_data) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain list_data) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain list_data) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain list_data) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain list_data) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain list_data) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain list_data) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category list_data) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category list_data) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method list_data) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method list_data) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain list_data) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat listdata, String title) {
    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat listdata, String title) {
    }

    /**
     * Broadcasts an intent with the action "send_list", the image list under "list" and the title
     * under "title". Only receivers registered for that action see it, and the position argument
     * is ignored.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> image_list, String title) {

        Intent intent = new Intent("send_list");
        //put the arraylist in the intent as an extra
        intent.putStringArrayListExtra("list", image_list);
        intent.putExtra("title", title);


        context.sendBroadcast(intent);
    }

    @Override
    public void Image_click_item(Context context, int position, String title) {

    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder is reused only at the position it was
        // built for. All types inflate item_detail_recycle_diver.
        return position;
    }

    /**
     * Caches the header, chevron, expandable section, nested list and both text views. It attaches
     * the header's click listener once per inflated row.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();

        public RecyclerView rv_child;
        public TextView child_textView , child_textView_type;
        public RelativeLayout rel_a;
        public RelativeLayout expandableLayout;
        ImageView click_expand;

        public NormalViewHolder(View itemView) {
            super(itemView);

            child_textView_type=itemView.findViewById(R.id.child_textView_type);
            click_expand = itemView.findViewById(R.id.click_expand);
            rel_a = itemView.findViewById(R.id.rel_a);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            rv_child = itemView.findViewById(R.id.rv_child);
            child_textView = itemView.findViewById(R.id.child_textView);
            rel_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the toggle hits whichever Treatment
                    // the row shows now, even after earlier rows were inserted or removed.
                    Treatment treatment = list_data.get(getAdapterPosition());
                    // Flipping the flag on the model, not only in the view, is what lets the state
                    // survive scrolling and rebinding.
                    treatment.setExpanded(!treatment.isExpanded());
                    // This rebinds only the tapped row: onBindViewHolder reads the new flag, swaps
                    // the chevron, shows or hides expandableLayout, and builds a new nested
                    // adapter.
                    notifyItemChanged(getAdapterPosition());

                }
            });
        }

    }
}
