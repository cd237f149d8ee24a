/*
 * Shows saved bookmarks in a RecyclerView, one card per Bookmark, and lets a tap open the matching
 * detail screen or change the bookmark. For each row, onBindViewHolder uses lang to choose English
 * or Persian text. The bookmark's method id then decides which DBHelper lookup fills the
 * description and which detail fragment a card tap opens through openFragment. A tap on the
 * bookmark icon reads and writes the bookmark flag through DBHelper, swaps the icon, takes the
 * item out of bookmarkList when it is cleared, and then calls the MyOnClickListener. The class
 * also holds typed binders and view holders that work from the TangPain, PsychoPain and
 * DiverjentPain lists given to the second constructor, and no click does anything until
 * setMyOnClickListener has supplied a listener.
 */
package ir.pelvelor.platform.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.Bookmark;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.DataModel.Treatment;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Detail_Fragment;
import ir.pelvelor.platform.fragments.Diverjent_Detail_Fragment;
import ir.pelvelor.platform.fragments.Psycho_Pain_Detail_Fragment;
import ir.pelvelor.platform.fragments.Shortcut_Detail_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is typed to viewHoder, so onCreateViewHolder and onBindViewHolder only ever handle
 * that holder. ViewHolder_Tang, ViewHolder_Psycho and ViewHolder_Diver are filled only through
 * Tang_ViewHolder, Psycho_ViewHolder and Diver_ViewHolder.
 */
public class Bkmark_Adapter extends RecyclerView.Adapter<Bkmark_Adapter.viewHoder> {
    public String TAG = getClass().getSimpleName();
    /**
     * Set by setMyOnClickListener. While it is null, every click handler in this adapter returns
     * without acting, so the screen must register a listener after it builds the adapter.
     */
    private MyOnClickListener myOnClickListener;

    /**
     * View type codes returned by getItemViewType, one for each bookmark method id. DISHARMONY
     * also serves as the fallback for any id that matches none of the others.
     */
    private static final int TANG = 0;
    private static final int PSYCHO = 1;
    private static final int DIVER = 2;
    private static final int SHORTCUT = 3;
    private static final int DISHARMONY = 4;
    /**
     * Holds the category that Tang_ViewHolder last looked up for the TangPain at the bound
     * position.
     */
    private Category category;
    /**
     * The typed lists are set only by the second constructor and are read by the typed binders and
     * holders.
     */
    private List<TangPain> tangPains;
    private List<PsychoPain> psychoPainList;
    private List<DiverjentPain> diverjentDetails;
    /**
     * One flag is shared by every row instead of one per item. A bookmark tap in any row
     * overwrites it, and the typed holders pick their icon from its current value. It starts as
     * true.
     */
    private boolean state_checked_tang = true;
    /**
     * Backing list for the bound rows. getItemCount, getItemViewType and onBindViewHolder all
     * index into it, and clearing a bookmark removes the item from this same list object, which
     * the caller passed in.
     */
    private ArrayList<Bookmark> bookmarkList;
    /**
     * Built from the activity in each constructor. All description text, fragment arguments and
     * bookmark state come from its queries.
     */
    private final DBHelper dbHelper;
    /**
     * Supplies drawables, font assets, the DBHelper context and the fragment manager. openFragment
     * casts it to AppCompatActivity, so a plain Activity would throw ClassCastException on a card
     * tap.
     */
    Activity this_activity;
    /**
     * Language code. Only "en-US", compared ignoring case, selects English text; any other value,
     * the empty string included, selects Persian.
     */
    private final String lang;

    /**
     * Constructor for the bookmark list screen. The list is kept by reference, so later removals
     * act on the caller's list.
     */
    public Bkmark_Adapter(Activity this_activity, ArrayList<Bookmark> bookmarkList, String lang) {
        this.bookmarkList = bookmarkList;
        this.this_activity = this_activity;
        this.lang = lang;
        dbHelper = new DBHelper(this_activity);

    }

    /**
     * Constructor for the typed binders. It stores the three pain lists and the language and
     * builds its own DBHelper.
     */
    public Bkmark_Adapter(Activity this_activity, List<TangPain> tangPains,List<PsychoPain>psychoPains,List<DiverjentPain>diverjentPains, String lang) {
        this.tangPains = new ArrayList<>();
        this.psychoPainList = new ArrayList<>();
        this.diverjentDetails = new ArrayList<>();
        this.this_activity = this_activity;
        this.tangPains = tangPains;
        this.diverjentDetails = diverjentPains;
        this.psychoPainList = psychoPains;
        this.lang = lang;
        dbHelper = new DBHelper(this_activity);
    }


