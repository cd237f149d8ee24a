/*
 * Shows a mixed search result list in a RecyclerView, built from four model kinds: TangPain
 * categories, DiverjentPain, ShortcutExtraPain and DisharmonyPain items. Each kind is drawn with
 * the same row layout. The constructor flattens the four input lists into Object_list.
 * getItemViewType picks a row kind from each entry's runtime class, and onBindViewHolder reads
 * that entry's premium flag to choose a premium or normal binder for the kind. Each binder uses
 * lang to choose the text, the text direction, the typefaces and which of the four marker images
 * are visible. It then sets a click listener that passes the activity, the bound position and an
 * item to MyOnClickListener, with categories also consulting DBHelper.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.DataModel.Treatment;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder and onBindViewHolder work with the
 * base ViewHolder type and each binder casts it to ViewHolder_Normal_search. Those casts hold
 * because onCreateViewHolder only ever constructs that holder class.
 */
public class Search_Recycler_Adapter extends RecyclerView.Adapter {
    public String TAG = getClass().getSimpleName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They only need to differ from one another, because every case inflates the
     * same row layout and the kinds differ only in how they are bound.
     */
    private static final int CATEGORY_ITEM = 0;
    private static final int Pain_D_ITEM = 2;
    private static final int ShortCut_ITEM = 3;
    private static final int Disharmony_ITEM = 4;
    /**
     * Read when a click arrives, not when the row is bound, so a listener set through
     * setMyOnClickListener after rows are already on screen still receives their clicks.
     */
    private MyOnClickListener myOnClickListener;
    /**
     * Backing list for the whole adapter. Adapter positions index into it, getItemCount returns
     * its size, and getItemViewType inspects the class of its elements. It holds the same element
     * references as the input lists, but it is a separate list.
     */
    private List<Object> Object_list = new ArrayList<>();
    private List<ShortcutExtraPain> ShortCutPain_list = new ArrayList<>();
    private List<DiverjentPain> DiverjentPain_list = new ArrayList<>();
    private List<DisharmonyPain> Disharmony_list = new ArrayList<>();
    /**
     * Holds the caller's list object itself, while Object_list received copies of its references.
     * If the caller later adds to or removes from that list, category_list changes but Object_list
     * does not, and position lookups in the two can then disagree.
     */
    private List<TangPain> category_list = new ArrayList<>();
    /**
     * Supplies the asset manager for the typefaces and the context for DBHelper, and is passed
     * back to every listener callback.
     */
    Activity this_activity;
    private final String lang;
    String amount_charge;
    /**
     * Built once in the constructor and shared by every bind and click. Each category row queries
     * it at bind time, and each premium category click queries it again.
     */
    DBHelper dbHelper;

    /**
     * lang selects Persian text when it equals "fa" and English otherwise.
     */
    public Search_Recycler_Adapter(Activity this_activity, List<TangPain> category_list,
                                   ArrayList<DiverjentPain> diverjentPains, ArrayList<DisharmonyPain> disharmonyPains,
                                   ArrayList<ShortcutExtraPain> shortcutExtraPains, String lang){
        this.this_activity = this_activity;
        this.category_list = category_list;
        // Object_list holds all categories first, then the divergent pains, then the shortcut
        // pains, then the disharmony pains. The shortcut list goes in
        // before the disharmony list, which is not the parameter order. Because categories form
        // the leading block, any category row's adapter position is also its index in
        // category_list, and the category click handlers rely on that.
        this.Object_list.addAll(category_list);
        this.Object_list.addAll(diverjentPains);
        this.Object_list.addAll(shortcutExtraPains);
        this.Object_list.addAll(disharmonyPains);
        this.ShortCutPain_list = shortcutExtraPains;
        this.Disharmony_list = disharmonyPains;
        this.DiverjentPain_list = diverjentPains;
        this.lang=lang;
        // Created after the lists are stored, from the same activity that is later passed to the
        // listener. The helper is reused for the adapter's lifetime rather than being created per
        // row.
        dbHelper = new DBHelper(this.this_activity);

    }

