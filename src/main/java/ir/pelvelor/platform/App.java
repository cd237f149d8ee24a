package ir.pelvelor.platform;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class App extends Application {
    private static App instance;
    private FirebaseAnalytics firebaseAnalytics;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * The same reading of the key/value arrays as MainViewModel.logEvent: each array gives its
     * pair at indexes 0 and 1, and an array too short is skipped.
     */
    public void logEvent(String event, String[]... params) {
        Bundle bundle = new Bundle();
        for (String[] param : params) {
            try {
                bundle.putString(param[0], param[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        firebaseAnalytics.logEvent(event, bundle);
    }
}
