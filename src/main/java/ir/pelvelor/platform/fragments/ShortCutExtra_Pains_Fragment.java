/*
 * Lists every shortcut-extra pain returned by DBHelper and routes taps on them, normal items to a
 * detail screen and premium items to a purchase screen. onViewCreated hides the host's navigation
 * views and loads the list. It also loads the method record keyed by the fixed Persian method
 * name, mirrors the header for Persian, and binds the RecyclerView through Load_Recycle. Two
 * dialogs built on the same dialog_guide layout show that method's guide text and its more-details
 * text. Each dialog picks its language from the lang entry in the prefs shared preferences.
 * openFragment and onViewCreated both cast the host to MainActivity, so the fragment must be
 * hosted by it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.ShortcutExtra_Pain_Recycler_Adapter;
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
 * Of the MyOnClickListener callbacks, only ShortcutPain_Normal and ShortcutPain_Premium have
 * bodies; the others ignore their taps.
 */
public class ShortCutExtra_Pains_Fragment extends Fragment implements MyOnClickListener {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private ImageView back_datalist;
    private MainViewModel mainViewModel;
    private ArrayList<ShortcutExtraPain> list_data = new ArrayList<>();
    private RecyclerView datalist_recycler;
    private LinearLayoutManager layoutManager;
    private ShortcutExtra_Pain_Recycler_Adapter adapter;

    TextView txt_title_before;
    DBHelper dbHelper;
    /**
     * Read from the arguments, but used only as the first argument to the purchase screen in
     * ShortcutPain_Premium; the pain list is not filtered by it.
     */
    private String mParam1;