    public void setMyOnClickListener(MyOnClickListener myOnClickListener){
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // The match ignores case, so "TUNG" gives TANG, and an id that matches none of the four
        // names, such as "Other", falls through to DISHARMONY (4). The switches in the bind
        // methods match exact case, so an id in a different case still gets a view type but no
        // description and no click action.
        if(bookmarkList.get(position).getMethodId().equalsIgnoreCase("Tung")){
            return TANG;
        }else if(bookmarkList.get(position).getMethodId().equalsIgnoreCase("Psychotype")){
            return PSYCHO;
        }else if(bookmarkList.get(position).getMethodId().equalsIgnoreCase("Diverjent")){
            return DIVER;
        }
        else if(bookmarkList.get(position).getMethodId().equalsIgnoreCase("Shortcut")){
            return SHORTCUT;
        }
        else {
            return DISHARMONY;
        }
    }

    @Override
    public viewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The same layout and holder are used whatever viewType is passed, so a row's content is
        // set entirely at bind time. Inflating with attachToRoot set to false lets RecyclerView
        // add the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bkmark_recycle,parent,false);
        return new viewHoder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHoder holder, int position) {

        final Bookmark item = bookmarkList.get(position);
        // Because equalsIgnoreCase is used, "en-us" also gets English text, while "fa" or any
        // other code gets Persian.
        if (lang.equalsIgnoreCase("en-US")) {
            showEnglishContent(holder, position, item);
        }
        else {
            showPersianContent(holder, position, item);
        }
    }

    private void showPersianContent(@NonNull viewHoder holder, int position, Bookmark item) {

        // Each case queries DBHelper with the bookmark's object id. The Tung lookup also needs the
        // Persian object name.
        holder.title_item.setText(item.getObjectNameFa());
        switch (item.getMethodId()){
            case "Tung":
                holder.discription_item.setText(dbHelper.getPain_data_Without_Catid(item.getObjectNameFa(), item.getObjectId()).getDescriptionFa());
                break;
            case "Psychotype":
                // Signs are joined with newlines and no trailing one, so [a, b, c] becomes
                // "a\nb\nc". If the sign list is null, the description is set to an empty string.
                StringBuilder psycho_desc = new StringBuilder();
                if (dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsFa() != null) {
                    for (int index = 0; index < dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsFa().size(); index++) {
                        if (index + 1 != dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsFa().size()) {
                            psycho_desc.append(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsFa().get(index));
                            psycho_desc.append("\n");
                        } else psycho_desc.append(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsFa().get(index));
                    }
                }
                holder.discription_item.setText(psycho_desc.toString());
                break;
            case "Diverjent":
                // The Diverjent pain is found by its id, and the source text of its details is
                // shown.
                holder.discription_item.setText(dbHelper.get_Diverjent_Data(item.getObjectId()).getDiverjentDetails().getSourceFa());
                break;
            case "Shortcut":
                // A newline follows every title, the last one included, so titles [x, y] give
                // "x\ny\n". If the shortcut details are null, the description becomes empty.
                StringBuilder shortcutList = new StringBuilder();
                if (dbHelper.getShortcutPain_Data(item.getObjectId()).getShortcutDetails() != null) {
                    for (Treatment treatment : dbHelper.getShortcutPain_Data(item.getObjectId()).getShortcutDetails().getAttachmentPoint()){
                        shortcutList.append(treatment.getTitle()+"\n");
                    }
                }
                holder.discription_item.setText(String.valueOf(shortcutList));
                break;
            case "Disharmony":
                // Public signs are joined the same way as the shortcut titles, each followed by a
                // newline. A null list leaves the description empty.
                StringBuilder description_item = new StringBuilder();
                if (dbHelper.get_Disharmony_Pains_Id(item.getObjectId()).getPublicSignsFa() != null) {
                    for (String str : dbHelper.get_Disharmony_Pains_Id(item.getObjectId()).getPublicSignsFa()){
                        description_item.append(str+"\n");
                    }
                }
                holder.discription_item.setText(String.valueOf(description_item));
                break;
        }

        // Listeners are set again on every bind and replace the ones a recycled holder kept from
        // its previous item. The captured position and item are the values from bind time and are
        // not read again when the click happens.
        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This handler never calls the listener, yet a missing listener still blocks
                // navigation.
                if (myOnClickListener == null || position == RecyclerView.NO_POSITION) return;
                switch (item.getMethodId()) {
                    case "Tung":
                        // The category id passed to DetailFragment comes from the same pain lookup
                        // that supplied the description.
                        openFragment(DetailFragment.newInstance(dbHelper.getPain_data_Without_Catid(item.getObjectNameFa(), item.getObjectId()).getCatId(),
                                item.getObjectId(), item.getObjectNameEn(),item.getObjectNameFa()));
                        break;
                    case "Psychotype":
                        // The title passed on is a fixed Persian prefix, a slash and the
                        // psychotype's Persian name, found through the PId of the bookmarked pain.
                        // That same PId is passed as the second argument.
                        openFragment(Psycho_Pain_Detail_Fragment.newInstance("سایکوتایپ/" + dbHelper.getPsyChoType(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getPId()).getNameFa(),
                                dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getPId(), item.getObjectId(), item.getObjectNameEn(),item.getObjectNameFa()));
                        break;
                    case "Diverjent":
                        // The diverjent id is looked up from the pain id, so the fragment receives
                        // both ids along with both names.
                        openFragment(Diverjent_Detail_Fragment.newInstance(item.getObjectNameFa(),item.getObjectNameEn(),item.getObjectId(),
                                dbHelper.getDiverjentOfPain_diverId(item.getObjectId())));
                        break;
                    case "Shortcut":
                        // getPersianMethodName turns "Shortcut" into its Persian label, and a
                        // slash is appended to form the title prefix.
                        openFragment(Shortcut_Detail_Fragment.newInstance(getPersianMethodName(item.getMethodId()) + "/",
                                item.getObjectId()));
                        break;
                    case "Disharmony":
                        openFragment(Disharmony_Detail_Fragment.newInstance(getPersianMethodName(item.getMethodId()) + "/",
                                item.getObjectId()));
                        break;
                }
            }
        });

        holder.img_bkmark_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickListener == null || position == RecyclerView.NO_POSITION) return;
                // The stored database state decides the direction. A bookmarked item is cleared
                // with "0" and taken out of bookmarkList, while an unbookmarked one is set with
                // "1" and stays in the list. Each branch swaps the icon first, then writes the
                // row, then calls the listener.
                if (dbHelper.isBookmarked(item.getObjectId(), item.getMethodId())) {
                    state_checked_tang = false;
                    holder.img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0", item.getObjectNameFa(),
                            item.getObjectNameEn(), item.getObjectId(), item.getMethodId());
                    // The item is removed before Pain_Bkmark runs, so the listener already sees
                    // the list without it.
                    bookmarkList.remove(item);
                    myOnClickListener.Pain_Bkmark(this_activity);
                } else {
                    state_checked_tang = true;
                    holder.img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark_badge));
                    dbHelper.setBkmark("1", item.getObjectNameFa(),item.getObjectNameEn(),
                            item.getObjectId(), item.getMethodId());
                    myOnClickListener.Pain_Bkmark(this_activity);
                }
            }
        });
    }

    /**
     * Mirrors showPersianContent but uses the English title and English fields. The click handlers
     * still pass Persian names and Persian title prefixes to the fragments, exactly as the Persian
     * path does.
     */
    private void showEnglishContent(@NonNull viewHoder holder, int position, Bookmark item) {

        holder.title_item.setText(item.getObjectNameEn());
        switch (item.getMethodId()){
            case "Tung":
                // The lookup still keys on the Persian object name together with the id; only the
                // field read from the result is English.
                holder.discription_item.setText(dbHelper.getPain_data_Without_Catid(item.getObjectNameFa(), item.getObjectId()).getDescriptionEn());
                break;
            case "Psychotype":
                // The same join applies to the English signs: newlines between them, none at the
                // end, and an empty description when the list is null.
                StringBuilder psycho_desc = new StringBuilder();
                if (dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsEn() != null) {
                    for (int index = 0; index < dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsEn().size(); index++) {
                        if (index + 1 != dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsEn().size()) {
                            psycho_desc.append(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsEn().get(index));
                            psycho_desc.append("\n");
                        } else psycho_desc.append(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getSignsEn().get(index));
                    }
                }
                holder.discription_item.setText(psycho_desc.toString());
                break;
            case "Diverjent":
                // Same lookup; only the field read from the result changes to the English source.
                holder.discription_item.setText(dbHelper.get_Diverjent_Data(item.getObjectId()).getDiverjentDetails().getSourceEn());
                break;
            case "Shortcut":
                StringBuilder shortcutList = new StringBuilder();
                if (dbHelper.getShortcutPain_Data(item.getObjectId()).getShortcutDetails() != null) {
                    for (Treatment treatment : dbHelper.getShortcutPain_Data(item.getObjectId()).getShortcutDetails().getAttachmentPoint()){
                        shortcutList.append(treatment.getTitle()+"\n");
                    }
                }
                holder.discription_item.setText(String.valueOf(shortcutList));
                break;
            case "Disharmony":
                StringBuilder description_item = new StringBuilder();
                if (dbHelper.get_Disharmony_Pains_Id(item.getObjectId()).getPublicSignsEn() != null) {
                    for (String str : dbHelper.get_Disharmony_Pains_Id(item.getObjectId()).getPublicSignsEn()){
                        description_item.append(str+"\n");
                    }
                }
                holder.discription_item.setText(String.valueOf(description_item));
                break;
        }

        holder.card_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the Persian path's guard written the other way round: it needs both a
                // listener and a valid bind-time position.
                if (myOnClickListener != null && position != RecyclerView.NO_POSITION) {

                    switch (item.getMethodId()){
                        case "Tung":
                            openFragment(DetailFragment.newInstance(dbHelper.getPain_data_Without_Catid(item.getObjectNameFa(), item.getObjectId()).getCatId(),
                                    item.getObjectId(), item.getObjectNameEn(),item.getObjectNameFa()));
                            break;
                        case "Psychotype":
                            openFragment(Psycho_Pain_Detail_Fragment.newInstance("سایکوتایپ/" + dbHelper.getPsyChoType(dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getPId()).getNameFa(),
                                    dbHelper.getPsyChoType_Pain_bkmark(item.getObjectId()).getPId(), item.getObjectId(), item.getObjectNameEn(),item.getObjectNameFa()));
                            break;
                        case "Diverjent":
                            openFragment(Diverjent_Detail_Fragment.newInstance(item.getObjectNameFa(),item.getObjectNameEn(),item.getObjectId(),
                                    dbHelper.getDiverjentOfPain_diverId(item.getObjectId())));
                            break;
                        case "Shortcut":
                            openFragment(Shortcut_Detail_Fragment.newInstance(getPersianMethodName(item.getMethodId()) + "/",
                                    item.getObjectId()));
                            break;
                        case "Disharmony":
                            openFragment(Disharmony_Detail_Fragment.newInstance(getPersianMethodName(item.getMethodId()) + "/",
                                    item.getObjectId()));
                            break;
                    }


                }
            }
        });

        holder.img_bkmark_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The toggle works as in the Persian path: the database state chooses between
                    // clear-and-remove and set, and the icon and listener follow.
                    if (dbHelper.isBookmarked(item.getObjectId(), item.getMethodId())) {
                        state_checked_tang = false;
                        holder.img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark));
                        dbHelper.setBkmark("0", item.getObjectNameFa(),
                                item.getObjectNameEn(), item.getObjectId(), item.getMethodId());
                        bookmarkList.remove(item);
                        myOnClickListener.Pain_Bkmark(this_activity);
                    } else {
                        state_checked_tang = true;
                        holder.img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark_badge));
                        dbHelper.setBkmark("1", item.getObjectNameFa(),item.getObjectNameEn(),
                                item.getObjectId(), item.getMethodId());
                        myOnClickListener.Pain_Bkmark(this_activity);
                    }

                }
            }
        });
    }

    // Maps a method id to its Persian display name
    private String getPersianMethodName(String methodName) {
        // Matching is case-sensitive. An id with no case here returns "", so a caller's title
        // prefix becomes just "/".
        switch (methodName) {
            case "Diverjent": return "دایورجنت";
            case "Disharmony": return "دیس هارمونی";
            case "Tung": return "تانگ";
            case "Shortcut": return "شورت کات اکسترا";
            case "Psychotype": return "سایکوتایپ";
            default: return "";
        }
    }

    /**
     * Binds a TangPain row in English. It caches the row's category, loads the font files from
     * assets on every call, sets a bold title and a regular description, shows the left image and
     * hides the right one.
     */
    void Tang_ViewHolder(final int position, final ViewHolder_Tang holder) {

        category = dbHelper.getCategory_data(tangPains.get(position).getCatId());
        Typeface productSansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");

        Typeface iransansmobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        Typeface productSansBold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansBold.ttf");

        Typeface iransansBold = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSans_Bold.ttf");

        holder.title_item.setTypeface(productSansBold);
        holder.discription_item.setTypeface(productSansRegular);
        holder.title_item.setText(tangPains.get(position).getTitleEn());
        holder.discription_item.setText(tangPains.get(position).getDescriptionEn());

        holder.blue_img_right.setVisibility(View.GONE);
        holder.blue_img_left.setVisibility(View.VISIBLE);

        // The layout params are changed in place and then set back, which makes the view lay out
        // again with the bookmark icon aligned to the parent's right edge.
        RelativeLayout.LayoutParams docImgParam = (RelativeLayout.LayoutParams) holder.img_bkmark_item.getLayoutParams();
        docImgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.img_bkmark_item.setLayoutParams(docImgParam);
    }

    /**
     * Always reads the first entry of psychoPainList, whatever position is passed. It joins that
     * entry's Persian signs with newlines and no trailing one, so [a, b] gives "a\nb".
     */
    void Psycho_ViewHolder(final int position, final ViewHolder_Psycho holder) {

        holder.title_item.setText(psychoPainList.get(0).getTitleFa());
        StringBuilder signs=new StringBuilder();
        for (int count=0;count<psychoPainList.get(0).getSignsFa().size();count++) {
            if (psychoPainList.get(0).getSignsFa().size() != count+1) {
                signs.append(psychoPainList.get(0).getSignsFa().get(count));
                signs.append("\n");
            } else {
                signs.append(psychoPainList.get(0).getSignsFa().get(count));
            }
        }
        holder.discription_item.setText(signs);


        Typeface productSansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");

        Typeface iransansmobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        lang.equals("en-US");
    }

    /**
     * Like Psycho_ViewHolder, it reads only the first DiverjentPain and puts that entry's Persian
     * name in both the title and the description.
     */
    void Diver_ViewHolder(final int position, final ViewHolder_Diver holder) {

        holder.title_item.setText(diverjentDetails.get(0).getNameFa());
        holder.discription_item.setText(diverjentDetails.get(0).getNameFa());

        Typeface productSansRegular = Typeface.createFromAsset(this_activity.getAssets(), "fonts/ProductSansRegular.ttf");

        Typeface iransansmobile = Typeface.createFromAsset(this_activity.getAssets(), "fonts/IRANSansMobile.ttf");

        lang.equals("en-US");
    }

    @Override
    public int getItemCount() {
        // The count follows bookmarkList, so an item removed by a bookmark tap is left out of the
        // value returned on the next call.
        return bookmarkList.size();
    }

    /**
     * Holder for TangPain rows. Unlike viewHoder, it attaches its listeners once in the
     * constructor and reads getAdapterPosition at click time, so a recycled holder reports its
     * current position.
     */
    public class ViewHolder_Tang extends RecyclerView.ViewHolder{
        private String TAG = getClass().getSimpleName();
        public TextView discription_item;
        public TextView title_item;
        RelativeLayout card_list_item;
        ImageView blue_img_right;
        ImageView blue_img_left;
        ImageView img_bkmark_item;

        public ViewHolder_Tang(View itemView) {
            super(itemView);

            discription_item = itemView.findViewById(R.id.discription_item);
            title_item = itemView.findViewById(R.id.title_item);
            card_list_item = itemView.findViewById(R.id.card_list_item);
            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);
            img_bkmark_item = itemView.findViewById(R.id.img_bkmark_item);

            card_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both the current adapter position and the TangPain at that position go to
                    // Pain_Normal.
                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        myOnClickListener.Pain_Normal(this_activity, getAdapterPosition(), tangPains.get(getAdapterPosition()));
                    }

                }
            });

            img_bkmark_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Flips the flag shared across the adapter: when it is true, the plain
                        // icon is shown and the flag set to false; when false, the selected icon
                        // is shown and the flag set to true. Nothing is written to the database
                        // here, and the listener is told in both branches.
                        if (state_checked_tang) {
                            state_checked_tang = false;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        } else {
                            state_checked_tang = true;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark_selected));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        }

                    }
                }
            });
        }
    }

    /**
     * Has the same views and the same click wiring as ViewHolder_Tang.
     */
    public class ViewHolder_Psycho extends RecyclerView.ViewHolder{
        private String TAG = getClass().getSimpleName();
        public TextView discription_item;
        public TextView title_item;
        RelativeLayout card_list_item;
        ImageView blue_img_right;
        ImageView blue_img_left;
        ImageView img_bkmark_item;

        public ViewHolder_Psycho(View itemView) {
            super(itemView);

            discription_item = itemView.findViewById(R.id.discription_item);
            title_item = itemView.findViewById(R.id.title_item);
            card_list_item = itemView.findViewById(R.id.card_list_item);
            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);
            img_bkmark_item = itemView.findViewById(R.id.img_bkmark_item);

            card_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        myOnClickListener.Pain_Normal(this_activity, getAdapterPosition(), tangPains.get(getAdapterPosition()));
                    }

                }
            });

            img_bkmark_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (state_checked_tang) {
                            state_checked_tang = false;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        } else {
                            state_checked_tang = true;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark_selected));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        }

                    }
                }
            });

        }
    }

    /**
     * Has the same views and the same click wiring as ViewHolder_Tang.
     */
    public class ViewHolder_Diver extends RecyclerView.ViewHolder{
        private String TAG = getClass().getSimpleName();
        public TextView discription_item;
        public TextView title_item;
        RelativeLayout card_list_item;
        ImageView blue_img_right;
        ImageView blue_img_left;
        ImageView img_bkmark_item;

        public ViewHolder_Diver(View itemView) {
            super(itemView);

            discription_item = itemView.findViewById(R.id.discription_item);
            title_item = itemView.findViewById(R.id.title_item);
            card_list_item = itemView.findViewById(R.id.card_list_item);
            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);
            img_bkmark_item = itemView.findViewById(R.id.img_bkmark_item);

            card_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        myOnClickListener.Pain_Normal(this_activity, getAdapterPosition(), tangPains.get(getAdapterPosition()));
                    }

                }
            });

            img_bkmark_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (state_checked_tang) {
                            state_checked_tang = false;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        } else {
                            state_checked_tang = true;
                            img_bkmark_item.setImageDrawable(this_activity.getResources().getDrawable(R.drawable.ic_bookmark_selected));
                            myOnClickListener.Pain_Bkmark(this_activity);
                        }

                    }
                }
            });

        }
    }

    /**
     * The only holder that onCreateViewHolder creates. It only caches the row views, and the bind
     * methods attach the click listeners to them.
     */
    class viewHoder extends RecyclerView.ViewHolder {
        private String TAG = getClass().getSimpleName();
        public TextView discription_item;
        public TextView title_item;
        RelativeLayout card_list_item;
        ImageView blue_img_right;
        ImageView blue_img_left;
        ImageView img_bkmark_item;

        public viewHoder(View itemView)  {
            super(itemView);

            discription_item = itemView.findViewById(R.id.discription_item);
            title_item = itemView.findViewById(R.id.title_item);
            card_list_item = itemView.findViewById(R.id.card_list_item);
            blue_img_right = itemView.findViewById(R.id.blue_img_right);
            blue_img_left = itemView.findViewById(R.id.blue_img_left);
            img_bkmark_item = itemView.findViewById(R.id.img_bkmark_item);
        }

    }

    /**
     * Logs an event, replaces whatever fragment is in R.id.container, and adds the transaction to
     * the back stack under the fragment's toString name, so Back returns to the bookmark list.
     */
    public void openFragment(Fragment fragment) {
        // The extra argument is an array that holds one empty String array.
        App.getInstance().logEvent("BookmarkFragment openFragment", new String[][]{
                new String[0]
        });
        FragmentTransaction transaction = ((AppCompatActivity) this_activity).getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        // commit schedules the transaction to run later on the main thread rather than running it
        // at once.
        transaction.commit();
    }
}
