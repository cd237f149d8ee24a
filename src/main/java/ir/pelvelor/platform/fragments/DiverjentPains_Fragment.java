/*
 * Shows the list of divergent pains for one method and sends taps on its rows to detail or
 * purchase screens. onCreate keeps the method id argument. onViewCreated hides MainActivity's
 * navigation and frame, loads all divergent pains and the method record from DBHelper, mirrors the
 * header for Farsi or other languages, and then calls Load_Recycle. The adapter reports row taps
 * back through the MyOnClickListener methods, which push new fragments with openFragment, and the
 * back icon pops the back stack. The guide dialog and the more-details dialog both use the
 * dialog_guide layout and pick Farsi or English text from the "lang" preference.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Diverjent_Pain_Recycler_Adapter;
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
 * Acts as its own adapter's listener. Of the MyOnClickListener methods, only Pain_Normal,
 * DiverlentPains_Normal and DiverlentPains_Premium have bodies; the rest do nothing when called.
 */
public class DiverjentPains_Fragment extends Fragment implements MyOnClickListener {
    private ImageView back_datalist, guide_diver;
    private MainViewModel mainViewModel;
    private Diverjent_Pain_Recycler_Adapter adapter;
    /**
     * Replaced in onViewCreated by the DBHelper result, so this empty list is only what the field
     * holds before the view exists.
     */
    private ArrayList<DiverjentPain> list_data = new ArrayList<>();
    private RecyclerView datalist_recycler;
    private LinearLayoutManager layoutManager;
    /**
     * Method id handed in through newInstance. FirstFragment passes the tapped method's id here,
     * and it is forwarded to DetailFragment and to the purchase screen.
     */
    private String mParam1;
    private static final String ARG_PARAM1 = "param1";

