/*
 * Shows the list of methods, records a free flag for each premium method from purchase records,
 * and routes taps to each method's screen or its purchase screen. onViewCreated makes
 * MainActivity's navigation and frame visible, loads the methods from DBHelper and calls
 * Load_Recycle. onResume calls Load_Recycle again and registers a local receiver for
 * "update_list", which reloads the methods and rebuilds the list. Load_Recycle writes the flags
 * before it builds the adapter from a fresh query, and openFragment hides the navigation again
 * before pushing a screen.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.FirstRecycler_Adapter;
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
 * Acts as its own adapter's listener; only Method_Normal and Method_Premium have bodies.
 */
public class FirstFragment extends Fragment implements  MyOnClickListener{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TextView slct_txt_method,txt_appname;
    private FirstRecycler_Adapter adapter;
    private MainViewModel mainViewModel;
    /**
     * Holds the result of the last query. Load_Recycle reads premium flags and ids from it but
     * builds the adapter from a new query.
     */
    private ArrayList<Method> list_data = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    DBHelper dbHelper;
    ProgressBar progressBar_home;
    RecyclerView Methods_recycler;

    /**
     * Stores both params in the arguments bundle; onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs again whenever this screen is shown from the back stack, which makes the navigation
        // visible again after openFragment hid it.
        super.onViewCreated(view, savedInstanceState);
        ( (MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ( (MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());
        // Must be loaded before Load_Recycle below, because that method walks this list.
        list_data = dbHelper.getAllMethod(mainViewModel);
        App.getInstance().logEvent("homefragment onViewCreated", new String[][] { new String[0] });


        txt_appname = view.findViewById(R.id.txt_appname);
        slct_txt_method = view.findViewById(R.id.txt_slct);
        progressBar_home=view.findViewById(R.id.progressBar_home);
        Methods_recycler=view.findViewById(R.id.Methods_recycler);
        // Stays shown until Load_Recycle installs the adapter and hides it.
        progressBar_home.setVisibility(View.VISIBLE);



        Load_Recycle();

        // Only fonts and gravity change with the language here; Load_Recycle passes the language
        // to the adapter separately.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            mainViewModel.Iransans_Regular(getActivity(),txt_appname);
            mainViewModel.Iransans_Regular(getActivity(),slct_txt_method);

            txt_appname.setGravity(Gravity.START);

            slct_txt_method.setGravity(Gravity.START);

        } else {
            mainViewModel.Product_Regular(getActivity(),slct_txt_method);
            mainViewModel.Product_Regular(getActivity(),txt_appname);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show this is the second Load_Recycle run after the one in onViewCreated, so the
        // purchase check and the adapter build each happen twice.
        Load_Recycle();
        // The receiver stays registered while this screen is in the back stack, so an update sent
        // meanwhile still reloads the list. The last resume's registration is dropped first, so
        // it is registered once; onDestroy removes it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("update_list"));

    }
    /**
     * Removes the receiver that onResume registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);

    }
    /**
     * Handles an "update_list" broadcast. It queries the methods again so the premium loop in
     * Load_Recycle sees current data, then rebuilds the adapter.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            list_data = new ArrayList<>();
            list_data = dbHelper.getAllMethod(mainViewModel);
            Load_Recycle();

        }
    };
    /**
     * For each method whose isPremium is "1", asks the view model for its bought SKU. It stores
     * "0" through setMethodFree when an SKU is returned and "1" when the answer is "-1". For
     * example, premium method "4" with no purchase gets "1", and after it is bought the next run
     * stores "0". Methods that are not premium are left unchanged.
     */
    private void Load_Recycle() {
        for (int i=0;i<list_data.size();i++){
            if (list_data.get(i).getIsPremium().equals("1")){
                 String sku= mainViewModel.Get_Buyed_item_Sku(list_data.get(i).getId());
                 if (!sku.equals("-1")) {// خریداری شده است
                     dbHelper.setMethodFree(list_data.get(i).getId(),"0");
                 }else{ // خریداری نشده ولی پریمیوم است
                     dbHelper.setMethodFree(list_data.get(i).getId(),"1");
                 }
            }

        }
        // Queries the database again rather than reusing list_data, so the rows show the flags
        // just written.
        adapter = new FirstRecycler_Adapter(getActivity(), dbHelper.getAllMethod(mainViewModel),mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        Methods_recycler.setLayoutManager(layoutManager);
        Methods_recycler.setAdapter(adapter);
        // INVISIBLE keeps the bar's space in the layout.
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
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    /**
     * Hides MainActivity's navigation and frame before replacing the container;
     * DiverjentPains_Fragment also keeps them hidden, and onViewCreated here shows them again on
     * return.
     */
    public void openFragment(Fragment fragment) {
        ( (MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ( (MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(String.valueOf(fragment));
        fragmentTransaction.commit();
    }

    /**
     * Routes by method id, passing the id on: "2" opens PsychoType_Fragment, "3"
     * DiverjentPains_Fragment, "4" ShortCutExtra_Pains_Fragment and "5" Disharmony_Pains_Fragment.
     * Any other id opens HomeFragment with empty arguments. For example, id "3" pushes a
     * DiverjentPains_Fragment whose mParam1 becomes "3".
     */
    @Override
    public void Method_Normal(Activity activity, int position, Method method) { // method normal clicked
        if (method.getId().equals("2")){ //سایکوتایپ
            openFragment(PsychoType_Fragment.newInstance(method.getId(),""));
        }else if (method.getId().equals("3")){  // دایورجنت
            openFragment(DiverjentPains_Fragment.newInstance(method.getId()));

        }
        else if (method.getId().equals("4")){  // شورتکات
            openFragment(ShortCutExtra_Pains_Fragment.newInstance(method.getId()));


        } else if (method.getId().equals("5")){ // دیس هارمونی
            openFragment(Disharmony_Pains_Fragment.newInstance(method.getId()));

        }else {
            openFragment(HomeFragment.newInstance("",""));
        }
    }

    /**
     * Routes by English name rather than by id. "Tung", "Divergent" and "Disharmony" must match
     * exactly, while any name containing "Shortcut" opens the shortcut purchase screen. A name
     * that matches none of these opens nothing.
     */
    @Override
    public void Method_Premium(Activity activity, int position, Method method) {// method premium clicked
        if (method.getNameEn().equals("Tung")){
            openFragment(ZPurchaseTungFragment.newInstance(method.getId(),null,null));
        }else if (method.getNameEn().equals("Divergent")){
            openFragment(ZPurchaseDiverPainFragment.newInstance(method.getId(),null,null));
        }
        else if (method.getNameEn().contains("Shortcut")){
            openFragment(ZPurchaseShortcutFragment.newInstance(method.getId(),null,null));
        }
        else if (method.getNameEn().equals("Disharmony")){
            openFragment(ZPurchaseDisharmonyFragment.newInstance(method.getId(),null,null));
        }
    }

    /**
     * Row events from other lists; they do nothing here.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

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

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain pain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain pain) {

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
