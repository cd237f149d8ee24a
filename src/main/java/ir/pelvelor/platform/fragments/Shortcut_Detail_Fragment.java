/*
 * Shows the full record of one shortcut extra pain, loaded from DBHelper by the id passed to
 * newInstance, and offers ways to reach related records. onViewCreated loads the record and opens
 * a dialog when the same Persian name also exists in the pain, disharmony or diverjent tables. It
 * then sets up the bookmark toggle, applies language-dependent fonts, alignment and breadcrumb
 * texts, and calls Load_Recycle to fill four RecyclerViews. Between onResume and onPause a
 * broadcast receiver listens for "send_list" and opens a picture browser. All forward navigation
 * goes through openFragment, which swaps the fragment in R.id.container and pushes a back-stack
 * entry that the back button pops.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.pelvelor.platform.Adapter.Shortcut_Detail_Activing_Adapter;
import ir.pelvelor.platform.Adapter.Shortcut_Detail_Attachment_Adapter;
import ir.pelvelor.platform.Adapter.Shortcut_Detail_CoppolePoint_Adapter;
import ir.pelvelor.platform.Adapter.Shortcut_Detail_masterPoint_Adapter;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.MainActivity;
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
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MyOnClickListener only so that this fragment can be handed to the four adapters as
 * their click listener; the interface callbacks at the end of the class all have empty bodies.
 */
public class Shortcut_Detail_Fragment extends Fragment implements MyOnClickListener {


    /**
     * Each RecyclerView shows one section and gets its adapter in Load_Recycle from the list of
     * the same name, or stays without an adapter when that list has nothing usable.
     */
    private RecyclerView detail_recycler_masterPoint,detail_recycler_copplePoint,detail_recycler_activing,detail_recycler_attachmentPoint;
    private LinearLayoutManager layoutManager;
    /**
     * Filled from the "list" string-array extra of a "send_list" broadcast and handed to the
     * picture browser.
     */
    private ArrayList<String> urlsArrayList;
    private ImageView back_detail,bkmark_img;
    /**
     * Argument keys: "param1" holds the shortcut id and "param2" holds the Persian title, the
     * reverse of the newInstance parameter order.
     */
    private static final String ARG_PARAM1_id = "param1";
    private static final String ARG_PARAM1_title_fa = "param2";
    /**
     * mParam1 is the shortcut id; it is the key for the database lookup and for reading and
     * writing the bookmark.
     */
    private String mParam1,title_fa;
    LinearLayout lin_long;
    RelativeLayout rel_short;
    TextView Symptoms_discription_item,Symptoms_title_item;
    TextView txt_title_after,txt_title_after2,txt_title_before,txt_title_before2;
    private MainViewModel mainViewModel;
    DBHelper dbHelper;
    /**
     * The four section lists are replaced with fresh ones in onViewCreated, so these initial empty
     * lists only matter if Load_Recycle ran before that.
     */
    private List<Treatment> list_data_masterPoint = new ArrayList<>();
    private List<Treatment> list_data_copplePoint = new ArrayList<>();
    private List<Treatment> list_data_activing = new ArrayList<>();
    private List<Treatment> list_data_attachmentPoint = new ArrayList<>();
    /**
     * Mirrors whether the shortcut is bookmarked; read from the database in onViewCreated and
     * flipped on each tap of the bookmark icon.
     */
    private boolean state_checked_d = false;

    private Shortcut_Detail_masterPoint_Adapter adapter_master;
    private Shortcut_Detail_CoppolePoint_Adapter adapter_coppole;
    private Shortcut_Detail_Activing_Adapter adapter_acctiving;
    private Shortcut_Detail_Attachment_Adapter adapter_attachment;

    String TAG=getClass().getSimpleName();
    /**
     * Loaded once per view creation; the bookmark listener, the related-methods dialog and the
     * section lists all read their names and data from it.
     */
    ShortcutExtraPain shortcutDetails;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; values
     * arrive through the arguments bundle instead.
     */
    public Shortcut_Detail_Fragment() {

    }


