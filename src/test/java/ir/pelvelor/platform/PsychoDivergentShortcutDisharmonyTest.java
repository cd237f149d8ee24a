/*
 * Drives MainActivity under Robolectric through the psychotype, divergent, shortcut extra and
 * disharmony screens, tapping rows and dialog buttons and checking the texts, counts and fragments
 * that follow. Each test starts from launchMain, reaches a list either through openFragment or
 * through a row of Methods_recycler, and walks from list to detail. The private helpers share one
 * pattern. shown and row poll with waitFor until the fragment or view holder exists. dialogText
 * and jump idle the main looper before reading ShadowDialog's latest dialog, and dialogText
 * dismisses it so the next click yields a fresh one. expand checks that a row starts collapsed,
 * opens it and returns the size of its image strip.
 */
package ir.pelvelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentDetails;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Detail_Fragment;
import ir.pelvelor.platform.fragments.Disharmony_Pains_Fragment;
import ir.pelvelor.platform.fragments.DiverjentPains_Fragment;
import ir.pelvelor.platform.fragments.Diverjent_Detail_Fragment;
import ir.pelvelor.platform.fragments.PsychoType_Fragment;
import ir.pelvelor.platform.fragments.Psycho_Pain_Detail_Fragment;
import ir.pelvelor.platform.fragments.Psycho_Pain_Fragment;
import ir.pelvelor.platform.fragments.Purchase_PsychoPain_Fragment;
import ir.pelvelor.platform.fragments.ShortCutExtra_Pains_Fragment;
import ir.pelvelor.platform.fragments.Shortcut_Detail_Fragment;
import ir.pelvelor.platform.fragments.ZPurchaseDisharmonyFragment;
import ir.pelvelor.platform.fragments.ZPurchaseDiverPainFragment;
import ir.pelvelor.platform.fragments.ZPurchaseShortcutFragment;
import ir.pelvelor.platform.fragments.pictureBrowserFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Psychotype, Divergent, Shortcut extra and Disharmony screens, with the replacement server's data. */
public class PsychoDivergentShortcutDisharmonyTest extends AppTest {

