/*
 * Shows a vertical list of Treatment entries. Each row has a title and a nested horizontal
 * RecyclerView of that treatment's image URLs, filled by a SectionListDataAdapter. The title font
 * depends on lang: IRANSans for exactly "fa", Product Sans otherwise. Each bind registers this
 * adapter as the nested adapter's MyOnClickListener. Of the callbacks, only Image_click has a
 * body: it sends the image list and the title out as a broadcast with the action "send_list".
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DetailRecycler_Adapter extends RecyclerView.Adapter implements MyOnClickListener {


    /**
     * Each element supplies the row title and the image URL list for its nested adapter.
     */
    List<Treatment> list_data;
    private final Activity activity;
    /**
     * Compared with "fa" only to pick the title font; the title text itself comes unchanged from
     * getTitle.
     */
    private final String lang;

    private MyOnClickListener myOnClickListener;


    public DetailRecycler_Adapter(List<Treatment> list_data, Activity activity, String lang) {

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
                .inflate(R.layout.item_detail_recycle, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((NormalViewHolder) holder).child_textView.setText(list_data.get(position).getTitle());

        // A new nested adapter is built on every bind, from the image URLs and title of the
        // Treatment at this position. A recycled row therefore never keeps the images of the entry
        // it showed before.
        SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(activity, list_data.get(position).getImageUrls(),
                list_data.get(position).getTitle()
        );



        // Both typefaces are loaded from assets on each bind, and only one of them is applied.
        final Typeface productSansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        final Typeface iransansmobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("fa")) {
            ((NormalViewHolder) holder).child_textView.setTypeface(iransansmobile);
        } else {
            ((NormalViewHolder) holder).child_textView.setTypeface(productSansRegular);

        }

        ((NormalViewHolder) holder).rv_child.setHasFixedSize(true);
        // Callbacks raised by the nested adapter arrive at this adapter's overrides below, where
        // only Image_click acts.
        itemListDataAdapter.setMyOnClickListener(this);

        // The manager is horizontal and not reversed, and a new one is made on every bind: a
        // LayoutManager instance can be attached to only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);


        ((NormalViewHolder) holder).rv_child.setLayoutManager(manager);
        ((NormalViewHolder) holder).rv_child.setAdapter(itemListDataAdapter);
        ((NormalViewHolder) holder).rv_child.setNestedScrollingEnabled(true);

    }

    @Override
    public int getItemCount() {

        return list_data.size();
    }

    /**
     * The MyOnClickListener callbacks from here down to Image_click_item are empty bodies, apart
     * from Image_click.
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
     * Packs the image list under the extra "list" and the title under "title", in an intent whose
     * action is "send_list". Receivers registered for that action get both values. The position
     * argument is not used.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> image_list, String title) {

        Intent intent = new Intent("send_list");
        //put the arraylist in the intent as an extra
        intent.putStringArrayListExtra("list", image_list);
        intent.putExtra("title", title);


        // If no receiver is registered for "send_list", the broadcast has no effect.
        context.sendBroadcast(intent);
    }

    @Override
    public void Image_click_item(Context context, int position, String title) {

    }

    /**
     * Each position gets its own view type, so holders are reused only at the same position. Every
     * type still inflates item_detail_recycle.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's title view and the nested RecyclerView that onBindViewHolder fills on each
     * bind.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();

        public RecyclerView rv_child;
        public TextView child_textView;

        public NormalViewHolder(View itemView) {
            super(itemView);


            rv_child = itemView.findViewById(R.id.rv_child);
            child_textView = itemView.findViewById(R.id.child_textView);

        }

    }
}
