/*
 * Runs the search screen: text typed into a box is matched against four kinds of pain records read
 * from DBHelper, and the matches are shown in one RecyclerView or replaced by an empty panel or a
 * not-found panel. Pressing the keyboard's search action starts GetDB_Data, which loads all four
 * record lists and then starts four filter tasks, one per kind. Each task appends to its own
 * static result list and bumps count_search, and a task that sees count_search at 4 calls
 * Load_Recycle. Load_Recycle's LoadData_Async empties the results of methods flagged premium and
 * applies the display rules, which Load_Recycle_onresume repeats on each resume. Taps on result
 * rows come back through MyOnClickListener and open a detail or purchase fragment on top of this
 * one.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Adapter.Search_Recycler_Adapter;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.AccessPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Diverjent.FocusPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.ReturnPoint;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.DataModel.Treatment;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Acts as its own click listener for the adapter rows, so the handlers below are the only path
 * from a tapped result to the next screen.
 */
public class SearchFragment extends Fragment implements MyOnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Digit glyphs indexed by numeric value: toPersianNumber turns the character '3' into
     * persianNumbers[3].
     */
    private static String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    ImageView img_search, img_clear_search;
    /**
     * Created in onViewCreated; the search round reads every record list through it, and the
     * premium handlers look up method ids through it, so it must exist before any search or tap.
     */
    DBHelper dbHelper;
    /**
     * Both the adapter and its layout manager are rebuilt each time results are shown; a new pair
     * replaces the old one rather than updating it.
     */
    private RecyclerView search_recycler;
    private LinearLayoutManager layoutManager;
    EditText txt_search;
    /**
     * Fragment-scoped view model obtained in onViewCreated; its GetLanguage_Slcted value, compared
     * with "fa", picks the Persian or English filters, fonts, layout and detail labels.
     */
    private MainViewModel mainViewModel;

    private String mParam1;
    private String mParam2;
    /**
     * not_found is shown when the box has text and no results remain; nothing is shown when the
     * box is empty.
     */
    private FrameLayout not_found, nothing;
    ProgressBar loading;

    private Search_Recycler_Adapter adapter;
    /**
     * Full record lists, one per kind, replaced wholesale by GetDB_Data on a background thread;
     * the filter tasks read them and do not change them.
     */
    private ArrayList<TangPain> datalist = new ArrayList<>();
    private ArrayList<DiverjentPain> datalist_DiverjentPain = new ArrayList<>();
    private ArrayList<ShortcutExtraPain> datalist_ShortCutPain = new ArrayList<>();
    private ArrayList<DisharmonyPain> datalist_disharmony = new ArrayList<>();
    /**
     * Result lists are static, so every instance of this fragment shares them and they outlive the
     * view; onResume can redraw the last round's matches from them. The code replaces them with
     * new lists rather than clearing them in place.
     */
    private static ArrayList<TangPain> filteredList = new ArrayList<>();
    private static ArrayList<DiverjentPain> filteredList_DiverjentPain = new ArrayList<>();
    private static ArrayList<ShortcutExtraPain> filteredList_ShortCutPain = new ArrayList<>();
    private static ArrayList<DisharmonyPain> filteredList_disharmony = new ArrayList<>();
    /**
     * Used both as the joiner between titles or signs in the search helpers and as the line break
     * in splitIntoLine.
     */
    private static final char NEWLINE = '\n';
    private static final String SPACE_SEPARATOR = " ";
    private static final String SPLIT_REGEXP = "\\s+";
    TextView txt_found,txt_first;
    /**
     * Static count of methods flagged premium, written by LoadData_Async; when it is 4 every
     * result is hidden and only the empty or not-found panel shows.
     */
    static int count;
    /**
     * Number of filter tasks of the current round that have counted themselves; GetDB_Data resets
     * it to 0 before starting the four tasks, and 4 marks the round as done.
     */
    int count_search = 0;

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2 in the argument bundle, which the
     * framework keeps across recreation; onCreate reads them back into mParam1 and mParam2.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be MainActivity: the casts here and in several other methods throw
        // ClassCastException otherwise. Navigation and frame views are shown again here because
        // openFragment hides them.
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);
        // Arguments are null when the fragment was built with the plain constructor rather than
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: ");
        // Redraws from the static result lists, which still hold the last round's matches;
        // txt_search and the panels must already be bound, which onViewCreated does before the
        // first resume.
        Load_Recycle_onresume();
        ((MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);

    }

    /**
     * Applies the same display rules as LoadData_Async.onPostExecute, but at once and without
     * recounting premium methods: with count at 4 results are hidden; with all four lists empty
     * the panel is chosen by whether the box has text; with any list non-empty a fresh adapter is
     * built over all four lists.
     */
    private void Load_Recycle_onresume() {
        // count holds whatever the last LoadData_Async run left, so a value of 4 hides the list
        // here whatever the result lists hold.
        if (count == 4) {
            if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                nothing.setVisibility(View.VISIBLE);
                not_found.setVisibility(View.INVISIBLE);
            } else {
                Log.e("TAG", "Load_Recycle_onresume afterTextChanged: 8");
                not_found.setVisibility(View.VISIBLE);
                nothing.setVisibility(View.INVISIBLE);
            }
            search_recycler.setVisibility(View.GONE);

        } else {
            Log.e("TAG", "Load_Recycle_onresume:filteredList   " + filteredList.size());
            Log.e("TAG", "Load_Recycle_onresume:filteredList_DiverjentPain    " + filteredList_DiverjentPain.size());
            Log.e("TAG", "Load_Recycle_onresume:filteredList_ShortCutPain    " + filteredList_ShortCutPain.size());
            Log.e("TAG", "Load_Recycle_onresume:filteredList_disharmony    " + filteredList_disharmony.size());
            // All four lists empty and the box empty is the start state, so the nothing panel
            // shows and the list is hidden.
            if (filteredList.size() == 0 && filteredList_DiverjentPain.size() == 0 && filteredList_ShortCutPain.size() == 0 && filteredList_disharmony.size() == 0 && txt_search.getText().toString().isEmpty()) {
                if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                    nothing.setVisibility(View.VISIBLE);
                    not_found.setVisibility(View.INVISIBLE);
                } else {
                    Log.e("TAG", "Load_Recycle_onresume afterTextChanged: 7");
                    not_found.setVisibility(View.VISIBLE);
                    nothing.setVisibility(View.INVISIBLE);
                }

                search_recycler.setVisibility(View.GONE);
            } else if (filteredList.size() == 0 && filteredList_DiverjentPain.size() == 0 && filteredList_ShortCutPain.size() == 0 && filteredList_disharmony.size() == 0 && !txt_search.getText().toString().isEmpty()) {
                // All lists empty while the box has text, for example a query of "xyz" that
                // matched no record, reaches the not_found branch and the list is hidden.
                if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                    nothing.setVisibility(View.VISIBLE);
                    not_found.setVisibility(View.INVISIBLE);
                } else {
                    Log.e("TAG", "Load_Recycle_onresume afterTextChanged: 6");
                    not_found.setVisibility(View.VISIBLE);
                    nothing.setVisibility(View.INVISIBLE);
                }

                search_recycler.setVisibility(View.GONE);
            } else if (filteredList.size() != 0 || filteredList_DiverjentPain.size() != 0 || filteredList_ShortCutPain.size() != 0 || filteredList_disharmony.size() != 0) {
                // At least one kind has matches: both panels hide and a new adapter over all four
                // lists replaces any earlier one, with the language passed in so rows show the
                // matching text.
                nothing.setVisibility(View.INVISIBLE);
                not_found.setVisibility(View.INVISIBLE);
                search_recycler.setVisibility(View.VISIBLE);
                adapter = new Search_Recycler_Adapter(getActivity(), filteredList, filteredList_DiverjentPain, filteredList_disharmony,
                        filteredList_ShortCutPain, mainViewModel.GetLanguage_Slcted());
                // Row taps are routed back to this fragment's MyOnClickListener methods.
                adapter.setMyOnClickListener(this);
                layoutManager = new LinearLayoutManager(getActivity());
                search_recycler.setLayoutManager(layoutManager);
                search_recycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Turning nested scrolling off keeps the list from sharing its scroll with an
                // enclosing scrolling parent.
                search_recycler.setNestedScrollingEnabled(false);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is a separate
        // instance from any model the activity holds.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        App.getInstance().logEvent("SearchFragment onViewCreated", new String[][]{{}});
        dbHelper = new DBHelper(getActivity());
        ((MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);
        // Both counters start from zero for each new view, so a display pass that runs before
        // LoadData_Async has recounted does not act on the value from an earlier visit.
        count_search = 0;
        count = 0;
        search_recycler = view.findViewById(R.id.search_recycler);
        img_search = view.findViewById(R.id.img_search);
        txt_search = view.findViewById(R.id.txt_search);
        loading = view.findViewById(R.id.loading);
        // Hidden until a search starts; the editor listeners, GetDB_Data and Load_Recycle show it,
        // and LoadData_Async hides it when it applies the display rules.
        loading.setVisibility(View.INVISIBLE);
        not_found = view.findViewById(R.id.not_found);
        nothing = view.findViewById(R.id.nothing);
        txt_found = view.findViewById(R.id.txt_found);
        txt_first = view.findViewById(R.id.txt_first);
        Log.e("TAG", "onViewCreated: " + txt_search.getText().toString());
        // An empty box means no query is pending, so the static lists left from any earlier visit
        // are replaced with empty ones and a display pass runs, which lands in the start state.
        if (txt_search.getText().toString().isEmpty()) {
            Log.e("TAG", "onViewCreated:newArrayList  ");
            filteredList = new ArrayList<>();
            filteredList_disharmony = new ArrayList<>();
            filteredList_DiverjentPain = new ArrayList<>();
            filteredList_ShortCutPain = new ArrayList<>();
            Load_Recycle();
        }
        // Set regardless of the branch above; later display passes decide the final state.
        nothing.setVisibility(View.VISIBLE);
        img_clear_search = view.findViewById(R.id.img_clear_search);
        // Clearing replaces the four result lists with empty ones and hides the list and the
        // not_found panel without starting a new round.
        img_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the installed text watcher; in the Persian watcher the empty
                // box shows the nothing panel and hides the clear icon.
                txt_search.setText("");
                filteredList = new ArrayList<>();
                filteredList_disharmony = new ArrayList<>();
                filteredList_DiverjentPain = new ArrayList<>();
                filteredList_ShortCutPain = new ArrayList<>();
                not_found.setVisibility(View.GONE);
                search_recycler.setVisibility(View.GONE);
            }
        });
        // Fonts follow the language: "fa" uses mainViewModel.Iransans_Regular, any other value
        // mainViewModel.Product_Regular.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            mainViewModel.Iransans_Regular(getActivity(), txt_first);
            mainViewModel.Iransans_Regular(getActivity(), txt_found);

        } else {
            mainViewModel.Product_Regular(getActivity(), txt_first);
            mainViewModel.Product_Regular(getActivity(), txt_found);
        }
        // The Persian layout is mirrored for right-to-left text: clear icon on the right, search
        // icon on the left, text aligned right. Only one of the two listener sets is installed,
        // chosen by language when the view is created.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            addTextListener_Fa();
            // The cast requires img_clear_search's parent to be a RelativeLayout; addRule adds to
            // the rules from the layout file rather than replacing them.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_clear_search.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            img_clear_search.setLayoutParams(params);
            mainViewModel.Iransans_Regular(getActivity(), txt_search);
            RelativeLayout.LayoutParams params_ = (RelativeLayout.LayoutParams) img_search.getLayoutParams();
            params_.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            img_search.setLayoutParams(params_);
            txt_search.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        } else {
            // English keeps the layout's text gravity and places the clear icon on the left and
            // the search icon on the right.
            addTextListener_En();
            mainViewModel.Product_Regular(getActivity(), txt_search);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_clear_search.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            img_clear_search.setLayoutParams(params);
            RelativeLayout.LayoutParams params_ = (RelativeLayout.LayoutParams) img_search.getLayoutParams();
            params_.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            img_search.setLayoutParams(params_);


        }

    }

    /**
     * The spinner is shown while a round has counted tasks. LoadData_Async hides it again in its
     * onPostExecute, which then applies the display rules. A task that ends after the screen was
     * left finds no activity and shows nothing.
     */
    private void Load_Recycle() {
        // A round can end after the fragment is detached; with no activity there is nothing to
        // post to or cast, so the pass stops here.
        if (getActivity() == null) return;
        // Posting through runOnUiThread keeps the view change on the main thread; count_search is
        // 0 for the pass started from onViewCreated, so the spinner stays hidden then, and a
        // finished round shows it until LoadData_Async hides it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count_search != 0) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
            }
        });

        // LoadData_Async recounts premium methods off the main thread and then applies the display
        // rules in its onPostExecute.
        new LoadData_Async().execute();
        ((MainActivity) getActivity()).getNav().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.VISIBLE);
    }

    /**
     * Persian variant: a text watcher that drops results on every edit and shows the start state
     * for an empty box, and an editor listener that starts a search round when the keyboard's
     * search action is pressed.
     */
    public void addTextListener_Fa() {
        App.getInstance().logEvent("searchfragment addTextListener", new String[][]{{}});
        // Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for
        // each edit.
        txt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                Log.e("TAG", "onTextChanged:newArrayList   " + query.toString());
                query.toString();
                // Any edit makes earlier matches stale: both panels hide and the four static lists
                // are replaced with empty ones, so results come back only when a new search is
                // submitted.
                nothing.setVisibility(View.INVISIBLE);
                not_found.setVisibility(View.INVISIBLE);
                filteredList = new ArrayList<>();
                filteredList_disharmony = new ArrayList<>();
                filteredList_DiverjentPain = new ArrayList<>();
                filteredList_ShortCutPain = new ArrayList<>();


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box returns to the start state: nothing panel shown, and the clear
                // icon, not_found and the list hidden.
                if (s.length() == 0) {
                    nothing.setVisibility(View.VISIBLE);
                    not_found.setVisibility(View.GONE);
                    img_clear_search.setVisibility(View.GONE);
                    search_recycler.setVisibility(View.GONE);
                } else {
                    // The list is made visible only when every one of the four kinds holds at
                    // least one match; with any list empty it is hidden until a search round
                    // redraws it.
                    if (filteredList.size() != 0 && filteredList_DiverjentPain.size() != 0 && filteredList_disharmony.size() != 0 && filteredList_ShortCutPain.size() != 0) {
                        search_recycler.setVisibility(View.VISIBLE);
                        not_found.setVisibility(View.INVISIBLE);
                    } else {
                        search_recycler.setVisibility(View.GONE);
                    }
                    Log.e("TAG", "afterTextChanged:txt_search  " + txt_search.getText().toString());
                    nothing.setVisibility(View.INVISIBLE);
                    // Any text in the box makes the clear icon available.
                    img_clear_search.setVisibility(View.VISIBLE);
                }

            }
        });


        // Only IME_ACTION_SEARCH is handled; returning true consumes it so the keyboard takes no
        // default action, while false passes other actions on.
        txt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box starts no search; count is set to 0 in both branches, so a
                    // premium count of 4 from an earlier pass does not hide results before
                    // LoadData_Async recounts.
                    if (txt_search.getText().toString().isEmpty()) {
                        count = 0;
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.VISIBLE);
                            }
                        });
                        count = 0;
                        // GetDB_Data reloads all four record lists before filtering, so each
                        // submitted search reads the database contents as they are at that moment.
                        new GetDB_Data().execute();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * English variant: the watcher has no empty-box branch and leaves not_found alone on edits,
     * and submitting a search leaves count unchanged.
     */
    public void addTextListener_En() {
        App.getInstance().logEvent("searchfragment addTextListener", new String[][]{{}});
        txt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before,
                                      int count) {
                query.toString();
                nothing.setVisibility(View.INVISIBLE);
                filteredList = new ArrayList<>();
                filteredList_disharmony = new ArrayList<>();
                filteredList_DiverjentPain = new ArrayList<>();
                filteredList_ShortCutPain = new ArrayList<>();


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the Persian watcher: the list is made visible only when all four
                // kinds hold matches.
                if (filteredList.size() != 0 && filteredList_DiverjentPain.size() != 0 && filteredList_disharmony.size() != 0 && filteredList_ShortCutPain.size() != 0) {
                    search_recycler.setVisibility(View.VISIBLE);
                    not_found.setVisibility(View.INVISIBLE);
                } else {
                    search_recycler.setVisibility(View.GONE);
                }
                Log.e("TAG", "afterTextChanged:txt_search  " + txt_search.getText().toString());
                nothing.setVisibility(View.INVISIBLE);
                // Shown after every edit, including one that leaves the box empty, since this
                // watcher has no empty check.
                img_clear_search.setVisibility(View.VISIBLE);
            }
        });
        txt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input starts nothing but still consumes the search action.
                    if (!txt_search.getText().toString().isEmpty()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.VISIBLE);
                            }
                        });
                        new GetDB_Data().execute();
                    }
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Keeps each shortcut record at most once: the record's Persian name, the detail's Persian
     * name, the English name, the joined attachment titles and the activing, copple and master
     * titles are tested in a single OR. A missing detail object gives empty strings for its
     * fields. Matching is case-sensitive substring search through String.contains.
     */
    private void ShortCutPain_Search_fa(CharSequence query) {
        for (int i = 0; i < datalist_ShortCutPain.size(); i++) {
            String name = datalist_ShortCutPain.get(i).getShortcutDetails() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getNameFa() : "";
            String source = datalist_ShortCutPain.get(i).getNameFa();
            // Attachment titles are joined one per line, so a query matches inside one title, or
            // across two only if it contains the newline.
            StringBuilder sb_attupoint = new StringBuilder();
            if (datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getAttachmentPoint() != null) {
                for (Treatment attupoint : datalist_ShortCutPain.get(i).getShortcutDetails().getAttachmentPoint()) {
                    sb_attupoint.append(attupoint.getTitle() + NEWLINE);

                }
            }
            String attupoint = sb_attupoint.toString();
            String actuving = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getActiving() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getActiving().getTitle() : "";
            String copple = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getCopplePoint() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getCopplePoint().getTitle() : "";
            String master = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getMasterPoint() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getMasterPoint().getTitle() : "";
            String shortcut = "";
            // When either name is present, source becomes the Persian name and shortcut the
            // English one; with both null, shortcut stays empty.
            if (datalist_ShortCutPain.get(i).getNameFa() != null || datalist_ShortCutPain.get(i).getNameEn() != null) {
                source = datalist_ShortCutPain.get(i).getNameFa();
                shortcut = datalist_ShortCutPain.get(i).getNameEn();
            }
            // A record whose master title and name both contain the query is still added once,
            // because all fields are joined in this one test.
            if (source.contains(query) || name.contains(query) || shortcut.contains(query) || attupoint.contains(query) || actuving.contains(query) || copple.contains(query) || master.contains(query)) {
                filteredList_ShortCutPain.add(datalist_ShortCutPain.get(i));

            }
        }

    }

    /**
     * Unlike the shortcut search, each access, return and focus point whose title contains the
     * query adds the record again, and a match on the Persian source, the detail name or the
     * Persian name adds it once more. Two matching access points and a matching name put the same
     * record in the list three times.
     */
    private void DiverPain_Search_fa(CharSequence query) {
        for (int i = 0; i < datalist_DiverjentPain.size(); i++) {
            String source = datalist_DiverjentPain.get(i).getDiverjentDetails() != null ? datalist_DiverjentPain.get(i).getDiverjentDetails().getName() : "";
            String name = datalist_DiverjentPain.get(i).getNameFa();


            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getAccessPoint() != null) {
                for (AccessPoint access : datalist_DiverjentPain.get(i).getDiverjentDetails().getAccessPoint()) {
                    if (access.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getReturnPoint() != null) {
                for (ReturnPoint returnp : datalist_DiverjentPain.get(i).getDiverjentDetails().getReturnPoint()) {
                    if (returnp.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getFocusPoint() != null) {
                for (FocusPoint focus : datalist_DiverjentPain.get(i).getDiverjentDetails().getFocusPoint()) {
                    if (focus.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            // Defaults to empty when the record has no details.
            String fa_source = "";
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null) {
                fa_source = datalist_DiverjentPain.get(i).getDiverjentDetails().getSourceFa();
            }
            if (fa_source.contains(query) || source.contains(query) || name.contains(query)) {
                filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));

            }
        }

    }

    /**
     * Maps each ASCII digit to the glyph at that index of persianNumbers, swaps one separator
     * character for another and copies every other character, so "a12" becomes 'a' followed by
     * persianNumbers[1] and persianNumbers[2]. Empty input returns an empty string at once.
     */
    public static String toPersianNumber(String text) {
        if (text.length() == 0)
            return "";

        String out = "";
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if ('0' <= c && c <= '9') {
                // The range check above admits only '0' to '9', so parseInt yields 0 to 9 and the
                // index stays inside the ten-element table.
                int number = Integer.parseInt(String.valueOf(c));
                out += persianNumbers[number];
            } else if (c == '٫') {
                out += '،';
            } else {
                out += c;
            }
        }

        return out;
    }

    /**
     * Each treatment title containing the query adds the record once, and a match in the Persian
     * title or description adds it again; a record with one matching treatment and a matching
     * title appears twice.
     */
    private void Category_Search_fa(CharSequence query) {
        for (int i = 0; i < datalist.size(); i++) {
            String name = datalist.get(i).getTitleFa().toString();
            String desc = datalist.get(i).getDescriptionFa().toString();
            StringBuilder attupoint = new StringBuilder();

            // getTreatment is iterated directly, so each pain record must carry a treatment list.
            for (Treatment ls : datalist.get(i).getTreatment()) {
                if (ls.getTitle().contains(query)) {
                    filteredList.add(datalist.get(i));
                }
            }
            String spec_point = attupoint.toString();
            splitIntoLine(spec_point, 15);
            if (name.contains(query) || desc.contains(query)) {
                filteredList.add(datalist.get(i));

            }
        }

    }

    /**
     * Split the text into line based on the supplied MAX length, that is passed as
     * a parameter.
     *
     * @param str text to be split into lines
     * @param max maximum length of the line.
     * @return Array of strings, each string in the index represents the line.
     */
    public String[] splitIntoLine(String str, int max) {

        // Tokens are split on the space character only, so tabs and newlines stay inside tokens,
        // and runs of spaces yield no empty tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(str, SPACE_SEPARATOR);
        StringBuilder stringBuilder = new StringBuilder(str.length());
        // lineLen counts the characters on the current line, including the space appended after
        // each token.
        int lineLen = 0;

        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            //if one token/word length itself is above the limit, dont leave it as is, chop the token/word
            while (token.length() > max) {
                // With max 15 and lineLen 6, a 20-character token puts its first 9 characters on
                // the current line, then the remaining 11 start a new line with lineLen reset to
                // 0; the loop ends once the rest fits within max.
                stringBuilder.append(token.substring(0, max - lineLen) + NEWLINE);
                token = token.substring(max - lineLen);
                lineLen = 0;
            }
            // A token that would push the line past max starts a new line first: with lineLen 12
            // and max 15, a 5-character token breaks because 17 exceeds 15.
            if (lineLen + token.length() > max) {
                stringBuilder.append(NEWLINE);
                lineLen = 0;
            }
            stringBuilder.append(token + SPACE_SEPARATOR);
            lineLen += token.length() + 1;
        }
        // Splitting on the newline gives one string per line, each keeping the trailing space
        // added after its last token; for "hello world" with max 15 the result is the single line
        // "hello world ".
        String lines[] = stringBuilder.toString().split(NEWLINE + "");
        return lines;
    }

    /**
     * The Persian specific signs are always gathered. The other three sign lists are read only
     * when they are there.
     */
    private void Disharmony_pain_search_fa(CharSequence query) {
        // Persian specific signs, English and Persian public signs and English specific signs are
        // each joined one per line and tested together with the Persian name in one OR, which adds
        // the record once; each matching treatment title adds it once more before that test.
        for (int i = 0; i < datalist_disharmony.size(); i++) {
            String name = datalist_disharmony.get(i).getNameFa();
            StringBuilder spec_sign = new StringBuilder();
            for (String ls : datalist_disharmony.get(i).getSpecificSignsFa()) {
                spec_sign.append(ls + "\n");
            }
            String spec_sign_fa = spec_sign.toString();
            StringBuilder pub_sing_en = new StringBuilder();
            if (datalist_disharmony.get(i).getPublicSignsEn() != null) {
                for (String ls : datalist_disharmony.get(i).getPublicSignsEn()) {
                    pub_sing_en.append(ls + "\n");
                }
            }
            String pub_sing_en_fa = pub_sing_en.toString();
            StringBuilder pub_sing_fa = new StringBuilder();
            if (datalist_disharmony.get(i).getPublicSignsFa() != null) {
                for (String ls : datalist_disharmony.get(i).getPublicSignsFa()) {
                    pub_sing_fa.append(ls + "\n");
                }
            }
            String pub_sing_fa_fa = pub_sing_fa.toString();

            StringBuilder spec_sign_en = new StringBuilder();
            if (datalist_disharmony.get(i).getSpecificSignsEn() != null) {
                for (String ls : datalist_disharmony.get(i).getSpecificSignsEn()) {
                    spec_sign_en.append(ls + "\n");
                }
            }
            String spec_sign_en_fa = spec_sign_en.toString();
            StringBuilder treatment = new StringBuilder();
            if (datalist_disharmony.get(i).getTreatment() != null) {
                for (Treatment ls : datalist_disharmony.get(i).getTreatment()) {
                    if (ls.getTitle().contains(query)) {
                        filteredList_disharmony.add(datalist_disharmony.get(i));

                    }
                }
            }
            String treatment_fa = treatment.toString();

            if (name.contains(query) || spec_sign_fa.contains(query) || pub_sing_en_fa.contains(query) || pub_sing_fa_fa.contains(query) || spec_sign_en_fa.contains(query) || treatment_fa.contains(query)) {
                filteredList_disharmony.add(datalist_disharmony.get(i));

            }
        }

    }

    /**
     * Taps on methods, psychotype categories and normal categories have no effect on this screen.
     */
    @Override
    public void Method_Normal(Activity context, int position, Method method) {

    }

    @Override
    public void Method_Premium(Activity context, int position, Method method) {

    }

    @Override
    public void PsyChoType_Normal(Activity context, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void PsyChoType_Premium(Activity context, int position, PsychotypeCat psychotypeCat, String title) {

    }

    @Override
    public void Category_Normal(Activity context, int position, Category category) {

    }

    /**
     * Opens the purchase screen for the method that dbHelper.getMethodInfo finds under the given
     * name, passing only that method's id.
     */
    @Override
    public void Category_Premium(Activity context, int position, Category category) {
        openFragment(ZPurchaseTungFragment.newInstance(dbHelper.getMethodInfo("تانگ").getId(), null, null));
    }

    @Override
    public void Pain_Normal(Activity context, int position, TangPain pain) {
        // Sets the static MainActivity.isbkmark flag before opening the detail screen, as the
        // shortcut, disharmony and divergent normal handlers also do.
        MainActivity.isbkmark = true;
        openFragment(DetailFragment.newInstance(pain.getCatId(), pain.getId(), pain.getTitleEn(), pain.getTitleFa()));

    }

    @Override
    public void ShortcutPain_Normal(Activity context, int position, ShortcutExtraPain pain) {
        MainActivity.isbkmark = true;
        // The first argument is a label string chosen by language: the Persian one when "fa" is
        // selected, "ShortcutExtra/" otherwise.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            openFragment(Shortcut_Detail_Fragment.newInstance("شورت کات اکسترا/", pain.getId()));
        } else {

            openFragment(Shortcut_Detail_Fragment.newInstance("ShortcutExtra/", pain.getId()));
        }
    }

    @Override
    public void Disharmony_Normal(Activity context, int position, DisharmonyPain pain) {
        MainActivity.isbkmark = true;
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {

            openFragment(Disharmony_Detail_Fragment.newInstance("دیس هارمونی/", pain.getId()));
        } else {

            openFragment(Disharmony_Detail_Fragment.newInstance("Disharmony/", pain.getId()));
        }

    }

    @Override
    public void DiverlentPains_Normal(Activity context, int position, DiverjentPain pain) {
        MainActivity.isbkmark = true;
        // Passes both names with getId and getDiverjentId; the label is not chosen by language
        // here.
        openFragment(Diverjent_Detail_Fragment.newInstance(pain.getNameFa(), pain.getNameEn(), pain.getId(), pain.getDiverjentId()));

    }

    @Override
    public void DiverlentPains_Premium(Activity context, int position, DiverjentPain pain) {
        openFragment(ZPurchaseDiverPainFragment.newInstance(dbHelper.getMethodInfo("دایورجنت").getId(), null, null));
    }

    @Override
    public void PsyChoTypePain_Normal(Activity context, int position, PsychoPain pain) {
        // This normal handler leaves MainActivity.isbkmark unchanged and picks the label by
        // language, "PsychoType/" for anything but "fa".
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            openFragment(Psycho_Pain_Detail_Fragment.newInstance("سایکوتایپ/",pain.getPId(), pain.getId(), pain.getTitleEn(), pain.getTitleFa()));
        } else {

            openFragment(Psycho_Pain_Detail_Fragment.newInstance("PsychoType/",pain.getPId(), pain.getId(), pain.getTitleEn(), pain.getTitleFa()));
        }

    }

    @Override
    public void PsyChoTypePain_Premium(Activity context, int position, PsychoPain pain) {
        // Purchase is keyed by the pain's getPId with an empty second argument, whereas the other
        // purchase handlers look up a method id by name.
        openFragment(Purchase_PsychoPain_Fragment.newInstance(pain.getPId(), ""));

    }

    /**
     * Adds the new fragment over this one in R.id.container instead of replacing it, so this
     * fragment and its view stay alive underneath; the activity's navigation and frame views are
     * hidden while the new screen shows.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        // The back-stack entry is named by the fragment's toString, and pressing back pops the
        // added fragment to reveal this screen again.
        fragmentTransaction.addToBackStack(fragment + "");
        fragmentTransaction.commit();
    }

    /**
     * Image taps and bookmark callbacks have no effect on this screen.
     */
    @Override
    public void Image_click(Context context, int position, ArrayList<String> image, String section) {

    }

    @Override
    public void Image_click_item(Context context, int position, String image) {

    }

    @Override
    public void Pain_Bkmark(Activity context) {

    }

    @Override
    public void Disharmony_Premium(Activity context, int position, DisharmonyPain pain) {
        // Same pattern as the other premium handlers: the method is found by name and only its id
        // is passed on.
        openFragment(ZPurchaseDisharmonyFragment.newInstance(dbHelper.getMethodInfo("دیس هارمونی").getId(), null, null));
    }

    @Override
    public void ShortcutPain_Premium(Activity context, int position, ShortcutExtraPain pain) {
        openFragment(ZPurchaseShortcutFragment.newInstance(dbHelper.getMethodInfo("شورت کات اکسترا").getId(), null, null));

    }

    /**
     * Each attachment title containing the query adds the record once, and the final test on the
     * English name, the detail's English name and the activing, copple and master titles can add
     * it again.
     */
    private void ShortCutPain_Search_en(CharSequence query) {
        for (int i = 0; i < datalist_ShortCutPain.size(); i++) {
            String name = datalist_ShortCutPain.get(i).getShortcutDetails() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getNameEn() : "";
            String source = datalist_ShortCutPain.get(i).getNameEn();
            StringBuilder sb_attupoint = new StringBuilder();
            if (datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getAttachmentPoint() != null) {
                for (Treatment attupoint : datalist_ShortCutPain.get(i).getShortcutDetails().getAttachmentPoint()) {
                    if (attupoint.getTitle().contains(query)) {
                        filteredList_ShortCutPain.add(datalist_ShortCutPain.get(i));
                    }
                }
            }
            String attupoint = sb_attupoint.toString();
            String actuving = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getActiving() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getActiving().getTitle() : "";
            String copple = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getCopplePoint() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getCopplePoint().getTitle() : "";
            String master = datalist_ShortCutPain.get(i).getShortcutDetails() != null && datalist_ShortCutPain.get(i).getShortcutDetails().getMasterPoint() != null ? datalist_ShortCutPain.get(i).getShortcutDetails().getMasterPoint().getTitle() : "";

            if (source.contains(query) || name.contains(query) || attupoint.contains(query) || actuving.contains(query) || copple.contains(query) || master.contains(query)) {
                filteredList_ShortCutPain.add(datalist_ShortCutPain.get(i));

            }
        }

    }

    /**
     * Each matching access, return and focus title adds the record, and the final test on the
     * English source and the English name can add it once more; a record with one matching focus
     * point and a matching name is listed twice.
     */
    private void DiverPain_Search_en(CharSequence query) {
        for (int i = 0; i < datalist_DiverjentPain.size(); i++) {
            String source = datalist_DiverjentPain.get(i).getNameEn();
            StringBuilder ls_access = new StringBuilder();
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getAccessPoint() != null) {
                for (AccessPoint access : datalist_DiverjentPain.get(i).getDiverjentDetails().getAccessPoint()) {
                    if (access.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            String access = ls_access.toString();
            StringBuilder ls_return = new StringBuilder();
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getReturnPoint() != null) {
                for (ReturnPoint ret : datalist_DiverjentPain.get(i).getDiverjentDetails().getReturnPoint()) {
                    if (ret.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            String returnp = ls_return.toString();
            StringBuilder ls_focus = new StringBuilder();
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null && datalist_DiverjentPain.get(i).getDiverjentDetails().getFocusPoint() != null) {
                for (FocusPoint focus : datalist_DiverjentPain.get(i).getDiverjentDetails().getFocusPoint()) {
                    if (focus.getTitle().contains(query)) {
                        filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));
                    }
                }
            }
            String focus = ls_focus.toString();
            String source_en = "";
            if (datalist_DiverjentPain.get(i).getDiverjentDetails() != null) {
                source_en = datalist_DiverjentPain.get(i).getDiverjentDetails().getSourceEn();
            }
            // source_en stays empty when the record has no details, leaving the English name as
            // the deciding field.
            if (source_en.contains(query) || focus.contains(query) || returnp.contains(query) || access.contains(query) || source.contains(query)) {
                filteredList_DiverjentPain.add(datalist_DiverjentPain.get(i));

            }
        }

    }


    /**
     * Same scheme as the Persian version on the English title and description: each matching
     * treatment title adds the record, and a title or description match adds it again.
     */
    private void Category_Search_en(CharSequence query) {
        for (int i = 0; i < datalist.size(); i++) {
            String name = datalist.get(i).getTitleEn().toString();
            String desc = datalist.get(i).getDescriptionEn().toString();

            for (Treatment ls : datalist.get(i).getTreatment()) {
                if (ls.getTitle().contains(query)) {
                    filteredList.add(datalist.get(i));
                }
            }
            if (name.contains(query) || desc.contains(query)) {
                filteredList.add(datalist.get(i));

            }
        }

    }

    /**
     * The English public and specific signs are read only when they are there. Each
     * matching treatment title adds the entry again.
     */
    private void Disharmony_pain_search_en(CharSequence query) {
        for (int i = 0; i < datalist_disharmony.size(); i++) {

            String name = datalist_disharmony.get(i).getNameEn();
            StringBuilder pub_sing_en = new StringBuilder();
            if (datalist_disharmony.get(i).getPublicSignsEn() != null) {
                for (String ls : datalist_disharmony.get(i).getPublicSignsEn()) {
                    pub_sing_en.append(ls + "\n");
                }
            }
            String pub_sing_en_fa = pub_sing_en.toString();
            StringBuilder spec_sign_en = new StringBuilder();
            if (datalist_disharmony.get(i).getSpecificSignsEn() != null) {
                for (String ls : datalist_disharmony.get(i).getSpecificSignsEn()) {
                    spec_sign_en.append(ls + "\n");
                }
            }
            String spec_sign_en_fa = spec_sign_en.toString();


            if (datalist_disharmony.get(i).getTreatment() != null) {
                for (Treatment ls : datalist_disharmony.get(i).getTreatment()) {
                    if (ls.getTitle().contains(query)) {
                        filteredList_disharmony.add(datalist_disharmony.get(i));

                    }
                }
            }

            // Only the English name and the joined public and specific sign strings are tested
            // here; the Persian fields play no part.
            if (name.contains(query) || pub_sing_en_fa.contains(query) || spec_sign_en_fa.contains(query)) {
                filteredList_disharmony.add(datalist_disharmony.get(i));

            }
        }

    }

    /**
     * First stage of a search round: loads all four record lists off the main thread, then on the
     * main thread resets the round and starts the four filter tasks with the current box text.
     */
    class GetDB_Data extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e(TAG, "GetDB_Data  doInBackground: ");
            // AsyncTask makes writes in doInBackground visible to onPostExecute, which starts the
            // filter tasks only after all four lists are assigned.
            datalist = dbHelper.getAllPain();
            datalist_DiverjentPain = dbHelper.getAll_DiverjentPains();
            datalist_disharmony = dbHelper.getAll_Disharmony_Pains();
            datalist_ShortCutPain = dbHelper.getAll_ShortcutExtra_Pains();
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A detached fragment has no activity to post to, so the round is dropped before any
            // filtering starts.
            if (getActivity() == null) return;
            Log.e(TAG, "GetDB_Data  onPostExecute: ");
            Log.e(TAG, "GetDB_Data:datalist onPostExecute   " + datalist.size());
            Log.e(TAG, "GetDB_Data:datalist_DiverjentPain onPostExecute   " + datalist_DiverjentPain.size());
            Log.e(TAG, "GetDB_Data:datalist_disharmony  onPostExecute  " + datalist_disharmony.size());
            Log.e(TAG, "GetDB_Data:datalist_disharmony   onPostExecute  " + datalist_disharmony.size());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Keeps the spinner up across the gap between loading and filtering.
                    loading.setVisibility(View.VISIBLE);
                }
            });
            // Reset before the round starts, so the "== 4" checks in the tasks count only this
            // round's four tasks, and the lists hold only this round's results. New lists leave the
            // shown adapter's lists alone while the tasks fill them.
            count_search = 0;
            filteredList = new ArrayList<>();
            filteredList_disharmony = new ArrayList<>();
            filteredList_DiverjentPain = new ArrayList<>();
            filteredList_ShortCutPain = new ArrayList<>();
            // Each task receives the text as it is at this moment, so edits made while the round
            // runs do not change its query; by default execute queues the tasks on AsyncTask's
            // shared serial executor.
            new TestAsync().execute(txt_search.getText().toString());
            new TestAsync2().execute(txt_search.getText().toString());
            new TestAsync3().execute(txt_search.getText().toString());
            new TestAsync4().execute(txt_search.getText().toString());
        }
    }

    /**
     * Filters the pain records in datalist into filteredList with the language's category search,
     * then counts itself as done.
     */
    class TestAsync extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG + " TestAsync", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e(TAG + " TestAsync", "On doInBackground..." + params[0]);
            // The selected language picks the Persian or the English filter, in all four tasks.
            if (mainViewModel.GetLanguage_Slcted().equals("fa")) Category_Search_fa(params[0]); else Category_Search_en(params[0]);
            // Counted after the filter here, while the other three tasks count before theirs.
            count_search += 1;
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e(TAG + " TestAsync", "You are in progress update ... " + values[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e(TAG, "run:filteredList 1 TestAsync  " + count_search);

            Log.e(TAG, "run:filteredList_DiverjentPain TestAsync   " + filteredList_DiverjentPain.size());
            Log.e(TAG, "run:filteredList_ShortCutPain  TestAsync  " + filteredList_ShortCutPain.size());
            Log.e(TAG, "run:filteredList_disharmony   TestAsync  " + filteredList_disharmony.size());
            // A completion that sees fewer than four tasks counted only logs; the display pass
            // starts from a completion that sees all four.
            if (count_search == 4) {
                Load_Recycle();
            }
            Log.e(TAG, " TestAsync onPostExecute" + result);
        }
    }

    /**
     * Disharmony filter task: fills filteredList_disharmony from datalist_disharmony and takes
     * part in the same count of four.
     */
    class TestAsync2 extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG + " TestAsync", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e(TAG + " TestAsync", "On doInBackground..." + params[0]);
            count_search += 1;
            if (mainViewModel.GetLanguage_Slcted().equals("fa")) Disharmony_pain_search_fa(params[0]); else Disharmony_pain_search_en(params[0]);
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e(TAG + " TestAsync", "You are in progress update ... " + values[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e(TAG, "run:filteredList 2 TestAsync  " + count_search);

            Log.e(TAG, "run:filteredList_DiverjentPain TestAsync   " + filteredList_DiverjentPain.size());
            Log.e(TAG, "run:filteredList_ShortCutPain  TestAsync  " + filteredList_ShortCutPain.size());
            Log.e(TAG, "run:filteredList_disharmony   TestAsync  " + filteredList_disharmony.size());
            if (count_search == 4) {
                Load_Recycle();
            }
            Log.e(TAG, " TestAsync onPostExecute" + result);
        }
    }

    /**
     * Divergent filter task: fills filteredList_DiverjentPain from datalist_DiverjentPain and
     * takes part in the same count of four.
     */
    class TestAsync3 extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG + " TestAsync", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e(TAG + " TestAsync", "On doInBackground..." + params[0]);
            count_search += 1;
            if (mainViewModel.GetLanguage_Slcted().equals("fa")) DiverPain_Search_fa(params[0]); else DiverPain_Search_en(params[0]);
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e(TAG + " TestAsync", "You are in progress update ... " + values[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e(TAG, "run:filteredList 3 TestAsync  " + count_search);

            Log.e(TAG, "run:filteredList_DiverjentPain TestAsync   " + filteredList_DiverjentPain.size());
            Log.e(TAG, "run:filteredList_ShortCutPain  TestAsync  " + filteredList_ShortCutPain.size());
            Log.e(TAG, "run:filteredList_disharmony   TestAsync  " + filteredList_disharmony.size());
            if (count_search == 4) {
                Load_Recycle();
            }
            Log.e(TAG, " TestAsync onPostExecute" + result);
        }
    }

    /**
     * Shortcut filter task: fills filteredList_ShortCutPain from datalist_ShortCutPain and takes
     * part in the same count of four.
     */
    class TestAsync4 extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG + " TestAsync", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e(TAG + " TestAsync", "On doInBackground..." + params[0]);
            count_search += 1;
            if (mainViewModel.GetLanguage_Slcted().equals("fa")) ShortCutPain_Search_fa(params[0]); else ShortCutPain_Search_en(params[0]);
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e(TAG + " TestAsync", "You are in progress update ... " + values[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e(TAG, "run:filteredList 4 count_search  " + count_search);

            Log.e(TAG, "run:filteredList_DiverjentPain TestAsync   " + filteredList_DiverjentPain.size());
            Log.e(TAG, "run:filteredList_ShortCutPain  TestAsync  " + filteredList_ShortCutPain.size());
            Log.e(TAG, "run:filteredList_disharmony   TestAsync  " + filteredList_disharmony.size());
            if (count_search == 4) {
                Load_Recycle();
            }
            Log.e(TAG, " TestAsync onPostExecute" + result);
        }
    }

    /**
     * Second stage of display: recounts methods flagged premium off the main thread, empties the
     * result list of each premium method it recognises by English name, then on the main thread
     * hides the spinner and chooses what to show.
     */
    class LoadData_Async extends AsyncTask<String, Integer, String> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // count is rebuilt from zero on every run, so it reflects the premium flags as stored
            // now.
            count = 0;
            for (int i = 0; i < dbHelper.getAllMethod(mainViewModel).size(); i++) {
                Method list = dbHelper.getAllMethod(mainViewModel).get(i);

                // A method counts as premium when getIsPremium equals "1"; a premium method whose
                // English name is none of the four below only adds to count.
                if (list.getIsPremium().equals("1")) {
                    count = count + 1;
                    Log.e(TAG, "LoadData_Async  doInBackground: for ");
                    // The English names "Tung", "Divergent", "Shortcut extra" and "Disharmony"
                    // select which of the four result lists is emptied.
                    if (dbHelper.getAllMethod(mainViewModel).get(i).getNameEn().equals("Tung")) {
                        // Replacing the list leaves that kind's matches out of the adapter built
                        // in onPostExecute.
                        filteredList = new ArrayList<>();
                    } else if (dbHelper.getAllMethod(mainViewModel).get(i).getNameEn().equals("Divergent")) {
                        filteredList_DiverjentPain = new ArrayList<>();
                    } else if (dbHelper.getAllMethod(mainViewModel).get(i).getNameEn().equals("Shortcut extra")) {
                        filteredList_ShortCutPain = new ArrayList<>();
                    } else if (dbHelper.getAllMethod(mainViewModel).get(i).getNameEn().equals("Disharmony")) {
                        filteredList_disharmony = new ArrayList<>();
                    }
                }
            }

            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A task that ends after the screen was left finds no activity and stops before
            // touching views.
            if (getActivity() == null) return;
            Log.e(TAG, "onPostExecute: getdattaaaa  " + count);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                }
            });
            Log.e(TAG, "LoadData_Async  onPostExecute: ");
            // Four premium methods hides every kind: the list is hidden and the panel is picked by
            // whether the box has text.
            if (count == 4) {
                if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                    nothing.setVisibility(View.VISIBLE);
                    not_found.setVisibility(View.INVISIBLE);
                } else {
                    Log.e("TAG", "afterTextChanged: 8");
                    not_found.setVisibility(View.VISIBLE);
                    nothing.setVisibility(View.INVISIBLE);
                }
                search_recycler.setVisibility(View.GONE);

            } else {
                Log.e(TAG, "run:filteredList   " + filteredList.size());
                Log.e(TAG, "run:filteredList_DiverjentPain    " + filteredList_DiverjentPain.size());
                Log.e(TAG, "run:filteredList_ShortCutPain    " + filteredList_ShortCutPain.size());
                Log.e(TAG, "run:filteredList_disharmony    " + filteredList_disharmony.size());
                // No results and an empty box is the start state, so the nothing panel shows and
                // the list is hidden.
                if (filteredList.size() == 0 && filteredList_DiverjentPain.size() == 0 && filteredList_ShortCutPain.size() == 0 && filteredList_disharmony.size() == 0 && txt_search.getText().toString().isEmpty()) {
                    if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                        nothing.setVisibility(View.VISIBLE);
                        not_found.setVisibility(View.INVISIBLE);
                    } else {
                        Log.e("TAG", "afterTextChanged: 7");
                        not_found.setVisibility(View.VISIBLE);
                        nothing.setVisibility(View.INVISIBLE);
                    }

                    search_recycler.setVisibility(View.GONE);
                } else if (filteredList.size() == 0 && filteredList_DiverjentPain.size() == 0 && filteredList_ShortCutPain.size() == 0 && filteredList_disharmony.size() == 0 && !txt_search.getText().toString().isEmpty()) {
                    // No results but text in the box shows not_found; this branch leaves the
                    // list's visibility as it was.
                    if (txt_search.getText().toString().isEmpty() || txt_search.getText().toString().length() == 0) {
                        nothing.setVisibility(View.VISIBLE);
                        not_found.setVisibility(View.INVISIBLE);
                    } else {
                        Log.e("TAG", "afterTextChanged: 6");
                        not_found.setVisibility(View.VISIBLE);
                        nothing.setVisibility(View.INVISIBLE);
                    }


                } else if (filteredList.size() != 0 || filteredList_DiverjentPain.size() != 0 || filteredList_ShortCutPain.size() != 0 || filteredList_disharmony.size() != 0) {
                    // At least one kind has matches: both panels hide and a new adapter over all
                    // four lists replaces the old one.
                    nothing.setVisibility(View.INVISIBLE);
                    not_found.setVisibility(View.INVISIBLE);
                    search_recycler.setVisibility(View.VISIBLE);
                    adapter = new Search_Recycler_Adapter(getActivity(), filteredList, filteredList_DiverjentPain, filteredList_disharmony,
                            filteredList_ShortCutPain, mainViewModel.GetLanguage_Slcted());
                    // SearchFragment.this is needed because inside the task, this refers to the
                    // AsyncTask.
                    adapter.setMyOnClickListener(SearchFragment.this);
                    layoutManager = new LinearLayoutManager(getActivity());
                    search_recycler.setLayoutManager(layoutManager);
                    search_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    search_recycler.setNestedScrollingEnabled(false);
                }
            }


        }
    }
}
