/*
 * Shows the disharmony pains stored in the local database as a RecyclerView list, and sends taps
 * on its rows to a detail screen or a purchase screen. When the view is created, it hides parts of
 * the host activity and reads the rows through DBHelper. It also looks up the method record keyed
 * by the Persian title, which fills a guide dialog and an optional more-details dialog, and it
 * mirrors the header for the selected language. The adapter calls back through MyOnClickListener,
 * and only the two Disharmony callbacks do anything. Each one pushes a new fragment onto the back
 * stack via openFragment, and the back arrow pops the newest entry again.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Disharmony_Pain_Recycler_Adapter;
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
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

import java.util.ArrayList;

/**
 * The fragment is its own adapter click listener, so Load_Recycle hands `this` to the adapter.
 * Each MyOnClickListener method needs a body here for the class to compile, which is why most
 * overrides below are empty.
 */
public class Disharmony_Pains_Fragment extends Fragment implements MyOnClickListener {
    /**
     * This is the Bundle key under which newInstance stores the string argument and onCreate reads
     * it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private MainViewModel mainViewModel;
    private RecyclerView datalist_recycler;
    private LinearLayoutManager layoutManager;
    private Disharmony_Pain_Recycler_Adapter adapter;
    private String mParam1;
    /**
     * The list is replaced in onViewCreated by the database result, so this empty list only exists
     * until the view is built.
     */
    private ArrayList<DisharmonyPain> list_data = new ArrayList<>();
    private ImageView guide_disharmony, back_datalist;
    /**
     * The helper is reassigned in onViewCreated and again on each ShowGuideDialog_Disharmony call,
     * each time built on the current activity.
     */
    DBHelper dbHelper;
    TextView txt_title_before;

