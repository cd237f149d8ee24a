/*
 * Shows a list of psychotype categories read from the local database and reacts to taps on list
 * items that the adapter reports back through the MyOnClickListener callbacks. onViewCreated hides
 * the host activity's navigation and frame, loads all psychotype rows, wires the back, guide and
 * more-details buttons, builds the RecyclerView, then mirrors layout rules and title text to match
 * the selected language. A normal item opens the pain list fragment or a description or detail
 * dialog, depending on the message string; a premium item opens the purchase fragment. Each dialog
 * builds its own DBHelper and reassigns the shared dbHelper field.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Psycho_Pain_Recycler_Adapter;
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
 * Of the MyOnClickListener callbacks, only PsyChoType_Normal and PsyChoType_Premium have bodies;
 * Load_Recycle registers this fragment as the adapter's listener so item taps arrive here.
 */
public class PsychoType_Fragment extends Fragment implements MyOnClickListener {


    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    private Psycho_Pain_Recycler_Adapter adapter;
    RecyclerView psycho_recycler;

    /**
     * Starts as an empty list so it is never null before onViewCreated replaces it with the
     * database rows; the adapter is built on whatever this holds when Load_Recycle runs.
     */
    private ArrayList<PsychotypeCat> list_data = new ArrayList<>();
    DBHelper dbHelper;
    ProgressBar progressBar_home;
    ImageView guide_psychotype;
    TextView txt_title;
    /**
     * Assigned in onViewCreated; Load_Recycle and the three ShowGuideDialog methods read the
     * selected language from it, so they must only run after onViewCreated.
     */
    private MainViewModel mainViewModel;
    public PsychoType_Fragment() {
        // Required empty public constructor
    }
    ImageView back_psychotype;

