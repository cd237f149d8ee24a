/*
 * Walks the Tung screens of MainActivity: the category grid, a category's pain list, the pain
 * detail with its treatment rows, the bookmark toggle, the dialog that links the same condition in
 * other methods, and the image viewer. The helpers read the fragment held in R.id.container, wait
 * until a RecyclerView has laid out a row, tap a view inside that row and then drain the main
 * looper so the fragment transaction it starts has run. openTung and openPain chain these taps
 * from the methods list down to a DetailFragment. Each test then asserts on views of the current
 * fragment, the latest dialog, fragment arguments, the back stack depth or DBHelper's stored data.
 */
package ir.pelvelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.fragments.DataListFragment;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Detail_Fragment;
import ir.pelvelor.platform.fragments.Diverjent_Detail_Fragment;
import ir.pelvelor.platform.fragments.HomeFragment;
import ir.pelvelor.platform.fragments.Shortcut_Detail_Fragment;
import ir.pelvelor.platform.fragments.ZPurchaseTungFragment;
import ir.pelvelor.platform.fragments.pictureBrowserFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Tung screens, from the methods list on: categories, pains, detail, bookmark, other methods, images. */
public class TungScreensTest extends AppTest {

    /**
     * Every check reads the screen through this, so a new screen is only seen once its fragment
     * transaction has been executed.
     */
    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(MainActivity main, int id) {
        // Looks only inside the current fragment's view, so a view with the same id elsewhere in
        // the activity is not read.
        return ((TextView) current(main).getView().findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Reads from the most recently shown dialog, so it must be called right after the dialog
        // it means has opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The row's view holder in the current screen's list, once the list has laid it out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null until layout has placed that position, hence
        // the polling before the row is returned.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tapRow(MainActivity main, int listId, int position, int clickId) throws InterruptedException {
        // clickId names the view inside the row that takes the tap, e.g. normal_main_item for a
        // free category and premium_main_item for a premium one.
        row(current(main).getView().findViewById(listId), position).itemView.findViewById(clickId).performClick();
        // Running the posted work here lets current() return the fragment the tap opened.
        ShadowLooper.idleMainLooper();
    }

    /** Launches the app and taps the Tung method (the methods list's first row). */
    private static MainActivity openTung() throws InterruptedException {
        return openTung(launchMain());
    }

    private static MainActivity openTung(MainActivity main) throws InterruptedException {
        // Only the adapter is awaited here; tapRow's row() then waits for row 0 itself to be laid
        // out.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.Methods_recycler)).getAdapter() != null);
        tapRow(main, R.id.Methods_recycler, 0, R.id.normal_main_item);
        assertTrue(current(main) instanceof HomeFragment);
        return main;
    }

    /** Opens the pain at painRow of the "Head and face" category (0: Headache 101, 1: Dizziness 102). */
    private static void openPain(MainActivity main, int painRow) throws InterruptedException {
        // Row 0 of the home grid is the "Head and face" category; painRow then indexes its two
        // pains.
        tapRow(main, R.id.home_recycler, 0, R.id.normal_main_item);
        tapRow(main, R.id.datalist_recycler, painRow, R.id.card_list_item);
        assertTrue(current(main) instanceof DetailFragment);
    }

    private static int iconOf(MainActivity main, int id) {
        // Returns the resource id Robolectric recorded for the drawable, so tests compare against
        // R.drawable constants instead of pixels.
        return shadowOf(((ImageView) current(main).getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Gathers the argument values as text regardless of their keys, so tests can look for an id
     * such as "1" or "301" without depending on key names.
     */
    private static List<String> argumentValues(Fragment fragment) {
        Bundle args = fragment.getArguments();
        List<String> values = new ArrayList<>();
        // String.valueOf turns a value of any type into text; a null value becomes "null".
        for (String key : args.keySet()) values.add(String.valueOf(args.get(key)));
        return values;
    }

    private static String image(String name) {
        // The image URLs the app is expected to load from the test server, on whatever port it was
        // given.
        return "http://localhost:" + server.getPort() + "/images/" + name;
    }

    @Test
    public void categoriesGuideAndMoreDetailsShowInTheChosenLanguageAndAPremiumCategoryOpensTungPurchase() throws Exception {
        // commit writes synchronously, so "lang" is stored before MainActivity and its fragments
        // read it.
        prefs().edit().putString("lang", "fa").commit();
        MainActivity main = openTung();
        RecyclerView grid = main.findViewById(R.id.home_recycler);
        // Three categories: row 0 is a normal item, row 2 a premium one whose title sits in
        // premium_title_item.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("سر و صورت", ((TextView) row(grid, 0).itemView.findViewById(R.id.normal_title_item)).getText().toString());
        assertEquals("اندام‌ها", ((TextView) row(grid, 2).itemView.findViewById(R.id.premium_title_item)).getText().toString());

        main.findViewById(R.id.guide_tang).performClick();
        // The guide dialog's title and text are checked in the chosen Persian, not English.
        assertEquals("تانگ", dialogText(R.id.txt_detail_item));
        assertTrue(dialogText(R.id.txt_guide).startsWith("یک ناحیه از بدن"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog_psycho).performClick();

        View moreDetails = main.findViewById(R.id.btnMoreDetails);
        assertEquals(View.VISIBLE, moreDetails.getVisibility());
        moreDetails.performClick();
        assertTrue(dialogText(R.id.txt_guide).startsWith("نقاط تانگ"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog_psycho).performClick();

        // A premium category opens the Tung purchase screen instead of a pain list; its arguments
        // include "1", the same id the Tung method row has in the UPDATE of the next test.
        tapRow(main, R.id.home_recycler, 2, R.id.premium_main_item);
        assertTrue(current(main) instanceof ZPurchaseTungFragment);
        assertTrue(argumentValues(current(main)).contains("1"));
    }

    @Test
    public void theMoreDetailsButtonStaysHiddenWhenTungHasNone() throws Exception {
        MainActivity main = launchMain();
        // Blanks both language columns of Tung's row (id 1) after launchMain and before openTung,
        // so the button's visibility is decided from the database content when Tung opens.
        new DBHelper(main).getWritableDatabase().execSQL(
                "UPDATE method SET moredetailsfa = ?, moredetailsen = ? WHERE id = ?", new Object[]{"", "", "1"});
        openTung(main);
        assertEquals(View.GONE, main.findViewById(R.id.btnMoreDetails).getVisibility());
    }

    @Test
    public void aCategoryListsItsPainsUnderTheTungBreadcrumb() throws Exception {
        MainActivity main = openTung();
        tapRow(main, R.id.home_recycler, 0, R.id.normal_main_item);
        assertTrue(current(main) instanceof DataListFragment);
        // The breadcrumb splits in two: the method path in txt_title_before2 and the category name
        // in txt_title_after2.
        assertEquals("Tung/", text(main, R.id.txt_title_before2));
        assertEquals("Head and face", text(main, R.id.txt_title_after2));
        RecyclerView pains = main.findViewById(R.id.datalist_recycler);
        assertEquals(2, pains.getAdapter().getItemCount());
        assertEquals("Dizziness", ((TextView) row(pains, 1).itemView.findViewById(R.id.title_item)).getText().toString());
    }

    @Test
    public void painDetailShowsItsTextsAndOneRowATreatmentAndBackReturnsToTheList() throws Exception {
        MainActivity main = openTung();
        // Row 1 of Head and face is Dizziness, pain 102.
        openPain(main, 1);
        // Dizziness is in no other method, so no other-method dialog shows.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Tung/Head and face", text(main, R.id.txt_title_before2));
        assertEquals("Dizziness", text(main, R.id.txt_title_after2));
        assertEquals("A spinning or unsteady feeling when standing.", text(main, R.id.discription_item));
        assertEquals("Treat the vertex point and the foot point.", text(main, R.id.Treatment_discription_item));
        RecyclerView treatments = main.findViewById(R.id.detail_recycler);
        // One row per treatment; each row has its own image strip, and the second holds one image.
        assertEquals(2, treatments.getAdapter().getItemCount());
        View second = row(treatments, 1).itemView;
        assertEquals("LV3 Taichong", ((TextView) second.findViewById(R.id.child_textView)).getText().toString());
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.rv_child)).getAdapter().getItemCount());

        main.findViewById(R.id.back_detail).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current(main) instanceof DataListFragment);
    }

    @Test
    public void aPainOpenedUnderTheBookmarksKeyShowsTheBookmarksLabelInItsBreadcrumbAndViewer() throws Exception {
        MainActivity main = launchMain();
        // The literal string "null" as the first argument is the bookmarks key: the breadcrumb
        // then reads Tung/Bookmarks, and the viewer header extends it with the pain's English
        // name.
        main.openFragment(DetailFragment.newInstance("null", "102", "Dizziness", "سرگیجه"));
        ShadowLooper.idleMainLooper();
        assertEquals("Tung/Bookmarks", text(main, R.id.txt_title_before2));
        // The image strip of the first treatment row; tapping its first image opens the viewer.
        RecyclerView strip = row(main.findViewById(R.id.detail_recycler), 0).itemView.findViewById(R.id.rv_child);
        row(strip, 0).itemView.performClick();
        waitFor(() -> current(main) instanceof pictureBrowserFragment);
        assertEquals("Tung/Bookmarks/Dizziness", text(main, R.id.txt_header));
    }

    @Test
    public void theBookmarkIconTogglesTheStoredBookmarkAndReopeningShowsIt() throws Exception {
        MainActivity main = openTung();
        DBHelper dbHelper = new DBHelper(main);
        openPain(main, 1);
        // Pain 102 starts unbookmarked, so the plain icon shows.
        assertEquals(R.drawable.ic_bookmark, iconOf(main, R.id.bkmark_img));
        main.findViewById(R.id.bkmark_img).performClick();
        // The tap stores the bookmark under pain id "102" and method "Tung", and the icon switches
        // at once.
        assertTrue(dbHelper.isBookmarked("102", "Tung"));
        assertEquals(R.drawable.ic_bookmark_selected, iconOf(main, R.id.bkmark_img));

        main.findViewById(R.id.back_detail).performClick();
        ShadowLooper.idleMainLooper();
        // Reopening the same pain from the list reads the stored state, so the selected icon must
        // persist; a second tap removes the bookmark again.
        tapRow(main, R.id.datalist_recycler, 1, R.id.card_list_item);
        assertEquals(R.drawable.ic_bookmark_selected, iconOf(main, R.id.bkmark_img));
        main.findViewById(R.id.bkmark_img).performClick();
        assertFalse(dbHelper.isBookmarked("102", "Tung"));
        assertEquals(R.drawable.ic_bookmark, iconOf(main, R.id.bkmark_img));
    }

    @Test
    public void theSameConditionInOtherMethodsOffersAButtonEachThatOpensItsDetail() throws Exception {
        MainActivity main = openTung();
        openPain(main, 0);
        // The three arrays run in parallel: button i should open screens[i], whose arguments
        // contain ids[i].
        int[] buttons = {R.id.diver_btn, R.id.shortcut_btn, R.id.disharmony_btn};
        Class<?>[] screens = {Diverjent_Detail_Fragment.class, Shortcut_Detail_Fragment.class, Disharmony_Detail_Fragment.class};
        String[] ids = {"301", "401", "501"};
        for (int i = 0; i < buttons.length; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Inside Tung, the dialog's own Tung button stays hidden while the button for the
            // method under test shows.
            assertEquals(View.GONE, dialog.findViewById(R.id.tang_btn).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(buttons[i]).getVisibility());
            dialog.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], current(main).getClass());
            assertTrue(argumentValues(current(main)).contains(ids[i]));
            // That screen offers the other methods in turn; closed, back returns to the Tung detail.
            ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
            // Back pops the other-method screen, leaving the Tung detail as current for the next
            // pass.
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(current(main) instanceof DetailFragment);
        }
    }