    TextView txt_title;
    DBHelper dbHelper;
    /**
     * Keeps param1 in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back into mParam1.
     */
    public static DiverjentPains_Fragment newInstance(String param1) {
        DiverjentPains_Fragment fragment = new DiverjentPains_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diver_pains, container, false);
    }
    /**
     * Swaps the fragment in R.id.container and records the transaction on the back stack under the
     * new fragment's toString. A popBackStack from the next screen therefore returns here and
     * rebuilds this view.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment+"");
        fragmentTransaction.commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is rebuilt, including after returning from a pushed screen, so
        // the database reads and layout rules below repeat on every return.
        super.onViewCreated(view, savedInstanceState);
        ( (MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ( (MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());
        // Logged with an array that holds one empty parameter array, so the event carries no
        // values.
        App.getInstance().logEvent("DataListFragment onViewCreated", new String[][] { new String[0] });

        back_datalist= view.findViewById(R.id.back_datalist);
        list_data = new ArrayList<>();
        // Fills the list before Load_Recycle hands it to the adapter at the end of this method;
        // the new ArrayList assigned just before is replaced at once.
        list_data = dbHelper.getAll_DiverjentPains();

        datalist_recycler = view.findViewById(R.id.datalist_recycler);
        txt_title=view.findViewById(R.id.txt_title_before);
        guide_diver=view.findViewById(R.id.guide_diver);
        // The guide dialog looks up its text by the same Persian string that is shown as the title
        // in Farsi mode below.
        guide_diver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGuideDialog_Psycho(getActivity(), "دایورجنت");
            }
        });
        dbHelper=new DBHelper(getActivity());
        // Uses the same name key as the guide dialog. The returned Method supplies the
        // more-details texts that the button's dialog shows.
        Method method =dbHelper.getMethodInfo("دایورجنت");
        final AppCompatButton btnMoreDetails = view.findViewById(R.id.btnMoreDetails);
        mainViewModel.Iransans_Regular(getActivity(),btnMoreDetails);
        // The button is made visible only when Farsi more-details text exists. An empty Farsi
        // string leaves the button at its layout visibility even if English text is present.
        if(!method.getMoreDetailsFa().equalsIgnoreCase("")){
            btnMoreDetails.setVisibility(View.VISIBLE);
        }
        btnMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDetailsDialog(method);
            }
        });
        // For "fa" the header is mirrored: the back arrow sits on the right and points right, the
        // guide icon sits on the left, and the title uses IRANSans with start gravity. Otherwise
        // the back arrow is on the left, the guide icon on the right, and the title uses Product
        // Sans. addRule adds to the params already set in XML.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_datalist.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams_guide= (RelativeLayout.LayoutParams) guide_diver.getLayoutParams();
            layoutParams_guide.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            guide_diver.setLayoutParams(layoutParams_guide);


            mainViewModel.Iransans_Regular(getActivity(),txt_title);
            back_datalist.setImageResource(R.drawable.ic_back_right);
            txt_title.setGravity(Gravity.START);
            txt_title.setText("دایورجنت");
        } else {
            mainViewModel.Product_Regular(getActivity(),txt_title);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_datalist.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams_guide= (RelativeLayout.LayoutParams) guide_diver.getLayoutParams();
            layoutParams_guide.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide_diver.setLayoutParams(layoutParams_guide);

            txt_title.setText("Diverjent");
            back_datalist.setImageResource(R.drawable.ic_back_left);
        }
        // Pops the latest back stack entry, which returns to the screen that pushed this one.
        back_datalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getInstance().logEvent("DataListFragment back_datalist", new String[][] { new String[0] });
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Called last so that datalist_recycler has been found and list_data loaded before the
        // adapter is built.
        Load_Recycle();
    }
    /**
     * Shows the method's extra details in the shared guide layout under a fixed heading from
     * R.string.moreDetails. The language comes from the "lang" preference, defaulting to "en-US";
     * "fa" in any letter case picks the Farsi text, and anything else picks the English text.
     */
    public void showMoreDetailsDialog(Method method){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps are ignored; only close_dialog_psycho
        // dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);

        TextView txt_guide = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);
        txt_detail_item.setText(getResources().getString(R.string.moreDetails));

        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);
        SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("lang", "en-US");

        if (lang.equalsIgnoreCase("fa")){
            txt_guide.setText(method.getMoreDetailsFa());
        }else {
            txt_guide.setText(method.getMoreDetailsEn());
        }
        Typeface product_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");


        // All three views use IRANSans whatever the language.
        txt_detail_item.setTypeface(iransans);
        txt_guide.setTypeface(iransans);
        close_dialog_psycho.setTypeface(iransans);


        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the guide dialog for Method_Name and reads the method record from DBHelper again
     * instead of reusing the one loaded in onViewCreated. Unlike showMoreDetailsDialog, it tests
     * for exactly "en-US": a stored "en-US" or a missing key shows the English guide, and any
     * other value, "fa" included, shows the Farsi guide.
     */
    public void ShowGuideDialog_Psycho(Activity activity, String Method_Name){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);
        final Method method=new Method();
        // Overwrites the dbHelper field with a helper bound to the given activity.
        dbHelper=new DBHelper(activity);
        Method method_extra;
        method_extra=dbHelper.getMethodInfo(Method_Name);
        TextView txt_guide = dialog.findViewById(R.id.txt_guide);
        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);
        txt_detail_item.setText(R.string.divergent);
        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);
        SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("lang", "en-US");
        Log.e("TAG", "ShowGuideDialog_Psycho: "+lang);
        if (lang.equals("en-US")) {
            txt_guide.setText(method_extra.getGuideEn());
        } else {
            txt_guide.setText(method_extra.getGuideFa());
        }
        Typeface product_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");


        txt_detail_item.setTypeface(iransans);
        txt_guide.setTypeface(iransans);
        close_dialog_psycho.setTypeface(iransans);


        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds a new adapter over list_data with the current language and registers this fragment as
     * its click listener, so row taps reach the Diverlent handlers below. Each call replaces the
     * previous adapter and layout manager.
     */
    private void Load_Recycle(){
        adapter = new Diverjent_Pain_Recycler_Adapter(list_data, getActivity(),mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        layoutManager=new LinearLayoutManager(getActivity());
        datalist_recycler.setLayoutManager(layoutManager);
        datalist_recycler.setAdapter(adapter);
        datalist_recycler.setNestedScrollingEnabled(true);

    }
    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    /**
     * Opens DetailFragment with this screen's method id plus the pain's id and both of its titles.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {
        openFragment(DetailFragment.newInstance(mParam1,pain.getId(),pain.getTitleEn(),pain.getTitleFa()));
    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain pain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain pain) {

    }

    /**
     * Opens the divergent detail screen with the pain's Farsi and English names, its id and its
     * divergent id.
     */
    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain pain) {
        openFragment(Diverjent_Detail_Fragment.newInstance(pain.getNameFa(),pain.getNameEn(),pain.getId(),pain.getDiverjentId()));
    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain pain) {
        // The purchase screen takes the method id (mParam1); the other two arguments are null.
        openFragment(ZPurchaseDiverPainFragment.newInstance(mParam1,null,null));
    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain pain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain pain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain pain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain pain) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> imageList, String title) {

    }

    @Override
    public void Image_click_item(Context context, int position, String image) {
    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String id) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String id) {

    }
}
