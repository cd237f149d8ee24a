/*
 * Tests the purchase flow: premium rows open purchase screens, and a purchase button starts an
 * ACTION_VIEW intent. returnFromGateway then builds a new MainActivity from that intent as the
 * gateway's return. ZarinPal.setPaysForTests chooses whether that return counts as paid, and the
 * @After method resets it to unpaid for each test. The static reportsBefore is set in
 * returnFromGateway and read by lastReport, which waits for exactly one new entry in
 * server.payReports, so lastReport follows a returnFromGateway call.
 */
package ir.pelvelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zarinpal.ewallets.purchase.ZarinPal;

import ir.pelvelor.platform.Activity.UserLogin.SignUp_Activity;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Pains_Fragment;
import ir.pelvelor.platform.fragments.DiverjentPains_Fragment;
import ir.pelvelor.platform.fragments.FirstFragment;
import ir.pelvelor.platform.fragments.HomeFragment;
import ir.pelvelor.platform.fragments.PsychoType_Fragment;
import ir.pelvelor.platform.fragments.Purchase_PsychoPain_Fragment;
import ir.pelvelor.platform.fragments.ShortCutExtra_Pains_Fragment;
import ir.pelvelor.platform.fragments.ZPurchaseDisharmonyFragment;
import ir.pelvelor.platform.fragments.ZPurchaseDiverPainFragment;
import ir.pelvelor.platform.fragments.ZPurchaseShortcutFragment;
import ir.pelvelor.platform.fragments.ZPurchaseTungFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Purchases through ZarinPal: the purchase screens, the gateway's return and what a purchase unlocks. */
public class PurchasesTest extends AppTest {
    /** How many purchase reports the server held when the gateway last returned. */
    private static int reportsBefore;

    /**
     * Runs after every test, so a test that turned paying on cannot leak it into the next.
     */
    @After
    public void gatewayUnpaidAgain() {
        ZarinPal.setPaysForTests(false);
    }

    /**
     * Checks the shortcut extra purchase screen in the default language, then the Tung screen in
     * Persian, and that each back button returns to the list it came from.
     */
    @Test
    public void purchaseScreenShowsTheMethodAndBothPricesInTheChosenLanguageAndBackReturns() throws Exception {
        MainActivity main = launchMain();
        row(main.findViewById(R.id.Methods_recycler), 2).performClick();
        View screen = shown(main, ZPurchaseShortcutFragment.class).getView();
        assertEquals("Shortcut extra", text(screen, R.id.premium_title_item));
        assertEquals("35,000 TOMAN", text(screen, R.id.txt_price_part));
        // The whole-app price is laid out with a line break before the currency.
        assertEquals("150,000 \n TOMAN", text(screen, R.id.txt_price_app));
        ImageView icon = screen.findViewById(R.id.premium_img_item);
        // The icon loads after the screen appears, so the test polls until it is a bitmap.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        screen.findViewById(R.id.back_purchase).performClick();
        shown(main, FirstFragment.class);

        // Persian chosen, as the settings screen saves it.
        prefs().edit().putString("lang", "fa").commit();
        // Methods row 0 opens the Tung list (HomeFragment), whose row 2 is a premium item.
        row(main.findViewById(R.id.Methods_recycler), 0).performClick();
        row(shown(main, HomeFragment.class).getView().findViewById(R.id.home_recycler), 2).performClick();
        screen = shown(main, ZPurchaseTungFragment.class).getView();
        assertEquals("تانگ", text(screen, R.id.premium_title_item));
        assertEquals("50,000 تومان", text(screen, R.id.txt_price_part));
        assertEquals("150,000 \n تومان", text(screen, R.id.txt_price_app));
        // The Tung purchase screen's back button has its own id, img_bk_home, and it returns to
        // HomeFragment.
        screen.findViewById(R.id.img_bk_home).performClick();
        shown(main, HomeFragment.class);
    }

