/*
 * Drives the app's first screens in Robolectric along the sign-in path: the language choice on the
 * intro screen, phone entry, code validation, and the splash screen that fills the database and
 * opens the methods list. Each test builds one activity directly, types into its fields, clicks
 * its views, and then checks the next started activity, the latest toast, stored preferences and
 * the sign-in code the server holds for a phone. Where the app answers asynchronously, the test
 * waits on a visible effect (a toast, the loading view going GONE, a filled adapter) before
 * asserting.
 */
package ir.pelvelor.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import ir.pelvelor.platform.Activity.IntroActivity;
import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.Activity.UserLogin.SignUp_Activity;
import ir.pelvelor.platform.Activity.UserLogin.SkipLogin_Activity;
import ir.pelvelor.platform.Activity.UserLogin.Validation_Activity;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartupTest extends AppTest {

    @Test
    public void introSavesAndHighlightsTheLanguageThenLetsGoOpensSkipLogin() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Before any language has been tapped, English is expected to be the highlighted choice.
        assertTrue(intro.findViewById(R.id.rlEn).isActivated());

        intro.findViewById(R.id.rlFa).performClick();
        assertEquals("fa", prefs().getString("lang", ""));
        // Rebuilding the activity shows that the highlight is restored from the stored "lang"
        // value, not only set by the click.
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(intro.findViewById(R.id.rlFa).isActivated());
        assertFalse(intro.findViewById(R.id.rlEn).isActivated());

        intro.findViewById(R.id.btnLetsGo).performClick();
        // The languageSelected flag is checked only after Let's go has moved on to
        // SkipLogin_Activity.
        next(intro, SkipLogin_Activity.class);
        assertTrue(prefs().getBoolean("languageSelected", false));
    }

    @Test
    public void signUpRejectsAMalformedNumberAndSendsAGoodOne() throws Exception {
        SignUp_Activity signUp = Robolectric.buildActivity(SignUp_Activity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("09123456789");
        // An 11-digit number with a leading 0 is refused on the phone itself: wrong_phone is
        // toasted, nothing starts and the server issues no code. The replacement server's login
        // accepts exactly ten digits ([0-9]{10}), which is why "9123456789" is the good form
        // below.
        signUp.findViewById(R.id.rl_next).performClick();
        assertEquals(signUp.getString(R.string.wrong_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertNull(server.codeFor("09123456789"));

        ((EditText) signUp.findViewById(R.id.et_phone)).setText("9123456789");
        signUp.findViewById(R.id.rl_next).performClick();
        Validation_Activity validation = next(signUp, Validation_Activity.class);
        // The number reaches the validation screen as the "phone" extra of its Intent.
        assertEquals("9123456789", validation.getIntent().getStringExtra("phone"));
        assertNotNull(server.codeFor("9123456789"));
    }

    @Test
    public void validationRejectsAWrongCodeAndAcceptsTheIssuedOne() throws Exception {
        // Asks for a code through the app's own API client before the screen opens, so codeFor can
        // return the issued code; ReplacementServer issues five digits from 10000 to 99999.
        ir.pelvelor.platform.service.APIClient_Server.getAPIService().getCode("9350000000").execute();
        String code = server.codeFor("9350000000");
        Validation_Activity validation = Robolectric.buildActivity(Validation_Activity.class,
                new Intent().putExtra("phone", "9350000000")).setup().get();
        EditText et_code = validation.findViewById(R.id.et_code);

        // Chooses a code that cannot match: 11111, or 22222 if 11111 happens to be the issued one.
        et_code.setText(code.equals("11111") ? "22222" : "11111");
        validation.findViewById(R.id.rl_enter).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(validation.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());

        et_code.setText(code);
        validation.findViewById(R.id.rl_enter).performClick();
        next(validation, Splash_Activity.class);
        // A correct code stores the phone as phone_number before Splash_Activity starts; the
        // server also drops the code once it has been used.
        assertEquals("9350000000", prefs().getString("phone_number", ""));
    }

    @Test
    public void signInScreensStayUpWhenTheServerAnswersAnErrorStatus() throws Exception {
        // Every path under this prefix answers 404, so the sign-in calls come back with no body.
        System.setProperty("pelvelor.server", "http://localhost:" + server.getPort() + "/missing/");
        SignUp_Activity signUp = Robolectric.buildActivity(SignUp_Activity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("9123456789");
        signUp.findViewById(R.id.rl_next).performClick();
        // Loading going GONE marks that the error reply has been handled, so the absence of a next
        // activity is checked only after that.
        waitFor(() -> signUp.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNull(shadowOf(signUp).getNextStartedActivity());

        Validation_Activity validation = Robolectric.buildActivity(Validation_Activity.class,
                new Intent().putExtra("phone", "9123456789")).setup().get();
        ((EditText) validation.findViewById(R.id.et_code)).setText("12345");
        validation.findViewById(R.id.rl_enter).performClick();
        waitFor(() -> validation.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, validation.findViewById(R.id.loading).getVisibility());
        ((TextView) validation.findViewById(R.id.time_remain)).setText(validation.getString(R.string.resend_now));
        validation.findViewById(R.id.time_remain).performClick();
        waitFor(() -> validation.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, validation.findViewById(R.id.loading).getVisibility());
        assertNull(shadowOf(validation).getNextStartedActivity());
        // An empty phone_number shows that neither failed call stored a sign-in.
        assertEquals("", prefs().getString("phone_number", ""));
    }

    @Test
    public void splashFillsTheDatabaseAndOpensTheMethodsList() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);

        // Price and sku come from the server's content data and are stored as preferences by the
        // splash step.
        assertEquals("150000", prefs().getString("price_app", ""));
        assertEquals("all", prefs().getString("sku_app", ""));
        DBHelper dbHelper = new DBHelper(main);
        MainViewModel viewModel = ViewModelProviders.of(main).get(MainViewModel.class);
        // Four methods in all, and two treatment entries for pain 101 in the content data.
        assertEquals(4, dbHelper.getAllMethod(viewModel).size());
        assertEquals(2, dbHelper.getPain_data("11", "101").getTreatment().size());

        RecyclerView methods = main.findViewById(R.id.Methods_recycler);
        // The adapter is filled after the activity starts, so the count is read only once it has
        // items.
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 0);
        assertEquals(4, methods.getAdapter().getItemCount());
    }
}
