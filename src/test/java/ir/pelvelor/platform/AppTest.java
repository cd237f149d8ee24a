package ir.pelvelor.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;

import ir.pelvelor.platform.Activity.IntroActivity;
import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.stubserver.ReplacementServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared ground of the app's tests: the replacement server, started once in this JVM from the
 * data in stubs/data, which the app reaches through APIClient_Server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // AndroidViewModelFactory keeps the first test's Application in a static field; dropped, so
        // each test's MainViewModel reads that test's prefs and database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (server == null) {
            server = ReplacementServer.start(0, "stubs/data/server-data.json");
        }
        System.setProperty("pelvelor.server", "http://localhost:" + server.getPort() + "/");
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Lets the main looper run until the condition holds, while the server's answers come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start another one, and starts that one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertNotNull("nothing started from " + from, started[0]);
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Starts the app from its launcher as a returning, signed-in user and follows it to MainActivity. */
    protected static MainActivity launchMain() throws InterruptedException {
        prefs().edit().putBoolean("languageSelected", true).putString("phone_number", "9123456789").commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        return next(next(intro, Splash_Activity.class), MainActivity.class);
    }
}
