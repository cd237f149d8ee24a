/*
 * Shows the detail screen for one psychotype pain record, which is loaded from DBHelper using the
 * two string arguments passed to newInstance. onViewCreated fills in the title, the joined signs
 * and the breadcrumb texts, and picks fonts, alignment and text direction by the selected
 * language. It also sets up a bookmark toggle and a RecyclerView of the record's treatments. When
 * the same Persian title also matches in one of four other pain tables, a dialog offers to open
 * that entry instead. While the fragment is resumed, a broadcast receiver listens for image lists
 * and opens a picture browser for them. Every screen change goes through openFragment, which
 * replaces the activity's container and adds the change to the back stack.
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

import ir.pelvelor.platform.Adapter.Psycho_Pain_Detail_Adapter;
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
 * Implements MyOnClickListener so that the treatment adapter can take this fragment as its
 * listener through setMyOnClickListener.
 */
public class Psycho_Pain_Detail_Fragment extends Fragment implements MyOnClickListener {

    /**
     * Bundle keys for the five arguments. newInstance writes them and onCreate reads them back
     * with the same keys, so a key changed in one place must also be changed in the other.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM_TLBR = "param3";
    private static final String ARG_title_en = "title_en";
    private static final String ARG_title_fa = "title_fa";
    /**
     * The record is looked up with getPsyChoPain(mParam2, mParam1), so mParam2 is the first lookup
     * argument. mParam2 is also the key that bookmarks are stored and checked under, with the type
     * string "Psychotype".
     */
    private String mParam1;
    private String mParam2;
    /**
     * title_en and title_fa are used only when a bookmark is written. The screen's own texts come
     * from the database record.
     */
    private String title_en;
    private String title_fa;
    /**
     * Text shown before the pain title in the breadcrumb. It also starts the title passed to the
     * picture browser.
     */
    private String title_bef_txt;
    private MainViewModel mainViewModel;
    /**
     * Set once in onViewCreated and used for the texts and the treatment list. The dialog,
     * breadcrumb and receiver code query the database again through getPsyChoPain instead of
     * reading this field.
     */
    PsychoPain psychoPain;
    private ImageView back_detail;
    DBHelper dbHelper;
    TextView
            Treatment_title_item,
            Treatment_discription_item,
            Symptoms_title_item,
            Symptoms_discription_item,
            txt_title_before,txt_title_before2,txt_title_after,txt_title_after2;
    private ImageView bkmark_img;
    private RecyclerView detail_recycler;
    private Psycho_Pain_Detail_Adapter adapter;
    private LinearLayoutManager layoutManager;
    LinearLayout lin_long;
    /**
     * Replaced in onViewCreated by the record's treatment list, which may be null or empty.
     * Load_Recycle checks for both cases.
     */
    private List<Treatment> list_data = new ArrayList<>();
    /**
     * Mirrors the bookmark icon. It is set from the database in onViewCreated and flipped on each
     * tap, so the next tap knows whether to write "0" or "1".
     */
    private boolean state_checkedd = false;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout rel_short;

    /**
     * The framework recreates fragments through this constructor and then restores the argument
     * Bundle. Data must therefore be passed through newInstance and not through constructor
     * fields.
     */
    public Psycho_Pain_Detail_Fragment() {
        // Required empty public constructor
    }

