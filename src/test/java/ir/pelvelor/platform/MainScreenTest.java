/*
 * Tests MainActivity's own behaviour: the bottom tabs and their icons, the methods list and its
 * premium rows, the update prompt, the language switch, the about screen and the back-key exit
 * rule. The update tests start their own ReplacementServer from a modified copy of the shared data
 * and point the pelvelor.server property at it, so APIClient_Server builds a Retrofit for that
 * address. Each of those tests stops its server in finally. The helpers wait on the main looper
 * for lists and fragments. exitsOnBackPresses installs a SecurityManager that counts and refuses
 * System.exit, so a back press that would close the app is counted instead of ending the JVM.
 */
package ir.pelvelor.platform;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.Adapter.HomeRecycler_Adapter;
import ir.pelvelor.platform.Adapter.Psycho_Pain_Recycler_Adapter;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.fragments.AboutFragment;
import ir.pelvelor.platform.fragments.BookmarkFragment;
import ir.pelvelor.platform.fragments.DiverjentPains_Fragment;
import ir.pelvelor.platform.fragments.FirstFragment;
import ir.pelvelor.platform.fragments.HomeFragment;
import ir.pelvelor.platform.fragments.SearchFragment;
import ir.pelvelor.platform.fragments.SettingFragment;
import ir.pelvelor.platform.fragments.ZPurchaseShortcutFragment;
import ir.pelvelor.platform.stubserver.ReplacementServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    @Test
    public void tabsOpenTheirScreensAndOnlyTheChosenIconIsSelected() throws Exception {
        MainActivity main = launchMain();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        int[] ids = {R.id.navigation_home, R.id.navigation_search, R.id.navigation_bkmark, R.id.navigation_setting};
        Class<?>[] screens = {FirstFragment.class, SearchFragment.class, BookmarkFragment.class, SettingFragment.class};
        int[] selected = {R.drawable.home_slct, R.drawable.search_slct, R.drawable.bkmark_slct, R.drawable.setting_slct};
        int[] plain = {R.drawable.ic_home_bottomnav, R.drawable.ic_search_btm_nav, R.drawable.ic_bkmark_btm_nav, R.drawable.ic_setting_btm_nav};
        // Tabs are visited out of order, so each check follows a switch from another tab rather
        // than from the default home.
        for (int tab : new int[]{3, 1, 2, 0}) {
            main.findViewById(ids[tab]).performClick();
            assertEquals(screens[tab], current(main).getClass());
            for (int i = 0; i < 4; i++) {
                // Every pass checks all four icons by the resource id each was created from: the
                // visited tab must have its selected drawable and the other three their plain
                // ones.
                assertEquals(i == tab ? selected[i] : plain[i], iconRes(nav, i));
            }
        }
    }

    @Test
    public void methodsListOpensFreeMethodsByIdPremiumOnesToPurchaseAndReloadsOnUpdateList() throws Exception {
        MainActivity main = launchMain();
        // In the shared server's data, row 0 is a normal item titled Tung and row 2 a premium item
        // titled Shortcut extra.
        assertEquals(R.id.normal_main_item, row(main, 0).getId());
        assertEquals("Tung", ((TextView) row(main, 0).findViewById(R.id.normal_title_item)).getText().toString());
        assertEquals(R.id.premium_main_item, row(main, 2).getId());
        assertEquals("Shortcut extra", ((TextView) row(main, 2).findViewById(R.id.premium_title_item)).getText().toString());

        // Row 1 opens the divergent list, row 0 the Tung categories and premium row 2 the Shortcut
        // purchase screen. Back returns to the list each time.
        row(main, 1).performClick();
        assertEquals(DiverjentPains_Fragment.class, current(main).getClass());
        main.onBackPressed();
        row(main, 0).performClick();
        assertEquals(HomeFragment.class, current(main).getClass());
        main.onBackPressed();
        row(main, 2).performClick();
        assertEquals(ZPurchaseShortcutFragment.class, current(main).getClass());
        main.onBackPressed();

        // What a verified payment for the Shortcut method writes, then its broadcast.
        prefs().edit().putString("4", "0").commit();
        // The update_list broadcast reloads the list, and with the flag just written, row 2 now
        // shows as a normal item.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("update_list"));
        assertEquals(R.id.normal_main_item, row(main, 2).getId());
        // The shared server's lastVC is not above the versionCode: no update prompt.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void aForcedUpdatePromptShowsTheMessageOpensTheLinkCannotBeSkippedAndBackLeaves() throws Exception {
        // lastVC 2, forced, not skippable.
        ReplacementServer updating = serverAnswering(2, true, false);
        try {
            MainActivity main = launchMain();
            // The prompt appears only after the update check answers, so the test waits for the
            // fragment tagged tag.
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tag") != null);
            Dialog prompt = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tag")).getDialog();
            assertEquals("A new version is available.", ((TextView) prompt.findViewById(R.id.txt_message)).getText().toString());
            // Skip is hidden because skipEnable is false.
            assertEquals(View.GONE, prompt.findViewById(R.id.btn_skip).getVisibility());
            prompt.findViewById(R.id.btn_update).performClick();
            Intent link = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("http://localhost:" + updating.getPort() + "/", link.getDataString());

            // Two back presses on the dialog reach the activity and give one exit attempt, the
            // same count as two quick presses on a tab root.
            assertEquals(1, exitsOnBackPresses(() -> pressBack(prompt), 2));
        } finally {
            // Stopping in finally frees the server even when an assertion fails. AppTest's setup
            // points the property back at the shared server before the next test.
            updating.stop();
        }
    }

    @Test
    public void aSkippableUpdatePromptShowsThePersianMessageAndSkipCloses() throws Exception {
        ReplacementServer updating = serverAnswering(2, false, true);
        try {
            // lang must be fa before launch for the Persian message to be chosen.
            prefs().edit().putString("lang", "fa").commit();
            MainActivity main = launchMain();
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tag") != null);
            Dialog prompt = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tag")).getDialog();
            assertEquals("نسخه جدید در دسترس است.", ((TextView) prompt.findViewById(R.id.txt_message)).getText().toString());
            prompt.findViewById(R.id.btn_skip).performClick();
            ShadowLooper.idleMainLooper();
            // Skip dismisses the dialog.
            assertFalse(prompt.isShowing());
        } finally {
            updating.stop();
        }
    }

    @Test
    public void choosingPersianInSettingsRestartsTheAppInPersian() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.navigation_setting).performClick();
        ShadowLooper.idleMainLooper();
        // English is the marked choice before the change.
        assertTrue(main.findViewById(R.id.rlEn).isActivated());
        main.findViewById(R.id.rlFa).performClick();
        // Tapping Persian stores lang at once, before the restart.
        assertEquals("fa", prefs().getString("lang", ""));

        Splash_Activity splash = next(main, Splash_Activity.class);
        // The restart clears the task, so the old MainActivity does not stay beneath the new one.
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity persian = next(splash, MainActivity.class);
        // The relaunched screen shows Persian method names, app name and menu titles.
        assertEquals("تانگ", ((TextView) row(persian, 0).findViewById(R.id.normal_title_item)).getText().toString());
        assertEquals("طب سوزنی", ((TextView) persian.findViewById(R.id.txt_appname)).getText().toString());
        assertEquals("خانه", ((BottomNavigationView) persian.findViewById(R.id.bottom_navigation)).getMenu().getItem(0).getTitle().toString());
        persian.findViewById(R.id.navigation_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(persian.findViewById(R.id.rlFa).isActivated());
    }

    @Test
    public void aboutFromSettingsDialsMailsAndOpensTheLinksThenBackReturns() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.navigation_setting).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutFragment.class, current(main).getClass());

        // Each card starts one intent: the first dials the number shown on screen, the sixth opens
        // a chooser wrapping an email intent, and the fourth, the second and the persis text open
        // links.
        main.findViewById(R.id.card_item1).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((TextView) main.findViewById(R.id.txtPhone_1_shirmardi)).getText(), dial.getDataString());
        main.findViewById(R.id.card_item6).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        main.findViewById(R.id.card_item4).performClick();
        assertEquals("http://instagram.com/_u/example_page", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.card_item2).performClick();
        assertEquals("https://t.me/example_channel", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.txt_persis).performClick();
        assertEquals("https://studio.example/", shadowOf(main).getNextStartedActivity().getDataString());

        // The about screen's own back icon returns to settings.
        main.findViewById(R.id.back_about).performClick();
        assertEquals(SettingFragment.class, current(main).getClass());
    }

    @Test
    public void backReturnsFromAnInnerScreenAndOnATabRootLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        MainActivity main = launchMain();
        row(main, 1).performClick();
        assertEquals(DiverjentPains_Fragment.class, current(main).getClass());
        // Back from an inner screen restores the tab root and shows the bottom navigation again.
        main.onBackPressed();
        assertEquals(FirstFragment.class, current(main).getClass());
        assertEquals(View.VISIBLE, main.getNav().getVisibility());

        // A first press on a tab root only shows the press-again toast.
        assertEquals(0, exitsOnBackPresses(main::onBackPressed, 1));
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 seconds passes the two-second window, so the next press counts as a first
        // press again: another toast and no exit.
        Thread.sleep(2100);
        assertEquals(0, exitsOnBackPresses(main::onBackPressed, 1));
        assertEquals(2, ShadowToast.shownToastCount());
        // A press within two seconds of that toast makes one exit attempt.
        assertEquals(1, exitsOnBackPresses(main::onBackPressed, 1));
    }

    /** The screen in the fragment container, once pending transactions have run. */
    private static Fragment current(MainActivity main) {
        // Idling first runs pending fragment transactions, so callers see the fragment that a
        // click has just requested.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int iconRes(BottomNavigationView nav, int index) {
        // Robolectric's drawable shadow reports the resource the icon was created from, which the
        // tab test compares.
        return shadowOf(nav.getMenu().getItem(index).getIcon()).getCreatedFromResId();
    }

    /** The methods list's row at this position, once the list is shown. */
    private static View row(MainActivity main, int position) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the list exists and has a holder at the position; the list fills only after
        // the server's data arrives.
        waitFor(() -> (list[0] = main.findViewById(R.id.Methods_recycler)) != null
                && list[0].findViewHolderForAdapterPosition(position) != null);
        return list[0].findViewHolderForAdapterPosition(position).itemView;
    }

    /** A server like the shared one whose update check answers these values. */
    private static ReplacementServer serverAnswering(int lastVC, boolean forceEnable, boolean skipEnable) throws Exception {
        // Reads the shared data, changes only the forceUpdateAndroid.php answer, and writes the
        // result to a temp file that is deleted when the JVM exits.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data/server-data.json")), UTF_8)).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("forceUpdateAndroid.php");
        update.addProperty("lastVC", lastVC);
        update.addProperty("forceEnable", forceEnable);
        update.addProperty("skipEnable", skipEnable);
        Path file = Files.createTempFile("server-data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(UTF_8));
        // Port 0 lets the server pick a free port. The property then sends the app's requests here
        // instead of to the shared server.
        ReplacementServer updating = ReplacementServer.start(0, file.toString());
        System.setProperty("pelvelor.server", "http://localhost:" + updating.getPort() + "/");
        return updating;
    }

    /** The user's back key on a dialog. */
    private static void pressBack(Dialog dialog) {
        // Down and then up, as a real key press, so the dialog's back handling runs.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Presses back so many times, with System.exit refused, and counts the attempts to exit. */
    @Test
    public void aRecycledCategoryOrPsychotypeRowWithAnEmptyIconDropsThePreviousIcon() throws Exception {
        MainActivity main = launchMain();
        String icon = "http://localhost:" + server.getPort() + "/images/icon2.png";
        List<Category> categories = new ArrayList<>();
        ArrayList<PsychotypeCat> psychotypes = new ArrayList<>();
        // Two items of each kind: the first with an icon served by the shared server, the second
        // with an empty icon.
        for (String url : new String[]{icon, ""}) {
            Category category = new Category();
            category.setNameEn("Head and face");
            category.setIcon(url);
            category.setIsPremium("0");
            categories.add(category);
            PsychotypeCat psychotype = new PsychotypeCat();
            psychotype.setNameEn("Nervous type");
            psychotype.setIcon(url);
            psychotype.setIsPremium("0");
            psychotypes.add(psychotype);
        }
        // Both adapters are built directly with English, outside any screen.
        RecyclerView.Adapter<?>[] adapters = {new HomeRecycler_Adapter(main, categories, "en-US"),
                new Psycho_Pain_Recycler_Adapter(psychotypes, main, "en-US")};
        int[] images = {R.id.normal_img_item, R.id.psycho_img};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = new RecyclerView(main);
            list.setLayoutManager(new LinearLayoutManager(main));
            list.setAdapter(adapters[i]);
            // The list is measured and laid out by hand because it is not attached to a window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            ImageView image = list.getChildAt(0).findViewById(images[i]);
            // The first row's icon loads from the server in the background, so the test waits
            // until it is a bitmap.
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
            assertTrue(image.getDrawable() instanceof BitmapDrawable);
            // The row's holder is bound again to the row without an icon, as when it is recycled.
            bind(adapters[i], list.getChildViewHolder(list.getChildAt(0)), 1);
            ShadowLooper.idleMainLooper();
            // Rebinding with an empty icon must leave no bitmap from the earlier load.
            assertFalse(image.getDrawable() instanceof BitmapDrawable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> void bind(RecyclerView.Adapter<H> adapter, RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast lets the test call onBindViewHolder on an adapter whose holder type
        // is not known here.
        adapter.onBindViewHolder((H) holder, position);
    }

    @SuppressWarnings("removal")
    private static int exitsOnBackPresses(Runnable back, int presses) {
        // A one-element array, so the anonymous SecurityManager can add to the count.
        int[] exits = {0};
        SecurityManager old = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                // Throwing keeps the JVM running; only the count is returned to the tests.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (int i = 0; i < presses; i++) {
                back.run();
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // The old manager comes back even if a press throws.
            System.setSecurityManager(old);
        }
        return exits[0];
    }
}