    /**
     * Walks the psychotype list: both guide texts, the signs and description dialogs in the
     * default language and in Persian, then one condition and its detail.
     */
    @Test
    public void psychotypeListDialogsPainsAndPainDetail() throws Exception {
        MainActivity main = launchMain();
        main.openFragment(PsychoType_Fragment.newInstance("2", ""));
        RecyclerView types = shown(main, PsychoType_Fragment.class).getView().findViewById(R.id.psycho_recycler);
        // Row 1 of this list is a premium row, which premiumRowsOpenTheirMethodsPurchaseScreen
        // taps.
        assertEquals(2, types.getAdapter().getItemCount());

        main.findViewById(R.id.guide_psychotype).performClick();
        assertEquals("Choose the psychotype that fits the patient, then one of its conditions.", dialogText(R.id.txt_guide));
        // btnMoreDetails is looked up on the activity's view tree, not on the dialog, after
        // dialogText has already dismissed the first guide dialog.
        main.findViewById(R.id.btnMoreDetails).performClick();
        assertEquals("Each psychotype lists its objective and subjective signs.", dialogText(R.id.txt_guide));
        row(types, 0).findViewById(R.id.rel_detail).performClick();
        // dialogText dismisses the signs dialog after this read, and the next read still takes the
        // subjective text from it as the latest dialog.
        assertEquals("Quick movements\nLoud voice", dialogText(R.id.txt_objective));
        assertEquals("Restlessness\nFrequent worry", dialogText(R.id.txt_subjective));
        row(types, 0).findViewById(R.id.rel_descrip).performClick();
        // The title is read without dismissing, so the dialogText call below can read the
        // description from the same dialog and then close it.
        assertEquals("Nervous type", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_detail_item));
        assertEquals("Energetic people who worry easily.", dialogText(R.id.txt_description));
        // commit writes the language synchronously, so the dialog opened by the next tap is built
        // from the Persian text.
        prefs().edit().putString("lang", "fa").commit();
        row(types, 0).findViewById(R.id.rel_descrip).performClick();
        assertEquals("تیپ عصبی", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_detail_item));
        assertEquals("افرادی پرانرژی که زود نگران می‌شوند.", dialogText(R.id.txt_description));
        // Removing the key restores the default language for the rest of the test.
        prefs().edit().remove("lang").commit();

        row(types, 0).findViewById(R.id.rel_psycho_item).performClick();
        RecyclerView pains = shown(main, Psycho_Pain_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(2, pains.getAdapter().getItemCount());
        // Row 0 of the condition list is the same condition whose detail is checked below.
        assertEquals("Headache", ((TextView) row(pains, 0).findViewById(R.id.title_item)).getText().toString());

        row(pains, 0).findViewById(R.id.card_list_item).performClick();
        View detail = shown(main, Psycho_Pain_Detail_Fragment.class).getView();
        assertEquals("Headache", text(detail, R.id.Symptoms_discription_item));
        // The multi-line signs are joined with a single newline and have no trailing one.
        assertEquals("Throbbing pain\nWorse with stress", text(detail, R.id.Treatment_discription_item));
        RecyclerView treatments = detail.findViewById(R.id.detail_recycler);
        assertEquals("PC6 Neiguan", text(row(treatments, 0), R.id.child_textView));
        // The first treatment's child strip holds one image.
        assertEquals(1, ((RecyclerView) row(treatments, 0).findViewById(R.id.rv_child)).getAdapter().getItemCount());
    }

    /**
     * Position 1 of Methods_recycler opens the divergent list. The three point groups of one
     * condition each expand to their own image count: 2 focus, 1 return, 1 access.
     */
    @Test
    public void divergentListGuideAndPainDetailWithExpandingPoints() throws Exception {
        MainActivity main = launchMain();
        RecyclerView methods = main.findViewById(R.id.Methods_recycler);
        row(methods, 1).findViewById(R.id.normal_main_item).performClick();
        RecyclerView pains = shown(main, DiverjentPains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(3, pains.getAdapter().getItemCount());
        main.findViewById(R.id.guide_diver).performClick();
        assertEquals("Choose a condition to see its focus, return and access points.", dialogText(R.id.txt_guide));
        main.findViewById(R.id.btnMoreDetails).performClick();
        assertEquals("Divergent treatment works with focus, return and access points.", dialogText(R.id.txt_guide));

        row(pains, 0).findViewById(R.id.normal_main_item).performClick();
        View detail = shown(main, Diverjent_Detail_Fragment.class).getView();
        // The symptom text here is the same key that the database test below uses to look up this
        // condition's price and SKU.
        assertEquals("درد یک‌طرفه سر که با باد و سرما بدتر می‌شود.", text(detail, R.id.Symptoms_discription_item));
        assertEquals("Source: treated through the gallbladder divergent channel.", text(detail, R.id.Treatment_discription_item));
        assertEquals(2, expand(detail.findViewById(R.id.detail_recycler_f), 0, "Focus Point", "GB20 Fengchi"));
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_r), 0, "Return Point", "GB1 Tongziliao"));
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_a), 0, "Access Point", "GB30 Huantiao"));
    }

    /**
     * Reads one divergent detail straight from DBHelper by its symptom text, then runs onUpgrade
     * from version 1 to 2 and checks that both the divergent and shortcut extra lists come back
     * empty.
     */
    @Test
    public void divergentDetailsReadTheirPriceAndSkuAndAnUpgradeEmptiesTheContent() throws Exception {
        MainActivity main = launchMain();
        DBHelper dbHelper = new DBHelper(main);
        DiverjentDetails details = dbHelper.getDiverjent_Detail_Data("درد یک‌طرفه سر که با باد و سرما بدتر می‌شود.");
        assertEquals("15000", details.getPrice());
        assertEquals("Divergent", details.getSku());

        // onUpgrade is called directly on the writable database, so the two size checks read the
        // tables as the upgrade left them.
        dbHelper.onUpgrade(dbHelper.getWritableDatabase(), 1, 2);
        assertEquals(0, dbHelper.getAll_DiverjentPains().size());
        assertEquals(0, dbHelper.getAll_ShortcutExtra_Pains().size());
    }

    /**
     * The shortcut list is opened directly with argument "4". The attachment group is checked at
     * row 1 rather than row 0, so the point wanted is the second entry of that list.
     */
    @Test
    public void shortcutExtraListGuideAndPainDetailWithExpandingPoints() throws Exception {
        MainActivity main = launchMain();
        main.openFragment(ShortCutExtra_Pains_Fragment.newInstance("4"));
        RecyclerView pains = shown(main, ShortCutExtra_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(3, pains.getAdapter().getItemCount());
        main.findViewById(R.id.guide_shortcut).performClick();
        assertEquals("Choose a condition to see its master, couple, activating and attachment points.", dialogText(R.id.txt_guide));
        main.findViewById(R.id.btnMoreDetails).performClick();
        assertEquals("Shortcut extra gives a short set of points for each condition.", dialogText(R.id.txt_guide));

        row(pains, 0).findViewById(R.id.normal_main_item).performClick();
        View detail = shown(main, Shortcut_Detail_Fragment.class).getView();
        assertEquals("Frontal headache with tired eyes.", text(detail, R.id.Symptoms_discription_item));
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_masterPoint), 0, "Master Point", "LI4 Hegu"));
        // The type labels are compared exactly as the layout prints them, spelling included.
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_copplePoint), 0, "Coppole Point", "LV3 Taichong"));
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_activing), 0, "Activing Point", "ST44 Neiting"));
        assertEquals(1, expand(detail.findViewById(R.id.detail_recycler_attachmentPoint), 1, "Attachment Point", "GV20 Baihui"));
    }

    /**
     * Position 3 of Methods_recycler opens the disharmony list, whose guide button reuses the id
     * guide_shortcut.
     */
    @Test
    public void disharmonyListGuideAndPainDetailWithExpandingTreatments() throws Exception {
        MainActivity main = launchMain();
        RecyclerView methods = main.findViewById(R.id.Methods_recycler);
        row(methods, 3).findViewById(R.id.normal_main_item).performClick();
        RecyclerView pains = shown(main, Disharmony_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(3, pains.getAdapter().getItemCount());
        main.findViewById(R.id.guide_shortcut).performClick();
        assertEquals("Choose a condition to see its public and specific signs and its treatment.", dialogText(R.id.txt_guide));
        main.findViewById(R.id.btnMoreDetails).performClick();
        assertEquals("Disharmony patterns are told apart by their public and specific signs.", dialogText(R.id.txt_guide));

        row(pains, 0).findViewById(R.id.normal_main_item).performClick();
        View detail = shown(main, Disharmony_Detail_Fragment.class).getView();
        assertEquals("Headache", text(detail, R.id.txt_title_after2));
        // Each sign line ends with a newline, the last one too, unlike the psychotype detail.
        assertEquals("Irritability\nRed eyes\n", text(detail, R.id.discription1_item));
        assertEquals("Temple pain\nBitter taste in the mouth\n", text(detail, R.id.discription3_item));
        // Disharmony treatment rows print an empty type label and expand to two images.
        assertEquals(2, expand(detail.findViewById(R.id.detail_recycler_disharmony), 0, "", "LV3 Taichong"));
    }

    /**
     * Bookmarks each detail screen in turn, using the other-method dialog to move from psychotype
     * to divergent, shortcut and disharmony. It then opens the image viewer twice, goes back
     * through the three earlier details, and ends on DetailFragment.
     */
    @Test
    public void detailScreensBookmarkJumpToTheSameConditionAndOpenOneImageViewerATap() throws Exception {
        MainActivity main = launchMain();
        main.openFragment(PsychoType_Fragment.newInstance("2", ""));
        row(shown(main, PsychoType_Fragment.class).getView().findViewById(R.id.psycho_recycler), 0).findViewById(R.id.rel_psycho_item).performClick();
        row(shown(main, Psycho_Pain_Fragment.class).getView().findViewById(R.id.datalist_recycler), 0).findViewById(R.id.card_list_item).performClick();

        bookmark(shown(main, Psycho_Pain_Detail_Fragment.class).getView(), "201", "Psychotype");
        // From the psychotype detail the dialog hides the psychotype button, so the offered list
        // starts with tang and diver.
        jump(R.id.diver_btn, R.id.tang_btn, R.id.diver_btn, R.id.shortcut_btn, R.id.disharmony_btn);
        bookmark(shown(main, Diverjent_Detail_Fragment.class).getView(), "301", "Diverjent");
        // From the divergent detail both the psychotype and divergent buttons are hidden, leaving
        // three.
        jump(R.id.shortcut_btn, R.id.tang_btn, R.id.shortcut_btn, R.id.disharmony_btn);
        bookmark(shown(main, Shortcut_Detail_Fragment.class).getView(), "401", "Shortcut");
        // From the shortcut detail, shortcut and psychotype are hidden, so tang, diver and
        // disharmony remain.
        jump(R.id.disharmony_btn, R.id.tang_btn, R.id.diver_btn, R.id.disharmony_btn);
        bookmark(shown(main, Disharmony_Detail_Fragment.class).getView(), "501", "Disharmony");

        // Taking the depth before the loop shows that every tap pushes exactly one viewer entry.
        // After back, the second tap again yields depth + 1 rather than depth + 2.
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        for (int tap = 0; tap < 2; tap++) {
            // The list is looked up again on each pass, and expand asserts it starts collapsed, so
            // each return from the viewer must leave the row collapsed.
            RecyclerView treatments = shown(main, Disharmony_Detail_Fragment.class).getView().findViewById(R.id.detail_recycler_disharmony);
            expand(treatments, 0, "", "LV3 Taichong");
            RecyclerView strip = row(treatments, 0).findViewById(R.id.rv_child);
            row(strip, 0).findViewById(R.id.card_item3).performClick();
            View viewer = shown(main, pictureBrowserFragment.class).getView();
            assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
            // The image view's tag carries the URL it loaded, which is built from the test
            // server's port.
            assertEquals("http://localhost:" + server.getPort() + "/images/point3.png", viewer.findViewById(R.id.img_picture).getTag());
            // Two indicator entries, matching the two images the disharmony row expanded to.
            assertEquals(2, ((RecyclerView) viewer.findViewById(R.id.rv_indicator)).getAdapter().getItemCount());
            viewer.findViewById(R.id.back_picture).performClick();
            // Closes the latest dialog before the next pass or the back presses.
            ShadowDialog.getLatestDialog().dismiss();
        }

        // Back presses unwind the jumps in reverse order. Each earlier detail must still show the
        // selected bookmark drawable, and the navigation bar must stay hidden.
        for (Class<? extends Fragment> back : Arrays.asList(Shortcut_Detail_Fragment.class, Diverjent_Detail_Fragment.class, Psycho_Pain_Detail_Fragment.class)) {
            main.onBackPressed();
            ImageView bkmark_img = shown(main, back).getView().findViewById(R.id.bkmark_img);
            assertEquals(R.drawable.ic_bookmark_selected, shadowOf(bkmark_img.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, main.getNav().getVisibility());
        }
        // From the psychotype detail all four other buttons are offered, and tang leads to the
        // plain DetailFragment.
        jump(R.id.tang_btn, R.id.tang_btn, R.id.diver_btn, R.id.shortcut_btn, R.id.disharmony_btn);
        shown(main, DetailFragment.class);
    }

    /**
     * Taps the premium row of each list: row 1 for psychotypes, row 2 for the other three. Each
     * opens its own purchase fragment, and each item price is checked except the psychotype one.
     */
    @Test
    public void premiumRowsOpenTheirMethodsPurchaseScreen() throws Exception {
        MainActivity main = launchMain();
        main.openFragment(PsychoType_Fragment.newInstance("2", ""));
        row(shown(main, PsychoType_Fragment.class).getView().findViewById(R.id.psycho_recycler), 1).findViewById(R.id.premium_main_item).performClick();
        shown(main, Purchase_PsychoPain_Fragment.class);
        main.openFragment(DiverjentPains_Fragment.newInstance("3"));
        row(shown(main, DiverjentPains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).findViewById(R.id.premium_main_item).performClick();
        assertEquals("45,000 TOMAN", text(shown(main, ZPurchaseDiverPainFragment.class).getView(), R.id.txt_price_part));
        main.openFragment(ShortCutExtra_Pains_Fragment.newInstance("4"));
        row(shown(main, ShortCutExtra_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).findViewById(R.id.premium_main_item).performClick();
        assertEquals("35,000 TOMAN", text(shown(main, ZPurchaseShortcutFragment.class).getView(), R.id.txt_price_part));
        main.openFragment(Disharmony_Pains_Fragment.newInstance("5"));
        row(shown(main, Disharmony_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).findViewById(R.id.premium_main_item).performClick();
        assertEquals("30,000 TOMAN", text(shown(main, ZPurchaseDisharmonyFragment.class).getView(), R.id.txt_price_part));
    }

    /** Taps the bookmark icon of a detail screen and checks the bookmark it stores. */
    private static void bookmark(View detail, String id, String method) {
        // Opens its own DBHelper on the view's context to read the stored bookmark.
        DBHelper db = new DBHelper(detail.getContext());
        // Asserting the bookmark is absent first shows that the tap below is what creates it.
        assertFalse(db.isBookmarked(id, method));
        detail.findViewById(R.id.bkmark_img).performClick();
        assertTrue(db.isBookmarked(id, method));
    }

    /** Checks that the other-method dialog offers exactly the offered buttons, then taps one. */
    private static void jump(int tap, int... offered) {
        // Idling lets the dialog opened by the previous click be shown before it is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<Integer> shown = new ArrayList<>();
        // The five buttons are scanned in this fixed order, so the offered ids must be passed in
        // this order too.
        for (int id : new int[]{R.id.tang_btn, R.id.psycho_btn, R.id.diver_btn, R.id.shortcut_btn, R.id.disharmony_btn}) {
            if (dialog.findViewById(id).getVisibility() == View.VISIBLE) shown.add(id);
        }
        // The varargs are boxed into a list so that both membership and order are compared.
        assertEquals(Arrays.stream(offered).boxed().collect(Collectors.toList()), shown);
        dialog.findViewById(tap).performClick();
    }

    /** Taps the row's header and returns how many images its strip shows once expanded. */
    private static int expand(RecyclerView list, int position, String type, String title) throws InterruptedException {
        // The row is fetched again for each check, since the holder at that position can be
        // rebound after the click.
        assertEquals(type, text(row(list, position), R.id.child_textView_type));
        assertEquals(title, text(row(list, position), R.id.child_textView));
        assertEquals(View.GONE, row(list, position).findViewById(R.id.expandableLayout).getVisibility());
        row(list, position).findViewById(R.id.rel_a).performClick();
        // Idling runs the work the click posts, so the expanded visibility is in place before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(list, position).findViewById(R.id.expandableLayout).getVisibility());
        return ((RecyclerView) row(list, position).findViewById(R.id.rv_child)).getAdapter().getItemCount();
    }

    /**
     * Waits until the container holds the requested fragment type. The following assertion names
     * the fragment actually shown if the wait ended without it.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws InterruptedException {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        Fragment current = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + current, type.isInstance(current));
        return type.cast(current);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once the position is laid out, so the method polls for it
        // before returning its itemView.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Idles the looper, reads the text from the latest dialog and dismisses it, so each call
        // leaves no dialog open.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(id)).getText().toString();
        dialog.dismiss();
        return text;
    }
}