    /**
     * Note the parameter order: the breadcrumb text comes first, then param1 and param2, then the
     * two titles. Each value is stored under its own key, so for example newInstance("A/", "p1",
     * "p2", "en", "fa") later looks the record up as getPsyChoPain("p2", "p1").
     */
    public static Psycho_Pain_Detail_Fragment newInstance(String Title_before, String param1, String param2, String title_en, String title_fa) {
        Psycho_Pain_Detail_Fragment fragment = new Psycho_Pain_Detail_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_TLBR, Title_before);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_title_en, title_en);
        args.putString(ARG_title_fa, title_fa);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance. In that case
        // every parameter field stays null and is still passed to the database lookups later.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            title_en = getArguments().getString(ARG_title_en);
            title_fa = getArguments().getString(ARG_title_fa);
            title_bef_txt = getArguments().getString(ARG_PARAM_TLBR);

        }

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_psycho_pain_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base call, the activity's nav and frame views are hidden for as long as this
        // detail screen is shown. The casts require the host activity to be MainActivity.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        // The ViewModel is scoped to this fragment and is used here only to read the selected
        // language and to apply fonts.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());

        App.getInstance().logEvent("DetailFragment onViewCreated", new String[][]{{}});
        lin_long = view.findViewById(R.id.lin_long);
        rel_short = view.findViewById(R.id.rel_short);

        Treatment_title_item = view.findViewById(R.id.Treatment_title_item);
        Treatment_discription_item = view.findViewById(R.id.Treatment_discription_item);
        Symptoms_title_item = view.findViewById(R.id.Symptoms_title_item);
        Symptoms_discription_item = view.findViewById(R.id.Symptoms_discription_item);
        detail_recycler = view.findViewById(R.id.detail_recycler);
        txt_title_before2 = view.findViewById(R.id.txt_title_before2);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        txt_title_after2 = view.findViewById(R.id.txt_title_after2);
        txt_title_after = view.findViewById(R.id.txt_title_after);
        back_detail = view.findViewById(R.id.back_detail);
        bkmark_img = view.findViewById(R.id.bkmark_img);

        // Loads the record once. Its treatments, titles and signs fill the screen below.
        psychoPain = dbHelper.getPsyChoPain(mParam2, mParam1);

        // Each of the four tables is searched with the Persian title, whatever language is
        // selected. If any search returns at least one row, the method dialog opens right away.
        // ShowDialog_Another_TreatmentMethod runs the same four searches again to decide which
        // buttons to show.
        if (dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0 || dbHelper.searchIn_Disharmony_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0 ||
                dbHelper.searchIn_ShortcutExtra_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0 ||
                dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0)
            ShowDialog_Another_TreatmentMethod(getActivity());

        // Sets both the icon and state_checkedd from the stored bookmark, so the toggle below
        // starts from the persisted state.
        if (dbHelper.isBookmarked(mParam2, "Psychotype")) {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
            state_checkedd = true;
        } else {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
            state_checkedd = false;
        }


        // Must be assigned before Load_Recycle runs at the end of this method, because the adapter
        // is built from this list.
        list_data = psychoPain.getTreatment();

        // Any value other than "fa" takes the else branch. The "fa" branch uses the IRANSans
        // fonts, puts the bookmark on the left and the back button on the right with a
        // right-pointing arrow, and sets right-to-left text. The else branch mirrors this with the
        // Product fonts.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            mainViewModel.Iransans_Bold(getActivity(), Symptoms_title_item);
            mainViewModel.Iransans_Bold(getActivity(), Treatment_title_item);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before2);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(), Symptoms_discription_item);
            mainViewModel.Iransans_Regular(getActivity(), Treatment_discription_item);

            // addRule changes the layout params the view already has, and setLayoutParams applies
            // the change to the view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bkmark_img.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            pr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_detail.setLayoutParams(pr);

            back_detail.setImageResource(R.drawable.ic_back_right);

            Symptoms_discription_item.setGravity(Gravity.START);
            Treatment_discription_item.setGravity(Gravity.START);

            Symptoms_title_item.setGravity(Gravity.START);
            Treatment_title_item.setGravity(Gravity.START);


            // The symptoms description view receives the pain title, and the joined signs go into
            // the treatment description view below.
            Symptoms_discription_item.setText(psychoPain.getTitleFa());
            // Joins the signs with a newline between items and none after the last one. For
            // example, ["a", "b", "c"] becomes "a\nb\nc", and an empty list leaves the text empty.
            StringBuilder stringBuffer = new StringBuilder();
            for (int a = 0; a < psychoPain.getSignsFa().size(); a++) {
                if ((a + 1) != psychoPain.getSignsFa().size()) {
                    stringBuffer.append(psychoPain.getSignsFa().get(a));
                    stringBuffer.append("\n");

                } else {
                    stringBuffer.append(psychoPain.getSignsFa().get(a));

                }
            }
            Treatment_discription_item.setText(stringBuffer.toString());

            // Both language branches show the long layout and hide the short one.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);

            // The breadcrumb is the passed-in prefix followed by the record's title in the current
            // language.
            txt_title_after2.setText(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa());
            txt_title_before2.setText(title_bef_txt);

            // setTextDirection exists only from API 17. Older devices skip it and keep the default
            // direction.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {

                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);

            }

        } else {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bkmark_img.setLayoutParams(layoutParams);


            RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            pr.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_detail.setLayoutParams(pr);

            back_detail.setImageResource(R.drawable.ic_back_left);


            mainViewModel.Product_Bold(getActivity(), Symptoms_title_item);
            mainViewModel.Product_Bold(getActivity(), Treatment_title_item);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            mainViewModel.Product_Regular(getActivity(), txt_title_before2);
            mainViewModel.Product_Regular(getActivity(), txt_title_after);
            mainViewModel.Product_Regular(getActivity(), txt_title_after2);
            mainViewModel.Product_Regular(getActivity(), Symptoms_discription_item);
            mainViewModel.Product_Regular(getActivity(), Treatment_discription_item);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);

            StringBuilder stringBuffer = new StringBuilder();
            // Same newline join as the Persian branch, using the English signs.
            for (int a = 0; a < psychoPain.getSignsEn().size(); a++) {
                if ((a + 1) != psychoPain.getSignsEn().size()) {
                    stringBuffer.append(psychoPain.getSignsEn().get(a));
                    stringBuffer.append("\n");

                } else {
                    stringBuffer.append(psychoPain.getSignsEn().get(a));

                }
            }
            Treatment_discription_item.setText(stringBuffer.toString());

            Symptoms_discription_item.setText(psychoPain.getTitleEn());

            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);

            txt_title_after2.setText(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleEn());
            txt_title_before2.setText(title_bef_txt);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {

                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);

            }

        }

        // Popping the back stack returns to whichever screen added this fragment, which is the
        // transaction that openFragment records.
        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

        // Each tap vibrates and flips the state and the icon. It then writes "0" (removed) or "1"
        // (added) with both titles, under mParam2 and the type "Psychotype". For example, starting
        // unbookmarked, the first tap writes "1" and the second writes "0".
        bkmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate(getActivity());

                if (state_checkedd) {

                    state_checkedd = false;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0", title_fa, title_en, mParam2, "Psychotype");


                } else {

                    state_checkedd = true;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
                    dbHelper.setBkmark("1", title_fa, title_en, mParam2, "Psychotype");
                }


            }
        });


        // Runs last so that list_data and the views are all ready.
        Load_Recycle();
    }

    /**
     * The dialog cannot be cancelled with Back or an outside tap. It closes only through the close
     * button or after a method button opens its fragment. Each method button gets a listener only
     * when its search finds a match, and is hidden otherwise.
     */
    public void ShowDialog_Another_TreatmentMethod(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_method_treatment);

        Button
                tang_btn = dialog.findViewById(R.id.tang_btn),
                close_dialog = dialog.findViewById(R.id.close_dialog),
                psycho_btn = dialog.findViewById(R.id.psycho_btn),
                diver_btn = dialog.findViewById(R.id.diver_btn),
                shortcut_btn = dialog.findViewById(R.id.shortcut_btn),
                disharmony_btn = dialog.findViewById(R.id.disharmony_btn);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        // Only the IRANSans typeface is kept, and it is applied to all the dialog buttons whatever
        // language is selected.
        Typeface iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");


        tang_btn.setTypeface(iransans);
        psycho_btn.setTypeface(iransans);
        close_dialog.setTypeface(iransans);
        diver_btn.setTypeface(iransans);
        shortcut_btn.setTypeface(iransans);
        disharmony_btn.setTypeface(iransans);


        // Opens the first matching pain in DetailFragment. Its category id is found with
        // getPain_data_Without_Catid(title, id). The arguments passed are the category id, the
        // pain id, and the Persian title twice.
        if (dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0) {

            tang_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(DetailFragment.newInstance(
                            dbHelper.getPain_data_Without_Catid(dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getTitleFa(),
                                    dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId()).getCatId(),
                            dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId(),
                            dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getTitleFa(),
                            dbHelper.searchIn_Pain(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getTitleFa()));

                    dialog.dismiss();
                }
            });
        } else {
            tang_btn.setVisibility(View.GONE);
        }

        // Opens the first matching divergent pain, passing its Persian and English names, its id,
        // and the value getDiverjentOfPain_diverId returns for that id.
        if (dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0) {

            diver_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(Diverjent_Detail_Fragment.newInstance(dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getNameFa(),
                            dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getNameEn()
                            , dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId(), dbHelper.getDiverjentOfPain_diverId(dbHelper.searchIn_DiverjentPains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId())));
                    dialog.dismiss();
                }
            });
        } else {
            diver_btn.setVisibility(View.GONE);
        }

        // The breadcrumb label passed to Shortcut_Detail_Fragment depends on the language. The id
        // always comes from the first matching row.
        if (dbHelper.searchIn_ShortcutExtra_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size () != 0) {

            shortcut_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainViewModel.GetLanguage_Slcted().equals("fa")){
                        openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/",dbHelper.searchIn_ShortcutExtra_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId()));

                    }else {
                        openFragment(Shortcut_Detail_Fragment.newInstance("ShortcutExtra",dbHelper.searchIn_ShortcutExtra_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId()));

                    }
                    dialog.dismiss();
                }
            });
        } else {
            shortcut_btn.setVisibility(View.GONE);
        }

        // Same pattern as the shortcut button. A language-specific label and the first match's id
        // are passed to Disharmony_Detail_Fragment.
        if (dbHelper.searchIn_Disharmony_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).size() != 0) {

            disharmony_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainViewModel.GetLanguage_Slcted().equals("fa")){
                        openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/",dbHelper.searchIn_Disharmony_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId()));

                    }else {
                        openFragment(Disharmony_Detail_Fragment.newInstance("Disharmony/",dbHelper.searchIn_Disharmony_Pains(dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa()).get(0).getId()));

                    }
                    dialog.dismiss();
                }
            });
        } else {
            disharmony_btn.setVisibility(View.GONE);
        }
        // Shown after all buttons are set up, so hidden buttons never appear even briefly.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the activity in onResume and removed in onPause, so it
        // only listens while this screen is in front. RECEIVER_NOT_EXPORTED limits it to
        // broadcasts from this app.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("send_list"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws when the receiver is not registered on that context. The
        // exception is caught so that pausing never crashes.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the activity's nav and frame again, then replaces the container's content. The back
     * stack entry is named from the fragment's toString, so Back returns to this screen. commit
     * schedules the transaction rather than running it right away.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(fragment + "");
        transaction.commit();

    }

    /**
     * Receives the "send_list" broadcasts registered in onResume. It reads a string list under
     * "list" and a title under "title", then opens the picture browser. The breadcrumb is the
     * prefix, a slash and the Persian pain title, for example "A" and "B" give "A/B".
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        // Holds the most recently received list, which is replaced on every broadcast.
        private ArrayList<String> urlsArrayList;

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getBoolean("list");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                urlsArrayList = new ArrayList<>();
                urlsArrayList = extras.getStringArrayList("list");
                String title = extras.getString("title");


                openFragment(pictureBrowserFragment.newInstance(urlsArrayList, context, title_bef_txt + "/" + dbHelper.getPsyChoPain(mParam2, mParam1).getTitleFa(), title));
            }

        }
    };

    /**
     * Builds the list only when the treatments are non-null and non-empty and the first
     * treatment's title is not empty. In every other case the RecyclerView gets no adapter and
     * stays blank.
     */
    private void Load_Recycle() {

        if (list_data != null && list_data.size() != 0) {


            if (!list_data.get(0).getTitle().isEmpty()) {

                // The adapter gets the language code so it can pick per-language content, and it
                // reports clicks back to this fragment.
                adapter = new Psycho_Pain_Detail_Adapter(list_data, getActivity(), mainViewModel.GetLanguage_Slcted());
                adapter.setMyOnClickListener(this);

                layoutManager = new LinearLayoutManager(getActivity());
                // A vertical, non-reversed LinearLayoutManager is created here and set on the
                // RecyclerView.
                detail_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                detail_recycler.setAdapter(adapter);
                // Nested scrolling stays enabled, so the list scrolls together with any scrolling
                // parent in the layout.
                detail_recycler.setNestedScrollingEnabled(true);

            }
        }

    }

    /** Vibrates the device for 200ms; failures are reported to Crashlytics. **/
    public static void vibrate(Activity activity) {
        try {
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and above use a one-shot VibrationEffect of 200 ms at the default amplitude.
            // Older versions use the long-based vibrate call with the same duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(200);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This and all the MyOnClickListener callbacks after it have empty bodies. Any adapter click
     * routed to this fragment through them therefore does nothing.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category item) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category item) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method item) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method item) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain item) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain item) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat item, String viewType) {

    }


    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain item) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain item) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat item, String viewType) {

    }


    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain item) {

    }

    @Override
    public void Image_click_item(Context context, int position, String url) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain item) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain item) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain item) {

    }

    @Override
    public void Image_click(Context context, int Position, ArrayList<String> urls, String ttile) {

    }

}
