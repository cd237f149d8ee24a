/*
 * Lists return points as expandable rows. Each bind sets a title, a fixed "Return Point" label, a
 * language-dependent font and a chevron, then fills a nested horizontal image list through
 * SectionListDataAdapter. Whether a row is open is stored on its ReturnPoint, so tapping the
 * header flips that flag and notifyItemChanged rebinds the row to swap the chevron and show or
 * hide the image area. The adapter listens to its nested adapters and relays an image-list tap as
 * a "send_list" broadcast.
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
import ir.pelvelor.platform.Model.DataModel.Diverjent.ReturnPoint;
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
 * Extends the raw RecyclerView.Adapter, so the framework deals in plain ViewHolders and
 * onBindViewHolder casts back to NormalViewHolder; onCreateViewHolder returns nothing else, so the
 * cast holds.
 */
public class DiverJent_Detail_Return_Adapter extends RecyclerView.Adapter implements MyOnClickListener {

    private final Activity activity;
    /**
     * Language code; it must be non-null because equals is called on it during binding, and only
     * "fa" switches to the Persian font.
     */
    private final String lang;
    private MyOnClickListener myOnClickListener;
    /**
     * Replaced in the constructor by the caller's own list, so the expanded flags toggled by taps
     * are stored on the caller's ReturnPoint objects.
     */
    List<ReturnPoint> list_data = new ArrayList<>();

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    public DiverJent_Detail_Return_Adapter(List<ReturnPoint> list_data, Activity activity, String lang) {
        this.list_data = list_data;
        this.activity = activity;
        this.lang = lang;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();
        public TextView child_textView_type;
        ImageView click_expand;
        public RelativeLayout rel_a;
        public RelativeLayout expandableLayout;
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

            rel_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getAdapterPosition at tap time, not from bind time,
                    // so the flag flipped is the one for the item the holder now displays.
                    ReturnPoint returnPoint = list_data.get(getAdapterPosition());
                    // toggle the expanded state of this item
                    returnPoint.setExpanded(!returnPoint.isExpanded());
                    // The rebind makes the change visible. For example, one tap on a closed row
                    // sets the flag to true, and binding then shows chevrona and a VISIBLE
                    // expandableLayout; a second tap undoes both.
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Normal case
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_recycle_return, viewGroup, false);
        return new NormalViewHolder(v);

    }

    // set up each item
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        NormalViewHolder itemVerticalHolder = (NormalViewHolder) viewHolder;

        itemVerticalHolder.child_textView.setText(list_data.get(i).getTitle());
        itemVerticalHolder.child_textView_type.setText("Return Point");
        // Both fonts are loaded from assets on every bind and only the title gets one:
        // IRANSansMobile for "fa", ProductSansRegular for any other language.
        Typeface font1 = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font2 = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        if (lang.equals("fa")) {
            itemVerticalHolder.child_textView.setTypeface(font2);

        } else {
            itemVerticalHolder.child_textView.setTypeface(font1);
        }

        // Taken from the model, not the holder, so a recycled holder shows the state of the item
        // it is bound to now.
        final boolean isExpanded = list_data.get(i).isExpanded();
        if (isExpanded) {
            itemVerticalHolder.click_expand.setImageResource(R.drawable.chevrona);
        } else {
            itemVerticalHolder.click_expand.setImageResource(R.drawable.chevronaa);
        }

        // The child list is rebuilt for open and closed rows alike, so the images are present as
        // soon as a tap reveals expandableLayout.
        initRecyclerView(itemVerticalHolder.rv_child, i);
        itemVerticalHolder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);


    }

    /**
     * Creates a new SectionListDataAdapter over item i's image URLs and title in a horizontal
     * LinearLayoutManager and registers this adapter as its listener, which is how image taps
     * reach Image_click; fixed size skips relayout on content changes.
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
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused at the same position; onCreateViewHolder ignores the type.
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
     * Every MyOnClickListener callback from here down, apart from Image_click, has an empty body,
     * so this adapter drops those events.
     */
    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain tangpain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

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

    /**
     * Broadcasts an intent with action "send_list", the image list under "list" and the title
     * under "title", to any receiver registered on that action; position is not passed on.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> list, String title) {
        Intent intent = new Intent("send_list");
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        context.sendBroadcast(intent);
    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }
}
