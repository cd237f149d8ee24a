/*
 * Shows the home screen of categories stored in the local database as a three-column grid, with a
 * back button, a guide dialog and an optional more-details dialog for the method row named "تانگ".
 * onViewCreated loads the categories, wires the views and mirrors the header layout for Persian or
 * English. Load_Recycle then rewrites each premium category's flag from the view model's purchase
 * state and rebuilds the adapter from a fresh query. Grid taps return through the
 * MyOnClickListener callbacks, and openFragment swaps the shared container. onResume repeats the
 * load, so the first show loads twice.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.HomeRecycler_Adapter;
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
 * Only the two Category callbacks act. Every other listener callback is left empty here.
 */
public class HomeFragment extends Fragment implements MyOnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    // properties
    DBHelper dbHelper;
    /**
     * Filled once in onViewCreated. Load_Recycle reads it only to find premium rows and ids, not
     * to feed the adapter.
     */
    private ArrayList<Category> list_data = new ArrayList<>();
    private HomeRecycler_Adapter adapter;
    private TextView txt_appname;
    private ImageView back_img, guide_tang;
    ProgressBar progressBar_home;

    // containers
    RecyclerView home_recycler;

    private MainViewModel mainViewModel;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments bundle. onCreate copies them back into mParam1 and
     * mParam2, so they survive the fragment being recreated.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the guide dialog from the method row named category_name. The stored language
     * defaults to "en-US", and any other value, including "fa", gives the Persian title and guide
     * text. The dialog cannot be cancelled, so only the close button dismisses it. This call also
     * replaces the fragment's dbHelper field with a new helper built on the given activity.
     */
    public void ShowGuideDialog_guide_tang(final Activity activity, String category_name) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);
        Method method = new Method();
        dbHelper = new DBHelper(activity);
        method = dbHelper.getMethodInfo(category_name);


        TextView txt_guide = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);


        // Calls getContext() directly, so the fragment must still be attached when the dialog
        // opens.
        SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String language = prefs.getString("lang", "en-US");
        if (language.equals("en-US")) {
            txt_detail_item.setText("Tung");
            txt_guide.setText(method.getGuideEn());
        } else {
            txt_detail_item.setText("تانگ");
            txt_guide.setText(method.getGuideFa());
        }

        Typeface Product_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface Iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface Product_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface Iransans_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        // Only the IRANSans face is applied to the three views, whatever the language.
        txt_detail_item.setTypeface(Iransans);
        txt_guide.setTypeface(Iransans);
        close_dialog_psycho.setTypeface(Iransans);
        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reuses the guide layout with a fixed "more details" title. The language test is the reverse
     * of the guide dialog: only a stored value of "fa", in any case, selects the Persian text. The
     * default "en-US" or anything else shows the English text.
     */
    public void showMoreDetailsDialog(Method method) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);
        TextView txt_guide = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);
        txt_detail_item.setText(getResources().getString(R.string.moreDetails));
        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);
        if (getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("lang", "en-US").
                equalsIgnoreCase("fa"))
            txt_guide.setText(method.getMoreDetailsFa());
        else txt_guide.setText(method.getMoreDetailsEn());
        Typeface Product_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface Iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface Product_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface Iransans_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");
        txt_detail_item.setTypeface(Iransans);
        txt_guide.setTypeface(Iransans);
        close_dialog_psycho.setTypeface(Iransans);
        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        // Rebuilds the grid on every resume so that purchase changes made on another screen, such
        // as the purchase fragment, are written to the database and shown.
        super.onResume();
        Load_Recycle();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        list_data = dbHelper.getAllCategory();
        // Logs the event with an array holding one empty string array, so no parameters are
        // passed.
        App.getInstance().logEvent("homefragment onViewCreated", new String[][]{new String[0]});
        txt_appname = v.findViewById(R.id.txt_appname);
        progressBar_home = v.findViewById(R.id.progressBar_home);
        guide_tang = v.findViewById(R.id.guide_tang);
        guide_tang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowGuideDialog_guide_tang(getActivity(), "تانگ");
            }
        });
        dbHelper = new DBHelper(getActivity());
        // Reads the method row once and captures it in the button listener. A change to its text
        // after this point is not seen until the view is created again.
        Method method = dbHelper.getMethodInfo("تانگ");
        AppCompatButton btnMoreDetails = v.findViewById(R.id.btnMoreDetails);
        mainViewModel.Iransans_Regular(getActivity(), btnMoreDetails);
        // The button is shown only when the Persian more-details text is non-empty. Otherwise it
        // keeps the visibility set in the layout, and the English text is not checked.
        if (!method.getMoreDetailsFa().equalsIgnoreCase(""))
            btnMoreDetails.setVisibility(View.VISIBLE);
        btnMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDetailsDialog(method);
            }
        });
        home_recycler = v.findViewById(R.id.home_recycler);
        back_img = v.findViewById(R.id.back_img);
        // The bar is made visible just before the load. Load_Recycle hides it again at its end,
        // after the adapter is set.
        progressBar_home.setVisibility(View.VISIBLE);
        Load_Recycle();
        String language = mainViewModel.GetLanguage_Slcted();
        // Persian puts the back arrow on the right pointing right and the guide icon on the left.
        // Other languages mirror this. In the Persian branch the title keeps the text from the
        // layout, and only the English branch sets it.
        if (language.equals("fa")) {

            mainViewModel.Iransans_Regular(getActivity(), txt_appname);
            txt_appname.setGravity(Gravity.START);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back_img.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_img.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) guide_tang.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            guide_tang.setLayoutParams(params2);
            back_img.setImageResource(R.drawable.ic_back_right);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back_img.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_img.setLayoutParams(params);
            txt_appname.setGravity(Gravity.START);
            txt_appname.setText("  " + "Tung");
            back_img.setImageResource(R.drawable.ic_back_left);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) guide_tang.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide_tang.setLayoutParams(params2);
            mainViewModel.Product_Regular(getActivity(), txt_appname);
        }
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getInstance().logEvent("HomeFragment back_img", new String[][]{new String[0]});
                // Pops the last back-stack entry of the activity's manager. openFragment pushes
                // such entries when this screen opens another.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
    }

    /**
     * For every category whose premium flag is exactly "1", asks the view model for that id's
     * purchase state. A result of "1" writes "0" to the row with setTungCatfree, and any other
     * result writes "1". For example, a bought premium id 5 gets "0", and an unbought one gets
     * "1". The adapter is then built from a new getAllCategory query rather than list_data, so the
     * rows just written are what it shows.
     */
    private void Load_Recycle() {
        ArrayList<Category> listdata = new ArrayList<>();
        // premium categories are marked free in the database once bought
        for (int k = 0; k < list_data.size(); k++) {
            if (list_data.get(k).getIsPremium().equals("1")) {
                String id = mainViewModel.Get_Buyed_item_Sku(list_data.get(k).getId());
                if (id.equals("1")) {
                    dbHelper.setTungCatfree(list_data.get(k).getId(), "0");
                } else {
                    dbHelper.setTungCatfree(list_data.get(k).getId(), "1");
                }
            }
        }
        // A new adapter is created on each call with this fragment as its click listener. Taps
        // therefore reach Category_Normal or Category_Premium.
        adapter = new HomeRecycler_Adapter(getActivity(), dbHelper.getAllCategory(), mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        home_recycler.setLayoutManager(gridLayoutManager);
        home_recycler.setAdapter(adapter);
        home_recycler.setNestedScrollingEnabled(true);
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar_home.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Hides the MainActivity chrome again, then replaces whatever is in R.id.container with the
     * given fragment. The transaction is named with the fragment's toString, and the back button
     * here pops it.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(String.valueOf(fragment));
        ft.commit();
    }

    @Override
    public void Category_Normal(Activity context, int position, Category category) {
        // Opens the data list for the tapped category's id. The activity and position arguments
        // are not used.
        openFragment(DataListFragment.newInstance(category.getId()));
    }

    @Override
    public void Category_Premium(Activity context, int position, Category category) {
        // Ignores the tapped category. It always opens the purchase screen for the id of the
        // method row named "تانگ", with two null extra arguments.
        openFragment(ZPurchaseTungFragment.newInstance(dbHelper.getMethodInfo("تانگ").getId(), null, null));
    }

    @Override
    public void PsyChoType_Normal(Activity context, int position, PsychotypeCat psychotypeCat, String category_name) {

    }

    @Override
    public void PsyChoType_Premium(Activity context, int position, PsychotypeCat psychotypeCat, String category_name) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity context, int position, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity context, int position, PsychoPain psychoPain) {

    }

    @Override
    public void Method_Normal(Activity context, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity context, int position, Method method) {

    }

    @Override
    public void Disharmony_Normal(Activity context, int position, DisharmonyPain disharmony) {

    }

    @Override
    public void Disharmony_Premium(Activity context, int position, DisharmonyPain disharmony) {

    }

    @Override
    public void DiverlentPains_Normal(Activity context, int position, DiverjentPain divPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity context, int position, DiverjentPain divpain) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> list_strings_src, String title_painitem) {

    }

    @Override
    public void Image_click_item(Context context, int position, String src_String) {

    }

    @Override
    public void Pain_Normal(Activity context, int position, TangPain tangPain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity context, int position, ShortcutExtraPain shortcutPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity context, int position, ShortcutExtraPain extraPain) {

    }

    @Override
    public void Pain_Bkmark(Activity context) {

    }
}