    /**
     * Replaces any earlier listener. Because the click handlers read the field at click time, the
     * replacement takes effect for rows that are already bound as well.
     */
    public void setMyOnClickListener(MyOnClickListener onclick){
        myOnClickListener=onclick;
    }

    /**
     * Each of the four known view types inflates the same row layout into a
     * ViewHolder_Normal_search. The parent is passed only for layout parameters, with attachToRoot
     * false, because RecyclerView attaches the row itself. All differences between the kinds are
     * applied at bind time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case CATEGORY_ITEM:{
                view = layoutInflater.inflate(R.layout.item_search_recycle,parent,false);
                break;
            }
            case ShortCut_ITEM:{
                view = layoutInflater.inflate(R.layout.item_search_recycle,parent,false);
                break;
            }
            case Pain_D_ITEM:{
                view = layoutInflater.inflate(R.layout.item_search_recycle,parent,false);
                break;
            }
            case Disharmony_ITEM:{
                view = layoutInflater.inflate(R.layout.item_search_recycle,parent,false);
                break;
            }
            default:
                break;
        }
        return new ViewHolder_Normal_search(view);
    }

    /**
     * Dispatches by calling getItemViewType again, so the class checks there and the casts in each
     * case must stay in step. For example, the ShortCut_ITEM case casts to ShortcutExtraPain only
     * because getItemViewType returned that code for the same element.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case CATEGORY_ITEM:{
                // This cast holds because getItemViewType returns CATEGORY_ITEM only for TangPain
                // entries.
                TangPain pain = (TangPain) Object_list.get(position);
                // For categories, the premium flag comes from the database row for the category
                // id with the paid override, not from the TangPain itself, and that row is fetched
                // a second time when the flag is not "1". Only "1" and "0" bind anything; any other
                // value leaves a recycled holder showing whatever it was last bound to.
                if (dbHelper.getCategory_data(pain.getCatId()).getIsPremium().equals("1")){
                    // The binders receive only the position and read the item from Object_list
                    // themselves, so the local pain variable here is used only to choose the
                    // branch.
                    Premium_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }else if (dbHelper.getCategory_data(pain.getCatId()).getIsPremium().equals("0")){
                    Normal_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }
                break;
            }
            // For the three pain kinds, the flag is read from the item itself: "1" selects the
            // premium binder and "0" the normal one. If getIsPremium returned null, the equals
            // call would throw a NullPointerException during binding.
            case ShortCut_ITEM:{
                ShortcutExtraPain pain = (ShortcutExtraPain)Object_list.get(position);
                if (pain.getIsPremium().equals("1")){
                    Premium_ShortCutPain_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }else if (pain.getIsPremium().equals("0")){
                    Normal_ShortCutPain_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }
                break;
            }
            case Pain_D_ITEM:{
                DiverjentPain pain = (DiverjentPain) Object_list.get(position);
                if (pain.getIsPremium().equals("1")){
                    Premium_Pain_D_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }else if (pain.getIsPremium().equals("0")){
                    Normal_Pain_D_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }
                break;
            }
            case Disharmony_ITEM:{
                DisharmonyPain pain = (DisharmonyPain) Object_list.get(position);
                if (pain.getIsPremium().equals("1")){
                    Premium_Disharmony_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }else if (pain.getIsPremium().equals("0")){
                    Normal_Disharmony_ViewHolder(position, (ViewHolder_Normal_search) holder);
                }
                break;
            }
        }
    }

    /**
     * Binds a premium category row from the TangPain's own title and description. The Persian
     * branch sets right-to-left direction, the Persian faces and start gravity; the other branch
     * sets left-to-right direction and the English faces. Both branches show the lock image, which
     * marks the premium rows here.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Premium_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        // All four typefaces are read from assets on every call, and no Typeface is kept between
        // binds, so a list of 50 category rows loads 200 typefaces even though each branch uses
        // only two.
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        TangPain pain = (TangPain) Object_list.get(position);
        // String.equals is case-sensitive, so "FA" or "fa-IR" takes the English branch. This line
        // would throw a NullPointerException if the adapter had been built with a null lang.
        if (lang.equals("fa"))
        {
            holder.discription_item.setText(pain.getDescriptionFa());
            holder.title_item.setText(pain.getTitleFa());
            // The runtime check repeats the method's @RequiresApi level. setTextDirection is
            // available only from JELLY_BEAN_MR1 (API 17), and on older devices both directions
            // are simply left unset.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // Persian rows place the lock on the left and the blue image on the right, and the
            // English branch mirrors this. Every branch sets all four visibilities, so a recycled
            // holder never keeps markers from its previous row.
            holder.lock_img_left.setVisibility(View.VISIBLE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            // Only the Persian branch sets gravity, so an English row keeps whatever gravity the
            // layout or an earlier Persian bind of this holder left on the two text views.
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.discription_item.setText(pain.getDescriptionEn());
            holder.title_item.setText(pain.getTitleEn());
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
        }
        // Setting a new listener replaces the one from any earlier bind of this recycled holder,
        // so each row reports the position and item it was last bound with. The category passed on
        // is a fresh DBHelper record read at click time, not the TangPain shown in the row.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked category is looked up in category_list by adapter position, which is
                // only correct while categories are the first entries of Object_list. The NO_POSITION
                // test reads position, the value captured at bind
                // time, not the holder's current position. This is the only handler here that
                // tolerates an unset listener.
                if (myOnClickListener != null && position != RecyclerView.NO_POSITION)
                    myOnClickListener.Category_Premium(this_activity, position,dbHelper.getCategory_data(category_list.get(position).getCatId()));
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Premium_PsychotypeCat_ViewHolder(final int position, final ViewHolder_Normal_search holder){
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final PsychoPain psychoPain = (PsychoPain) Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.lock_img_left.setVisibility(View.VISIBLE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            final StringBuilder signEn=new StringBuilder();
            for (String sign : psychoPain.getSignsEn())
            {
                signEn.append(sign+"\n");
            }
            holder.discription_item.setText(signEn);
            holder.title_item.setText(psychoPain.getTitleEn());
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
        }
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.PsyChoTypePain_Premium(this_activity,position,psychoPain);
            }
        });
    }

    /**
     * Binds a premium DiverjentPain row. The title is the item's name in the chosen language, and
     * the description is the source text from its details. The lock and blue markers, direction,
     * typefaces and gravity follow the same per-language pattern as the category rows.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Premium_Pain_D_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        // Declared final so the click listener below can capture it. The listener then sends this
        // exact object instead of looking the item up again by position.
        final DiverjentPain diverjentPain = (DiverjentPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // Null details give an empty description instead of leaving the text alone, so a
            // recycled holder does not keep another row's source text.
            if (diverjentPain.getDiverjentDetails()!=null){
                holder.discription_item.setText(diverjentPain.getDiverjentDetails().getSourceFa());
            }else holder.discription_item.setText("");
            holder.title_item.setText(diverjentPain.getNameFa());
            holder.lock_img_left.setVisibility(View.VISIBLE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            if (diverjentPain.getDiverjentDetails()!=null){
                holder.discription_item.setText(diverjentPain.getDiverjentDetails().getSourceEn());
            }else holder.discription_item.setText("");
            holder.title_item.setText(diverjentPain.getNameEn());
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
        }
        // The listener gets the position captured at bind time and the item captured with it.
        // Neither value is checked against the adapter's current contents when the click arrives.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.DiverlentPains_Premium(this_activity, position, diverjentPain);
            }
        });
    }

    /**
     * Binds a premium DisharmonyPain row, titled with its name in the chosen language and
     * described by its public signs in that language. Markers, direction, typefaces and gravity
     * follow the same per-language pattern as the other premium binders.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Premium_Disharmony_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final DisharmonyPain disharmonyPain = (DisharmonyPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // The signs are joined with a newline after each one. For example, signs ["A", "B"]
            // give "A\nB\n" with a trailing newline, an empty list gives "", and a null list also
            // gives "" through the else branch.
            if (disharmonyPain.getPublicSignsFa()!= null){
                StringBuilder builderSigns = new StringBuilder();
                for (String sign: disharmonyPain.getPublicSignsFa())
                    builderSigns.append(sign+"\n");
                holder.discription_item.setText(String.valueOf(builderSigns));
            }else holder.discription_item.setText("");
            holder.title_item.setText(disharmonyPain.getNameFa());
            holder.lock_img_left.setVisibility(View.VISIBLE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            if (disharmonyPain.getPublicSignsEn()!= null){
                StringBuilder builderSigns = new StringBuilder();
                for (String sign: disharmonyPain.getPublicSignsEn())
                    builderSigns.append(sign+"\n");
                holder.discription_item.setText(String.valueOf(builderSigns));
            }else holder.discription_item.setText("");
            holder.title_item.setText(disharmonyPain.getNameEn());
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
        }
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.Disharmony_Premium(this_activity, position, disharmonyPain);
            }
        });
    }

    /**
     * Binds a premium ShortcutExtraPain row, titled with the pain's own name in the chosen
     * language. The description lists the titles of the attachment points from its details, one
     * per line.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Premium_ShortCutPain_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final ShortcutExtraPain shortcutExtraPain = (ShortcutExtraPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.title_item.setText(shortcutExtraPain.getNameFa());
            // Both the details object and its attachment-point list are checked, and either one
            // being null gives an empty description. For example, two Treatment entries titled
            // "P1" and "P2" produce "P1\nP2\n".
            if (shortcutExtraPain.getShortcutDetails()!=null){
                if (shortcutExtraPain.getShortcutDetails().getAttachmentPoint()!=null){
                    StringBuilder builder_point =new StringBuilder();
                    for (Treatment point_item : shortcutExtraPain.getShortcutDetails().getAttachmentPoint())
                        builder_point.append(point_item.getTitle()+"\n");
                    holder.discription_item.setText(String.valueOf(builder_point));
                }else holder.discription_item.setText("");
            }else holder.discription_item.setText("");
            holder.lock_img_left.setVisibility(View.VISIBLE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText(shortcutExtraPain.getNameEn());
            if (shortcutExtraPain.getShortcutDetails()!=null){
                if (shortcutExtraPain.getShortcutDetails().getAttachmentPoint()!=null){
                    StringBuilder builder_point =new StringBuilder();
                    for (Treatment point_item : shortcutExtraPain.getShortcutDetails().getAttachmentPoint())
                        builder_point.append(point_item.getTitle()+"\n");
                    holder.discription_item.setText(String.valueOf(builder_point));
                }else holder.discription_item.setText("");
            }else holder.discription_item.setText("");
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
        }
        // Clicks go to ShortcutPain_Premium with the captured item, so the receiver gets the full
        // ShortcutExtraPain, including its details, rather than only the text that was displayed.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.ShortcutPain_Premium(this_activity, position, shortcutExtraPain);
            }
        });
    }

    /**
     * The normal counterpart of Premium_Pain_D_ViewHolder, with the same title and description
     * rules. Here both lock images are hidden, only the blue marker shows (right in Persian, left
     * in English), and clicks go to DiverlentPains_Normal.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Normal_Pain_D_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final DiverjentPain diverjentPain = (DiverjentPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.title_item.setText(diverjentPain.getNameFa());
            if (diverjentPain.getDiverjentDetails()!=null){
                holder.discription_item.setText(diverjentPain.getDiverjentDetails().getSourceFa());
            }else holder.discription_item.setText("");
            // Normal rows hide both locks, so the only visible difference from a premium row of
            // the same kind is the missing lock image and the listener method that is called.
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText(diverjentPain.getNameEn());
            if (diverjentPain.getDiverjentDetails()!=null){
                holder.discription_item.setText(diverjentPain.getDiverjentDetails().getSourceEn());
            }else holder.discription_item.setText("");
            // As in the premium variants, the English branch here also sets every marker, so the
            // marker side follows the text direction.
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
        }
        // This calls the listener without first checking the position. The position and item are
        // the values captured when the row was bound.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.DiverlentPains_Normal(this_activity, position, diverjentPain);
            }
        });
    }

    /**
     * The normal counterpart of Premium_Disharmony_ViewHolder. It joins the same per-language
     * public signs one per line, with an empty description when the list is null, hides both
     * locks, shows the blue marker on the language's side and reports clicks to Disharmony_Normal.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Normal_Disharmony_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final DisharmonyPain disharmonyPain = (DisharmonyPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.title_item.setText(disharmonyPain.getNameFa());
            if (disharmonyPain.getPublicSignsFa()!= null)
            {
                StringBuilder builderSigns = new StringBuilder();
                for (String sign: disharmonyPain.getPublicSignsFa())
                    builderSigns.append(sign+"\n");
                holder.discription_item.setText(String.valueOf(builderSigns));
            }
            else holder.discription_item.setText("");
            // All four marker visibilities are set explicitly so that a holder last used for a
            // premium row loses its lock image.
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText(disharmonyPain.getNameEn());
            if (disharmonyPain.getPublicSignsEn()!= null){
                StringBuilder builderSigns = new StringBuilder();
                for (String sign: disharmonyPain.getPublicSignsEn())
                    builderSigns.append(sign+"\n");
                holder.discription_item.setText(String.valueOf(builderSigns));
            }else holder.discription_item.setText("");
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
        }
        // Passes the DisharmonyPain captured at bind time, so the receiver gets the same object
        // whose signs were displayed.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.Disharmony_Normal(this_activity, position, disharmonyPain);
            }
        });
    }

    /**
     * The normal counterpart of Premium_ShortCutPain_ViewHolder. The description again lists
     * attachment-point titles, one per line, while both locks are hidden, the blue marker sits on
     * the language's side and clicks go to ShortcutPain_Normal.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Normal_ShortCutPain_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final ShortcutExtraPain shortcutExtraPain = (ShortcutExtraPain)Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // The title comes from the details object, not from the pain's own name as in the
            // premium variant; a pain without details shows its own name.
            holder.title_item.setText(shortcutExtraPain.getShortcutDetails() != null ? shortcutExtraPain.getShortcutDetails().getNameFa() : shortcutExtraPain.getNameFa());
            if (shortcutExtraPain.getShortcutDetails()!=null){
                if (shortcutExtraPain.getShortcutDetails().getAttachmentPoint()!=null){
                    StringBuilder builder_point =new StringBuilder();
                    for (Treatment point_item : shortcutExtraPain.getShortcutDetails().getAttachmentPoint())
                        builder_point.append(point_item.getTitle()+"\n");
                    holder.discription_item.setText(String.valueOf(builder_point));
                }else holder.discription_item.setText("");
            }
            // Only the blue image on the text's starting side remains visible, which matches the
            // other normal binders.
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText(shortcutExtraPain.getShortcutDetails() != null ? shortcutExtraPain.getShortcutDetails().getNameEn() : shortcutExtraPain.getNameEn());
            if (shortcutExtraPain.getShortcutDetails()!=null){
                if (shortcutExtraPain.getShortcutDetails().getAttachmentPoint()!=null){
                    StringBuilder builder_point =new StringBuilder();
                    for (Treatment point_item : shortcutExtraPain.getShortcutDetails().getAttachmentPoint())
                        builder_point.append(point_item.getTitle()+"\n");
                    holder.discription_item.setText(String.valueOf(builder_point));
                }else holder.discription_item.setText("");
            }
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
        }
        // Sends the captured ShortcutExtraPain together with the position from bind time.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.ShortcutPain_Normal(this_activity, position, shortcutExtraPain);
            }
        });
    }

    /**
     * Binds a normal category row from the TangPain's own title and description in the chosen
     * language, with no lock and the blue marker on the language's side. Unlike the premium
     * category binder, this one passes the TangPain itself to the listener instead of a database
     * record.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Normal_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        TangPain pain = (TangPain) Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.title_item.setText( pain.getTitleFa());
            holder.discription_item.setText(pain.getDescriptionFa());
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText( pain.getTitleEn());
            holder.discription_item.setText(pain.getDescriptionEn());
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
        }
        // The item given to Pain_Normal is read from category_list at click time, using the
        // position captured at bind time, not the TangPain local read above.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != RecyclerView.NO_POSITION)
                    myOnClickListener.Pain_Normal(this_activity,position, category_list.get(position));
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void Normal_P_Cat_ViewHolder(final int position, final ViewHolder_Normal_search holder)
    {
        Typeface font_Product_EN_light = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface font_Iran_sans = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface font_Product_EN_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface font_Iran_sans_bold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");
        final PsychoPain psychoPain = (PsychoPain) Object_list.get(position);
        if (lang.equals("fa"))
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.title_item.setText(psychoPain.getTitleFa());
            final StringBuilder builder=new StringBuilder();
            for (String sign: psychoPain.getSignsFa())
                builder.append(sign+"\n");
            holder.discription_item.setText(builder);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.VISIBLE);
            holder.blue_img_left.setVisibility(View.GONE);
            holder.title_item.setTypeface(font_Iran_sans_bold);
            holder.discription_item.setTypeface(font_Iran_sans);
            holder.title_item.setGravity(Gravity.START);
            holder.discription_item.setGravity(Gravity.START);
        }
        else
        {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            holder.title_item.setText(psychoPain.getTitleEn());
            final StringBuilder builder=new StringBuilder();
            for (String sign: psychoPain.getSignsEn())
                builder.append(sign+"\n");
            holder.discription_item.setText(builder);
            holder.lock_img_left.setVisibility(View.GONE);
            holder.lock_img_right.setVisibility(View.GONE);
            holder.blue_img_right.setVisibility(View.GONE);
            holder.blue_img_left.setVisibility(View.VISIBLE);
            holder.title_item.setTypeface(font_Product_EN_bold);
            holder.discription_item.setTypeface(font_Product_EN_light);
        }
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.PsyChoTypePain_Normal(this_activity, position,psychoPain);
            }
        });
    }

    /**
     * One row per flattened entry, so the count is the sum of the four input list sizes given to
     * the constructor. For example, 3 categories, 2 divergent, 1 shortcut and 4 disharmony items
     * give 10 rows.
     */
    @Override
    public int getItemCount() {
        return Object_list.size();
    }

