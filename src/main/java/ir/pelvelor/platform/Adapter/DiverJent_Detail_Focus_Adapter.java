/*
 * Renders focus points as expandable rows. Each bind sets the title, a fixed "Focus Point" label,
 * a font picked by language and a chevron, then gives the row a nested horizontal image list
 * backed by SectionListDataAdapter. The expanded flag lives on each FocusPoint; a header tap flips
 * it, and notifyItemChanged rebinds the row, which swaps the chevron and shows or hides the image
 * area. The adapter acts as the nested adapter's MyOnClickListener and turns an image-list tap
 * into a "send_list" broadcast, while openFragment separately swaps the activity's container
 * fragment.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Diverjent.FocusPoint;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed with NormalViewHolder, so onCreateViewHolder and onBindViewHolder work on the holder
 * directly with no cast.
 */
public class DiverJent_Detail_Focus_Adapter extends RecyclerView.Adapter<DiverJent_Detail_Focus_Adapter.NormalViewHolder> implements MyOnClickListener {
    /**
     * The MyOnClickListener callbacks in this class, here and further down, all have empty bodies
     * except Image_click, so those events are ignored.
     */
    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void Image_click_item(Context context, int position, String url) {

    }

    private static final String TAG = "MovieAdapter";
    private final Activity activity;
    /**
     * Language code; it must not be null, since onBindViewHolder calls equals on it, and only "fa"
     * picks the Persian font.
     */
    private final String lang;
    private MyOnClickListener myOnClickListener;
    /**
     * The constructor replaces this empty list with the caller's own list, so the expanded flags
     * toggled here end up on the caller's FocusPoint objects.
     */
    List<FocusPoint> list_data = new ArrayList<>();

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    public DiverJent_Detail_Focus_Adapter(List<FocusPoint> list_data, Activity activity, String lang) {
        this.list_data = list_data;
        this.activity = activity;
        this.lang = lang;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();
        ImageView click_expand;
        public TextView child_textView_type;
        public RelativeLayout rel_a;
        public RelativeLayout expandableLayout;
        public RecyclerView rv_child;
        public TextView child_textView;


        public NormalViewHolder(View itemView) {
            super(itemView);
            click_expand = itemView.findViewById(R.id.click_expand);
            child_textView_type = itemView.findViewById(R.id.child_textView_type);
            rel_a = itemView.findViewById(R.id.rel_a);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            rv_child = itemView.findViewById(R.id.rv_child);
            child_textView = itemView.findViewById(R.id.child_textView);

            rel_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken from getAdapterPosition when the tap happens, not
                    // fixed at bind time, so the flag flipped belongs to the item currently shown.
                    FocusPoint focusPoint = list_data.get(getAdapterPosition());
                    // toggle the expanded state of this item
                    focusPoint.setExpanded(!focusPoint.isExpanded());
                    // The change only shows through the rebind. For example, a collapsed row
                    // tapped once turns expanded, so the next bind picks chevrona and sets
                    // expandableLayout to VISIBLE.
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Normal case
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_recycle_focus, viewGroup, false);
        return new NormalViewHolder(v);

    }

    // set up each item
    @Override
    public void onBindViewHolder(NormalViewHolder viewHolder, final int i) {

        viewHolder.child_textView.setText(list_data.get(i).getTitle());
        viewHolder.child_textView_type.setText("Focus Point");
        // Both typefaces are read from assets on every bind, then one goes to the title alone:
        // "fa" gets IRANSansMobile, any other lang gets ProductSansRegular.
        Typeface font1 = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font2 = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("fa")) {
            viewHolder.child_textView.setTypeface(font2);

        } else {
            viewHolder.child_textView.setTypeface(font1);
        }

        // Read from the model rather than the holder, so a reused holder reflects the item it is
        // bound to now.
        final boolean isExpanded = list_data.get(i).isExpanded();
        if (isExpanded) {
            viewHolder.click_expand.setImageResource(R.drawable.chevrona);
        } else {
            viewHolder.click_expand.setImageResource(R.drawable.chevronaa);
        }

        // The nested list is rebuilt whether the row is open or closed, so the images are ready
        // the moment expandableLayout becomes visible.
        initRecyclerView(viewHolder.rv_child, i);
        viewHolder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);


    }


    /**
     * Each position is its own view type, so a recycled holder is only handed back to the same
     * position; onCreateViewHolder inflates the same layout regardless.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    /**
     * Needs an AppCompatActivity, because the cast throws ClassCastException for any other
     * Activity. commit schedules the transaction instead of running it immediately.
     */
    public void openFragment(Activity activity, final Fragment fragment) {
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();

        // Replace whatever is in the container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.container, fragment);
        // The back-stack entry is named by the fragment's toString, so popping by name needs that
        // same string.
        transaction.addToBackStack(fragment + "");

        // Commit the transaction
        transaction.commit();
    }

    /**
     * Gives the row a new SectionListDataAdapter over item i's image URLs and title, scrolling
     * horizontally, with this adapter as its listener so an image tap reaches Image_click; fixed
     * size spares the child a relayout when its content changes.
     */
    private void initRecyclerView(RecyclerView childRecyclerView, int i) {
        SectionListDataAdapter childItemAdapter = new SectionListDataAdapter(activity, list_data.get(i).getImageUrls(), list_data.get(i).getTitle());
        //set fixed size for view any thing
        childRecyclerView.setHasFixedSize(true);
        childItemAdapter.setMyOnClickListener(this);
        //horizontal rv
        childRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        //set adpter
        childRecyclerView.setAdapter(childItemAdapter);
        //set nested scrolling on
        childRecyclerView.setNestedScrollingEnabled(true);

    }

    /**
     * Sends an intent with action "send_list", putting the list under "list" and the title under
     * "title", to any receiver registered for that action; position is dropped.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> list, String title) {
        Intent intent = new Intent("send_list");
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        context.sendBroadcast(intent);
    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain tangpain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }
}
