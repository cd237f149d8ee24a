/*
 * Shows the list of pains stored under one psychotype, whose key arrives as the single fragment
 * argument. newInstance stores that key in the arguments, and onCreate copies it into mParam1.
 * onViewCreated passes mParam1 to DBHelper twice: once for the pain list and once for the
 * psychotype record that supplies the header title. It then lays out the header for Persian or for
 * any other language, and binds the list last. Tapping a normal pain replaces this screen with
 * Psycho_Pain_Detail_Fragment on the activity's back stack, and the back arrow pops that stack.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Psycho_Pain_Adapter;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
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
 * Implements the whole MyOnClickListener interface, but only PsyChoTypePain_Normal has a body, so
 * taps routed to any other callback do nothing here.
 */
public class Psycho_Pain_Fragment extends Fragment implements MyOnClickListener {

    /**
     * Bundle key that newInstance writes and onCreate reads back; both sides must use this same
     * constant.
     */
    private static final String ARG_PARAM1 = "param1";

    private ImageView back_datalist;
    private RecyclerView datalist_recycler;
    /**
     * Replaced in onViewCreated by the database result; Load_Recycle hands this reference to the
     * adapter.
     */
    private ArrayList<PsychoPain> list_data = new ArrayList<>();
    private MainViewModel mainViewModel;
    private LinearLayoutManager layoutManager;
    private FrameLayout.LayoutParams parameter;
    private Psycho_Pain_Adapter adapter;

    /**
     * Two alternative headers: lin_long holds the views whose names end in 2 and is used for long
     * names, rel_short holds the others. onViewCreated makes exactly one of them visible.
     */
    LinearLayout lin_long;
    RelativeLayout rel_short;
    TextView txt_title_before2, txt_title_before, txt_title_after2, txt_title_after;
    DBHelper dbHelper;

    /**
     * Psychotype key taken from the arguments; it stays null if the fragment was built without
     * arguments, and is then passed as null to every DBHelper lookup.
     */
    private String mParam1;

    /**
     * Use this instead of the constructor, because the system restores the arguments Bundle when
     * it recreates the fragment, but not plain fields.
     */
    public static Psycho_Pain_Fragment newInstance(String param1) {
        Psycho_Pain_Fragment fragment = new Psycho_Pain_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the bare constructor was used, and mParam1 then keeps its
        // null default.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_datalist, container, false);
    }