    /**
     * Stores both strings in the arguments bundle rather than in fields, so the framework keeps
     * them when it recreates the fragment through the empty constructor.
     */
    public static PsychoType_Fragment newInstance(String param1, String param2) {
        PsychoType_Fragment fragment = new PsychoType_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts require the host to be MainActivity; the navigation and frame views stay
        // hidden while this screen is shown, and openFragment hides them again before navigating
        // on.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to the
        // activity.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        // The rows are read synchronously on the main thread before the adapter is created, so the
        // list is complete when Load_Recycle runs.
        list_data = dbHelper.getAllPsychoType();

        // Logs the event with an empty two-dimensional string array as its parameter set.
        App.getInstance().logEvent("homefragment onViewCreated", new String[][]{{}});
        guide_psychotype=view.findViewById(R.id.guide_psychotype);
        back_psychotype = view.findViewById(R.id.back_psychotype);
        back_psychotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to the previous back-stack entry; openFragment adds each screen it opens
                // to the back stack, so this walks back along that chain.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
        guide_psychotype = view.findViewById(R.id.guide_psychotype);

        guide_psychotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The same Persian name is the lookup key used with getMethodInfo below, so both
                // buttons read the same Method row.
                ShowGuideDialog_Psycho(getActivity(),"سایکوتایپ");
            }
        });

        txt_title = view.findViewById(R.id.txt_title);
        dbHelper = new DBHelper(getActivity());
        // Fetched once here; the more-details click listener captures this instance, so the dialog
        // always shows the row as it was when the view was created.
        Method aGuidline = dbHelper.getMethodInfo("سایکوتایپ");


        AppCompatButton btnMoredetails = view.findViewById(R.id.btnMoreDetails);
        mainViewModel.Iransans_Regular(getActivity(), btnMoredetails);

        // Visibility depends only on the Persian more-details text, even when English is selected;
        // when it is empty the button keeps the visibility set in the layout.
        if(!aGuidline.getMoreDetailsFa().equalsIgnoreCase("")){
            btnMoredetails.setVisibility(View.VISIBLE);
        }


        btnMoredetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDetailsDialog(aGuidline);
            }
        });

        progressBar_home=view.findViewById(R.id.progressBar_home);

        psycho_recycler =view.findViewById(R.id.psycho_recycler);

        // Load_Recycle sets this bar back to INVISIBLE as its last step.
        progressBar_home.setVisibility(View.VISIBLE);

        Load_Recycle();

        // For "fa" the back arrow is pinned right and the guide icon left, with the Persian title
        // in IRANSans; any other value mirrors both and uses the Product Sans face with the
        // English title.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {


            back_psychotype.setImageResource(R.drawable.ic_back_right);
            txt_title.setText("سایکوتایپ");
            mainViewModel.Iransans_Regular(getActivity(), txt_title);
            txt_title.setGravity(Gravity.START);
            // addRule adds to the existing layout params, so any alignment already set in the
            // layout is kept alongside the new rule.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back_psychotype.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_psychotype.setLayoutParams(params);


            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) guide_psychotype.getLayoutParams();
            params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            guide_psychotype.setLayoutParams(params3);


        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back_psychotype.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_psychotype.setLayoutParams(params);
            back_psychotype.setImageResource(R.drawable.ic_back_left);
            txt_title.setText("PsychoType");
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) guide_psychotype.getLayoutParams();
            params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide_psychotype.setLayoutParams(params3);
            mainViewModel.Product_Regular(getActivity(), txt_title);

        }

    }

    /**
     * Builds a non-cancelable guide dialog that shows the more-details text of the given Method;
     * unlike the other dialogs, it reads the language from SharedPreferences instead of from
     * mainViewModel.
     */
    public void showMoreDetailsDialog(Method aGuidline){

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, neither the back key nor an outside touch closes the dialog; the
        // close button listener is the only way to dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);

        TextView txt_guide2 =dialog.findViewById(R.id.txt_guide);

        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        txt_detail_item.setText(getResources().getString(R.string.moreDetails));

        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);

        SharedPreferences prefs = this.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Falls back to "en-US" when no language is stored, and any value other than "fa"
        // (case-insensitive here) selects the English text.
        String language = prefs.getString("lang", "en-US");

        if (language.equalsIgnoreCase("fa")) {
            txt_guide2.setText(aGuidline.getMoreDetailsFa());
        }else {

            txt_guide2.setText(aGuidline.getMoreDetailsEn());

        }

        Typeface product_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");


        // All three views get the IRANSans face whichever language is shown.
        txt_detail_item.setTypeface(iransans);
        txt_guide2.setTypeface(iransans);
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
     * Must run after list_data, mainViewModel, psycho_recycler and progressBar_home are set; the
     * adapter receives the language string once, at construction.
     */
    private void Load_Recycle() {



        adapter = new Psycho_Pain_Recycler_Adapter(list_data, getActivity(),mainViewModel.GetLanguage_Slcted());

        // Registers this fragment so the adapter's item events reach the MyOnClickListener methods
        // below.
        adapter.setMyOnClickListener(this);


        // A span count of 1 lays the grid out as a single column, one psychotype per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

        psycho_recycler.setLayoutManager(manager);

        psycho_recycler.setAdapter(adapter);

        psycho_recycler.setNestedScrollingEnabled(true);

        progressBar_home.setVisibility(View.INVISIBLE);




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_psycho_type, container, false);
    }

    /**
     * The title and the guide text follow the selected language. This call also replaces the
     * shared dbHelper field.
     */
    public void ShowGuideDialog_Psycho(Activity activity, String myShourtName){

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);

        // This empty Method is replaced at once by the database result for the given short name.
        Method aGuidline =new Method();

        dbHelper= new DBHelper(activity);

        aGuidline= dbHelper.getMethodInfo(myShourtName);
        // Configure the view.
        TextView txt_guide2 =dialog.findViewById(R.id.txt_guide);

        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        // Only the exact string "fa" selects the Persian header; any other language value shows
        // the English one.
        txt_detail_item.setText(mainViewModel.GetLanguage_Slcted().equals("fa") ? "سایکوتایپ" : "Psychotype");

        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);



        // Chooses the guide text, not the more-details text that showMoreDetailsDialog displays.
        txt_guide2.setText(mainViewModel.GetLanguage_Slcted().equals("fa") ? aGuidline.getGuideFa() : aGuidline.getGuideEn());


        Typeface product_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANSans_Bold.ttf");


        txt_detail_item.setTypeface(iransans);
        txt_guide2.setTypeface(iransans);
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
     * Loads one psychotype by id and fills a detail dialog with its name plus its objective and
     * subjective lists in the selected language, each list joined by newlines. For ["a","b","c"]
     * the text is "a\nb\nc", with no trailing newline; an empty list sets an empty string.
     */
    public void ShowGuideDialog_Detail(Activity activity, String item_id){

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_detail);

        PsychotypeCat psychotypeCat =new PsychotypeCat();

        dbHelper= new DBHelper(activity);

        // The row is fetched by the item id passed from PsyChoType_Normal, replacing the empty
        // PsychotypeCat created above.
        psychotypeCat= dbHelper.getPsyChoType(item_id);


        // Configure the view.
        TextView txt_detail_item =dialog.findViewById(R.id.txt_detail_item);

        TextView txt_subjective = dialog.findViewById(R.id.txt_subjective);

        TextView txt_objective = dialog.findViewById(R.id.txt_objective);

        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);

        // The language check is repeated for the name, the objective list and the subjective list;
        // all three use the same test, so they always agree.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {


            txt_detail_item.setText(psychotypeCat.getNameFa());

        }else {

            txt_detail_item.setText(psychotypeCat.getNameEn());
        }

        // Objective items, one per line
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {




            String items="";
            StringBuilder using_of_data = new StringBuilder();

            for (int i = 0; i < psychotypeCat.getObjectiveFa().size(); i++ ){

                // Every item except the last gets a trailing newline: with size 2, index 0 appends
                // "a\n" and index 1 appends "b", giving "a\nb".
                if (i + 1 != psychotypeCat.getObjectiveFa().size()) {

                    items = psychotypeCat.getObjectiveFa().get(i);

                    using_of_data.append(items).append("\n");

                } else {

                    items = psychotypeCat.getObjectiveFa().get(i);

                    using_of_data.append(items);

                }
            }

            txt_objective.setText(using_of_data.toString());


        }else {

            String items="";
            StringBuilder using_of_data = new StringBuilder();

            for (int i = 0; i < psychotypeCat.getObjectiveEn().size(); i++ ){

                // Same joining rule as the Persian branch, applied to the English objective list.
                if (i + 1 != psychotypeCat.getObjectiveEn().size()) {

                    items = psychotypeCat.getObjectiveEn().get(i);

                    using_of_data.append(items).append("\n");

                } else {

                    items = psychotypeCat.getObjectiveEn().get(i);

                    using_of_data.append(items);

                }
            }

            txt_objective.setText(using_of_data.toString());

        }

        // Subjective items, one per line
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {




            String items="";
            StringBuilder using_of_data = new StringBuilder();

            // Subjective lists follow the same joining rule, so the last item has no trailing
            // newline.
            for (int i = 0; i < psychotypeCat.getSubjectiveFa().size(); i++ ){

                if (i + 1 != psychotypeCat.getSubjectiveFa().size()) {

                    items = psychotypeCat.getSubjectiveFa().get(i);

                    using_of_data.append(items).append("\n");

                } else {

                    items = psychotypeCat.getSubjectiveFa().get(i);

                    using_of_data.append(items);

                }
            }

            txt_subjective.setText(using_of_data.toString());


        }else {

            String items="";
            StringBuilder using_of_data = new StringBuilder();

            for (int i = 0; i < psychotypeCat.getSubjectiveEn().size(); i++ ){

                if (i + 1 != psychotypeCat.getSubjectiveEn().size()) {

                    items = psychotypeCat.getSubjectiveEn().get(i);

                    using_of_data.append(items).append("\n");

                } else {

                    items = psychotypeCat.getSubjectiveEn().get(i);

                    using_of_data.append(items);

                }
            }

            txt_subjective.setText(using_of_data.toString());


        }



        // The dialog is non-cancelable, so this listener is the only way to close it.
        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        // Assets are read through the activity argument here, whereas the other dialogs use
        // getActivity().
        Typeface product_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
        Typeface iransans = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface product_bold = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansBold.ttf");
        Typeface iransans_bold = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans_Bold.ttf");


        // The name, both lists and the close button all use the IRANSans face in either language.
        txt_detail_item.setTypeface(iransans);
        txt_subjective.setTypeface(iransans);
        txt_objective.setTypeface(iransans);
        close_dialog_psycho.setTypeface(iransans);
        dialog.show();

    }


    /**
     * Description dialog for one psychotype; the name and the description are set in the chosen
     * language, and the close button dismisses it.
     */
    public void ShowGuideDialog_Descrip(Activity activity, String item_id){

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_descrip);

        // The empty instance is overwritten by the row fetched for item_id.
        PsychotypeCat psychotypeCat =new PsychotypeCat();

        dbHelper= new DBHelper(activity);

        psychotypeCat= dbHelper.getPsyChoType(item_id);


        // Configure the view.
        TextView title_dialog =dialog.findViewById(R.id.title_dialog);

        TextView txt_detail_item = dialog.findViewById(R.id.txt_detail_item);

        TextView txt_description = dialog.findViewById(R.id.txt_description);

        // Only the exact value "fa" picks the Persian name and description; every other value
        // shows the English fields.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {


            txt_detail_item.setText(psychotypeCat.getNameFa());
            txt_description.setText(psychotypeCat.getDescriptionFa());

        }else {

            txt_detail_item.setText(psychotypeCat.getNameEn());
            txt_description.setText(psychotypeCat.getDescriptionEn());
        }


        Button close_dialog_psycho = dialog.findViewById(R.id.close_dialog_psycho);

        close_dialog_psycho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Replaces the container contents with the given fragment and adds the transaction to the back
     * stack, so the back button or popBackStack returns to this list.
     */
    public void openFragment(Fragment fragment){

        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        // The back-stack entry name is the fragment's String.valueOf text, which makes each
        // entry's name tied to that instance.
        ft.addToBackStack(String.valueOf(fragment));
        ft.commit();




    }

    /**
     * The callbacks from here down to the end of the class have empty bodies except the two
     * psychotype item handlers; events for other item types are ignored on this screen.
     */
    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> mData, String class_name) {

    }

    @Override
    public void Image_click_item(Context context, int position, String given_id) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverlentPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverlentPain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcut_category) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcut_category) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    /**
     * Dispatches on msg: an empty string opens the pain list for the item's id, "descrip" opens
     * the description dialog, and any other value, for example "detail", opens the detail dialog.
     */
    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String msg) {

        // The comparison is exact, so "Descrip" or " descrip" falls through to the detail dialog.
        if (msg.equals("")){

            openFragment( Psycho_Pain_Fragment.newInstance(psychotypeCat.getId()));

        } else if (msg.equals("descrip")){

            ShowGuideDialog_Descrip(activity, psychotypeCat.getId());

        } else {

            ShowGuideDialog_Detail(activity, psychotypeCat.getId());
        }


    }

    /**
     * Premium items ignore msg and position and always open the purchase fragment, passing an
     * empty first argument and the psychotype id second.
     */
    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String msg) {

        openFragment(Purchase_PsychoPain_Fragment.newInstance("", psychotypeCat.getId()));

    }

    /**
     * Plain pain, bookmark and psychotype-pain callbacks take no action on this list screen.
     */
    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain pain) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }
    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain pain) {

    }



}
