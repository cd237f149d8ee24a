/*
 * Shows the detail screen for one diverjent entry. newInstance packs four strings into the
 * arguments and onCreate reads them back. onViewCreated then resolves the diverjent id if needed
 * and loads the record through DBHelper. If the same Persian pain name exists in the other pain
 * tables, it offers a dialog of alternative methods. It also restores the bookmark state and sets
 * fonts, text direction and icon sides by language, before Load_Recycle fills three point lists.
 * Navigation to other screens goes through openFragment, which replaces the activity container and
 * pushes onto the back stack. While resumed, a broadcast receiver on the activity opens a picture
 * browser for "send_list" broadcasts.
 */
package ir.pelvelor.platform.fragments;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.pelvelor.platform.Adapter.DiverJent_Detail_Access_Adapter;
import ir.pelvelor.platform.Adapter.DiverJent_Detail_Focus_Adapter;
import ir.pelvelor.platform.Adapter.DiverJent_Detail_Return_Adapter;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.AccessPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentDetails;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Diverjent.FocusPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.ReturnPoint;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MyOnClickListener only so it can be handed to the three point adapters in
 * Load_Recycle; every callback it implements has an empty body here.
 */
public class Diverjent_Detail_Fragment  extends Fragment implements MyOnClickListener {

    DBHelper dbHelper;
    private MainViewModel mainViewModel;

    /**
     * Holds the diverjent id from the arguments, or the text "null"; onViewCreated replaces the
     * latter with an id looked up by nameFa before any detail query runs.
     */
    private String mParam2;
    LinearLayout lin_long;
    RelativeLayout rel_short;

    /**
     * Argument keys; newInstance and onCreate must use the same constants, or onCreate reads null
     * for the missing key.
     */
    private static final String ARG_PARAM1_id = "param1";
    private static final String ARG_PARAM2_Id_dever = "param2";
    private static final String ARG_PARAM1_nameFa = "param_nameFa";
    private static final String ARG_PARAM1_nameEn = "param_nameEn";
    /**
     * The entry id: it selects the record through get_Diverjent_Data and is the key under which
     * the bookmark is read and written.
     */
    private String mParam1;
    private String nameFa;
    private String nameEn;

    TextView Treatment_title_item, Symptoms_title_item, Treatment_discription_item;
    TextView Symptoms_discription_item;

    private RecyclerView detail_recycler_f,detail_recycler_a,detail_recycler_r;
    private DiverJent_Detail_Focus_Adapter adapter_f;
    private DiverJent_Detail_Access_Adapter adapter_a;
    private DiverJent_Detail_Return_Adapter adapter_r;
    /**
     * Loaded from mParam2 in onViewCreated, but the texts and lists shown on screen come from
     * diver_object instead.
     */
    DiverjentDetails diverjentDetails;
    /**
     * Start empty but are replaced by the lists inside diver_object, which may be null;
     * Load_Recycle checks for null and empty before using them.
     */
    private  List<FocusPoint> list_data_focus = new ArrayList<>();
    private List<AccessPoint> list_data_access= new ArrayList<>();
    private List<ReturnPoint> list_data_return= new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private DiverjentPain diver_object;
    /**
     * Mirrors the bookmark row in the database: set from isBookmarked when the view is created,
     * then flipped on each bookmark click together with the stored value.
     */
    private boolean state_checked_d = false;
    private ImageView back_detail,bkmark_img;

    private String title_fa,title_en;
    TextView  txt_title_after, txt_title_after2 ,txt_title_before,txt_title_before2;
    String TAG = getClass().getSimpleName();