    // The second argument is the shortcut id, the first one the Persian title.
    public static Shortcut_Detail_Fragment newInstance(String param1, String param2) {
        // onCreate reads these two values back from the arguments, so they survive the fragment
        // being recreated.
        Shortcut_Detail_Fragment fragment = new Shortcut_Detail_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_id, param2);
        args.putString(ARG_PARAM1_title_fa, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is created without arguments, mParam1 stays null and that null is
        // passed as-is to the database lookup and bookmark calls.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1_id);
            title_fa = getArguments().getString(ARG_PARAM1_title_fa);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_shortcut_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts below require the host activity to be MainActivity; its bottom navigation and
        // frame are hidden while this screen is shown.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.GONE);
        // The view model is scoped to this fragment and supplies the selected language code and
        // the font helpers used below.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());
        App.getInstance().logEvent("DetailFragment onViewCreated",new String[][] {new String[]{}});

        lin_long=view.findViewById(R.id.lin_long);
        rel_short=view.findViewById(R.id.rel_short);
        Symptoms_title_item=view.findViewById(R.id.Symptoms_title_item);
        Symptoms_discription_item=view.findViewById(R.id.Symptoms_discription_item);

        detail_recycler_masterPoint = view.findViewById(R.id.detail_recycler_masterPoint);
        detail_recycler_copplePoint = view.findViewById(R.id.detail_recycler_copplePoint);
        detail_recycler_activing = view.findViewById(R.id.detail_recycler_activing);
        detail_recycler_attachmentPoint = view.findViewById(R.id.detail_recycler_attachmentPoint);

        txt_title_before2=view.findViewById(R.id.txt_title_before2);
        txt_title_before=view.findViewById(R.id.txt_title_before);
        txt_title_after2=view.findViewById(R.id.txt_title_after2);
        txt_title_after=view.findViewById(R.id.txt_title_after);

        back_detail = view.findViewById(R.id.back_datalist);
        bkmark_img = view.findViewById(R.id.bkmark_img);
        // The record must be loaded before the dialog check, the bookmark setup and the text
        // setup, since all of them read it; the log line already dereferences both the record and
        // its nested details, so neither may be null.
        shortcutDetails=dbHelper.getShortcutPain_Data(mParam1);
        Log.e(TAG, "onViewCreated: "+shortcutDetails.getNameEn()+"   "+shortcutDetails.getNameFa()+"   "+shortcutDetails.getShortcutDetails().getNameEn()+"   "+shortcutDetails.getShortcutDetails().getNameFa());

        // The Persian name is searched in three other tables, and a match in any one of them opens
        // the dialog. The dialog repeats the same searches to decide which of its buttons to show.
        if (!dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).isEmpty() ||
                !dbHelper.searchIn_Disharmony_Pains(shortcutDetails.getNameFa()).isEmpty() ||
                !dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).isEmpty()){
            ShowDialog_Another_TreatmentMethod(getActivity());
        }

        // The lists are rebuilt on every view creation, so coming back to this fragment from the
        // back stack (which recreates the view) does not add the same entries twice.
        list_data_masterPoint =  new ArrayList<>();
        list_data_copplePoint =  new ArrayList<>();
        list_data_activing =  new ArrayList<>();
        list_data_attachmentPoint =  new ArrayList<>();
        // The master, copple and activing sections each receive a single Treatment, while the
        // attachment section takes the whole list held by the details object.
        list_data_masterPoint.add(shortcutDetails.getShortcutDetails().getMasterPoint());
        list_data_copplePoint.add(shortcutDetails.getShortcutDetails().getCopplePoint());
        list_data_activing.add(shortcutDetails.getShortcutDetails().getActiving());
        list_data_attachmentPoint = shortcutDetails.getShortcutDetails().getAttachmentPoint();

        // Bookmarks are keyed by the shortcut id together with the type "Shortcut"; the flag and
        // the icon are set to match the stored state.
        if (dbHelper.isBookmarked(mParam1,"Shortcut")){
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
            state_checked_d=true;
        }else{
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
            state_checked_d=false;
        }

        bkmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate(getActivity());
                // Each tap flips the flag and the icon, then writes "0" (removed) or "1" (added)
                // together with both names, the id and the type "Shortcut".
                if (state_checked_d){
                    state_checked_d=false;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0",shortcutDetails.getNameFa(),shortcutDetails.getNameEn(),mParam1,"Shortcut");

                }else{
                    state_checked_d=true;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
                    dbHelper.setBkmark("1",shortcutDetails.getNameFa(),shortcutDetails.getNameEn(),mParam1,"Shortcut");
                }
            }
        });

        // For "fa" the texts use IRANSans and right-to-left direction, the bookmark icon sits on
        // the left and the back arrow points right on the right side. Any other language code uses
        // Product Sans with the bookmark on the right and the back arrow on the left.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            mainViewModel.Iransans_Bold(getActivity(),Symptoms_title_item );
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before2);
            mainViewModel.Iransans_Regular(getActivity(), Symptoms_discription_item);
            // setTextDirection exists only from API 17, so older devices keep their default
            // direction.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Symptoms_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Symptoms_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // addRule changes the existing RelativeLayout params in place, so these casts require
            // the icons' parent to be a RelativeLayout; setLayoutParams makes the view pick up the
            // new rule.
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)bkmark_img.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bkmark_img.setLayoutParams(params2);

            RelativeLayout.LayoutParams paramsoo = (RelativeLayout.LayoutParams)back_detail.getLayoutParams();
            paramsoo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_detail.setLayoutParams(paramsoo);

            back_detail.setImageResource(R.drawable.ic_back_right);
            Symptoms_discription_item.setGravity(Gravity.START );
            txt_title_before.setGravity(Gravity.START );
            Symptoms_title_item.setGravity(Gravity.START );
            Symptoms_discription_item.setText(shortcutDetails.getShortcutDetails().getNameFa());
            // Both language branches show the long layout and hide the short one.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            txt_title_after2.setText(shortcutDetails.getNameFa());
            // The breadcrumb prefix ends with a slash, and the receiver later joins this prefix
            // and the name with a space to build the picture browser heading.
            txt_title_before2.setText("شورت کات اکسترا/");
        } else {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)bkmark_img.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bkmark_img.setLayoutParams(params2);
            back_detail.setImageResource(R.drawable.ic_back_left);

            mainViewModel.Product_Bold(getActivity(),Symptoms_title_item );
            mainViewModel.Product_Regular(getActivity(), txt_title_after);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            mainViewModel.Product_Regular(getActivity(), txt_title_after2);
            mainViewModel.Product_Regular(getActivity(),txt_title_before2);
            mainViewModel.Product_Regular(getActivity(), Symptoms_discription_item);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            back_detail.setImageResource(R.drawable.ic_back_left);
            RelativeLayout.LayoutParams paramsoo = (RelativeLayout.LayoutParams)back_detail.getLayoutParams();
            paramsoo.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_detail.setLayoutParams(paramsoo);
            // The description shows the nested details' English name, while the header after the
            // "ShortcutExtra" prefix shows the record's English name.
            Symptoms_discription_item.setText(shortcutDetails.getShortcutDetails().getNameEn());
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            txt_title_after2.setText(shortcutDetails.getNameEn());
            txt_title_before2.setText("ShortcutExtra");

        }

        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry, which returns to the screen that opened this one.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Must run after the section lists are filled and mainViewModel is set, since it reads
        // both.
        Load_Recycle();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is registered on the host activity with RECEIVER_NOT_EXPORTED, so only "send_list"
        // broadcasts from within this app arrive. It stays registered until onPause removes it.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("send_list"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();
        try
        {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The catch keeps pausing from crashing in that case.
            getActivity().unregisterReceiver(_onProfileUpdate);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picture browser with the received URL list. Because the receiver is registered
     * only between onResume and onPause, broadcasts sent while the fragment is paused are not
     * delivered here.
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            intent.getExtras().getBoolean("list");
            Bundle extras = intent.getExtras();

            // Nothing is opened when the broadcast carries no extras.
            if (extras!=null) {
                urlsArrayList=new ArrayList<>();
                urlsArrayList=extras.getStringArrayList( "list");
                String title = extras.getString( "title" );
                // The picture browser title is the header breadcrumb, so it depends on the texts
                // set in onViewCreated. In English it becomes "ShortcutExtra", a space, then the
                // shortcut's English name. The "title" extra is passed on as the title
                // argument.
                openFragment(pictureBrowserFragment.newInstance(urlsArrayList,context,txt_title_before2.getText().toString()+" "+txt_title_after2.getText().toString(),title ));
            }
        }
    };

    /**
     * Builds a dialog offering the other treatment methods that share this shortcut's Persian
     * name. Each method button is shown only when its table search finds a match, and a click
     * opens the first match's detail screen and dismisses the dialog. Because the dialog is not
     * cancelable, it closes only through the close button or one of the method buttons, not by the
     * back key or an outside tap.
     */
    public void ShowDialog_Another_TreatmentMethod(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_method_treatment);
        Button tang_btn = dialog.findViewById( R.id.tang_btn );
        Button close_dialog = dialog.findViewById( R.id.close_dialog );
        Button diver_btn = dialog.findViewById( R.id.diver_btn );
        Button shortcut_btn = dialog.findViewById( R.id.shortcut_btn );
        Button disharmony_btn = dialog.findViewById( R.id.disharmony_btn );

        // The dialog buttons get IRANSans regular whatever language is selected.
        Typeface product_regular= Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold= Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold= Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        tang_btn.setTypeface(iransans_regular);
        close_dialog.setTypeface(iransans_regular);
        diver_btn.setTypeface(iransans_regular);
        shortcut_btn.setTypeface(iransans_regular);
        disharmony_btn.setTypeface(iransans_regular);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // When the pain table search finds matches, the button opens DetailFragment for the first
        // match, passing the category id looked up from its title and id, then its id, then its
        // Persian title twice.
        if(!dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).isEmpty()){
            tang_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(DetailFragment.newInstance(dbHelper.getPain_data_Without_Catid(dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).get(0).getTitleFa(),dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).get(0).getId()).getCatId(), dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).get(0).getId(), dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).get(0).getTitleFa(), dbHelper.searchIn_Pain(shortcutDetails.getNameFa()).get(0).getTitleFa() ));
                    dialog.dismiss();
                }
            });
        }else{
            tang_btn.setVisibility(View.GONE);
        }

        // When the diverjent search finds matches, the button opens the first match with its
        // Persian name, its English name, its id and the diverjent id looked up for that pain id.
        if(!dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).isEmpty()){
            diver_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(Diverjent_Detail_Fragment.newInstance(dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).get(0).getNameFa(), dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).get(0).getNameEn(), dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).get(0).getId(), dbHelper.getDiverjentOfPain_diverId(dbHelper.searchIn_DiverjentPains(shortcutDetails.getNameFa()).get(0).getId()) ));
                    dialog.dismiss();
                }
            });
        }else{
            diver_btn.setVisibility(View.GONE);
        }

        // The shortcut button is hidden in every case, since the record already on screen is a
        // shortcut entry.
        shortcut_btn.setVisibility(View.GONE);

        // When the disharmony search finds matches, the button opens the first match's id with a
        // fixed Persian breadcrumb prefix.
        if (!dbHelper.searchIn_Disharmony_Pains(shortcutDetails.getNameFa()).isEmpty()){
            disharmony_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/",dbHelper.searchIn_Disharmony_Pains(shortcutDetails.getNameFa()).get(0).getId()));
                    dialog.dismiss();
                }
            });
        }else{
            disharmony_btn.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Used by both the dialog buttons and the receiver. It hides the activity's navigation and
     * frame again, replaces whatever is in R.id.container, and adds a back-stack entry so the back
     * button in the new screen can return here.
     */
    public void openFragment(androidx.fragment.app.Fragment fragment){
        ((MainActivity)getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.GONE);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The back-stack name is the fragment's toString; popBackStack in the back listener
        // removes the top entry without using this name.
        transaction.addToBackStack(""+fragment);

        transaction.commit();
    }

    /**
     * For each of the four sections, an adapter is attached only when its list is non-null,
     * non-empty and its first item has a non-empty title; otherwise that RecyclerView keeps no
     * adapter and shows nothing. For example, an attachment list of three items whose first title
     * is "" shows none of the three. Each adapter receives the language code and this fragment as
     * its click listener.
     */
    private void Load_Recycle() {
        // The null check matters most for the attachment list, which is taken straight from the
        // details object rather than built here; getTitle() on the first item must not return
        // null.
        if (list_data_masterPoint != null && list_data_masterPoint.size()!=0 ) {
            if (!list_data_masterPoint.get(0).getTitle().isEmpty()) {
                adapter_master = new Shortcut_Detail_masterPoint_Adapter(list_data_masterPoint, getActivity(),mainViewModel.GetLanguage_Slcted());
                adapter_master.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                // Each RecyclerView gets its own vertical, non-reversed layout manager, because a
                // layout manager cannot be shared between RecyclerViews.
                detail_recycler_masterPoint.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                detail_recycler_masterPoint.setAdapter(adapter_master);
                detail_recycler_masterPoint.setNestedScrollingEnabled(true);
            }
        }

        if (list_data_copplePoint != null && list_data_copplePoint.size()!=0 ) {
            if (!list_data_copplePoint.get(0).getTitle().isEmpty()) {
                adapter_coppole = new Shortcut_Detail_CoppolePoint_Adapter(list_data_copplePoint, getActivity(),mainViewModel.GetLanguage_Slcted());
                adapter_coppole.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                detail_recycler_copplePoint.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                detail_recycler_copplePoint.setAdapter(adapter_coppole);
                detail_recycler_copplePoint.setNestedScrollingEnabled(true);
            }
        }

        if (list_data_activing != null && list_data_activing.size()!=0 ) {
            if (!list_data_activing.get(0).getTitle().isEmpty()) {
                adapter_acctiving = new Shortcut_Detail_Activing_Adapter(list_data_activing, getActivity(),mainViewModel.GetLanguage_Slcted());
                adapter_acctiving.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                detail_recycler_activing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                detail_recycler_activing.setAdapter(adapter_acctiving);
                detail_recycler_activing.setNestedScrollingEnabled(true);
            }
        }

        // Only the attachment list can hold more than one item, yet only its first item's title
        // decides whether the whole section is shown.
        if (list_data_attachmentPoint != null && list_data_attachmentPoint.size()!=0 ) {
            if (!list_data_attachmentPoint.get(0).getTitle().isEmpty()) {
                adapter_attachment = new Shortcut_Detail_Attachment_Adapter(list_data_attachmentPoint, getActivity(),mainViewModel.GetLanguage_Slcted());
                adapter_attachment.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                detail_recycler_attachmentPoint.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                detail_recycler_attachmentPoint.setAdapter(adapter_attachment);
                detail_recycler_attachmentPoint.setNestedScrollingEnabled(true);
            }
        }


    }

    /**
     * Vibrates for 200 ms: from API 26 it uses a one-shot VibrationEffect at default amplitude,
     * and before that the millisecond overload. Any exception, such as a SecurityException when
     * the vibrate permission is missing, is recorded to Crashlytics instead of being thrown, so
     * the bookmark tap still goes ahead.
     */
    public static void vibrate(Activity act) {
        try {
            Vibrator vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This and every later MyOnClickListener callback has an empty body, so clicks the adapters
     * report to this fragment change nothing here.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain pain) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat cat, String Treat_id) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain pain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain pain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain pain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain pain) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat cat, String Treat_id) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method model) {

    }

    /**
     * Image clicks reported through this listener are ignored; the picture browser is opened only
     * by the "send_list" receiver.
     */
    @Override
    public void Image_click(Context c, int position, ArrayList<String> images, String title) {

    }

    @Override
    public void Image_click_item(Context c, int position, String image) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain pain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain esraPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain pain) {

    }

    /**
     * Category callbacks are required by the interface; like the others here, they do nothing.
     */
    @Override
    public void Category_Normal(Activity activity, int position, Category cat) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category pain) {

    }

}
