/*
 * Lists Treatment entries. Each row shows the treatment title above a horizontal strip of that
 * treatment's images, handled by a SectionListData_PsychoAdapter. onBindViewHolder builds a new
 * child adapter on every bind from the activity, the image URLs and the title, and registers this
 * adapter as the child's listener, so the callbacks declared here receive what the strip reports.
 * Only Image_click has a body: it turns the event into a "send_list" broadcast carrying the image
 * list and title. lang only chooses the title font.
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

public class Psycho_Pain_Detail_Adapter extends RecyclerView.Adapter implements MyOnClickListener {


    private final Activity activity;
    private final String lang;

    List<Treatment> list_data;

    private MyOnClickListener myOnClickListener;


    public Psycho_Pain_Detail_Adapter(List<Treatment> list, Activity activity, String lang) {
        this.list_data = list;
        this.activity = activity;
        this.lang = lang;
    }

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;

    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position. onCreateViewHolder ignores it and inflates
        // item_psycho_pain_detail_recycle every time.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_psycho_pain_detail_recycle, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).child_textView.setText(list_data.get(position).getTitle());


        // A new child adapter on every bind, so a recycled row cannot keep the previous row's
        // image list. It is configured with the listener below before it is attached to rv_child.
        SectionListData_PsychoAdapter itemListDataAdapter = new SectionListData_PsychoAdapter(activity, list_data.get(position).getImageUrls(), list_data.get(position).getTitle());
        Typeface productSansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransansmobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");

        // Only the exact "fa" picks the Persian font. The title text is the same getTitle value in
        // both branches, and a null lang throws here.
        if (lang.equals("fa")) {


            ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).child_textView.setTypeface(iransansmobile);




        } else {


            ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).child_textView.setTypeface(productSansRegular);

        }
        ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).rv_child.setHasFixedSize(true);
        // Events from the child strip come back to this adapter, not to myOnClickListener, so an
        // image tap ends in Image_click below.
        itemListDataAdapter.setMyOnClickListener(this);
        // A new horizontal manager is made for each bind because one LayoutManager cannot be
        // attached to two RecyclerViews. setLayoutManager replaces whatever the recycled row had
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).rv_child.setLayoutManager(layoutManager);
        ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).rv_child.setAdapter(itemListDataAdapter);
        ((Psycho_Pain_Detail_Adapter.NormalViewHolder) holder).rv_child.setNestedScrollingEnabled(true);


    }


    @Override
    public int getItemCount() {
        return list_data.size();
    }

    /**
     * Empty. Events of this kind that reach this adapter are dropped. Every callback down to
     * Pain_Bkmark is empty except Image_click.
     */
    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain item) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain item) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain item) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain item) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain item) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method item) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method item) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain item) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain item) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain item) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain item) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat item, String type) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat item, String type) {

    }

    @Override
    public void Image_click(Context mContext, int position, ArrayList<String> list, String title) {
        // Implicit broadcast with action "send_list". A receiver registered for that action finds
        // the URLs under the "list" extra and the heading under "title". The tapped position is
        // not put in the intent, so receivers get the whole list but not which image was chosen.
        Intent intent = new Intent("send_list");
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        // Sent through the Context handed back by the child strip, not through the activity field.
        mContext.sendBroadcast(intent);

    }

    @Override
    public void Image_click_item(Context context, int position, String link_img) {


    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }


    @Override
    public void Pain_Bkmark(Activity activity) {


    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = getClass().getSimpleName();
        public RecyclerView rv_child;
        public TextView child_textView;

        public NormalViewHolder(View view) {
            super(view);
            rv_child = view.findViewById(R.id.rv_child);
            child_textView = view.findViewById(R.id.child_textView);

        }

    }


}
