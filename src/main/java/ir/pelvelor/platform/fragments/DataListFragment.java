/*
 * Shows the pains of one category, whose id comes in as the fragment argument. onCreate reads that
 * id, and onViewCreated uses it to load the pain list and the category name through DBHelper.
 * onViewCreated then lays out the header by the selected language and hands the list to
 * DatalistRecycler_Adapter, with this fragment as the click listener. A Pain_Normal click opens
 * DetailFragment on top through openFragment, and the back button pops the back stack. The host
 * must be MainActivity, and the argument must be set before the view is created, since every
 * database call uses it.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.DatalistRecycler_Adapter;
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
 * Implementing MyOnClickListener lets the adapter report row clicks back here; of all the
 * callbacks, only Pain_Normal has a body.
 */
public class DataListFragment extends Fragment implements MyOnClickListener {
    private LinearLayoutManager layoutManager;
    private ImageView back_datalist;
    TextView txt_title_before,txt_title_before2,txt_title_after,txt_title_after2;
    RelativeLayout  rel_short;
    LinearLayout lin_long;
    private RecyclerView datalist_recycler;
    private DatalistRecycler_Adapter adapter;
    /**
     * Starts empty and is replaced in onViewCreated by the rows dbHelper returns for the category
     * id.
     */
    private ArrayList<TangPain> list_data = new ArrayList<>();
    DBHelper dbHelper;

    private static final String ARG_PARAM1 = "param1";

    /**
     * Category id taken from the arguments; it stays null if the fragment was built without
     * arguments, and is then passed to the database queries as null.
     */
    private String mParam1;

    private MainViewModel mainViewModel;

    private String TAG=getClass().getSimpleName();

    public DataListFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the id in the arguments Bundle rather than a field lets it survive the system
     * recreating the fragment, because Android restores fragment arguments.
     */
    public static DataListFragment newInstance(String param1) {
        DataListFragment fragment = new DataListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment made with the empty constructor, which has no arguments
        // Bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_datalist, container, false);
    }

    /**
     * Replaces whatever is in R.id.container and records the step on the back stack, so the back
     * press in the new fragment returns here. The back-stack name is the fragment's toString. It
     * needs an attached activity, since getActivity() is dereferenced.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the activity.
        mainViewModel= ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());

        App.getInstance().logEvent("DataListFragment onViewCreated",new String[][]{
                new String[]{
                }
        });

        back_datalist = view.findViewById(R.id.back_datalist);
        lin_long = view.findViewById(R.id.lin_long);
        rel_short = view.findViewById(R.id.rel_short);
        txt_title_before2 = view.findViewById(R.id.txt_title_before2);
        txt_title_before = view.findViewById(R.id.txt_title_before);
        txt_title_after2 = view.findViewById(R.id.txt_title_after2);
        txt_title_after = view.findViewById(R.id.txt_title_after);
        // The list must be loaded before Load_Recycle runs at the end of this method, because the
        // adapter is built from list_data as it stands then.
        list_data = dbHelper.getPain_CatId(mParam1);

        datalist_recycler = view.findViewById(R.id.datalist_recycler);
        // Only the exact code "fa" takes the right-to-left branch. Any other value, for example
        // "en", falls to the else branch, which uses the English category name and left-to-right
        // layout.
        if(mainViewModel.GetLanguage_Slcted().equals("fa")){
            // The cast assumes the back button's parent is a RelativeLayout; addRule then pins it
            // to the right edge for the Persian layout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)back_datalist.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_datalist.setLayoutParams(lp);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_after2);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before2);
            back_datalist.setImageResource(R.drawable.ic_back_right);
            txt_title_after.setGravity(Gravity.START);
            txt_title_before.setGravity(Gravity.START);
            txt_title_after2.setGravity(Gravity.START);
            txt_title_before2.setGravity(Gravity.START);



            // Both language branches show the long two-part title and hide the short header.
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
                    // Looks the category up again by the same id to get its Persian name for the
                    // second title line.
                    txt_title_after2.setText(dbHelper.getcategory_data(mParam1).getNameFa());
        txt_title_before2.setText("تانگ/");
            // setTextDirection exists only from API 17 (JELLY_BEAN_MR1); older devices skip it and
            // keep the default direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }
        else {
            // Same setup as the Persian branch, mirrored: Product font, back button pinned left,
            // and a left-pointing icon.
            mainViewModel.Product_Regular(getActivity(),txt_title_after);
            mainViewModel.Product_Regular(getActivity(),txt_title_before);
            mainViewModel.Product_Regular(getActivity(),txt_title_after2);
            mainViewModel.Product_Regular(getActivity(),txt_title_before2);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)back_datalist.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_datalist.setLayoutParams(lp);
            back_datalist.setImageResource(R.drawable.ic_back_left);
            lin_long.setVisibility(View.VISIBLE);
            rel_short.setVisibility(View.GONE);
            // Here the category's English name is used, paired with the Latin prefix on the next
            // line.
            txt_title_after2.setText(dbHelper.getcategory_data(mParam1).getNameEn());
            txt_title_before2.setText("Tung/");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);
                txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }
        // Back pops the last back-stack entry, which is the transaction that opened this fragment
        // when it was shown through openFragment.
        back_datalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                App.getInstance().logEvent("DataListFragment back_datalist",new String[][]{
                        new String[]{
                        }
                });

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        Load_Recycle();
    }

    /**
     * Builds the adapter from the already loaded list and passes the language code, so the rows
     * can choose between the Persian and English text. It must run after datalist_recycler is
     * found; otherwise setLayoutManager hits null.
     */
    private void Load_Recycle() {
        adapter=new DatalistRecycler_Adapter(list_data,getActivity(),mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        layoutManager=new LinearLayoutManager(getActivity());
        datalist_recycler.setLayoutManager(layoutManager);
        datalist_recycler.setAdapter(adapter);
        // With nested scrolling enabled, the list can pass its scroll to an enclosing scrolling
        // parent.
        datalist_recycler.setNestedScrollingEnabled(true);
    }

    /**
     * This callback and the other empty ones below have no body, so an adapter call to them
     * changes nothing on this screen.
     */
    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjent_item) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjent_item) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychoType_item, String language_selected) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychoType_item, String language_selected) {

    }

    /**
     * Passes the category id along with the pain's id and both titles, so DetailFragment can show
     * either language without another lookup by title.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain_item) {


        openFragment(DetailFragment.newInstance(mParam1,pain_item.getId(),pain_item.getTitleEn(),pain_item.getTitleFa()));

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychotype_item) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychotype_item) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmony_item) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmony_items) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method_item) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method_item) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> images_select, String selected_url_ImgV) {

    }

    @Override
    public void Image_click_item(Context context, int position, String selected_url_ImgV) {

    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category_item) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcut_exc_items) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category_item) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcut_exc_items) {

    }

    /**
     * Empty as well; a bookmark callback from the adapter has no effect here.
     */
    @Override
    public void Pain_Bkmark(Activity activity) {

    }
}
