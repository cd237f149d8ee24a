/*
 * Backs the app's activities with locale handling, font styling, purchase and price requests,
 * small stored settings, dial and email intents, and analytics events. Settings live in one
 * shared-preferences file named "prefs": the save methods point the shared preferences and editor
 * fields at it and write through them, while every getter reads through the preferences field.
 * Data requests go to Repository and come back as LiveData. A purchase is first packed into a
 * Base64 JSON payload by SetData_Json_Catid and then sent by Send_Buy_Api. loadLanguages must run
 * before onSetLocale, because it records the activity that onSetLocale reloads.
 */
package ir.pelvelor.platform.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.Listener.localeListener;
import ir.pelvelor.platform.Model.AllPrice;
import ir.pelvelor.platform.Model.BuyModel;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.ResponseModel;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Repository.Repository;
import ir.pelvelor.platform.database.DBHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainViewModel extends AndroidViewModel implements localeListener {
    /**
     * setTypeface compares a text's first character against this string. Because the string also
     * contains spaces, a text that begins with a space is treated as Persian.
     */
    public static final String PERSIAN_STRING = "ا آ ب پ ت ث ج چ ح خ د ذ ر ز ژ س ش ص ض ط ظ ع غ ف ق ک گ ل م ن و ه ی";

    /**
     * Loaded once in the constructor and used only by setTypeface. The per-style font methods
     * below load their own Typeface on each call.
     */
    Typeface fontEn;
    Typeface fontFa;

    private final Application application;
    // Held weakly: the view model outlives the activity across a configuration change.
    WeakReference<Activity> activity;
    FirebaseAnalytics firebaseAnalytics;
    Repository repository;


    private Context myContext;
    /**
     * Shared by the save methods, which reassign both fields on each call, and by the getters. All
     * of them open the same "prefs" file, so values saved through an activity can be read back
     * here.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    DBHelper dbHelper;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // Opened from the application, so the getters work even before any activity-based save has
        // run.
        preferences = application.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();

        fontEn = Typeface.createFromAsset(application.getAssets(), "fonts/ProductSansRegular.ttf");
        fontFa = Typeface.createFromAsset(application.getAssets(), "fonts/IRANSansMobile.ttf");

        repository = new Repository(application);
        this.application = application;
        dbHelper = new DBHelper(application);

        firebaseAnalytics = FirebaseAnalytics.getInstance(application);

    }

    boolean show_interstacial_ad = false;
    boolean state;

    //----------------------------------language----------------------------------------

    public void loadLanguages(final Activity activity) {
        // Recorded so that onSetLocale, which receives no activity, can reapply the locale later.
        this.activity = new WeakReference<>(activity);
        String language;
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Falls back to "en-US" when no language has been saved yet.
        language = preferences.getString("lang", "en-US");
        setLocale(language, activity);
    }

    public void setLocale(String lang, final Activity activity) {
        myContext = activity;
        // Expects a BCP 47 tag with a hyphen. For example, "en-US" gives language en and country
        // US.
        Locale locale = Locale.forLanguageTag(lang);
        Locale.setDefault(locale);

        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // From API 17 the locale-aware context is created and kept in myContext. Older releases
        // mutate the configuration in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            config.setLocale(locale);
            myContext = activity.createConfigurationContext(config);
        } else {

            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        // Runs in both branches, so the activity's existing resources resolve strings in the new
        // locale. On older releases this repeats the update made just above.
        resources.updateConfiguration(config, dm);

        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Persisted so that loadLanguages restores the same language on the next launch.
        editor.putString("lang", lang);
        editor.apply();
    }

    @Override
    public void onSetLocale(String language) {
        // The language argument is not used; the stored "lang" value is reapplied instead. This
        // requires loadLanguages to have set the activity first, and the activity must still be
        // reachable through the weak reference.
        loadLanguages(this.activity.get());
    }

    public String GetLanguage_Slcted() {
        return preferences.getString("lang", "en-US");
    }
    //--------------------------------end region language--------------------------------------------------

    public void PhoneCall(Activity activity, String telNumber) {


        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so no
        // call permission is involved.
        intent.setData(Uri.parse("tel:" + telNumber));
        activity.startActivity(intent);


    }

    /**
     * Walks the view tree depth first and picks a font for each TextView from its first character.
     * For example, a label reading "سلام" gets fontFa and one reading "Home" gets fontEn.
     */
    private void setTypeface(View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    setTypeface(vg.getChildAt(i));
                }
            } else if (v instanceof TextView) {
                // substring(0, 1) throws on empty text. Each recursive call has its own try, so
                // the failure is recorded only for that view and the loop over its siblings
                // continues.
                String firstChar = ((TextView) v).getText().toString().toLowerCase().substring(0, 1);
                if (PERSIAN_STRING.contains(firstChar)) {
                    ((TextView) v).setTypeface(fontFa);
                } else {
                    ((TextView) v).setTypeface(fontEn);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * This and the next three methods forward straight to Repository and return its LiveData
     * unchanged.
     */
    public LiveData<ArrayList<Category>> GetAll_Category_viewmodel(Activity activity) {
        return repository.GetAll_Category_Repository(activity);
    }

    public LiveData<ArrayList<TangPain>> GetAll_Pain_In_Category_viewmodel(Activity activity) {
        return repository.GetAll_Pain_In_Category_Repository(activity);
    }

    public LiveData<ResponseModel> GetAll_Data_viewmodel(Activity activity) {
        return repository.GetAll_Data_Repository(activity);
    }

    public LiveData<AllPrice> Get_Price_App(Activity activity) {
        return repository.Get_PriceApp_Repository(activity);
    }

    /**
     * Builds {"packageName":…, "productId": sku, "tokenId": purchasetoken}, encodes it as UTF-8
     * and then as Base64. Base64.DEFAULT wraps lines and ends with a newline. If the JSON step
     * fails, the method returns "".
     */
    public String SetData_Json_Catid(Activity activity, String sku, String purchasetoken) {

        JSONObject data;
        data = new JSONObject();
        String data_encode = "";

        try {
            data.put("packageName", activity.getPackageName());
            data.put("productId", sku);
            data.put("tokenId", purchasetoken);

            // Starts empty so that, if UTF-8 encoding fails, the Base64 step still runs and
            // produces an empty string.
            byte[] data_ = new byte[0];
            try {
                data_ = data.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            data_encode = Base64.encodeToString(data_, Base64.DEFAULT);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return data_encode;
    }

    public void Iransans_Regular(Activity activity, View view) {
        // Button extends TextView, so the second test adds nothing and the cast holds in both
        // cases. A new Typeface is read from assets on every call.
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile.ttf");
            ((TextView) view).setTypeface(typeFace);
        }
    }

    public void Iransans_Medium(Activity activity, View view) {
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans_Medium.ttf");
            ((TextView) view).setTypeface(typeFace);
        }

    }
    public void Iransans_Bold(Activity activity, View view) {
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans_Bold.ttf");
            ((TextView) view).setTypeface(typeFace);
        }
    }



    public void Product_Bold(Activity activity, View view) {
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansBold.ttf");
            ((TextView) view).setTypeface(typeFace);
        }
    }

    public void Product_Regular(Activity activity, View view) {
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSansRegular.ttf");
            ((TextView) view).setTypeface(typeFace);
        }

    }

    public void Product_Medium(Activity activity, View view) {
        if (view instanceof TextView || view instanceof android.widget.Button) {
            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/ProductSans_Medium.ttf");
            ((TextView) view).setTypeface(typeFace);
        }

    }

    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // Flag 0 asks only whether the package exists. A missing package is reported to
            // Crashlytics as a non-fatal and yields false.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public void SendEmail(Activity activity, String email) {

        Intent email_ = new Intent(Intent.ACTION_SEND);
        email_.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        email_.putExtra(Intent.EXTRA_SUBJECT, "Contact");
        email_.setType("text/html");
        // Limits the send intent to the Gmail package before it is wrapped in a chooser.
        email_.setPackage("com.google.android.gm");
        activity.startActivity(Intent.createChooser(email_, "Send mail"));

    }


    /**
     * Any failure while writing is only printed, and the caller is not told.
     */
    public void Save_Buyed_item_Sku(Activity activity, String key, String value) {
        try {
            preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void Save_Sku_Catid(Activity activity, String key, String value) {
        // Uses local variables, so unlike the other save methods it leaves the shared preferences
        // and editor fields untouched.
        SharedPreferences preferences;
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();

    }

    public String Get_Buyed_item_Sku(String key) {

        // Returns "-1" when the key is absent, whereas Get_Sku_Catid returns "" for a missing key.
        return preferences.getString(key, "-1");
    }

    public String Get_Sku_Catid(String key) {

        return preferences.getString(key, "");
    }

    /**
     * Static, so the caller supplies the Context. Otherwise it matches isPackageInstalled but asks
     * for activity info.
     */
    public static boolean isAppAvailable(Context context, String appName) {


        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public LiveData<BuyModel> Send_Buy_Api(Activity activity, String sku, String PurchaseToken) {
        // The sku and token reach Repository only inside the Base64 payload built by
        // SetData_Json_Catid.
        return repository.Send_Buy_Api_Repository(activity, SetData_Json_Catid(activity, sku, PurchaseToken));

    }

    /**
     * Takes Splash_Activity specifically, so only that activity can store the price. It is read
     * back by Get_Price_App.
     */
    public void Save_Price_App(Splash_Activity activity, String value) {
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("price_app", value);
        editor.apply();

    }

    public void Save_Sku_App(Splash_Activity activity, String value) {
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("sku_app", value);
        editor.apply();
    }

    public void Save_Login_Number(Activity activity, String value) {
        Log.e("TAG", "Save_Login_Number: "+value );
        // The number is stored as plain text under "phone_number" and read back by
        // Get_Phone_Number.
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("phone_number", value);
        editor.apply();

    }

    public String Get_Price_App() {
        return preferences.getString("price_app", "");
    }

    public String Get_Sku_App() {
        return preferences.getString("sku_app", "");
    }

    public String Get_Phone_Number() {
        return preferences.getString("phone_number", "");
    }

    /**
     * The flag is stored as a String, and Get_FisrtRun returns "" until it has been saved.
     */
    public void Save_FisrtRun(Activity activity, String value) {
        preferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("first_run", value);
        editor.apply();
    }

    public String Get_FisrtRun() {

        return preferences.getString("first_run", "");
    }

    /**
     * Each params array supplies one key/value pair at indexes 0 and 1. For example
     * logEvent("e", {"a","1"}, {"b","2"}) stores a=1 and b=2. An array too short throws, and the
     * pair is skipped.
     */
    public void logEvent(String event , String[]... params) {
        Bundle bundle = new Bundle();

        for(String[] param :params){
            try {
                // Elements after index 1 are ignored. A null entry in params also throws here and
                // is skipped.
                bundle.putString(param[0],param[1]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The event is logged even when every pair was skipped, in which case the bundle is empty.
        firebaseAnalytics.logEvent(event,bundle);
    }
}
