/*
 * Shows a language picker on first launch and otherwise sends the user straight on to login or the
 * splash screen. onCreate binds the views, gets MainViewModel and applies the stored language
 * through loadLanguages, setLocale and setSelectedLanguage. That chain also creates the
 * preferences and editor fields, which the routing check and onClick both rely on. Tapping a
 * language saves "lang" in "prefs" and recreates the activity. The Lets Go button sets
 * "languageSelected", so later launches skip the picker and route by whether a phone number is
 * stored.
 */
package ir.pelvelor.platform.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.pelvelor.platform.Activity.UserLogin.SkipLogin_Activity;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;

import java.util.Locale;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener {


    private MainViewModel mainViewModel;

    RelativeLayout btnFa, btnEn;
    TextView txtEn, txtFa, txt_intro, txtIntro;
    Button btnLetsGo;

    /**
     * The letters are separated by spaces, so a TextView whose text begins with a space also
     * matches here and gets the Persian font.
     */
    public static final String PERSIAN_STRING = "ا آ ب پ ت ث ج چ ح خ د ذ ر ز ژ س ش ص ض ط ظ ع غ ف ق ک گ ل م ن و ه ی";
    LinearLayout llIntro;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Holds the language currently applied, so onClick can skip recreating when the active option
     * is tapped again; loadLanguages overwrites this default during onCreate.
     */
    private String oldLang = "fa";
    Typeface fontEn, fontFa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme whatever the system night-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_intro);
        initViews();
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // Must run before the check below, because setLocale is what assigns preferences and
        // editor.
        loadLanguages();
        try {
            // Only the Lets Go button stores true under this key, so the picker stays on screen
            // until the user confirms a language.
            if (!preferences.getBoolean("languageSelected", false)) {
                loadLanguages();
            } else {
                // An empty stored phone number is treated as not logged in and leads to
                // SkipLogin_Activity; a stored number goes to Splash_Activity.
                if (mainViewModel.Get_Phone_Number().equals("") || mainViewModel.Get_Phone_Number().isEmpty()) {
                    startActivity(new Intent(IntroActivity.this, SkipLogin_Activity.class));

                } else {
                    finish();
                    Intent intent = new Intent(IntroActivity.this, Splash_Activity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                    // Splash_Activity in the task instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
                finish();
            }
        } catch (Exception e){
            // After recording the exception, the same routing is attempted again.
            FirebaseCrashlytics.getInstance().recordException(e);
            if (!preferences.getBoolean("languageSelected", false)) {
                loadLanguages();
            } else {
                if (mainViewModel.Get_Phone_Number().equals("") || mainViewModel.Get_Phone_Number().isEmpty()) {
                    startActivity(new Intent(IntroActivity.this, SkipLogin_Activity.class));

                } else {
                    finish();
                    Intent intent = new Intent(IntroActivity.this, Splash_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
                finish();
            }
            e.printStackTrace();
        }
        // These two fonts are the choices setTypeface applies.
        fontEn = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        fontFa = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile.ttf");
    }

    private void loadLanguages() {
        preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Falls back to "en-US" when nothing is stored, so a fresh install starts in English.
        oldLang = preferences.getString("lang", "en-US");
        setLocale(oldLang);
    }

    private void initViews() {
        btnFa = findViewById(R.id.rlFa);
        btnEn = findViewById(R.id.rlEn);
        txtEn = findViewById(R.id.txtEn);
        txtFa = findViewById(R.id.txtFa);
        txt_intro = findViewById(R.id.txt_intro);
        btnLetsGo = findViewById(R.id.btnLetsGo);
        btnFa.setOnClickListener(this);
        btnEn.setOnClickListener(this);
        btnLetsGo.setOnClickListener(this);
        // Walks the given view tree and picks a font for every TextView inside it.
        setTypeface(llIntro);
    }

    // Picks the Persian or English font for each TextView by its first character
    private void setTypeface(View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    // Each child gets its own try block, so a failure on one view does not stop
                    // its siblings.
                    setTypeface(viewGroup.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                // Lowercases the text and takes its first character. Empty text makes substring
                // throw, and that view keeps its current font.
                String c = ((TextView) view).getText().toString().toLowerCase().substring(0, 1);
                if (PERSIAN_STRING.contains(c)) {
                    ((TextView) view).setTypeface(fontFa);
                } else {
                    ((TextView) view).setTypeface(fontEn);
                }
            }
        } catch (Exception e) {
           FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setSelectedLanguage() {
        String selected_lang = "";
        selected_lang = preferences.getString("lang", "en-US");
        // "en-US" and "fa" each get their own fonts and highlight; any other stored value leaves
        // both options unhighlighted with white text.
        if (selected_lang.equalsIgnoreCase("en-US")) {
            mainViewModel.Product_Regular(this, txtEn);
            mainViewModel.Product_Regular(this, txtFa);
            mainViewModel.Product_Regular(this, btnEn);
            mainViewModel.Product_Regular(this, btnFa);
            mainViewModel.Product_Regular(this, btnLetsGo);
            mainViewModel.Product_Bold(this, txt_intro);
            // The activated state marks the chosen option, and the text colours contrast it with
            // the other one.
            btnEn.setActivated(true);
            txtEn.setTextColor(getResources().getColor(R.color.white));
            txtFa.setTextColor(getResources().getColor(R.color.txt_intro));
            btnFa.setActivated(false);
        } else if (selected_lang.equalsIgnoreCase("fa")) {
           mainViewModel.Iransans_Regular(this, txtEn);
            mainViewModel.Iransans_Regular(this, txtFa);
            mainViewModel.Iransans_Regular(this, btnEn);
            mainViewModel.Iransans_Regular(this, btnFa);
            mainViewModel.Iransans_Regular(this, btnLetsGo);
            mainViewModel.Iransans_Bold(this, txt_intro);
            btnEn.setActivated(false);
            btnFa.setActivated(true);
            txtEn.setTextColor(getResources().getColor(R.color.txt_intro));
            txtFa.setTextColor(getResources().getColor(R.color.white));
        } else {
            txtEn.setTextColor(getResources().getColor(R.color.white));
            txtFa.setTextColor(getResources().getColor(R.color.white));
            btnEn.setActivated(false);
            btnFa.setActivated(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLetsGo:
                // Stores "0" through the view model before routing.
                mainViewModel.Save_FisrtRun(this, "0");
                if (mainViewModel.Get_Phone_Number().equals("") || mainViewModel.Get_Phone_Number().isEmpty()) {
                    startActivity(new Intent(IntroActivity.this, SkipLogin_Activity.class));

                } else {
                    finish();
                    Intent intent = new Intent(IntroActivity.this, Splash_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("first", true);
                    startActivity(intent);
                }
                finish();
                // finish() only schedules the activity to close, so these writes still run; the
                // next launch then skips the picker.
                editor.putBoolean("languageSelected", true);
                editor.apply();

                break;
            case R.id.rlEn:
                // Recreating reruns onCreate, which reads the "lang" value setLocale has just
                // saved and applies it to the fresh views.
                if (!oldLang.equals("en-US")) {
                    setLocale("en-US");
                    recreate();
                }
                oldLang = "en-US";
                break;
            case R.id.rlFa:
                if (!oldLang.equals("fa")) {
                    setLocale("fa");
                    recreate();
                }
                oldLang = "fa";
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without storing "languageSelected", so the picker appears again on the next
        // launch.
        finish();

    }

    private void setLocale(String lang) {
        // A tag such as "en-US" yields English (United States), and "fa" yields Persian with no
        // region.
        Locale locale = Locale.forLanguageTag(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        // Updating the shared Resources configuration makes later resource lookups, including
        // those after recreate, use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
        preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The editor created here is the one onClick uses to store "languageSelected".
        editor = preferences.edit();
        editor.putString("lang", lang);
        editor.apply();
        // Refreshes the fonts and highlight of the two options to match the language just saved.
        setSelectedLanguage();
    }
}
