/*
 * Lists saved bookmarks from the local database in a RecyclerView, or shows a placeholder when
 * there are none, and acts as the adapter's click listener. onViewCreated loads the bookmarks
 * through DBHelper, chooses between list and placeholder, and styles the labels for the selected
 * language. When Pain_Bkmark is called back, the list is re-read from the database and the adapter
 * rebuilt. A tap that reaches Pain_Normal goes through openFragment to a DetailFragment that
 * replaces this screen. The host must be MainActivity, since the bottom navigation and its frame
 * are reached through casts; openFragment hides them and the view setup shows them again.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Bkmark_Adapter;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.Model.Bookmark;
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

public class BookmarkFragment extends Fragment implements MyOnClickListener {


    private RecyclerView bkmark_recycler;
    FrameLayout nothing_bkmark;

    DBHelper dbHelper;

    private MainViewModel mainViewModel;

    /**
     * Stores both strings in the arguments bundle so they survive recreation; onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static BookmarkFragment newInstance(String param1, String param2) {
        BookmarkFragment fragment = new BookmarkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These lists are replaced wholesale by DBHelper results rather than changed in place, so each
     * adapter holds whichever list instance was current when Load_Recycle built it.
     */
    private ArrayList<Bookmark> bookmarkList = new ArrayList<>();
    /**
     * Bookmarked rows for each content kind, filled from the database in onViewCreated.
     */
    private ArrayList<TangPain> list_data_tang = new ArrayList<>();
    private ArrayList<PsychoPain> list_data_psycho = new ArrayList<>();
    private ArrayList<DiverjentPain> list_data_diver = new ArrayList<>();

    private Bkmark_Adapter adapter;
    private LinearLayoutManager layoutManager;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The empty public constructor lets the framework recreate the fragment, so any input has to
     * travel in the arguments bundle.
     */
    public BookmarkFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The casts to MainActivity throw if the fragment is hosted by any other activity.
        super.onCreate(savedInstanceState);
        ((MainActivity)getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.VISIBLE);

        // The bundle is null when the fragment was created without newInstance, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bkmark, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Visibility is set here as well as in onCreate for a reason. When the detail screen is
        // popped, this fragment's view is rebuilt but onCreate does not run again, and
        // openFragment had hidden both views.
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity)getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.VISIBLE);

        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        // A new helper is created each time the view is built, and every database read below, as
        // well as the later reload in Pain_Bkmark, goes through it.
        dbHelper = new DBHelper(getActivity());

        bookmarkList = dbHelper.getAllBookmarks();

        list_data_tang = dbHelper.getPain_Bkmark();
        list_data_psycho = dbHelper.getPsycho_Bkmark();
        list_data_diver = dbHelper.getDiver_Bkmark();

        App.getInstance().logEvent("BookmarkFragment onViewCreated",new String[][]{ {}
        });

        bkmark_recycler = view.findViewById(R.id.bk_mark_recycler);
        txt_fram = view.findViewById(R.id.txt_fram);
        nothing_bkmark = view.findViewById(R.id.nothing_bkmark);
        txt_bkmark = view.findViewById(R.id.txt_bkmark);

        // An empty result shows the placeholder; otherwise Load_Recycle builds the list.
        // Load_Recycle repeats this check so it can also serve Pain_Bkmark.
        if (bookmarkList.isEmpty()){

            nothing_bkmark.setVisibility(View.VISIBLE);
            bkmark_recycler.setVisibility(View.GONE);

        }else {

            nothing_bkmark.setVisibility(View.GONE);
            bkmark_recycler.setVisibility(View.VISIBLE);
            Load_Recycle();

        }

        // 'fa' switches to the Persian typeface and start gravity, which in a right-to-left layout
        // means the right edge. Other languages get the Product face and keep the gravity set in
        // the layout.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")){

            mainViewModel.Iransans_Regular(getActivity(),txt_bkmark);
            mainViewModel.Iransans_Regular(getActivity(),txt_fram);
            txt_bkmark.setGravity(Gravity.START);

        }else {

            mainViewModel.Product_Regular(getActivity(),txt_bkmark);
            mainViewModel.Product_Regular(getActivity(),txt_fram);
        }



    }

    TextView txt_fram,txt_bkmark;

    /**
     * Rebuilds from bookmarkList on each call, setting a new adapter and layout manager instead of
     * notifying the old adapter. For example, once Pain_Bkmark reloads a list with no rows, the
     * placeholder becomes visible and the recycler gone.
     */
    private void Load_Recycle() {

        if (bookmarkList.isEmpty()){

            nothing_bkmark.setVisibility(View.VISIBLE);
            bkmark_recycler.setVisibility(View.GONE);

        }else {

            nothing_bkmark.setVisibility(View.GONE);
            bkmark_recycler.setVisibility(View.VISIBLE);

            adapter = new Bkmark_Adapter(getActivity(), bookmarkList, mainViewModel.GetLanguage_Slcted());
            // Registering this fragment is what routes adapter clicks to Pain_Bkmark and
            // Pain_Normal.
            adapter.setMyOnClickListener(this);
            layoutManager = new LinearLayoutManager(getActivity());
            bkmark_recycler.setLayoutManager(layoutManager);
            bkmark_recycler.setAdapter(adapter);
            bkmark_recycler.setNestedScrollingEnabled(true);
        }
    }

    /**
     * Re-reads every bookmark so the list reflects the database after the callback, then redraws
     * through Load_Recycle.
     */
    @Override
    public void Pain_Bkmark(Activity activity) {

        bookmarkList = new ArrayList<>();
        bookmarkList = dbHelper.getAllBookmarks();
        Load_Recycle();

        App.getInstance().logEvent("BookmarkFragment Pain_Bkmark",new String[][]{ {}
        });

    }

    /**
     * Opens the detail screen using the bookmarked pain's category id, its id and its English and
     * Persian titles.
     */
    @Override
    public void Pain_Normal(Activity activity, int ID,TangPain tangPain) {

        openFragment(DetailFragment.newInstance(tangPain.getCatId(),tangPain.getId(),tangPain.getTitleEn(),tangPain.getTitleFa()));
    }

    /**
     * Hides the navigation and its frame so the new fragment fills the screen, then replaces the
     * container's content.
     */
    public void openFragment(final Fragment fragment) {

        App.getInstance().logEvent("BookmarkFragment openFragment",new String[][]{ {}
        });

        ((MainActivity)getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity)getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The entry is named with the fragment's toString, and popping it brings this fragment
        // back and reruns onViewCreated.
        transaction.addToBackStack(""+fragment);
        transaction.commit();
    }

    /**
     * Every callback from here to the end of the class has an empty body, so these click kinds
     * cause no action on this screen.
     */
    @Override
    public void Category_Normal(Activity activity, int ID, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int ID, Category category) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int ID, PsychotypeCat psychotypeCat,String Error) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int ID, PsychotypeCat psychotypeCat,String Error) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int ID, PsychoPain psychoPain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int ID, PsychoPain psychoPain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int ID, DiverjentPain diverjentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int ID, DiverjentPain diverjentPain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int ID, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int ID, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int ID, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int ID, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void Method_Normal(Activity activity, int ID, Method method) {

    }

    @Override
    public void Method_Premium(Activity activity, int ID, Method method) {

    }

    @Override
    public void Image_click(Context context, int ID, ArrayList<String> images, String Title) {

    }

    @Override
    public void Image_click_item(Context context, int ID, String image) {

    }

}