    @Test
    public void aTreatmentImageOpensOneViewerWhoseThumbnailsSwitchTheImage() throws Exception {
        MainActivity main = openTung();
        openPain(main, 0);
        // Headache, pain 101, has matches in other methods, so its dialog shows first and is
        // closed before the treatment strip is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        RecyclerView strip = row(main.findViewById(R.id.detail_recycler), 0).itemView.findViewById(R.id.rv_child);
        row(strip, 0).itemView.performClick();
        waitFor(() -> current(main) instanceof pictureBrowserFragment);
        // Five entries means exactly one viewer was pushed for the tap; a duplicate viewer would
        // make it six.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Tung/Head and face/Headache", text(main, R.id.txt_header));
        assertEquals("LI4 Hegu", text(main, R.id.txt_title));
        ImageView picture = main.findViewById(R.id.img_picture);
        // The viewer is expected to keep the URL of the image it shows in the ImageView's tag; the
        // first treatment image is point1.png.
        assertEquals(image("point1.png"), picture.getTag());
        RecyclerView thumbnails = main.findViewById(R.id.rv_indicator);
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        // Tapping the second thumbnail switches the main image to point2.png without leaving the
        // viewer.
        row(thumbnails, 1).itemView.findViewById(R.id.imageIndicator).performClick();
        assertEquals(image("point2.png"), picture.getTag());

        main.findViewById(R.id.back_picture).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current(main) instanceof DetailFragment);

        // The Tung detail stays in the back stack under the divergent one: a tap there opens one viewer too.
        ShadowDialog.getLatestDialog().findViewById(R.id.diver_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        RecyclerView focus = main.findViewById(R.id.detail_recycler_f);
        // The first divergent row's rel_a view is tapped before the image strip inside that row is
        // used.
        row(focus, 0).itemView.findViewById(R.id.rel_a).performClick();
        ShadowLooper.idleMainLooper();
        row(row(focus, 0).itemView.findViewById(R.id.rv_child), 0).itemView.performClick();
        waitFor(() -> current(main) instanceof pictureBrowserFragment);
        // Back from the viewer left four entries; the divergent detail and one viewer on top give
        // six.
        assertEquals(6, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
