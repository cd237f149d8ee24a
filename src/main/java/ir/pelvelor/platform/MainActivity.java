/*
 * Hosts the app's bottom-navigation tabs in one fragment container, checks the server for a
 * required update at startup, verifies ZarinPal payment returns when resumed, and forwards in-app
 * billing results to other screens by local broadcast. onCreate wires the navigation, runs
 * checkVersion and opens the home tab; every later screen change goes through openFragment, which
 * replaces the container and pushes a back-stack entry. onResume verifies a payment URI once,
 * writes unlock flags to DBHelper and the "prefs" SharedPreferences, reports the purchase, shows a
 * result dialog and broadcasts "update_list". The static isForce flag set by the update check
 * changes what onBackPressed does away from the four tab screens.
 */
package ir.pelvelor.platform;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zarinpal.ewallets.purchase.OnCallbackVerificationPaymentListener;
import com.zarinpal.ewallets.purchase.PaymentRequest;
import com.zarinpal.ewallets.purchase.ZarinPal;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.Force.ForceUpdate;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.fragments.BookmarkFragment;
import ir.pelvelor.platform.fragments.DetailFragment;
import ir.pelvelor.platform.fragments.Disharmony_Detail_Fragment;
import ir.pelvelor.platform.fragments.Diverjent_Detail_Fragment;
import ir.pelvelor.platform.fragments.FirstFragment;
import ir.pelvelor.platform.fragments.SearchFragment;
import ir.pelvelor.platform.fragments.SettingFragment;
import ir.pelvelor.platform.fragments.Shortcut_Detail_Fragment;
import ir.pelvelor.platform.service.APIClient_Server;
import ir.pelvelor.platform.util.FullscreenDialog;
import ir.pelvelor.platform.util.Netconnection;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigation;
    FrameLayout contentFrame;
    /**
     * Counts back presses in the last two seconds: each tab-screen press adds one and a background
     * thread takes it off after 2000 ms, so a value above 1 means two presses close together.
     */
    private int exit = 0;
    public static boolean isbkmark;
    private MainViewModel mainViewModel;
    private APIInterface_Server apiInterface;
    /**
     * Set from the server's force flag only when its last version code is above the installed one;
     * cleared at the start of checkVersion and on every onResume, and read by onBackPressed.
     */
    static boolean isForce;
    private String TAG = getClass().getSimpleName();
    /**
     * Created only inside the successful-payment callback in onResume; mMessageReceiver uses this
     * same field.
     */
    private DBHelper dbHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Pins the app to the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        apiInterface = APIClient_Server.getAPIService();
        contentFrame = findViewById(R.id.contentFrame);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        bottomNavigation.setItemIconTintList(null);
        getNav().setVisibility(View.VISIBLE);
        get_Fram().setVisibility(View.VISIBLE);
        // Passes "1" to the view model on every creation, before the version check runs.
        mainViewModel.Save_FisrtRun(this, "1");
        checkVersion();
        // Opened through openFragment, so the home tab is itself a back-stack entry.
        openFragment(FirstFragment.newInstance("", ""));
    }
    /**
     * Reads the installed versionCode, clears isForce and asks the server asynchronously for its
     * update info; when the reported last version code is higher, a full-screen dialog is shown
     * and isForce takes the server's force flag. For example, installed 12 and server 15 shows the
     * dialog, while server 12 leaves isForce false. A failed request does nothing, so isForce
     * stays false.
     */
    public void checkVersion() {

        //----Check VersionCode----
        PackageManager m = getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = m.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Declared final so the anonymous callback below can read it.
        final int cuurentVersion = pInfo.versionCode;


        Netconnection.isOnline(this);
        isForce = false;
        apiInterface.Check_ForceUpdate().enqueue(new Callback<ForceUpdate>() {
            @Override
            public void onResponse(Call<ForceUpdate> call, Response<ForceUpdate> response) {
                if (response.body() != null && response.body().getLastVC() > cuurentVersion) {

                    isForce = response.body().getForceEnable();
                    DialogFragment md = FullscreenDialog.newInstance(response.body());
                    // Not cancelable, so back presses and outside touches cannot dismiss the
                    // update dialog.
                    md.setCancelable(false);
                    md.show(getSupportFragmentManager(), "tag");
                } else {
                    isForce = false;
                }

            }

            @Override
            public void onFailure(Call<ForceUpdate> call, Throwable t) {
            }
        });

    }



    /**
     * Resets all four menu icons to their unselected drawables, then gives the tapped item its
     * selected drawable and opens a fresh fragment for it. Indexes 0 to 3 require the menu to hold
     * at least four items. Returning true lets the view mark the item as selected; an unknown id
     * returns false and leaves the selection as it was.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_home_bottomnav);
            bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_search_btm_nav);
            bottomNavigation.getMenu().getItem(2).setIcon(R.drawable.ic_bkmark_btm_nav);
            bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_setting_btm_nav);

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    item.setIcon(R.drawable.home_slct);
                    openFragment(FirstFragment.newInstance("", ""));
                    return true;
                case R.id.navigation_search:
                    item.setIcon(R.drawable.search_slct);
                    openFragment(SearchFragment.newInstance("", ""));
                    return true;
                case R.id.navigation_bkmark:
                    item.setIcon(R.drawable.bkmark_slct);
                    openFragment(BookmarkFragment.newInstance("", ""));
                    return true;
                case R.id.navigation_setting:
                    item.setIcon(R.drawable.setting_slct);
                    openFragment(SettingFragment.newInstance("", ""));
                    return true;
            }

            return false;
        }
    };
    /**
     * Handles a payment return carried as the launching intent's data URI, then registers the
     * receiver for "all_purchase". Because isForce is cleared here, it stays true only until the
     * next resume after the update response.
     */
    @Override
    protected void onResume() {
        //----  Verification Paiment ----
        Uri uri = getIntent().getData();
        isForce = false;
        if (getIntent().getData() != null) {
            getIntent().setData(null); // handled once: a later resume does not verify it again
            ZarinPal purchase = ZarinPal.getPurchase(this);
            purchase.verificationPayment(uri, new OnCallbackVerificationPaymentListener() {
                @Override
                public void onCallbackResultVerificationPayment(boolean isPaymentSuccess,
                                                                String refID,
                                                                PaymentRequest paymentRequest) {
                    SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // Missing keys give empty strings, which then flow into the database calls and
                    // the server report unchanged.
                    String category = pref.getString("category_object", "");
                    String mobile = pref.getString("mobile_number","");
                    String sku = pref.getString("sku","");
                    if (isPaymentSuccess) {
                        try{
                            dbHelper = new DBHelper(getApplicationContext());
                            mainViewModel.Save_Buyed_item_Sku(MainActivity.this, category, "0");
                            // The stored method name chooses which tables are unlocked for the
                            // category; an unmatched or empty name changes no table, so only
                            // Save_Buyed_item_Sku above and apply below run.
                            switch (pref.getString("method", "")) {
                                case "tung":
                                    dbHelper.setMethodFree(category, "0");
                                    editor.putBoolean(sku + "_paid", true);
                                    break;
                                case "disharmony":
                                    dbHelper.setMethodFree(category, "0");
                                    dbHelper.setDishramonyPainfree(category, "0");
                                    editor.putBoolean(sku + "_paid", true);
                                    break;
                                case "divergent":
                                    dbHelper.setMethodFree(category, "0");
                                    dbHelper.setDiverPainfree(category, "0");
                                    editor.putBoolean(sku + "_paid", true);
                                    break;
                                case "shortcutExtra":
                                    dbHelper.setMethodFree(category, "0");
                                    dbHelper.setShortcutPainfree(category, "0");
                                    editor.putBoolean(sku + "_paid", true);
                                    break;
                                case "psychotype":
                                    dbHelper.setMethodFree(category, "0");
                                    editor.putBoolean(sku + "_paid", true);
                                    break;
                                case "all":
                                    // Each setter gets "-1" in place of a category id, the same
                                    // five calls mMessageReceiver makes.
                                    dbHelper.setMethodFree("-1", "0");
                                    dbHelper.setShortcutPainfree("-1", "0");
                                    dbHelper.setDiverPainfree("-1", "0");
                                    dbHelper.setDishramonyPainfree("-1", "0");
                                    dbHelper.setTungCatfree("-1", "0");

                                    // getAllMethod is called twice on each pass, and each method's
                                    // id is recorded as bought through the view model.
                                    for (int i = 0; i < dbHelper.getAllMethod(mainViewModel).size(); i++) {
                                        mainViewModel.Save_Buyed_item_Sku(MainActivity.this, ((Method) dbHelper.getAllMethod(mainViewModel).get(i)).getId(), "0");
                                    }
                                    // The paid flag key comes from the app-wide SKU given by the
                                    // view model, not from the "sku" preference used by the other
                                    // cases.
                                    editor.putBoolean(mainViewModel.Get_Sku_App() + "_paid", true);
                                    break;

                            }
                            editor.apply();
                        }catch (Exception e){}
                        // Reached only on success, with the SKU and mobile read from preferences
                        // and the amount taken from the payment request.
                        savePurchaseInfo(sku,mobile,paymentRequest.getAmount(),refID,isPaymentSuccess);
                    }
                    // Shown for both outcomes; the "update_list" broadcast then lets registered
                    // screens reload their lists.
                    showPayResultDialog(isPaymentSuccess, refID, paymentRequest);
                    Intent intent = new Intent("update_list");
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);

                }
            });
        }



        // Registered on every resume and unregistered only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("all_purchase"));

        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * On "all_purchase" makes the same five DBHelper calls as the "all" payment case, but writes
     * no preference flags and no per-method purchase records; any exception is printed and
     * dropped.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                dbHelper.setMethodFree("-1", "0");
                dbHelper.setShortcutPainfree("-1", "0");
                dbHelper.setDiverPainfree("-1", "0");
                dbHelper.setDishramonyPainfree("-1", "0");
                dbHelper.setTungCatfree("-1", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Sends the purchase fields to the server as strings: a price of 25000 becomes "25000" and
     * true becomes "true". The request runs on the io scheduler and is observed on the main
     * thread; every observer callback is empty, so neither the response nor an error changes any
     * state.
     */
    private void savePurchaseInfo(String sku, String mobile, long price, String refId,
                                  boolean purchaseState) {
        APIInterface_Server apiInterface = APIClient_Server.getAPIService();
        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("sku", sku);
            jsonObjectBody.put("mobile", mobile);
            jsonObjectBody.put("price", price);
            jsonObjectBody.put("refId", refId);
            jsonObjectBody.put("purchaseState", purchaseState);

            Base64.encodeToString(jsonObjectBody.toString().getBytes("UTF-8"),
                    Base64.DEFAULT);

        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiInterface.savePurchaseInfo(sku, mobile, "" + price, refId, "" + purchaseState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String responseModel) {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds a non-cancelable dialog that closes only through its button. A success shows the
     * amount in a blue paragraph followed by the currency string, then the reference id in another
     * blue paragraph; a failure shows a red title and a fixed message.
     */
    public void showPayResultDialog(boolean isPaymentSuccess,
                                    String refID,
                                    PaymentRequest paymentRequest) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_purchase_result);
        TextView title = dialog.findViewById(R.id.txt_purchase_title);
        TextView msg = dialog.findViewById(R.id.txt_purchase_desc);
        Button btn = dialog.findViewById(R.id.btn_close_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (isPaymentSuccess) {
            title.setText(getResources().getString(R.string.purchase_success));
            title.setTextColor(Color.parseColor("#3b46ea"));
            String htmlText = getResources().getString(R.string.pay_amount) + "<p style=\"color: blue\">";
            htmlText += paymentRequest.getAmount();
            htmlText += getResources().getString(R.string.toman) + "</p>";
            htmlText += getResources().getString(R.string.success) + "<br>";
            htmlText += getResources().getString(R.string.refId) + " : <br>";
            htmlText = htmlText + "<p style=\"color: blue\">" + refID + "</p>";
            // Html.fromHtml turns the assembled tags into styled text; the amount and refID are
            // inserted as they are, without escaping.
            msg.setText(Html.fromHtml(htmlText));
        } else {
            title.setText(getResources().getString(R.string.purchase_failed));
            title.setTextColor(Color.RED);
            msg.setText(getResources().getString(R.string.purchase_failed_desc));
        }
        dialog.show();
    }

    public BottomNavigationView getNav() {
        return bottomNavigation;
    }

    public FrameLayout get_Fram() {
        return contentFrame;
    }

    /**
     * Shows the frame and navigation, then replaces whatever sits in the container. Every call,
     * tab switches included, adds a back-stack entry named by the fragment's toString, so back
     * returns to the screen shown before.
     */
    public void openFragment(Fragment fragment) {
        get_Fram().setVisibility(View.VISIBLE);
        getNav().setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(String.valueOf(fragment));
        transaction.commit();


    }

    /**
     * On a tab screen a first press shows the exit toast for one second; a second press within two
     * seconds closes the app. Trace: exit 0 shows the toast and becomes 1, which is not above 1; a
     * second press finds 1 and shows no toast, makes it 2 and exits; if two seconds pass first,
     * the thread has already brought it back to 0. Away from the tabs, isForce closes the app,
     * otherwise the back stack is popped. Any exception goes to Crashlytics.
     */
    @Override
    public void onBackPressed() {

        try{
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            Log.e(TAG, "onBackPressed: "+currentFragment );
            if (currentFragment instanceof FirstFragment || currentFragment instanceof SettingFragment || currentFragment instanceof BookmarkFragment || currentFragment instanceof SearchFragment){
                Log.e(TAG, "onBackPressed: iff" );
                final Toast toast = Toast.makeText(this, getResources().getString(R.string.press_again_exit), Toast.LENGTH_SHORT);
                // The toast appears only while no earlier press is still counted, so a quick
                // second press shows nothing before exiting.
                if (exit == 0) {
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toast.cancel();
                        }
                    }, 1000);
                }
                exit = exit + 1;
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            exit = exit - 1;
                        }catch (InterruptedException e){
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }
                }).start();
                if (exit > 1){
                    finishAffinity();
                    moveTaskToBack(true);
                    System.exit(1);
                    finish();
                }

            }else {
                if (isForce){
                    finishAffinity();
                    moveTaskToBack(true);
                    System.exit(1);
                    finish();
                }else {
                    // popBackStack runs asynchronously; the check below uses the fragment captured
                    // before the pop, not the one that will be shown.
                    getSupportFragmentManager().popBackStack();
                    // Leaving a detail screen makes the navigation bar and frame visible again for
                    // the screen underneath.
                    if (currentFragment instanceof  DetailFragment || currentFragment instanceof Disharmony_Detail_Fragment || currentFragment  instanceof Diverjent_Detail_Fragment || currentFragment  instanceof Shortcut_Detail_Fragment) {
                        Log.e(TAG, "onBackPressed: isbkmark   "+isbkmark );
                        isbkmark =true;
                        getNav().setVisibility(View.VISIBLE);
                        get_Fram().setVisibility(View.VISIBLE);
                        isbkmark = false;
                    }
                }
            }
            // Logs an analytics event with an empty attribute array after every handled back
            // press.
            App.getInstance().logEvent("MainActivity onback", new String[][]{{ }});

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Forwards billing results to listeners of "Send_api". With no result data it sends productId
     * "-11" and an empty token; otherwise, only when resultCode is RESULT_OK, it parses the
     * purchase JSON and sends its productId and purchaseToken. Other result codes broadcast
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null){
            Intent intent1 = new Intent("Send_api");
            intent1.putExtra("productId", "-11");
            intent1.putExtra("purchaseToken", "");
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent1);

        }else {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == RESULT_OK) {
                try {
                    // A null or malformed purchase string throws JSONException here, which is sent
                    // to Crashlytics with no broadcast.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("orderId");
                    String purchaseToken = jo.getString("purchaseToken");
                    String packageName = jo.getString("packageName");
                    String productId = jo.getString("productId");
                    String purchaseTime = jo.getString("purchaseTime");
                    String purchaseState = jo.getString("purchaseState");
                    Intent intent = new Intent("Send_api");
                    intent.putExtra("productId", productId);
                    intent.putExtra("purchaseToken", purchaseToken);
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
                    App.getInstance().logEvent("MainActivity onActivityResult", new String[][]{{ }});
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }

    }
}
