/*
 * Shows the detail screen for one disharmony pain record, which it loads from the local database
 * by the id in the fragment arguments. onViewCreated first hides the host's navigation and loads
 * the record and its treatments. It can then offer a dialog that links to matching records in
 * other pain tables, and it syncs the bookmark icon with the database. Next it lays out fonts,
 * alignment, titles and sign lists, either right-to-left for Persian or left-to-right for any
 * other language, and Load_Recycle fills the treatment list last. While the screen is resumed, a
 * "send_list" broadcast opens an image browser, and forward navigation goes through openFragment.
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

import ir.pelvelor.platform.Adapter.Disharmony_Treatment_Adapter;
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
 * Implements MyOnClickListener so that this fragment can be handed to the treatment adapter as its
 * click listener. Every callback of that interface has an empty body here, so clicks reported
 * through it change nothing on this screen.
 */
public class Disharmony_Detail_Fragment extends Fragment implements MyOnClickListener {
    TextView txt_title_before2, txt_title_before, txt_title_after2, txt_title_after;
    private LinearLayoutManager layoutManager;
    private MainViewModel mainViewModel;
    DBHelper dbHelper;
    LinearLayout lin_long;
    RelativeLayout rel_short;
    TextView discription1_item, title1_item;
    TextView discription2_item;
    TextView discription3_item, title3_item;
    TextView discription4_item;

    /**
     * Argument keys: "param1" holds the record id, which is read into mParam1, and "param2" holds
     * the title, which is read into title_fa.
     */
    private static final String ARG_PARAM1_id = "param1";
    private static final String ARG_PARAM1_title_fa = "param2";
    private String mParam1;
    private String title_fa;
    private ImageView back_detail, bkmark_img;
    private List<Treatment> list_data_treatment = new ArrayList<>();
    /**
     * Mirrors whether this record is bookmarked in the database. It is set from isBookmarked on
     * view creation and flipped on each tap of the bookmark icon.
     */
    private boolean state_checked_d = false;
    private RecyclerView detail_recycler_disharmony;
    DisharmonyPain disharmonyPain;
    Disharmony_Treatment_Adapter adapter_master;
    String TAG = getClass().getSimpleName();

