/*
 * Lets the user enter the code sent for the number in the "phone" extra and submit it to the
 * server's register call, and request a new code once a two-minute countdown ends. Set_TimeCounter
 * drives the resend label: while it runs, the label shows the remaining time, and when it ends it
 * shows the resend text that the label's click handler tests for. A success status stores the
 * number through MainViewModel, closes the task's activities and starts Splash_Activity. The
 * spinner is shown before each request and hidden in its callbacks.
 */
package ir.pelvelor.platform.Activity.UserLogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import ir.pelvelor.platform.Activity.Splash_Activity;
import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Model.Login.response_login;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.service.APIClient_Server;
import ir.pelvelor.platform.util.Netconnection;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Validation_Activity extends AppCompatActivity {
    private EditText et_code;
    private TextView txt_mobile;
    private APIInterface_Server apiInterface;
    private TextView time_remain;
    String TAG = getClass().getSimpleName();
    ProgressBar loading;
    private TextView Again_sendCode_Btn;
    RelativeLayout rl_enter;
    CardView get_card;

    SharedPreferences.Editor editor;
    SharedPreferences pref;

    private MainViewModel mainViewModel;

    CountDownTimer mCountDownTimer;

    /**
     * Filled in onCreate with the sku of each record from DBHelper.getAllMethod.
     */
    ArrayList<String> list_sku = new ArrayList<>();
    private DBHelper dbHelper;

    private void actionOnline() {
        loading.setVisibility(View.VISIBLE);
    }

    private void actionOffline() {
        loading.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        dbHelper = new DBHelper(getApplicationContext());
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        Again_sendCode_Btn = findViewById(R.id.Again_sendCode_Btn);
        txt_mobile = findViewById(R.id.txt_mobile);
        pref = getSharedPreferences("prefs", MODE_PRIVATE);
        editor = pref.edit();
        list_sku = new ArrayList<>();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Collects the sku of every record that getAllMethod returns for this ViewModel, in the
        // order returned.
        for (int i = 0; i < dbHelper.getAllMethod(mainViewModel).size(); i++) {
            list_sku.add(dbHelper.getAllMethod(mainViewModel).get(i).getSku());
        }


        time_remain = findViewById(R.id.time_remain);
        loading = findViewById(R.id.loading);
        apiInterface = APIClient_Server.getAPIService();
        et_code = findViewById(R.id.et_code);

        // The extra holds the number without its leading zero, as entered on the sign-up screen,
        // so a "0" is put in front for display only; the value sent to the server stays without
        // it.
        txt_mobile.setText(getResources().getString(R.string.txt_send_code_info) + "  0" + getIntent().getStringExtra("phone"));
        loading.setVisibility(View.GONE);
        rl_enter = findViewById(R.id.rl_enter);

        Again_sendCode_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back so the user can change the number; when this screen was opened from
                // SignUp_Activity, that screen is still on the stack.
                onBackPressed();
            }
        });


        time_remain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend only acts when the label shows one of these two literal texts, which
                // happens once the countdown's onFinish has set the resend_now string. While the
                // timer runs, the label holds the countdown text and taps do nothing.
                if (time_remain.getText().toString().equals("Resend Now") || time_remain.getText().toString().equals("ارسال مجدد")) {
                    loading.setVisibility(View.VISIBLE);
                    loadData_sendAgainCode(getIntent().getStringExtra("phone"));
                    // Restarting the countdown puts the label back into countdown mode, so further
                    // taps cannot send another request until two minutes pass.
                    Set_TimeCounter();
                }


            }
        });


        rl_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Netconnection.isOnline(Validation_Activity.this)) {

                    // Only an empty code is rejected here; length and format are left to the
                    // server.
                    if (et_code.getText().toString().isEmpty() || et_code.getText().toString().equals("")) {
                        Toast.makeText(Validation_Activity.this , R.string.please_enter_code, Toast.LENGTH_SHORT).show();
                    } else {
                        loading.setVisibility(View.VISIBLE);
                        loadData_Login(et_code.getText().toString().trim());
                    }
                } else
                    actionOffline();
            }
        });
        Set_TimeCounter();
    }

    private void Set_TimeCounter() {
        // Counts down 120000 ms in 1000 ms steps. For a tick with 95000 ms left, seconds are 95 %
        // 60 = 35 and minutes are 95000 / 60000 = 1, shown as "01:35".
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long checkingTime) {
                int seconds = (int) (checkingTime / 1000) % 60;
                int minutes = (int) ((checkingTime / (1000 * 60)) % 60);
                String timerFormat = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                // The color is set on every tick because onFinish changes it, and a restarted
                // countdown must return the label to the running color.
                time_remain.setTextColor(Color.parseColor("#484848"));
                time_remain.setText(getResources().getString(R.string.resend_code) + " " + timerFormat);
            }

            @Override
            public void onFinish() {
                time_remain.setTextColor(Color.parseColor("#4b54d1"));
                time_remain.setText(getResources().getString(R.string.resend_now));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not update the label after the screen is gone; onCreate
        // always starts one, so the field is set here.
        mCountDownTimer.cancel();
    }

    private void loadData_sendAgainCode(String phone_number) {

        apiInterface.getCode(phone_number.trim()).enqueue(new Callback<response_login>() {
            @Override
            public void onResponse(Call<response_login> call, Response<response_login> response) {
                loading.setVisibility(View.GONE);
                if (response.body() != null && response.body().getStatus() != null) {
                    // A success status needs nothing more, because the click already restarted the
                    // countdown; only other statuses show the server's message.
                    if (!response.body().getStatus().equals("success")) {
                        Toast.makeText(Validation_Activity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<response_login> call, Throwable t) {

                // A failed resend only hides the spinner and shows no message.
                loading.setVisibility(View.GONE);
            }
        });
    }

    private void loadData_Login(String code) {

        // Sends the untrimmed "phone" extra together with the trimmed code.
        apiInterface.register(getIntent().getStringExtra("phone"), code).enqueue(new Callback<response_login>() {
            @Override
            public void onResponse(Call<response_login> call, Response<response_login> response) {
                // On success the spinner is not hidden here, because this screen is about to be
                // closed. An error status leaves the body null; the spinner is hidden as on a failed call.
                if (response.body() == null) {
                    loading.setVisibility(View.GONE);
                    return;
                }
                if (response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("success")) {
                        mainViewModel.Save_Login_Number(Validation_Activity.this, getIntent().getStringExtra("phone"));
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Splash_Activity starts without the login screens behind it.
                        ActivityCompat.finishAffinity(Validation_Activity.this);
                        startActivity(new Intent(Validation_Activity.this, Splash_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    } else {
                        loading.setVisibility(View.GONE);
                        // A status other than success is split by message: exactly "wrong" means
                        // an incorrect code, and any other message is shown as an expired code.
                        if (response.body().getMessage().equals("wrong"))
                            Toast.makeText(Validation_Activity.this , R.string.wrong_code, Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(Validation_Activity.this , R.string.expire_code, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<response_login> call, Throwable t) {

                loading.setVisibility(View.GONE);
            }
        });
    }
}