    /**
     * Stores param1 in the arguments Bundle so that it survives recreation of the fragment by the
     * system.
     */
    public static ShortCutExtra_Pains_Fragment newInstance(String param1) {
        ShortCutExtra_Pains_Fragment fragment = new ShortCutExtra_Pains_Fragment();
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

    /**
     * Help icon that opens the guide dialog; onViewCreated places it on the side opposite the back
     * arrow.
     */
    private ImageView guide_shortcut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_pains, container, false);
    }

    /**
     * Hides the activity's navigation view first, then swaps the new fragment into R.id.container
     * and adds it to the back stack under its toString() name, so popping returns here.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the super call, both the navigation view and the activity's extra frame are hidden
        // while this screen shows; nothing in this class makes them visible again.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());

        // Uses the same event name as Psycho_Pain_Fragment, so log entries from the two screens
        // carry the same label.
        App.getInstance().logEvent("DataListFragment onViewCreated", new String[][]{{}});
        back_datalist = view.findViewById(R.id.back_datalist);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        guide_shortcut = view.findViewById(R.id.guide_shortcut);

        // The guide dialog looks the method up by the same fixed Persian name used for the method
        // record below, whatever the UI language.
        guide_shortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowGuideDialog_Psycho(getActivity(),"شورت کات اکسترا");

            }
        });
        list_data = new ArrayList<>();
        // Every shortcut-extra pain, unfiltered; Load_Recycle binds this list to the adapter.
        list_data = dbHelper.getAll_ShortcutExtra_Pains();
        datalist_recycler = view.findViewById(R.id.datalist_recycler);

        dbHelper = new DBHelper(getActivity());
        // Declared final so that the click listener below can capture it. The database lookup is
        // keyed by the Persian method name.
        final Method method = dbHelper.getMethodInfo("شورت کات اکسترا");

        AppCompatButton btnMoreDetails = view.findViewById(R.id.btnMoreDetails);

        mainViewModel.Iransans_Regular(getActivity(), btnMoreDetails);
        // The button becomes visible only when Persian more-details text exists; otherwise it
        // keeps the visibility set in the layout. The check looks only at the Persian text, even
        // though the dialog may show the English one.
        if (!method.getMoreDetailsFa().equalsIgnoreCase("")) {
            btnMoreDetails.setVisibility(View.VISIBLE);
        }
        btnMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDetailsDialog(method);

            }
        });

        // Persian puts the back arrow on the right and the guide icon on the left, and other
        // languages swap the two. Only the Persian branch sets START gravity on the title.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            txt_title_before.setText("شورت کات اکسترا");
            // The casts require both icons to sit inside a RelativeLayout. addRule changes the
            // existing params, and setLayoutParams reapplies them.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_datalist.setLayoutParams(params1);

            RelativeLayout.LayoutParams params_guide = (RelativeLayout.LayoutParams) guide_shortcut.getLayoutParams();
            params_guide.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            guide_shortcut.setLayoutParams(params_guide);

            mainViewModel.Iransans_Regular(getActivity(), txt_title_before);
            back_datalist.setImageResource(R.drawable.ic_back_right);
            txt_title_before.setGravity(Gravity.START);
        } else {
            txt_title_before.setText("ShortcutExtra");
            mainViewModel.Product_Regular(getActivity(), txt_title_before);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) back_datalist.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_datalist.setLayoutParams(params1);

            RelativeLayout.LayoutParams params_guide = (RelativeLayout.LayoutParams) guide_shortcut.getLayoutParams();
            params_guide.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide_shortcut.setLayoutParams(params_guide);


            back_datalist.setImageResource(R.drawable.ic_back_left);


        }

        back_datalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().logEvent("DataListFragment back_datalist", new String[][]{{}});
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        Load_Recycle();
    }

    /**
     * Builds a non-cancelable dialog, so only the close button dismisses it. The text comes from
     * the stored lang preference compared with fa, ignoring case, with en-US as the default when
     * nothing is stored. For example, FA shows the Persian text and a missing entry shows the
     * English one.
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
        // getContext() is dereferenced, so call this method only while the fragment is attached.
        SharedPreferences pref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String locale = pref.getString("lang", "en-US");
        if (locale.equalsIgnoreCase("fa")) {
            txt_guide.setText(method.getMoreDetailsFa());
        } else {
            txt_guide.setText(method.getMoreDetailsEn());
        }
        Typeface custom_font_eng = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface custom_font_fa = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface custom_font_eng_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface custom_font_fa_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");

        // All three dialog views get the IRANSans regular face, whichever language the text is in.
        txt_detail_item.setTypeface(custom_font_fa);
        txt_guide.setTypeface(custom_font_fa);
        close_dialog_psycho.setTypeface(custom_font_fa);


        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the guide text for the method named by method_name and shows it in a non-cancelable
     * dialog.
     */
    public void ShowGuideDialog_Psycho(Activity activity,String method_name) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_guide);



      Method   method= new Method();
        // A new DBHelper built on the passed activity replaces the field's instance. The lookup
        // result replaces the empty Method created just before.
        dbHelper=new DBHelper(activity);
       method=dbHelper.getMethodInfo(method_name);

        TextView txt_guide = dialog.findViewById(R.id.txt_guide);

        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        // Unlike the activity argument used above, this reads preferences through getContext() and
        // loads fonts through getActivity(), so the fragment must be attached.
        SharedPreferences pref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String locale = pref.getString("lang", "en-US");
        // Only the exact value en-US, which is also the default when lang is absent, selects
        // English. Any other stored value, including en or fa, shows the Persian header and guide
        // text. showMoreDetailsDialog tests for fa instead.
        if (locale.equals("en-US"))

        {
            txt_detail_item.setText("Shortcut Extra");
            txt_guide.setText(method.getGuideEn());
        }
        else
        {
            txt_detail_item.setText("شورت کات اکسترا");
            txt_guide.setText(method.getGuideFa());
        }



        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);

        Typeface custom_font_eng = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface custom_font_fa = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface custom_font_eng_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface custom_font_fa_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");

        txt_detail_item.setTypeface(custom_font_fa);
        txt_guide.setTypeface(custom_font_fa);
        close_dialog_psycho.setTypeface(custom_font_fa);

        // The dialog cannot be cancelled by back or by an outside touch, so this listener is its
        // only way to close.
        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the adapter over list_data with the current language and registers this fragment for
     * its row clicks. It must run after datalist_recycler has been found and list_data has been
     * loaded.
     */
    private void Load_Recycle() {
        adapter = new ShortcutExtra_Pain_Recycler_Adapter(getActivity(),
                list_data, mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        datalist_recycler.setLayoutManager(layoutManager);
        datalist_recycler.setAdapter(adapter);
        datalist_recycler.setNestedScrollingEnabled(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> pics, String title) {
    }

    @Override
    public void Image_click_item(Context context, int position, String pics) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String item_Type) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String item_Type) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychopain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    /**
     * Opens the detail screen for the tapped pain. It passes the fixed Persian breadcrumb title
     * whatever the UI language, together with the pain's id.
     */
    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutPain) {

        openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/", shortcutPain.getId()));

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutPain) {
        // The purchase screen takes the method id (mParam1). The other two arguments are null for
        // this entry point.
        openFragment(ZPurchaseShortcutFragment.newInstance(mParam1,null,null));
    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

}