    /**
     * Swaps the given fragment into R.id.container and records the transaction on the back stack
     * under the fragment's toString() name, so a later popBackStack returns to this screen.
     * getActivity() is dereferenced, so call this only while the fragment is attached.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, not to the activity, so the ViewModel instance belongs to this
        // screen alone.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());
        // Logs the screen's creation through the App singleton with an empty parameter table.
        App.getInstance().logEvent("DataListFragment onViewCreated",new String[][]{{}});
        back_datalist = view.findViewById(R.id.back_datalist);
        // Must be loaded before Load_Recycle runs at the end of this method, because the adapter
        // is built over this list.
        list_data = dbHelper.getPsyChoType_Pain(mParam1);
        datalist_recycler = view.findViewById(R.id.datalist_recycler);

        txt_title_before=view.findViewById(R.id.txt_title_before);
        lin_long=view.findViewById(R.id.lin_long);
        rel_short=view.findViewById(R.id.rel_short);
        txt_title_before2=view.findViewById(R.id.txt_title_before2);
        txt_title_before=view.findViewById(R.id.txt_title_before);

        txt_title_after2=view.findViewById(R.id.txt_title_after2);
        txt_title_after=view.findViewById(R.id.txt_title_after);

        // Persian mirrors the header: the back arrow is pinned right with a right-pointing icon,
        // and the titles run right to left. Every other language pins the arrow left and uses
        // left-to-right text.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            // The cast only works if the layout puts back_datalist inside a RelativeLayout.
            // addRule changes the existing params, and setLayoutParams reapplies them so the new
            // alignment takes effect.
            RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)back_datalist.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_datalist.setLayoutParams(params1);

            back_datalist.setImageResource(R.drawable.ic_back_right);
            // A Persian name longer than 15 characters switches to the long header. For example, a
            // 16-character name shows lin_long, while a name of exactly 15 characters keeps
            // rel_short.
            if (dbHelper.getPsyChoType(mParam1).getNameFa().length()>15)
            {
                lin_long.setVisibility(View.VISIBLE);
                rel_short.setVisibility(View.GONE);

                txt_title_after2.setText(dbHelper.getPsyChoType(mParam1).getNameFa());
                txt_title_before2.setText("سایکوتایپ/");
                // setTextDirection exists only from API 17, so on older devices the titles keep
                // their default direction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txt_title_after2.setTextDirection(View.TEXT_DIRECTION_RTL);
                    txt_title_before2.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }
            else {
                lin_long.setVisibility(View.GONE);
                rel_short.setVisibility(View.VISIBLE);
                txt_title_after.setText(dbHelper.getPsyChoType(mParam1).getNameFa());
                txt_title_before.setText("سایکوتایپ/");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txt_title_after.setTextDirection(View.TEXT_DIRECTION_RTL);
                    txt_title_before.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }



        } else  {

            RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)back_datalist.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_datalist.setLayoutParams(params1);
            back_datalist.setImageResource(R.drawable.ic_back_left);
            // This branch uses >=, so an English name of exactly 15 characters already takes the
            // long header, while the Persian branch needs 16.
            if (dbHelper.getPsyChoType(mParam1).getNameEn().length()>=15)
            {
                lin_long.setVisibility(View.VISIBLE);
                rel_short.setVisibility(View.GONE);
                txt_title_after2.setText(dbHelper.getPsyChoType(mParam1).getNameEn());
                txt_title_before2.setText("Psychotype/");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txt_title_after2.setTextDirection(View.TEXT_DIRECTION_LTR);
                    txt_title_before2.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
            else {
                lin_long.setVisibility(View.GONE);
                rel_short.setVisibility(View.VISIBLE);
                txt_title_after.setText(dbHelper.getPsyChoType(mParam1).getNameEn());
                txt_title_before.setText("PsychoType/");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txt_title_after.setTextDirection(View.TEXT_DIRECTION_LTR);
                    txt_title_before.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }

        }
        // Only the short-header views receive a typeface here; txt_title_after2 and
        // txt_title_before2 keep the font from the layout even when the long header is shown.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            mainViewModel.Iransans_Regular(getActivity(),txt_title_after);
            mainViewModel.Iransans_Regular(getActivity(),txt_title_before);
        }
        else
        {
            mainViewModel.Product_Regular(getActivity(),txt_title_before);
            mainViewModel.Product_Regular(getActivity(),txt_title_after);
        }

        back_datalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().logEvent("DataListFragment back_datalist",new String[][]{{}});
                // Pops the top back-stack entry, which returns to the screen that opened this
                // fragment through a back-stack transaction.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        Load_Recycle();
    }

    /**
     * Must run after datalist_recycler has been found and list_data has been loaded. The adapter
     * gets the current language string and this fragment as its click listener, which is how taps
     * on rows reach the callbacks below.
     */
    private void Load_Recycle() {
        adapter = new Psycho_Pain_Adapter(list_data,
                getActivity(),mainViewModel.GetLanguage_Slcted());
        adapter.setMyOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        datalist_recycler.setLayoutManager(layoutManager);
        datalist_recycler.setAdapter(adapter);
        datalist_recycler.setNestedScrollingEnabled(true);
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

    /**
     * Opens the detail screen for the tapped pain. The first argument is a breadcrumb title: in
     * Persian, the fixed Persian prefix plus the psychotype's Persian name. In other languages it
     * is PsychoType\ plus the English name and a trailing backslash; a name Anxious gives
     * PsychoType\Anxious\. The psychotype key, the pain id and both pain titles are passed along
     * with it.
     */
    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychopain) {
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            openFragment(Psycho_Pain_Detail_Fragment.newInstance("سایکوتایپ/"
            +     dbHelper.getPsyChoType(mParam1).getNameFa(), mParam1, psychopain.getId(),  psychopain.getTitleEn(),psychopain.getTitleFa()));

        }
        else
        {
            openFragment(Psycho_Pain_Detail_Fragment.newInstance("PsychoType\\"
            +     dbHelper.getPsyChoType(mParam1).getNameEn()+"\\", mParam1, psychopain.getId(),  psychopain.getTitleEn(),psychopain.getTitleFa()));
        }

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychopain) {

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

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutPain) {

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