    /**
     * The classes are tested in the order TangPain, DisharmonyPain, ShortcutExtraPain. If one
     * model class extended another, the earlier test would decide the row kind.
     */
    @Override
    public int getItemViewType(int position) {
        if (Object_list.get(position) instanceof TangPain)
            return CATEGORY_ITEM;
        else if (Object_list.get(position) instanceof DisharmonyPain)
            return Disharmony_ITEM;
        else if (Object_list.get(position) instanceof ShortcutExtraPain)
            return ShortCut_ITEM;
        // Any entry that matches none of the three tests falls through to here, including each
        // DiverjentPain. An object of some other class would also land here, and binding would
        // then fail on the cast to DiverjentPain.
        return Pain_D_ITEM;
}

    /**
     * Looks up the row's views by id once per inflated row, so binders can set text, typefaces and
     * marker visibility on recycled rows without searching the hierarchy again.
     */
    public class ViewHolder_Normal_search extends RecyclerView.ViewHolder{
        private String TAG = getClass().getSimpleName();
        public TextView discription_item,title_item;
        /**
         * Kept package-private so the outer adapter's binders can reach them directly. These are
         * the lock and blue marker images on each side of the row, and the binders decide which
         * ones are visible.
         */
        ImageView lock_img_right,blue_img_right,lock_img_left,blue_img_left;
        RelativeLayout card_list_item;

        /**
         * Each findViewById call returns null when its id is absent from the inflated layout. A
         * binder would then throw a NullPointerException on its first use of that field, not here.
         */
        public ViewHolder_Normal_search(@NonNull View itemView) {
            super(itemView);
            discription_item = itemView.findViewById(R.id.discription_item);
            title_item = itemView.findViewById(R.id.title_item);
            card_list_item = itemView.findViewById(R.id.card_list_item);
            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            lock_img_right = itemView.findViewById(R.id.lock_img_right);
            lock_img_left = itemView.findViewById(R.id.lock_img_left);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);

        }
    }
}
