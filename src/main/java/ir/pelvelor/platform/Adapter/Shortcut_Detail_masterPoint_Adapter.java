/*
 * Lists Treatment entries as expandable rows labelled "Master Point", each of which can reveal a
 * horizontal strip of the treatment's images. The open or closed state is kept on the Treatment
 * objects themselves. The header click flips that state and requests a rebind of the row, and
 * onBindViewHolder applies it to the chevron and the strip's visibility. Each bind also attaches a
 * new SectionListDataAdapter to the row's nested RecyclerView, with this adapter as its listener.
 * Image callbacks coming back through Image_click are rebroadcast as a "send_list" intent, and
 * every other listener method does nothing.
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

/**
 * Acts as both the outer list adapter and the MyOnClickListener handed to each row's image
 * adapter.
 */
public class Shortcut_Detail_masterPoint_Adapter extends RecyclerView.Adapter implements MyOnClickListener {

    /**
     * Items are read by position on every bind and click. The expanded flag on each Treatment is
     * the only record of whether its row is open.
     */
    List<Treatment> list_data;
    private MyOnClickListener myOnClickListener;
    private final Activity activity;
    /**
     * A value of "fa" gives titles the IRANSans typeface, and anything else gives Product Sans. It
     * must be non-null, since bind calls lang.equals.
     */
    private final String lang;

    public Shortcut_Detail_masterPoint_Adapter(List<Treatment> list_data, Activity activity,String lang) {

        this.list_data = list_data;
        this.activity = activity;
        this.lang = lang;
    }
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();
        public TextView child_textView_type;
        public RelativeLayout expandableLayout;
        ImageView click_expand;
        public RelativeLayout rel_a;
        public RecyclerView rv_child;
        public TextView child_textView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            child_textView_type = itemView.findViewById(R.id.child_textView_type);
            click_expand = itemView.findViewById(R.id.click_expand);
            rel_a = itemView.findViewById(R.id.rel_a);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            rv_child = itemView.findViewById(R.id.rv_child);
            child_textView = itemView.findViewById(R.id.child_textView);


            // Reads getAdapterPosition at click time rather than a bind-time index, so the toggle
            // hits the Treatment currently shown even after items shift.
            rel_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Treatment treatment = list_data.get(getAdapterPosition());

                    // change the state
                    treatment.setExpanded(!treatment.isExpanded());
                    // Rebinding this one row is what updates the icon and strip visibility,
                    // because onBindViewHolder derives both from the flag just flipped.
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same item_detail_recycle_diver layout is inflated for every view type.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_recycle_diver, parent, false);
        return new NormalViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalViewHolder h = (NormalViewHolder) holder;
        h.child_textView.setText(list_data.get(position).getTitle());
        // A constant label: every row of this adapter reads "Master Point".
        h.child_textView_type.setText("Master Point");
        boolean isExpandable = list_data.get(position).isExpanded();

        // Both typefaces are created from assets on every bind, and the branch below keeps one.
        Typeface productSansFont = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface IRANSans = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");

        if (lang.equals("fa")){
            h.child_textView.setTypeface(IRANSans);
        }else {
            h.child_textView.setTypeface(productSansFont);
        }

        // An open row shows chevrona and a closed row shows chevronaa. For example, after one tap
        // on a closed row the flag is true and chevrona appears.
        if(isExpandable){
            h.click_expand.setImageResource(R.drawable.chevrona);
        }else {
            h.click_expand.setImageResource(R.drawable.chevronaa);

        }
        // The strip's adapter is replaced on each bind whether or not the row is open, keeping its
        // images tied to the Treatment at this position.
        initRecyclerView(h.rv_child,position);
        // A closed row hides the strip with GONE, so it takes no layout space.
        h.expandableLayout.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a left-to-right list over the Treatment's image URLs and title and makes this adapter
     * the receiver of its callbacks.
     */
    private void initRecyclerView(RecyclerView recyclerView,int position) {
        SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(activity, list_data.get(position).getImageUrls(),list_data.get(position).getTitle());
        recyclerView.setHasFixedSize(true);
        itemListDataAdapter.setMyOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(itemListDataAdapter);
        recyclerView.setNestedScrollingEnabled(true);
    }


    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }


    /**
     * Packs the tapped image URLs under "list" and the title under "title" into a broadcast with
     * action "send_list". The position argument is ignored.
     */
    @Override
    public void Image_click(Context context, int position,ArrayList<String> imageUrls,String Title) {
        Intent intent = new Intent("send_list");
        intent.putStringArrayListExtra("list", imageUrls);
        intent.putExtra("title",Title);
        context.sendBroadcast(intent);

    }

    /**
     * Intentionally empty, as are all listener methods below; only Image_click does work in this
     * adapter.
     */
    @Override
    public void Image_click_item(Context context, int position, String item) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain ShortcutPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain ShortcutPain) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {
    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat Psychotypecat,String type) {

    }
    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat Psychotypecat,String type) {

    }
    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain Psychotypepain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain Psychotypepain) {
    }

    @Override
    public void Category_Premium(Activity activity, int position, Category cat) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category cat) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmony) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmony) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }
}
