/*
 * Shows one Tung pain entry from DBHelper and lets the user bookmark it. The entry is found by a
 * category key (mParam1) and a pain key (mParam2), and the screen is laid out in Persian or
 * English as MainViewModel reports. newInstance stores the keys, onCreate reads them back, and
 * onViewCreated loads pain_model and builds the screen. If the entry's Persian title also appears
 * in the Diverjent, Shortcut Extra or Disharmony lists, a dialog offers to jump there. While the
 * fragment is resumed, a "send_list" broadcast opens the picture browser, and it uses dbHelper and
 * mainViewModel, which onViewCreated sets.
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

import ir.pelvelor.platform.Adapter.DetailRecycler_Adapter;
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
 * Implements MyOnClickListener so the fragment itself can be passed to DetailRecycler_Adapter as
 * its click listener in Load_Recycle.
 */
public class DetailFragment extends Fragment implements MyOnClickListener {
    /**
     * Bundle keys written by newInstance and read in onCreate. Keeping the values in the arguments
     * Bundle lets them survive the fragment being recreated by the system, which constructor
     * fields would not.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_title_en = "title_en";
    private static final String ARG_title_fa = "title_fa";
    /**
     * Category key for getPain_data and getcategory_data. The literal string "null" marks an entry
     * opened from bookmarks and selects the bookmarks label in every breadcrumb.
     */
    private String mParam1;
    /**
     * Pain key for getPain_data, also used with type "Tung" as the bookmark id in isBookmarked and
     * setBkmark.
     */
    private String mParam2;
    /**
     * The two titles are used only when a bookmark is written; the titles on screen come from
     * pain_model instead.
     */
    private String title_en;
    private String title_fa;
    private ImageView back_detail,bkmark_img;
    private RecyclerView detail_recycler;
    private DetailRecycler_Adapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced in onViewCreated by the treatment list of pain_model before Load_Recycle reads it.
     */
    private List<Treatment> list_data = new ArrayList<>();
    TextView txt_title_before;
    TextView txt_title_after,txt_title_before2,txt_title_after2,discription_item,Description_title_item,Treatment_title_item,Treatment_discription_item,Symptoms_title_item,Symptoms_discription_item;
    LinearLayout lin_long;
    RelativeLayout rel_short;
    /**
     * Mirrors the bookmark icon: set from isBookmarked on creation, then flipped on each tap
     * together with the stored flag.
     */
    private boolean state_checked = false;
    /**
     * Loaded once in onViewCreated; the dialog listeners search the other sections with its
     * Persian title.
     */
    TangPain pain_model;
    private MainViewModel mainViewModel;
    DBHelper dbHelper;
    private String TAG = getClass().getSimpleName();
    public DetailFragment() {
        // Required empty public constructor
    }
    /**
     * Packs the four strings into the arguments Bundle; for example newInstance("null", id, en,
     * fa) opens an entry with the bookmarks breadcrumb.
     */
    public static DetailFragment newInstance(String param1, String param2,String _title_en,String _title_fa) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
         args.putString(ARG_title_en, _title_en);
        args.putString(ARG_title_fa, _title_fa);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance; otherwise
        // the four fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            title_en = getArguments().getString(ARG_title_en);
            title_fa = getArguments().getString(ARG_title_fa);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.GONE);
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the activity.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // dbHelper is created here, so the dialog, the bookmark listener and the broadcast
        // receiver all depend on onViewCreated having run first.
        dbHelper = new DBHelper(getActivity());
        App.getInstance().logEvent("DetailFragment onViewCreated", new String[][]{{}});
        lin_long = view.findViewById(R.id.lin_long);
        rel_short = view.findViewById(R.id.rel_short);
        txt_title_before2 = view.findViewById(R.id.txt_title_before2);
        txt_title_before= view.findViewById(R.id.txt_title_before);
        txt_title_after2 = view.findViewById(R.id.txt_title_after2);
        txt_title_after= view.findViewById(R.id.txt_title_after);
        discription_item= view.findViewById(R.id.discription_item);
        Description_title_item= view.findViewById(R.id.Description_title_item);
        Treatment_title_item= view.findViewById(R.id.Treatment_title_item);
        Treatment_discription_item= view.findViewById(R.id.Treatment_discription_item);
        Symptoms_title_item= view.findViewById(R.id.Symptoms_title_item);
        Symptoms_discription_item= view.findViewById(R.id.Symptoms_discription_item);
        detail_recycler = view.findViewById(R.id.detail_recycler);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        back_detail = view.findViewById(R.id.back_detail);
        bkmark_img = view.findViewById(R.id.bkmark_img);
        // The loaded pain's Persian title is the key for the three cross-section searches that
        // follow.
        pain_model = dbHelper.getPain_data(mParam1,mParam2);
       // The dialog opens when at least one of the three searches finds a match; inside it, each
       // button with no match is hidden. For example, a match only in Disharmony shows just the
       // disharmony and close buttons.
       if(dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).size()!=0||
                dbHelper.searchIn_ShortcutExtra_Pains(pain_model.getTitleFa()).size()!=0||
                dbHelper.searchIn_Disharmony_Pains(pain_model.getTitleFa()).size()!=0){
           ShowDialog_Another_TreatmentMethod(getActivity());
       }
        list_data= pain_model.getTreatment();
        // The stored bookmark flag decides the starting icon and state_checked, so the first tap
        // always flips the saved state.
        if (dbHelper.isBookmarked(mParam2, "Tung")){
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
            state_checked=true;
        }else {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
            state_checked=false;
        }
        // The language code picks fonts, text direction, mirrored icon placement and which
        // language's text fills the views.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            mainViewModel.Iransans_Bold(getActivity(), Symptoms_title_item);
            mainViewModel.Iransans_Bold(getActivity(), Treatment_title_item);
            mainViewModel.Iransans_Bold(getActivity(), Description_title_item);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before2);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(), Symptoms_discription_item);
            mainViewModel.Iransans_Regular(getActivity(), Treatment_discription_item);
            // addRule changes the existing layout params in place; in Persian the bookmark sits at
            // the left and the back arrow at the right, mirrored in the English branch.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bkmark_img.setLayoutParams(layoutParams);
            // setTextDirection exists from API 17 (JELLY_BEAN_MR1); older devices keep the
            // direction set in the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Symptoms_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Description_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Symptoms_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_detail.setLayoutParams(layoutParams2);
            back_detail.setImageResource(R.drawable.ic_back_right);

            // With RTL direction set above, START gravity aligns the text to the right edge.
            Symptoms_discription_item.setGravity(Gravity.START);
            Treatment_discription_item.setGravity(Gravity.START);
            discription_item.setGravity(Gravity.START);
            txt_title_before2.setGravity(Gravity.START);
            txt_title_before.setGravity(Gravity.START);
            txt_title_after.setGravity(Gravity.START);
            txt_title_after2.setGravity(Gravity.START);
            Symptoms_title_item.setGravity(Gravity.START);
            Treatment_title_item.setGravity(Gravity.START);
            Description_title_item.setGravity(Gravity.START);

            Treatment_discription_item.setText(pain_model.getTreatmentFa());
            discription_item.setText(pain_model.getDescriptionFa());
            // Both language branches show the long layout and hide the short one.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            // The pain is read from the database again with the same two keys to get the title
            // shown after the breadcrumb.
            txt_title_after2.setText(dbHelper.getPain_data(mParam1,mParam2).getTitleFa());
            String title_cat;
            // The breadcrumb is the Tung prefix plus either the bookmarks label for the "null" key
            // or the category's Persian name. A category named X gives "تانگ/X".
            if(mParam1.equalsIgnoreCase("null")){
                title_cat = "نشان شده ها";
                txt_title_before2.setText("تانگ/"+title_cat);
            }else {
                title_cat = dbHelper.getcategory_data(mParam1).getNameFa();
                txt_title_before2.setText("تانگ/"+title_cat);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        }else {
            // English branch: Product fonts instead of Iransans, with the bookmark on the right
            // and a left-pointing back arrow on the left.
            mainViewModel.Product_Bold(getActivity(), Symptoms_title_item);
            mainViewModel.Product_Bold(getActivity(), Treatment_title_item);
            mainViewModel.Product_Bold(getActivity(), Description_title_item);
            mainViewModel.Product_Regular(getActivity(), Symptoms_discription_item);
            mainViewModel.Product_Regular(getActivity(), Treatment_discription_item);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            mainViewModel.Product_Regular(getActivity(), txt_title_after);
            mainViewModel.Product_Regular(getActivity(), txt_title_after2);
            mainViewModel.Product_Regular(getActivity(), txt_title_before2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bkmark_img.setLayoutParams(layoutParams);
            back_detail.setImageResource(R.drawable.ic_back_left);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_detail.setLayoutParams(layoutParams2);
         Treatment_discription_item.setText(pain_model.getTreatmentEn());
         discription_item.setText(pain_model.getDescriptionEn());
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            txt_title_after2.setText(dbHelper.getPain_data(mParam1,mParam2).getTitleEn());
            // As in the Persian branch, the "null" key of an entry opened from the bookmarks list
            // shows the bookmarks label in place of a category.
            String title_cat = mParam1.equalsIgnoreCase("null") ? "Bookmarks" : dbHelper.getcategory_data(mParam1).getNameEn();
            // For example, a category whose English name is "Head" gives the breadcrumb
            // "Tung/Head".
            txt_title_before2.setText("Tung/"+title_cat);
            // Titles are forced left-to-right so the slash-joined breadcrumb reads in English
            // order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
            }

        }

        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry, which returns to the screen below this detail.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        bkmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vibration gives feedback before the toggle, and any vibration failure is
                // handled inside vibrate.
                vibrate(getActivity());
                // A bookmarked entry is cleared with flag "0"; otherwise flag "1" is written. Both
                // use the argument titles and mParam2 under type "Tung", and the icon and
                // state_checked change in step.
                if (state_checked){
                    state_checked =false;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0",title_fa,
                            title_en,mParam2, "Tung");
                }else {
                    state_checked =true;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
                    dbHelper.setBkmark("1",title_fa,
                            title_en,mParam2, "Tung");
                }

            }
        });
        // Runs last so that list_data already holds the loaded treatments.
        Load_Recycle();
    }
    /**
     * Builds a non-cancelable dialog, so the back key and outside taps do not close it; only the
     * close button or a section button dismisses it. Requires dbHelper and pain_model from
     * onViewCreated.
     */
    public void ShowDialog_Another_TreatmentMethod(final Activity activity){
        Button tang_btn,shortcut_btn,diver_btn,disharmony_btn;
        Typeface ProductSansRegular;
        Typeface IRANSansMobile;
        Typeface ProductSansBold;
        Typeface IRANS_Bold;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_method_treatment);
        tang_btn = dialog.findViewById(R.id.tang_btn);
        Button close = dialog.findViewById(R.id.close_dialog);
        diver_btn = dialog.findViewById(R.id.diver_btn);
        shortcut_btn = dialog.findViewById(R.id.shortcut_btn);
        disharmony_btn = dialog.findViewById(R.id.disharmony_btn);
        // The Tung option is hidden because this screen already shows the Tung entry.
        tang_btn.setVisibility(View.GONE);

        ProductSansRegular =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        IRANSansMobile =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        ProductSansBold =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        IRANS_Bold =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        tang_btn.setTypeface(IRANSansMobile);
        close.setTypeface(IRANSansMobile);
        diver_btn.setTypeface(IRANSansMobile);
        shortcut_btn.setTypeface(IRANSansMobile);
        disharmony_btn.setTypeface(IRANSansMobile);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        tang_btn.setVisibility(View.GONE);
        // A button gets a listener only when its search has a match; otherwise it is hidden. Each
        // listener runs the search again on click and uses the first match, get(0).
        if(dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).size()!=0){
            diver_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the first match's Persian name, English name and id, plus the
                    // diverjent id looked up from that id through getDiverjentOfPain_diverId.
                    openFragment(Diverjent_Detail_Fragment.newInstance(dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).get(0).getNameFa(),
                            dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).get(0).getNameEn(),
                            dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).get(0).getId(),
                            dbHelper.getDiverjentOfPain_diverId(dbHelper.searchIn_DiverjentPains(pain_model.getTitleFa()).get(0).getId())));
                    // The dialog belongs to the activity, not to this fragment's view, so it is
                    // dismissed explicitly after the replacement is committed.
                    dialog.dismiss();
                }
            });
        }else {
            diver_btn.setVisibility(View.GONE);
        }
        if(dbHelper.searchIn_ShortcutExtra_Pains(pain_model.getTitleFa()).size()!=0){
            shortcut_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Persian section label with its trailing slash is passed along with the
                    // id of the first Shortcut Extra match.
                    openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/",dbHelper.
                            searchIn_ShortcutExtra_Pains(pain_model.getTitleFa()).get(0).getId()));
                    dialog.dismiss();
                }
            });
        }else {
            shortcut_btn.setVisibility(View.GONE);
        }
        if(dbHelper.searchIn_Disharmony_Pains(pain_model.getTitleFa()).size()!=0){
            disharmony_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same pattern as the shortcut button: a Persian section label and the id of
                    // the first Disharmony match.
                    openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/",
                            dbHelper.searchIn_Disharmony_Pains(pain_model.getTitleFa()).get(0).getId()));
                    dialog.dismiss();
                }
            });
        }else {
            disharmony_btn.setVisibility(View.GONE);
        }
        // Shown only after every button has been wired or hidden.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver lives while this screen is resumed, so a detail kept in the back stack
        // does not open a second viewer. RECEIVER_NOT_EXPORTED means only broadcasts
        // from inside this app with action "send_list" reach it.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("send_list"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered. The exception is caught so
        // pausing never fails on it.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picture browser for an image list broadcast under "send_list". The breadcrumb is
     * built as Tung/category/pain in the current language, with the bookmarks label for "null".
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {

        // Refilled on each broadcast from the "list" extra.
        private ArrayList<String> urlsArrayList;

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getBoolean("list");
            Bundle extras = intent.getExtras();
            // A broadcast without extras opens nothing.
            if (extras != null) {
                urlsArrayList = new ArrayList<>();
                urlsArrayList = extras.getStringArrayList("list");
                // The "title" extra is passed to the picture browser as its title.
                String title = extras.getString("title");
                // The browser breadcrumb adds the pain title to the category breadcrumb. For
                // example, category "Head" and pain "Ache" in English give "Tung/Head/Ache".
                if(mainViewModel.GetLanguage_Slcted().equals("fa")) {
                    openFragment(pictureBrowserFragment.newInstance(urlsArrayList,context,"تانگ/"
                            +(mParam1.equalsIgnoreCase("null") ? "نشان شده ها" : dbHelper.getcategory_data(mParam1).getNameFa())+"/"+dbHelper.getPain_data(mParam1,mParam2).getTitleFa(),title));
                }
                else {
                    openFragment(pictureBrowserFragment.newInstance(urlsArrayList,context,"Tung/"+
                            (mParam1.equalsIgnoreCase("null") ? "Bookmarks" : dbHelper.getcategory_data(mParam1).getNameEn())+"/"+dbHelper.getPain_data(mParam1,mParam2).getTitleEn(),title));
                }
            }
        }
    };
    /**
     * Hides MainActivity's navigation and frame again, then replaces the container's fragment and
     * adds the transaction to the back stack, so Back returns to this detail.
     */
    public void openFragment(final Fragment fragment) {
        ((MainActivity)getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The back-stack name is the fragment's toString text.
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    /**
     * Sets the adapter only when the list is non-null and non-empty and its first item is non-null
     * with a non-empty title; only that first item is checked. When the check fails, the recycler
     * has no adapter and shows no rows.
     */
    private void Load_Recycle() {
        if (list_data != null &&!list_data.isEmpty() && list_data.get(0) != null&& !list_data.get(0).getTitle().isEmpty()) {
            // The adapter receives the language code so it can choose which language's text to
            // show for each treatment.
            adapter = new DetailRecycler_Adapter(list_data, getActivity(), mainViewModel.GetLanguage_Slcted());
            adapter.setMyOnClickListener(this);
            layoutManager = new LinearLayoutManager(getActivity());
            detail_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            detail_recycler.setAdapter(adapter);
            detail_recycler.setNestedScrollingEnabled(true);
        }
    }
    /**
     * Vibrates for 200 ms. From API 26 (O) it uses a one-shot VibrationEffect at the default
     * amplitude, and on older versions the millisecond overload. Any exception, such as a
     * SecurityException when the VIBRATE permission is absent, goes to Crashlytics instead of
     * ending the tap.
     */
    public static void vibrate(Activity activity) {
        try {
            final Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            else vibrator.vibrate(200);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Callbacks required by MyOnClickListener; the adapter set in Load_Recycle reports clicks to
     * this fragment through them, and this class gives them empty bodies.
     */
    @Override
    public void Category_Normal(Activity activity, int position, Category model) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category model) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain model) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain model) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain model) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat model, String id_psychotype) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat model, String id_psychotype) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain model) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain model) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain model) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain model) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain model) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain model) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void Image_click(Context c, int position, ArrayList<String> images, String title) {

    }

    @Override
    public void Image_click_item(Context c, int position, String image) {

    }
}