    /**
     * The first two arguments are stored as nameFa and nameEn, and the last two as mParam1 and
     * mParam2. Passing the text "null" as the last argument
     * makes onViewCreated look up the diverjent id from nameFa.
     */
    public static Diverjent_Detail_Fragment newInstance(String nameFa, String nameEn,String id,String diverjentId) {
        Diverjent_Detail_Fragment fragment = new Diverjent_Detail_Fragment();
        // Arguments are kept by the fragment manager across recreation, so onCreate reads the
        // values from the Bundle rather than from constructor fields.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_nameFa, nameFa);
        args.putString(ARG_PARAM1_nameEn, nameEn);
        args.putString(ARG_PARAM1_id, id);
        args.putString(ARG_PARAM2_Id_dever, diverjentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null, and onViewCreated calls
        // mParam2.equalsIgnoreCase with no null check, so creating the fragment through
        // newInstance is a precondition.
        if (getArguments() != null) {
            nameFa = getArguments().getString(ARG_PARAM1_nameFa);
            nameEn = getArguments().getString(ARG_PARAM1_nameEn);
            mParam1 = getArguments().getString(ARG_PARAM1_id);
            mParam2 = getArguments().getString(ARG_PARAM2_Id_dever);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_diver, container, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        // The ViewModel is scoped to this fragment rather than the activity; here it only supplies
        // the selected language and the font helpers.
        mainViewModel = ViewModelProviders.of(Diverjent_Detail_Fragment.this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        // Logs the event with an array holding a single empty row as its parameters.
        App.getInstance().logEvent("DetailFragment onViewCreated", new String[][]{{}});

        lin_long = view.findViewById(R.id.lin_long);
        rel_short = view.findViewById(R.id.rel_short);
        Treatment_title_item = view.findViewById(R.id.Treatment_title_item);
        Treatment_discription_item = view.findViewById(R.id.Treatment_discription_item);
        Symptoms_title_item = view.findViewById(R.id.Symptoms_title_item);
        Symptoms_discription_item = view.findViewById(R.id.Symptoms_discription_item);
        detail_recycler_r = view.findViewById(R.id.detail_recycler_r);
        detail_recycler_f = view.findViewById(R.id.detail_recycler_f);
        detail_recycler_a = view.findViewById(R.id.detail_recycler_a);
        txt_title_before2 = view.findViewById(R.id.txt_title_before2);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        txt_title_after2 = view.findViewById(R.id.txt_title_after2);
        txt_title_after = view.findViewById(R.id.txt_title_after);
        back_detail = view.findViewById(R.id.back_datalist);
        bkmark_img = view.findViewById(R.id.bkmark_img);
        // The text "null" means the diverjent id has to be looked up by the pain name
        if (mParam2.equalsIgnoreCase("null"))
        {
            // After this, mParam2 holds whatever getDiverjentOfPain returned for nameFa, and that
            // value is used for the detail lookup just below.
            mParam2 =  dbHelper.getDiverjentOfPain(nameFa);
        }
        diverjentDetails = dbHelper.getDiverjent_Detail_Data(mParam2);
        // Every text and list set later in this method is read from diver_object, so this lookup
        // by mParam1 decides what the screen shows.
        diver_object = dbHelper.get_Diverjent_Data(mParam1);

        // The dialog opens if nameFa matches any of the three other tables; the dialog runs the
        // same three searches again to decide which of its buttons remain visible.
        if (dbHelper.searchIn_Pain(nameFa).size() != 0 || dbHelper.searchIn_ShortcutExtra_Pains(nameFa).size() != 0 || dbHelper.searchIn_Disharmony_Pains(nameFa).size() != 0 )
        {
            ShowDialog_Another_TreatmentMethod(getActivity());
        }

        // The fresh lists are immediately replaced by those returned from getDiverjentDetails, so
        // those returned values are what Load_Recycle finally sees.
        list_data_focus = new ArrayList<>();
        list_data_access = new ArrayList<>();
        list_data_return = new ArrayList<>();
        list_data_focus = diver_object.getDiverjentDetails().getFocusPoint();
        list_data_return = diver_object.getDiverjentDetails().getReturnPoint();
        list_data_access = diver_object.getDiverjentDetails().getAccessPoint();

        // Bookmarks are keyed by the entry id plus the type "Diverjent", and the same pair is
        // passed to setBkmark when toggling.
        if (dbHelper.isBookmarked(mParam1, "Diverjent")) {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
            state_checked_d = true;
        }
        else {
            bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
            state_checked_d = false;
        }
        bkmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate(getActivity());
                // Each click flips the flag, swaps the icon and writes "1" or "0", along with both
                // names, so the stored row follows what the user sees; the vibration comes first
                // as feedback.
                if (state_checked_d) {
                    state_checked_d = false;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    dbHelper.setBkmark("0", nameFa,nameEn, mParam1, "Diverjent");

                }
                else {
                    state_checked_d = true;
                    bkmark_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_selected));
                    dbHelper.setBkmark("1", nameFa,nameEn, mParam1, "Diverjent");

                }

            }
        });
        // Only the exact value "fa" takes the Persian layout. That layout uses IRANSans fonts,
        // right-to-left text, the bookmark on the left, a right-pointing back arrow on the right
        // and the Persian source text. Any other value gets Product Sans, left-to-right text, the
        // mirrored icon placement and the English source text.
        if(mainViewModel.GetLanguage_Slcted().equals("fa"))
        {
            mainViewModel.Iransans_Bold(getActivity(),Symptoms_title_item);
            mainViewModel.Iransans_Bold(getActivity(),Treatment_title_item);
            // setTextDirection exists from API 17 onward, so every such call in this method sits
            // behind the JELLY_BEAN_MR1 check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Symptoms_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Symptoms_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            mainViewModel.Iransans_Regular(getActivity(),txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(),Symptoms_discription_item);
            mainViewModel.Iransans_Regular(getActivity(),Treatment_discription_item);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Symptoms_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Symptoms_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_title_item.setTextDirection(View.TEXT_DIRECTION_RTL);
                Treatment_discription_item.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            // addRule adds to the view's existing layout params, so rules set in the layout file
            // stay alongside the new alignment.
            RelativeLayout.LayoutParams params_bkmark = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            params_bkmark.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bkmark_img.setLayoutParams(params_bkmark);

            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            params_back.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_detail.setLayoutParams(params_back);
            back_detail.setImageResource(R.drawable.ic_back_right);

            Symptoms_discription_item.setGravity(Gravity.START);
            Treatment_discription_item.setGravity(Gravity.START);
            txt_title_before.setGravity(Gravity.START);
            txt_title_before2.setGravity(Gravity.START);
            txt_title_after.setGravity(Gravity.START);
            txt_title_after2.setGravity(Gravity.START);
            Symptoms_title_item.setGravity(Gravity.START);
            Treatment_title_item.setGravity(Gravity.START);

            // The symptoms area shows the detail name and the treatment area shows the Persian
            // source; the other branch shows the same name but the English source.
            Symptoms_discription_item.setText(diver_object.getDiverjentDetails().getName());
            Treatment_discription_item.setText(diver_object.getDiverjentDetails().getSourceFa());
            // In this branch the long layout always shows and the short one is hidden; the other
            // branch shows the long layout only when nameFa is non-null.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            txt_title_after2.setText(nameFa);
            // The breadcrumb is a fixed label plus "/" in txt_title_before2, followed by the pain
            // name in txt_title_after2; the image receiver later joins these two texts into the
            // picture browser's title.
            txt_title_before2.setText("دایورجنت"+"/");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            mainViewModel.Iransans_Regular(getActivity(),txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before2);

        }
        else {
            // Mirror of the Persian branch: bookmark to the right, back arrow to the left and
            // pointing left.
            RelativeLayout.LayoutParams params_bkmark = (RelativeLayout.LayoutParams) bkmark_img.getLayoutParams();
            params_bkmark.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bkmark_img.setLayoutParams(params_bkmark);

            mainViewModel.Product_Bold(getActivity(),Symptoms_title_item);
            mainViewModel.Product_Bold(getActivity(),Treatment_title_item);

            mainViewModel.Product_Regular(getActivity(),Symptoms_discription_item);
            mainViewModel.Product_Regular(getActivity(),Treatment_discription_item);
            mainViewModel.Product_Regular(getActivity(),txt_title_before);
            mainViewModel.Product_Regular(getActivity(),txt_title_before2);
            mainViewModel.Product_Regular(getActivity(),txt_title_after);
            mainViewModel.Product_Regular(getActivity(),txt_title_after2);

            back_detail.setImageResource(R.drawable.ic_back_left);
            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) back_detail.getLayoutParams();
            params_back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_detail.setLayoutParams(params_back);
            Symptoms_discription_item.setText(diver_object.getDiverjentDetails().getName());
            Treatment_discription_item.setText(diver_object.getDiverjentDetails().getSourceEn());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Symptoms_title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                Symptoms_discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                Treatment_title_item.setTextDirection(View.TEXT_DIRECTION_LTR);
                Treatment_discription_item.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            // With a null nameFa the long layout keeps the visibility given in the layout file.
            if (nameFa != null)
            {
                lin_long.setVisibility(View.VISIBLE);
            }
            rel_short.setVisibility(View.GONE);
            // Unlike the Persian branch, which shows the nameFa argument, this title comes from
            // the loaded record's English name.
            txt_title_after2.setText(diver_object.getNameEn());
            txt_title_before2.setText("Diverjent"+"/");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }

        back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry, returning to the screen that added this fragment
                // through a back-stack transaction.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Runs last because the adapters need mainViewModel for the language and the lists taken
        // from diver_object.
        Load_Recycle();
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so only the close button or a
     * method button dismisses it. A method button stays visible only when its table matches
     * nameFa, and the diverjent button is always hidden.
     */
    public void ShowDialog_Another_TreatmentMethod(Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_method_treatment);
        Button btn_tang      = dialog.findViewById(R.id.tang_btn);
        Button btn_close      = dialog.findViewById(R.id.close_dialog);
        Button btn_psycho      = dialog.findViewById(R.id.psycho_btn);

        Button btn_div      = dialog.findViewById(R.id.diver_btn);
        Button btn_short      = dialog.findViewById(R.id.shortcut_btn);
        Button btn_disharmoni      = dialog.findViewById(R.id.disharmony_btn);

        Typeface.createFromAsset(getActivity().getAssets(),"fonts/ProductSansRegular.ttf");
        // Only the IRANSans typeface is applied, and it goes on every button whatever the selected
        // language.
        Typeface typeface_ir = Typeface.createFromAsset(getActivity().getAssets(),"fonts/IRANSansMobile.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/ProductSansBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/IRANSans_Bold.ttf");

        btn_tang.setTypeface(typeface_ir);
        btn_psycho.setTypeface(typeface_ir);
        btn_close.setTypeface(typeface_ir);
        btn_div.setTypeface(typeface_ir);
        btn_short.setTypeface(typeface_ir);
        btn_disharmoni.setTypeface(typeface_ir);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clicking re-runs searchIn_Pain several times and uses its first hit each time for the
        // title, the id and, through getPain_data_Without_Catid, the category id passed first to
        // DetailFragment.newInstance; the title is passed for both name arguments.
        if (dbHelper.searchIn_Pain(nameFa).size() != 0)
        {
            btn_tang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(DetailFragment.newInstance(
                            dbHelper.getPain_data_Without_Catid(dbHelper.searchIn_Pain(nameFa).get(0).getTitleFa(),dbHelper.searchIn_Pain(nameFa).get(0).getId()).getCatId()
                            , dbHelper.searchIn_Pain(nameFa).get(0).getId(),
                            dbHelper.searchIn_Pain(nameFa).get(0).getTitleFa(),
                            dbHelper.searchIn_Pain(nameFa).get(0).getTitleFa()));
                    dialog.dismiss();
                }
            });
        }
        else {
            btn_tang.setVisibility(View.GONE);
        }
        // Hidden because the user is already on a diverjent screen.
        btn_div.setVisibility(View.GONE);
        if (dbHelper.searchIn_ShortcutExtra_Pains(nameFa).size() != 0)
        {
            btn_short.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the first matching shortcut-extra entry by its id, with a fixed label
                    // and slash as the breadcrumb prefix.
                    openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/" ,dbHelper.searchIn_ShortcutExtra_Pains(nameFa).get(0).getId()));
                    dialog.dismiss();
                }
            });
        }
        else {
            btn_short.setVisibility(View.GONE);
        }

        if (dbHelper.searchIn_Disharmony_Pains(nameFa).size() != 0)
        {
            btn_disharmoni.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the shortcut button, for the first matching disharmony
                    // entry.
                    openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/" ,dbHelper.searchIn_Disharmony_Pains(nameFa).get(0).getId()));
                    dialog.dismiss();
                }
            });

        }
        else {
            btn_disharmoni.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Receives image lists sent under the "send_list" action. It reads the "list" URLs and the
     * "title" extra, then opens pictureBrowserFragment with a caption built from the breadcrumb,
     * e.g. "Diverjent/" + " " + the English name.
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        private ArrayList<String> urlsArrayList;

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getBoolean("list");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                urlsArrayList = new ArrayList<>();
                urlsArrayList = extras.getStringArrayList("list");
                String title = extras.getString("title");
                // openFragment replaces this screen and pushes it on the back stack, so back from
                // the browser returns here.
                openFragment(pictureBrowserFragment.newInstance(urlsArrayList, context , (txt_title_before2.getText().toString()+" "+txt_title_after2.getText().toString()),title));
            }
        }

    };

    @Override
    public void onResume() {
        // The receiver is registered on the activity, so onPause must unregister it from that
        // same activity. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        super.onResume();
        //Register the receiver for image list broadcasts
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("send_list"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the catch prints it and lets onPause finish.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Hides the activity's bottom navigation and frame, then replaces the shared container with
     * the given fragment in a back-stack transaction, so the back arrow and system back return to
     * this screen.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The back-stack entry name is the fragment's toString text; nothing shown here pops by
        // that name.
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    private void Load_Recycle()
    {
        // The outer test needs all three lists to be non-null, but it guards only the focus list;
        // the return and access lists are checked on their own below.
        if(list_data_focus!= null && list_data_return != null && list_data_access!= null)
        {
            // A list is shown only if it has items and its first item's title is non-empty; for
            // example, a single point titled "" leaves the recycler without an adapter.
            if (list_data_focus!= null && list_data_focus.size() != 0  && !list_data_focus.get(0).getTitle().isEmpty())
            {
                adapter_f = new DiverJent_Detail_Focus_Adapter(list_data_focus, getActivity(),mainViewModel.GetLanguage_Slcted());
                // Item click callbacks reach this fragment, whose listener methods are all empty.
                adapter_f.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                // Each recycler gets its own new LinearLayoutManager, because one layout manager
                // cannot be attached to two RecyclerViews; the layoutManager field is assigned but
                // not attached.
                detail_recycler_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                detail_recycler_f.setAdapter(adapter_f);
                detail_recycler_f.setNestedScrollingEnabled(true);
            }
        }

        if (list_data_return!= null && list_data_return.size() != 0  && !list_data_return.get(0).getTitle().isEmpty())
        {
            adapter_r = new DiverJent_Detail_Return_Adapter(list_data_return, getActivity(),mainViewModel.GetLanguage_Slcted());
            adapter_r.setMyOnClickListener(this);
            layoutManager = new LinearLayoutManager(getActivity());
            detail_recycler_r.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            detail_recycler_r.setAdapter(adapter_r);
            detail_recycler_r.setNestedScrollingEnabled(true);
        }

        if (list_data_access!= null && list_data_access.size() != 0  && !list_data_access.get(0).getTitle().isEmpty())
        {
            adapter_a = new DiverJent_Detail_Access_Adapter(list_data_access, getActivity(),mainViewModel.GetLanguage_Slcted());
            adapter_a.setMyOnClickListener(this);
            layoutManager = new LinearLayoutManager(getActivity());
            detail_recycler_a.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            detail_recycler_a.setAdapter(adapter_a);
            detail_recycler_a.setNestedScrollingEnabled(true);
        }
    }
    /**
     * Vibrates for 200 ms. From API 26 it uses a one-shot VibrationEffect at the default
     * amplitude; older versions use the plain duration overload. Any exception, such as a
     * SecurityException without the VIBRATE permission, is sent to Crashlytics instead of breaking
     * the bookmark click.
     */
    public static void vibrate(Activity context)  {
        try {

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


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
     * Every MyOnClickListener callback from here to the end of the class has an empty body, so
     * adapter events routed to this fragment have no effect.
     */
    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }
    @Override
    public void Method_Premium(Activity activity, int position, Method method) {
    }
    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }
    @Override
    public void Pain_Bkmark(Activity context) {

    }
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }
    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain pain) {

    }
    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain pain) {

    }
    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain pain) {
    }
    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain pain) {
    }
    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain pain) {
    }
    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain pain) {
    }
    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat cat, String msg) {
    }
    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat cat, String msg) {
    }
    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain pain) {
    }
    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain pain) {
    }
    /**
     * Image opening on this screen goes through the "send_list" broadcast handled by
     * _onProfileUpdate, not through this callback.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> urlsArrayList, String title) {

    }
    @Override
    public void Image_click_item(Context context, int position, String imageUrl) {

    }
}
