/*
 * Drives the bookmarks and search tabs of MainActivity end to end, against the replacement server
 * and the app's database. Each test launches the app as a signed-in user and seeds or searches
 * data. It then taps rows and checks which detail or purchase fragment lands in the container and
 * which argument carries the item id. The helpers work together: search submits a term and waits
 * for loading to end and extra looper rounds, rows lays the list out on a tall screen so its rows
 * exist as children, and current reads the container's fragment.
 */
package ir.pelvelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Detail_Fragment;
import ir.pelvelor.platform.fragments.Diverjent_Detail_Fragment;
import ir.pelvelor.platform.fragments.Psycho_Pain_Detail_Fragment;
import ir.pelvelor.platform.fragments.Shortcut_Detail_Fragment;
import ir.pelvelor.platform.fragments.ZPurchaseTungFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class BookmarksSearchTest extends AppTest {

    @Test
    public void bookmarksTabListsEveryMethodOpensEachItemAndRemovesToTheEmptyState() throws Exception {
        MainActivity main = launchMain();
        // Made as the detail screens make them (DetailFragment, Psycho_Pain_Detail_Fragment,
        // Diverjent_Detail_Fragment, Shortcut_Detail_Fragment, Disharmony_Detail_Fragment).
        DBHelper dbHelper = new DBHelper(main);
        // The five bookmarks differ only in the last two arguments. The last one picks the detail
        // screen, matched in order by screens below.
        dbHelper.setBkmark("1", "سردرد", "Headache", "101", "Tung");
        dbHelper.setBkmark("1", "سردرد", "Headache", "201", "Psychotype");
        dbHelper.setBkmark("1", "سردرد", "Headache", "301", "Diverjent");
        dbHelper.setBkmark("1", "سردرد", "Headache", "401", "Shortcut");
        dbHelper.setBkmark("1", "سردرد", "Headache", "501", "Disharmony");
        // Idling the looper runs the fragment transaction before the list is read.
        main.findViewById(R.id.navigation_bkmark).performClick();
        ShadowLooper.idleMainLooper();

        List<View> rows = rows(main, R.id.bk_mark_recycler);
        // One row per bookmark, in insertion order, since index i is paired with the i-th bookmark
        // in the arrays below.
        assertEquals(5, rows.size());
        // Descriptions are checked only by prefix, because a row may show just the start of a
        // longer text.
        String[] descriptions = {"Pain in the forehead or temples", "Throbbing pain\nWorse with stress",
                "Source: treated through the gallbladder divergent channel.", "GB20 Fengchi\nGV20 Baihui", "Irritability\nRed eyes"};
        Class<?>[] screens = {DetailFragment.class, Psycho_Pain_Detail_Fragment.class, Diverjent_Detail_Fragment.class,
                Shortcut_Detail_Fragment.class, Disharmony_Detail_Fragment.class};
        // Each pair is the argument key and the expected id. Tung and Psychotype details take the
        // id as param2, the other three as param1.
        String[][] items = {{"param2", "101"}, {"param2", "201"}, {"param1", "301"}, {"param1", "401"}, {"param1", "501"}};
        for (int i = 0; i < 5; i++) {
            // Rows are read again on each pass because going back rebuilds the list screen and its
            // views.
            View row = rows(main, R.id.bk_mark_recycler).get(i);
            assertEquals("Headache", text(row, R.id.title_item));
            assertTrue(text(row, R.id.discription_item), text(row, R.id.discription_item).startsWith(descriptions[i]));
            row.findViewById(R.id.card_list_item).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], current(main).getClass());
            assertEquals(items[i][1], current(main).getArguments().getString(items[i][0]));
            // Back pops the detail, so the next pass starts from the bookmarks list again.
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
        }

        // Unmarking and marking again on the detail opened from the list keeps the English title.
        rows(main, R.id.bk_mark_recycler).get(0).findViewById(R.id.card_list_item).performClick();
        ShadowLooper.idleMainLooper();
        current(main).getView().findViewById(R.id.bkmark_img).performClick();
        // The first tap removes the bookmark and the second stores it again from the detail
        // screen's own data.
        current(main).getView().findViewById(R.id.bkmark_img).performClick();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The re-added bookmark now comes last, at index 4, so the list follows insertion order
        // and the new entry kept its English title.
        assertEquals("Headache", text(rows(main, R.id.bk_mark_recycler).get(4), R.id.title_item));

        // Each pass removes the first row through its bookmark icon. Both the database and the
        // shown list must drop to left, e.g. 4 after the first tap and 0 after the fifth.
        for (int left = 4; left >= 0; left--) {
            rows(main, R.id.bk_mark_recycler).get(0).findViewById(R.id.img_bkmark_item).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(left, dbHelper.getAllBookmarks().size());
            assertEquals(left, rows(main, R.id.bk_mark_recycler).size());
        }
        // With no bookmarks left, the empty-state view replaces the list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.nothing_bkmark).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bk_mark_recycler).getVisibility());
    }

    @Test
    public void searchListsTheMatchesOfTheFreeMethodsAndOpensTheirDetails() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.navigation_search).performClick();
        ShadowLooper.idleMainLooper();

        // Shortcut 401 matches too, but Shortcut extra is a premium method.
        search(main, "Headache");
        List<View> rows = rows(main, R.id.search_recycler);
        // Three matches: Tung 101, Divergent 301 and Disharmony 501, in that order, as screens and
        // items below pair them.
        assertEquals(3, rows.size());
        // Search rows show the full description, unlike the prefix check in the bookmarks test.
        assertEquals("Pain in the forehead or temples, sometimes with a heavy head.", text(rows.get(0), R.id.discription_item));
        Class<?>[] screens = {DetailFragment.class, Diverjent_Detail_Fragment.class, Disharmony_Detail_Fragment.class};
        String[][] items = {{"param2", "101"}, {"param1", "301"}, {"param1", "501"}};
        for (int i = 0; i < 3; i++) {
            assertEquals("Headache", text(rows.get(i), R.id.title_item));
            rows.get(i).findViewById(R.id.card_list_item).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], current(main).getClass());
            assertEquals(items[i][1], current(main).getArguments().getString(items[i][0]));
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
        }

        // The search key pressed again on the same text gives the same rows, not each one twice.
        ((EditText) main.findViewById(R.id.txt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // null only waits, because the editor action above already started the second search on
        // the existing text.
        search(main, null);
        // Still three rows, so a repeated search replaces the list instead of appending to it.
        assertEquals(3, rows(main, R.id.search_recycler).size());
    }

    @Test
    public void conditionsThatCameWithoutDetailsAreFoundByNameInBothLanguagesAndLeavingMidSearchIsSafe() throws Exception {
        // A condition row in the server's JSON shape. The two %s are filled with the id and sku,
        // e.g. 309 and Divergent.
        String elbow = "{\"id\":\"%s\",\"nameFa\":\"آرنج درد\",\"nameEn\":\"Elbow pain\",\"icon\":\"\",\"isPremium\":\"0\","
                + "\"price\":\"15000\",\"sku\":\"%s\",\"isPublish\":\"1\",\"diverjentId\":\"39\",\"sId\":\"49\"}";
        MainActivity main = null;
        // Runs once in English and once in Persian. Each pair is the lang value stored in prefs,
        // then the name searched for and expected as every row's title.
        for (String[] language : new String[][]{{"en-US", "Elbow pain"}, {"fa", "آرنج درد"}}) {
            prefs().edit().putString("lang", language[0]).commit();
            // Relaunching after storing lang makes the new MainActivity read that language.
            main = launchMain();
            // Stored as the sync stores a divergent and a shortcut condition that came with no details.
            DBHelper dbHelper = new DBHelper(main);
            // Ids 309 and 409 give one divergent and one shortcut row, the two rows the search
            // must find.
            dbHelper.AddDiverJentPains(Arrays.asList(new Gson().fromJson(String.format(elbow, "309", "Divergent"), DiverjentPain.class)));
            dbHelper.Add_ShortcutExtra_Pain(Arrays.asList(new Gson().fromJson(String.format(elbow, "409", "ShortcutExtra"), ShortcutExtraPain.class)));
            // The flag that getAllMethod reads as a bought Shortcut method, so its results are listed.
            prefs().edit().putString("4", "1").commit();
            main.findViewById(R.id.navigation_search).performClick();
            ShadowLooper.idleMainLooper();
            search(main, language[1]);
            List<View> rows = rows(main, R.id.search_recycler);
            // Exactly two rows, one per table, found by name in whichever language is current.
            assertEquals(2, rows.size());
            for (View row : rows) {
                assertEquals(language[1], text(row, R.id.title_item));
            }
        }

        // The app is closed before the search's database load ends.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        app.get().findViewById(R.id.navigation_search).performClick();
        ShadowLooper.idleMainLooper();
        EditText txt_search = app.get().findViewById(R.id.txt_search);
        txt_search.setText("Elbow");
        txt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Destroying right after submitting leaves the search's background load to finish after
        // the screen is gone.
        app.pause().stop().destroy();
        // About half a second of looper rounds lets the late result arrive. The test passes when
        // nothing throws.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void persianSearchShowsNotFoundClearsAndSendsAPremiumTungResultToItsPurchaseScreen() throws Exception {
        // The language must be stored before launch for the app to start in Persian.
        prefs().edit().putString("lang", "fa").commit();
        MainActivity main = launchMain();
        main.findViewById(R.id.navigation_search).performClick();
        ShadowLooper.idleMainLooper();

        search(main, "ناموجود");
        // A term with no match shows not_found and hides the list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_found).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.search_recycler).getVisibility());
        // The clear icon empties the field and brings back the initial nothing view.
        main.findViewById(R.id.img_clear_search).performClick();
        assertEquals("", ((EditText) main.findViewById(R.id.txt_search)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nothing).getVisibility());

        // Knee pain is in Tung's premium category 13.
        search(main, "زانودرد");
        List<View> rows = rows(main, R.id.search_recycler);
        assertEquals(1, rows.size());
        assertEquals("زانودرد", text(rows.get(0), R.id.title_item));
        rows.get(0).findViewById(R.id.card_list_item).performClick();
        ShadowLooper.idleMainLooper();
        // A premium Tung result opens the purchase screen instead of a detail.
        assertEquals(ZPurchaseTungFragment.class, current(main).getClass());
        // The purchase screen receives the Tung method's id as param1, found by getMethodInfo
        // under its Persian name.
        assertEquals(new DBHelper(main).getMethodInfo("تانگ").getId(), current(main).getArguments().getString("param1"));
    }

    /** Searches for the term; with none, waits for the search already started. */
    private static void search(MainActivity main, String term) throws InterruptedException {
        EditText txt_search = main.findViewById(R.id.txt_search);
        if (term != null) {
            txt_search.setText(term);
            txt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Loading turns GONE once a search's results are shown; waitFor gives up after about 15
        // seconds.
        waitFor(() -> main.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Several search tasks may each start a display round; let them all finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Fragment current(MainActivity main) {
        // Unlike the current helper in MainScreenTest, this one does not idle the looper, so
        // callers idle before reading.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows a RecyclerView of the current screen shows, laid out on a tall screen. */
    private static List<View> rows(MainActivity main, int recyclerId) {
        RecyclerView list = current(main).getView().findViewById(recyclerId);
        // An exact 1080 by 5000 measure gives the layout manager room to create a child for each
        // row these tests produce, so getChildCount counts shown rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        // A hidden list yields no rows, which the empty-state checks rely on, e.g. size 0 when the
        // last bookmark is removed.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