    @Test
    public void buyingWithoutAPhoneSignsUpAnUnpaidReturnFailsOnceAndKeepsEverythingPremiumThenPaidTungReadsFreeInSearch() throws Exception {
        MainActivity main = launchMain();
        row(main.findViewById(R.id.Methods_recycler), 0).performClick();
        row(shown(main, HomeFragment.class).getView().findViewById(R.id.home_recycler), 2).performClick();
        View screen = shown(main, ZPurchaseTungFragment.class).getView();
        // The phone number is removed after the screen is open, so the check happens at click
        // time.
        prefs().edit().remove("phone_number").commit();
        for (int button : new int[]{R.id.btn_purchase_price, R.id.btn_purchase_price_all}) {
            screen.findViewById(button).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees the intent
            // its own button started.
            assertEquals(SignUp_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        prefs().edit().putString("phone_number", "9123456789").commit();
        screen.findViewById(R.id.btn_purchase_price_all).performClick();
        // Paying is still off here, so this return counts as unpaid.
        ActivityController<MainActivity> back = returnFromGateway(main);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Purchase failed", text(result, R.id.txt_purchase_title));
        assertEquals("The payment was not completed.", text(result, R.id.txt_purchase_desc));
        result.findViewById(R.id.btn_close_dialog).performClick();
        // Pausing and resuming must not show the result again: the latest dialog is still the one
        // already closed.
        back.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(result, ShadowDialog.getLatestDialog());
        // The unpaid return added no purchase report.
        assertEquals(reportsBefore, server.payReports().size());

        // Both the method row and the Tung item still use the premium layout after the failed
        // payment.
        assertEquals(R.id.premium_main_item, row(back.get().findViewById(R.id.Methods_recycler), 2).getId());
        row(back.get().findViewById(R.id.Methods_recycler), 0).performClick();
        assertEquals(R.id.premium_main_item, row(shown(back.get(), HomeFragment.class).getView().findViewById(R.id.home_recycler), 2).getId());
        // Knee pain is in Tung's premium category 13.
        openSearchHit(back.get(), "Knee pain");
        screen = shown(back.get(), ZPurchaseTungFragment.class).getView();

        // With paying on, the item button charges for Tung alone, reported with SKU "Tung".
        ZarinPal.setPaysForTests(true);
        screen.findViewById(R.id.btn_purchase_price).performClick();
        MainActivity paid = returnFromGateway(back.get()).get();
        assertEquals("Tung", lastReport().get("sku"));
        ShadowDialog.getLatestDialog().dismiss();
        // The same search hit now opens DetailFragment instead of the purchase screen.
        openSearchHit(paid, "Knee pain");
        shown(paid, DetailFragment.class);
    }

    @Test
    public void aPaidItemShowsAmountAndReferenceReportsItAndUnlocksTheMethodAndItsItems() throws Exception {
        ZarinPal.setPaysForTests(true);
        MainActivity main = launchMain();
        // As the home list opens the Shortcut extra method once it is free (FirstFragment.Method_Normal).
        main.openFragment(ShortCutExtra_Pains_Fragment.newInstance("4"));
        // Row 2 of the shortcut list is premium and opens its purchase screen.
        row(shown(main, ShortCutExtra_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).performClick();
        shown(main, ZPurchaseShortcutFragment.class).getView().findViewById(R.id.btn_purchase_price).performClick();
        MainActivity back = returnFromGateway(main).get();

        // The report carries the SKU, the mobile number, the item price and purchaseState "true".
        Map<String, String> report = lastReport();
        assertEquals("ShortcutExtra", report.get("sku"));
        assertEquals("09123456789", report.get("mobile"));
        assertEquals("35000", report.get("price"));
        assertEquals("true", report.get("purchaseState"));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Purchase successful", text(result, R.id.txt_purchase_title));
        // (?s) lets \s* span the dialog's line breaks, and the reference id must equal the refId
        // in the report.
        assertTrue(text(result, R.id.txt_purchase_desc), text(result, R.id.txt_purchase_desc).matches(
                "(?s)Amount paid:\\s*35000 Toman\\s*The payment was completed.\\s*Reference ID :\\s*" + report.get("refId") + "\\s*"));
        result.findViewById(R.id.btn_close_dialog).performClick();

        // After the item purchase, the shortcut method row and its row 2 switch to the normal
        // layout.
        View method = row(back.findViewById(R.id.Methods_recycler), 2);
        assertEquals(R.id.normal_main_item, method.getId());
        method.performClick();
        RecyclerView pains = shown(back, ShortCutExtra_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(R.id.normal_main_item, row(pains, 2).getId());
    }

    @Test
    public void theWholeAppPaidChargesTheAppPriceAndEverythingReadsFreeSearchToo() throws Exception {
        ZarinPal.setPaysForTests(true);
        MainActivity main = launchMain();
        // Buys through the whole-app button of the shortcut screen, reported with SKU "all" at
        // 150000.
        row(main.findViewById(R.id.Methods_recycler), 2).performClick();
        shown(main, ZPurchaseShortcutFragment.class).getView().findViewById(R.id.btn_purchase_price_all).performClick();
        MainActivity back = returnFromGateway(main).get();
        assertEquals("all", lastReport().get("sku"));
        // A second lastReport call returns the same report, because reportsBefore has not changed
        // since the return.
        assertEquals("150000", lastReport().get("price"));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.txt_purchase_desc).contains("150000 Toman"));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView methods = back.findViewById(R.id.Methods_recycler);
        // All four method rows must now use the normal layout.
        for (int i = 0; i < 4; i++) assertEquals(R.id.normal_main_item, row(methods, i).getId());
        back.openFragment(PsychoType_Fragment.newInstance("2", ""));
        assertFree(back, PsychoType_Fragment.class, R.id.psycho_recycler, R.id.rel_psycho_item);
        // The list screens and their recyclers are in the same order as Methods_recycler positions
        // 0 to 3.
        Class<?>[] lists = {HomeFragment.class, DiverjentPains_Fragment.class, ShortCutExtra_Pains_Fragment.class, Disharmony_Pains_Fragment.class};
        int[] recyclers = {R.id.home_recycler, R.id.datalist_recycler, R.id.datalist_recycler, R.id.datalist_recycler};
        for (int i = 0; i < 4; i++) {
            // Each pass backs out to FirstFragment before opening the next method.
            back.onBackPressed();
            row(shown(back, FirstFragment.class).getView().findViewById(R.id.Methods_recycler), i).performClick();
            assertFree(back, lists[i], recyclers[i], R.id.normal_main_item);
        }

        // Knee pain, in Tung's premium category 13, opens its detail, also once the app is started
        // again and Splash has stored the category premium again.
        openSearchHit(back, "Knee pain");
        shown(back, DetailFragment.class);
        // A second launch checks that the unlock survives a restart.
        MainActivity again = launchMain();
        openSearchHit(again, "Knee pain");
        shown(again, DetailFragment.class);
    }

    @Test
    public void whenTheServerAlreadyHasThePurchaseTheItemUnlocksWithoutTheGateway() throws Exception {
        // The server already records a Divergent purchase for this number before the app starts.
        server.markPaid("Divergent", "09123456789");
        MainActivity main = launchMain();
        row(main.findViewById(R.id.Methods_recycler), 1).performClick();
        row(shown(main, DiverjentPains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).performClick();
        shown(main, ZPurchaseDiverPainFragment.class).getView().findViewById(R.id.btn_purchase_price).performClick();
        // The toast is polled, since it appears only after the purchase check.
        waitFor(() -> "Purchased".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Purchased", ShadowToast.getTextOfLatestToast());
        // No intent was started, so the gateway was never opened.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        RecyclerView pains = shown(main, DiverjentPains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(R.id.normal_main_item, row(pains, 2).getId());
    }

    @Test
    public void disharmonyBuysItsPremiumPainThroughTheGateway() throws Exception {
        ZarinPal.setPaysForTests(true);
        MainActivity main = launchMain();
        // Position 3 leads to disharmony, and its premium row 2 is bought at 30000.
        row(main.findViewById(R.id.Methods_recycler), 3).performClick();
        row(shown(main, Disharmony_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler), 2).performClick();
        shown(main, ZPurchaseDisharmonyFragment.class).getView().findViewById(R.id.btn_purchase_price).performClick();
        MainActivity back = returnFromGateway(main).get();
        assertEquals("Disharmony", lastReport().get("sku"));
        assertEquals("30000", lastReport().get("price"));
        ShadowDialog.getLatestDialog().dismiss();
        row(back.findViewById(R.id.Methods_recycler), 3).performClick();
        RecyclerView pains = shown(back, Disharmony_Pains_Fragment.class).getView().findViewById(R.id.datalist_recycler);
        assertEquals(R.id.normal_main_item, row(pains, 2).getId());
    }

    /**
     * Row 1 of the psychotype list is bought through the Psychotype purchase screen at 40000.
     * Afterwards every psychotype row uses the normal layout.
     */
    @Test
    public void aPremiumPsychotypeIsBoughtThroughItsMethodAndThenReadsFree() throws Exception {
        ZarinPal.setPaysForTests(true);
        MainActivity main = launchMain();
        main.openFragment(PsychoType_Fragment.newInstance("2", ""));
        row(shown(main, PsychoType_Fragment.class).getView().findViewById(R.id.psycho_recycler), 1).findViewById(R.id.premium_main_item).performClick();
        View screen = shown(main, Purchase_PsychoPain_Fragment.class).getView();
        assertEquals("Psychotype", text(screen, R.id.premium_title_item));
        screen.findViewById(R.id.btn_purchase_price).performClick();
        MainActivity back = returnFromGateway(main).get();
        assertEquals("Psychotype", lastReport().get("sku"));
        assertEquals("40000", lastReport().get("price"));
        ShadowDialog.getLatestDialog().dismiss();
        back.openFragment(PsychoType_Fragment.newInstance("2", ""));
        assertFree(back, PsychoType_Fragment.class, R.id.psycho_recycler, R.id.rel_psycho_item);
    }

    /**
     * Follows the payment the screen started: the stand-in's ACTION_VIEW intent to the callback URL,
     * which the manifest routes to MainActivity.
     */
    private static ActivityController<MainActivity> returnFromGateway(MainActivity main) throws InterruptedException {
        // A one-element array lets the polling lambda keep the intent it took, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("the payment did not start", started[0]);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("return://acupuncture", started[0].getData().getScheme() + "://" + started[0].getData().getHost());
        // Resolving through the package manager checks the manifest route to MainActivity, not
        // just the intent's fields.
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
        // The count is taken before the new activity starts, so lastReport measures only the
        // reports this return causes.
        reportsBefore = server.payReports().size();
        // setup drives the new activity to resumed with the callback intent.
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        ShadowLooper.idleMainLooper();
        return back;
    }

    /** Searches for the term on the Search tab and taps its first hit. */
    private static void openSearchHit(MainActivity main, String term) throws InterruptedException {
        // Idling after the tab tap lets the search screen attach before its field is read.
        main.findViewById(R.id.navigation_search).performClick();
        ShadowLooper.idleMainLooper();
        EditText txt_search = main.findViewById(R.id.txt_search);
        txt_search.setText(term);
        // The search runs from the editor action, and the first result's card is then tapped.
        txt_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(main.findViewById(R.id.search_recycler), 0).findViewById(R.id.card_list_item).performClick();
    }

    private static Map<String, String> lastReport() throws InterruptedException {
        // Waits for a new report, then requires exactly one, so a duplicate report fails the test.
        waitFor(() -> server.payReports().size() > reportsBefore);
        assertEquals(reportsBefore + 1, server.payReports().size());
        return server.payReports().get(server.payReports().size() - 1);
    }

    /** Every row of the list shown by the given screen has the normal (not premium) layout. */
    private static void assertFree(MainActivity main, Class<?> screen, int recycler, int normalId) throws InterruptedException {
        RecyclerView list = shown(main, screen).getView().findViewById(recycler);
        // Every row up to the adapter's count must contain the normal-layout view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertNotNull(screen.getSimpleName() + " row " + i, row(list, i).findViewById(normalId));
        }
    }

    /**
     * Takes Class<?> because assertFree passes an unbounded class, so it returns a plain Fragment.
     */
    private static Fragment shown(MainActivity main, Class<?> type) throws InterruptedException {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        Fragment current = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + current, type.isInstance(current));
        return current;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls until the position has a view holder, then returns its itemView.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Overload for dialogs, read without dismissing, so a caller can still read or tap the same
     * dialog afterwards.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