    /**
     * The parameters are stored in reverse order. The first is saved under the title key and the
     * second under the id key, so newInstance("Name", "12") leaves mParam1 = "12" and title_fa =
     * "Name".
     */
    public static Disharmony_Detail_Fragment newInstance(String param2, String param1) {
        Disharmony_Detail_Fragment fragment = new Disharmony_Detail_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_id, param1);
        args.putString(ARG_PARAM1_title_fa, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the null id is what onViewCreated passes to
        // the database lookup.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1_id);
            title_fa = getArguments().getString(ARG_PARAM1_title_fa);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_disharmony_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base call, the host's bottom navigation and frame are hidden so the detail
        // fills the screen. The casts require the host activity to be a MainActivity, or a
        // ClassCastException is thrown.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        // Logs an analytics event for opening this screen with an empty parameter array.
        App.getInstance().logEvent("DetailFragment onViewCreated", new String[][]{{}});

        lin_long = view.findViewById(R.id.lin_long);
        rel_short = view.findViewById(R.id.rel_short);

        title1_item = view.findViewById(R.id.title1_item);
        title3_item = view.findViewById(R.id.title3_item);

        discription1_item = view.findViewById(R.id.discription1_item);
        discription3_item = view.findViewById(R.id.discription3_item);

        detail_recycler_disharmony = view.findViewById(R.id.detail_recycler_disharmony);

        txt_title_before2 = view.findViewById(R.id.txt_title_before2);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        txt_title_after2 = view.findViewById(R.id.txt_title_after2);
        txt_title_after = view.findViewById(R.id.txt_title_after);

        back_detail = view.findViewById(R.id.back_detail);
        bkmark_img = view.findViewById(R.id.bkmark_img);

        // Everything below uses this record, its names, its sign lists and its treatment list, so
        // the lookup by mParam1 must succeed before any layout is filled.
        disharmonyPain = dbHelper.get_Disharmony_Pains_Id(mParam1);
        list_data_treatment = new ArrayList<>();
        // The treatments are copied into a fresh list, and Load_Recycle later checks and displays
        // this list.
        list_data_treatment.addAll(disharmonyPain.getTreatment());

        // The cross-link dialog appears only when the Persian name matches at least one row in the
        // plain pain, shortcut extra or divergent tables. A replace transaction destroys this
        // view, so coming back with the back button runs this check again and can show the dialog
        // again.
        if (dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).size() != 0 || dbHelper.searchIn_ShortcutExtra_Pains(disharmonyPain.getNameFa()).size() != 0 || dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).size() != 0)
            ShowDialog_Another_TreatmentMethod(getActivity());

        // Bookmarks are keyed by the record id together with the type string "Disharmony", and the
        // same pair is passed to setBkmark below.
        if (dbHelper.isBookmarked(mParam1, "Disharmony")) {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
            state_checked_d = true;
        } else {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
            state_checked_d = false;
        }

        // Each tap vibrates, flips the local flag, swaps the icon and writes "0" to clear or "1"
        // to set the bookmark. Both names are passed along with the id so the saved bookmark can
        // be listed later.
        bkmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                vibrate(getActivity());
                if (state_checked_d) {

                    state_checked_d = false;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0", disharmonyPain.getNameFa(), disharmonyPain.getNameEn(), mParam1, "Disharmony");

                } else {
                    state_checked_d = true;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
                    dbHelper.setBkmark("1", disharmonyPain.getNameFa(), disharmonyPain.getNameEn(), mParam1, "Disharmony");
                }
            }
        });

        // Only the exact code "fa" takes the Persian branch, which uses IRANSans fonts,
        // right-to-left text, the bookmark on the left and the back arrow on the right. Any other
        // language code gets Product Sans and the mirrored layout.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            mainViewModel.Iransans_Bold(getActivity(), title1_item);
            mainViewModel.Iransans_Bold(getActivity(), title3_item);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_before2);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(), txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(), discription1_item);
            mainViewModel.Iransans_Regular(getActivity(), discription3_item);

            // Direction , Gravity

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                // setTextDirection exists only from API 17 (JELLY_BEAN_MR1), which is why these
                // calls sit behind the version check.
                title1_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                title3_item.setTextDirection(View.TEXT_DIRECTION_RTL);

                discription1_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                discription3_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            // addRule adds to the params inflated from the layout. In Persian the bookmark is
            // pinned to the left edge and the back arrow to the right, and the other branch swaps
            // both.
            RelativeLayout.LayoutParams myImageParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            myImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bkmark_img.setLayoutParams(myImageParams);

            RelativeLayout.LayoutParams myImageParams_back = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            myImageParams_back.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_detail.setLayoutParams(myImageParams_back);

            // The back icon points right to match the right-to-left reading order.
            back_detail.setImageResource(R.drawable.ic_back_right);
            txt_title_after2.setGravity(Gravity.START);
            discription1_item.setGravity(Gravity.START);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            txt_title_before2.setGravity(Gravity.START);

            discription3_item.setGravity(Gravity.START);
            txt_title_before.setGravity(Gravity.START);

            // Each public sign is followed by a newline, so ["a", "b"] becomes "a\nb\n" and the
            // text always ends with a line break.
            String str_public = "";
            for (String vlu : disharmonyPain.getPublicSignsFa()) {
                str_public = str_public + vlu + "\n";
            }
            discription1_item.setText(str_public);

            StringBuilder discription1_item_bld = new StringBuilder();
            for (String vlu : disharmonyPain.getPublicSignsFa()) {
                discription1_item_bld.append(vlu + "\n");
            }
            // The specific signs are joined the same way into the second description block.
            String str_special = "";
            for (String vlu : disharmonyPain.getSpecificSignsFa()) {
                str_special = str_special + vlu + "\n";
            }
            discription3_item.setText(str_special);

            // Both language branches show the long layout and hide the short one.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);

            // The breadcrumb is split across two views, with the section prefix ending in "/" in
            // before2 and the pain name in after2. The broadcast receiver later joins these two
            // texts into the image browser title.
            txt_title_after2.setText(disharmonyPain.getNameFa());
            txt_title_before2.setText("دیس هارمونی/");

        } else {
            // Fonts for languages other than Persian: every text view gets Product Sans Regular,
            // including the two titles that get a bold face in Persian.
            mainViewModel.Product_Regular(getActivity(), title1_item);
            mainViewModel.Product_Regular(getActivity(), title3_item);
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            mainViewModel.Product_Regular(getActivity(), txt_title_before2);
            mainViewModel.Product_Regular(getActivity(), txt_title_after);
            mainViewModel.Product_Regular(getActivity(), txt_title_after2);
            mainViewModel.Product_Regular(getActivity(), discription1_item);
            mainViewModel.Product_Regular(getActivity(), discription3_item);

            RelativeLayout.LayoutParams myImageParams = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            myImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bkmark_img.setLayoutParams(myImageParams);

            // The back icon points left, and the arrow is pinned to the left edge for
            // left-to-right reading.
            back_detail.setImageResource(R.drawable.ic_back_left);
            RelativeLayout.LayoutParams myImageParams_back = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            myImageParams_back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_detail.setLayoutParams(myImageParams_back);

            // Same newline join as the Persian branch, but it reads the English sign lists.
            String str_public = "";
            for (String vlu : disharmonyPain.getPublicSignsEn()) {
                str_public = str_public + vlu + "\n";
            }
            discription1_item.setText(str_public);

            String str_special = "";
            for (String vlu : disharmonyPain.getSpecificSignsEn()) {
                str_special = str_special + vlu + "\n";
            }
            discription3_item.setText(str_special);

            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);

            // The English name fills the breadcrumb, so ["Disharmony/", "Name"] later yields
            // "Disharmony/ Name" as the image browser title.
            txt_title_after2.setText(disharmonyPain.getNameEn());
            txt_title_before2.setText("Disharmony/");

            // Left-to-right direction is set explicitly for the two breadcrumb views, again only
            // where the API supports it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
            }

        }

        // Back pops the top back stack entry, which returns to the screen that opened this one.
        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // The treatment list is bound last, after the data, fonts and language choice are set.
        Load_Recycle();
    }

    /**
     * Builds a dialog that links this pain to records with the same Persian name in other tables.
     * Each link button is shown only when its search finds a match and is hidden otherwise.
     * Tapping a button opens the first match.
     */
    public void ShowDialog_Another_TreatmentMethod(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so the back key and taps outside do not close it. Only the close button
        // or a link button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_method_treatment);

        Button tang_btn = dialog.findViewById(R.id.tang_btn);
        final Button close_dialog = dialog.findViewById(R.id.close_dialog);
        Button psycho_btn = dialog.findViewById(R.id.psycho_btn);
        Button diver_btn = dialog.findViewById(R.id.diver_btn);
        Button shortcut_btn = dialog.findViewById(R.id.shortcut_btn);
        Button disharmony_btn = dialog.findViewById(R.id.disharmony_btn);

        // The typefaces are created from assets on each call, and every button gets the Persian
        // regular face whatever the selected language.
        Typeface product_sans_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface persian_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_sans_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface persian_font_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");

        tang_btn.setTypeface(persian_font);
        psycho_btn.setTypeface(persian_font);
        close_dialog.setTypeface(persian_font);
        diver_btn.setTypeface(persian_font);
        shortcut_btn.setTypeface(persian_font);
        disharmony_btn.setTypeface(persian_font);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Plain pain link. On tap the search runs again, and the first match's title and id are
        // used to look up its category id for DetailFragment. The title is passed twice, as the
        // last two arguments.
        if (dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).size() != 0) {

            tang_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFragment(DetailFragment.newInstance(dbHelper.getPain_data_Without_Catid(dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).get(0).getTitleFa(), dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).get(0).getId()).getCatId(), dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).get(0).getId()
                            , dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).get(0).getTitleFa(), dbHelper.searchIn_Pain(disharmonyPain.getNameFa()).get(0).getTitleFa()));
                    // The dialog belongs to the activity, not to this fragment, so it would stay
                    // over the new screen unless it is dismissed here.
                    dialog.dismiss();
                }
            });

        } else {
            tang_btn.setVisibility(View.GONE);
        }

        // Divergent link. It passes the first match's Persian name, English name and id, plus the
        // divergent id that getDiverjentOfPain_diverId returns for that pain id.
        if (dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).size() != 0) {
            diver_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFragment(Diverjent_Detail_Fragment.newInstance(dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).get(0).getNameFa(),
                            dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).get(0).getNameEn(), dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).get(0).getId(),
                            dbHelper.getDiverjentOfPain_diverId(dbHelper.searchIn_DiverjentPains(disharmonyPain.getNameFa()).get(0).getId())));

                    dialog.dismiss();
                }
            });

        } else {
            diver_btn.setVisibility(View.GONE);
        }

        // Shortcut extra link. It opens the first match by id under a fixed Persian section title.
        if (dbHelper.searchIn_ShortcutExtra_Pains(disharmonyPain.getNameFa()).size() != 0) {
            shortcut_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/", dbHelper.searchIn_ShortcutExtra_Pains(disharmonyPain.getNameFa()).get(0).getId()));
                    dialog.dismiss();
                }
            });
        } else {
            shortcut_btn.setVisibility(View.GONE);
        }

        // The disharmony button is always hidden, because this screen is already the disharmony
        // detail.
        disharmony_btn.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the activity, not the fragment, so it must be unregistered
        // in onPause. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("send_list"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered. The exception is caught so
        // pausing never fails.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the host navigation again, replaces the container's fragment and adds the step to the
     * back stack, so back returns here and rebuilds this view.
     */
    public void openFragment(final Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The back stack entry name is the new fragment's toString value, and nothing shown here
        // looks entries up by that name.
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    /**
     * Handles "send_list" broadcasts while the screen is resumed. A broadcast without extras is
     * ignored. Otherwise it opens the image browser with the "list" URLs, the breadcrumb text and
     * the "title" extra of the tapped item.
     */
    private BroadcastReceiver _onProfileUpdate=new BroadcastReceiver() {
        private ArrayList<String> urlsArrayList;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The empty list is replaced at once by getStringArrayList, which returns null
                // when the intent has no "list" key.
                urlsArrayList = new ArrayList<>();
                urlsArrayList = extras.getStringArrayList("list");

                // The tapped item's title is passed to the browser as its last argument, after the
                // breadcrumb built from the two title views.
                String title_click = extras.getString("title");

                openFragment(pictureBrowserFragment.newInstance(urlsArrayList,
                        context, txt_title_before2.getText().toString() + " " + txt_title_after2.getText().toString(),
                        title_click));
            }
        }
    };

    /**
     * Returns without binding an adapter when the list is null or empty, or when its first item's
     * title is empty. In those cases the recycler stays blank. Only the first item's title is
     * checked.
     */
    private void Load_Recycle() {
        if (list_data_treatment == null || list_data_treatment.size() == 0 || list_data_treatment.get(0).getTitle().isEmpty())
            return;
        // The adapter gets the language code so it can pick the matching text, and this fragment
        // is set as its listener.
        adapter_master = new Disharmony_Treatment_Adapter(list_data_treatment, getActivity(), mainViewModel.GetLanguage_Slcted());
        adapter_master.setMyOnClickListener(Disharmony_Detail_Fragment.this);
        layoutManager = new LinearLayoutManager(getActivity());
        // A vertical layout manager is built here and set on the recycler view directly.
        detail_recycler_disharmony.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        detail_recycler_disharmony.setAdapter(adapter_master);
        detail_recycler_disharmony.setNestedScrollingEnabled(true);
    }

    /**
     * Gives haptic feedback for bookmark taps. API 26 and up use a 200 ms one-shot effect at
     * default amplitude, and older versions use the deprecated vibrate(long) for the same 200 ms.
     * Any exception, such as a missing vibrator service or permission, is recorded to Crashlytics
     * instead of crashing the tap handler.
     */
    public static void vibrate(Activity activity) {
        try {
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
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
     * This and every MyOnClickListener callback after it has an empty body, so events the adapter
     * reports through them change nothing on this screen.
     */
    @Override
    public void Image_click_item(Context context, int position, String title) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> imgList, String title) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category cat) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category cat) {

    }

    /**
     * The disharmony item callbacks are also empty here. Opening another disharmony record is done
     * from outside this fragment through newInstance.
     */
    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String select_typecat) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String select_typecat) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    /**
     * Plain pain taps are not handled here. The dialog's link buttons are this screen's only route
     * to a plain pain detail.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain tangPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }
}