    /**
     * The argument goes into a Bundle rather than a constructor, so it is still there when the
     * framework recreates the fragment and runs onCreate again.
     */
    public static Disharmony_Pains_Fragment newInstance(String param1) {
        Disharmony_Pains_Fragment fragment = new Disharmony_Pains_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance. mParam1 then stays
        // null and is passed on as null to the purchase screen.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * The layout must provide the ids back_datalist, txt_title_before, datalist_recycler,
     * guide_shortcut and btnMoreDetails, which onViewCreated looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_short_pains, container, false);
    }

    /**
     * Puts the given fragment in R.id.container and records the transaction on the back stack
     * under the fragment's toString, so popping the stack returns to this screen. It needs the
     * fragment to be attached, since getActivity supplies the fragment manager.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base call, the host is cast to MainActivity to hide its navigation bar and
        // frame, so this fragment works only inside that activity.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        App.getInstance().logEvent("DataListFragment onViewCreated", new String[][]{{}});

        back_datalist = view.findViewById(R.id.back_datalist);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        // The empty list is dropped at once, and the adapter is later built on the list the
        // database returns.
        list_data = new ArrayList<>();
        list_data = dbHelper.getAll_Disharmony_Pains();
        datalist_recycler = view.findViewById(R.id.datalist_recycler);

        // In the layout the guide icon's id is guide_shortcut. Tapping it opens the guide dialog
        // for the method record keyed by the Persian title.
        guide_disharmony = view.findViewById(R.id.guide_shortcut);
        guide_disharmony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowGuideDialog_Disharmony(getActivity(), "دیس هارمونی");
            }
        });

        dbHelper = new DBHelper(getActivity());
        // The record is read once and captured as final by the click listener below, so the
        // more-details dialog shows the text as it was when the view was created.
        final Method method = dbHelper.getMethodInfo("دیس هارمونی");

        AppCompatButton btnMoreDetails = view.findViewById(R.id.btnMoreDetails);
        mainViewModel.Iransans_Regular(getActivity(), btnMoreDetails);
        // The button is made visible only when the Persian more-details text is non-empty, and
        // this test uses the Persian field even when English is selected. Otherwise the button
        // keeps the visibility the layout gives it.
        if (!method.getMoreDetailsFa().equalsIgnoreCase("")) {
            btnMoreDetails.setVisibility(View.VISIBLE);
        }
        btnMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDetailsDialog(method);
            }
        });

        // For fa, the header is mirrored for right-to-left reading: the back arrow is pinned right
        // with a right-pointing icon, the guide icon is pinned left, and the title uses the
        // Iransans font. Any other language pins them the other way round and uses the Product
        // font.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            txt_title_before.setText("دیس هارمونی");
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_datalist.setLayoutParams(params1);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) guide_disharmony.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            guide_disharmony.setLayoutParams(params2);

            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            back_datalist.setImageResource(R.drawable.ic_back_right);
            txt_title_before.setGravity(Gravity.START);
        } else {
            txt_title_before.setText("Disharmony");
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) guide_disharmony.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide_disharmony.setLayoutParams(params1);

            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_datalist.setLayoutParams(params2);
            back_datalist.setImageResource(R.drawable.ic_back_left);
        }
        back_datalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getInstance().logEvent("DataListFragment back_datalist", new String[][]{{}});
                // Pops the newest back-stack entry instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // This runs last, once list_data holds the database rows and datalist_recycler has been
        // found.
        Load_Recycle();
    }

    /**
     * Shows the method's more-details text in the shared guide layout. The language comes straight
     * from the prefs key lang (default en-US), not from the view model: only a value equal to fa,
     * ignoring case, picks the Persian text. Because the dialog is not cancelable, back presses
     * and outside taps are ignored, and the close button is the only way to dismiss it.
     */
    public void showMoreDetailsDialog(Method method) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);

        TextView txt_guide = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);
        txt_detail_item.setText(getResources().getString(R.string.moreDetails));

        Button close_dialog = dialog.findViewById(R.id.close_dialog_psycho);
        if (getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("lang", "en-US").equalsIgnoreCase("fa")) {
            txt_guide.setText(method.getMoreDetailsFa());
        } else {
            txt_guide.setText(method.getMoreDetailsEn());
        }

        // Only the IRANSans regular face is applied, and it is set on the heading, the body and
        // the close button alike.
        Typeface face_product = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface IranSann = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface face_product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface face_iran_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        txt_detail_item.setTypeface(IranSann);
        txt_guide.setTypeface(IranSann);
        close_dialog.setTypeface(IranSann);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Gives the adapter the current list and the selected language, and registers this fragment as
     * its listener so row taps come back to Disharmony_Normal or Disharmony_Premium. The
     * LinearLayoutManager lays the rows out vertically, one per item.
     */
    private void Load_Recycle() {
        adapter = new Disharmony_Pain_Recycler_Adapter(getActivity(), list_data, mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        datalist_recycler.setLayoutManager(layoutManager);
        datalist_recycler.setAdapter(adapter);
        datalist_recycler.setNestedScrollingEnabled(true);
    }

    /**
     * Reads the guide text for title_part from the database each time the dialog opens. The
     * language test here is not the same as in showMoreDetailsDialog: only the exact prefs value
     * en-US gives English, and any other value, fa included, gives the Persian heading and guide.
     * With nothing stored, the default en-US gives English.
     */
    public void ShowGuideDialog_Disharmony(Activity activity, String title_part) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);

        // The new Method is replaced by the database result on the next line.
        Method method = new Method();
        dbHelper = new DBHelper(activity);
        method = dbHelper.getMethodInfo(title_part);

        TextView txt_guid = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        if (getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("lang", "en-US").equals("en-US")) {
            txt_detail_item.setText("Disharmony");
            txt_guid.setText(method.getGuideEn());
        } else {
            txt_detail_item.setText("دیس هارمونی");
            txt_guid.setText(method.getGuideFa());
        }
        Button close_dialog = dialog.findViewById(R.id.close_dialog_psycho);

        Typeface face_product = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface IranSann = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface face_product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface face_iran_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        txt_detail_item.setTypeface(IranSann);
        txt_guid.setTypeface(IranSann);
        close_dialog.setTypeface(IranSann);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This and the other empty callbacks make such a call a no-op on this screen.
     */
    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> image_list, String title) {

    }

    @Override
    public void Image_click_item(Context context, int position, String title) {


    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    /**
     * Opens the detail screen for the tapped row, passing the Persian title followed by a slash
     * together with the row's id. The activity and position arguments are not used.
     */
    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {
        openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/", disharmonyPain.getId()));
    }

    /**
     * Unlike Disharmony_Normal, nothing from the tapped row is passed on, so every premium row
     * leads to the same purchase screen.
     */
    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {
        // Opens the purchase screen of the method; the method id (mParam1) is passed, and the other
        // two arguments are null.
        openFragment(ZPurchaseDisharmonyFragment.newInstance(mParam1, null, null));
    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    /**
     * The category, method and psychotype callbacks here are also empty, so taps reported through
     * them are ignored.
     */
    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychoPain) {

    }
}
