/*
 * Collects a phone number, checks it on the device and asks the server to send a code to it. On a
 * success status it opens Validation_Activity with the number in the "phone" extra. The Next
 * handler runs the checks in order, and only then shows the spinner and calls loadData_SignUp.
 * Once the request is sent, its callbacks are the only place the spinner is hidden again.
 */
package ir.pelvelor.platform.Activity.UserLogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Model.Login.response_login;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.service.APIClient_Server;
import ir.pelvelor.platform.util.Netconnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp_Activity extends AppCompatActivity {

    EditText et_phone;
    ProgressBar loading;
    RelativeLayout rl_next;
    private ImageView back_img;
    APIInterface_Server apiInterface;
    static int isShowDeviceId = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        apiInterface = APIClient_Server.getAPIService();
        back_img = findViewById(R.id.back_img);
        rl_next = findViewById(R.id.rl_next);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loading = findViewById(R.id.loading);
        et_phone = findViewById(R.id.et_phone);

        loading.setVisibility(View.GONE);

        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline nothing is sent and no message is shown; the spinner is just kept
                // hidden.
                if (Netconnection.isOnline(SignUp_Activity.this)) {

                    // The checks run in order and the first failure shows its toast: empty, then
                    // non-digits, then a length other than exactly 10, then a first digit other
                    // than 9. For example "912345678" passes the digit check but fails on length,
                    // and "8123456789" fails only the last check.
                    if (et_phone.getText().toString().isEmpty() || et_phone.getText().toString().equals("")) {
                        Toast.makeText(SignUp_Activity.this , R.string.please_enter_phone, Toast.LENGTH_SHORT).show();
                    } else if (!et_phone.getText().toString().matches("[0-9]+")) {
                        Toast.makeText(SignUp_Activity.this , R.string.wrong_phone, Toast.LENGTH_SHORT).show();
                    } else if (et_phone.getText().toString().length() < 10 || et_phone.getText().toString().length() > 10) {
                        Toast.makeText(SignUp_Activity.this , R.string.wrong_phone, Toast.LENGTH_SHORT).show();
                    } else if (!et_phone.getText().toString().startsWith("9")) {
                        Toast.makeText(SignUp_Activity.this , R.string.wrong_phone, Toast.LENGTH_SHORT).show();
                    } else {
                        loading.setVisibility(View.VISIBLE);
                        loadData_SignUp(et_phone.getText().toString());
                    }
                } else
                    actionOffline();
            }
        });

    }

    private void actionOffline() {
        loading.setVisibility(View.GONE);
    }

    private void actionOnline() {
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void loadData_SignUp(String phone_number) {

        // The number is trimmed before sending, but the untrimmed string is passed on as the
        // extra; the digit check already rules out spaces, so both are equal here.
        apiInterface.getCode(phone_number.trim()).enqueue(new Callback<response_login>() {
            @Override
            public void onResponse(Call<response_login> call, Response<response_login> response) {
                Log.e("TAG", "onResponse: " + response.body());
                loading.setVisibility(View.GONE);
                // If an error status leaves the body null, or the status is null, nothing else
                // happens. The spinner is already hidden, no toast is shown and there is no navigation.
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // The number is handed on without a leading zero; Validation_Activity adds
                        // one only for display and sends the extra unchanged to register.
                        startActivity(new Intent(SignUp_Activity.this, Validation_Activity.class).putExtra("phone", phone_number));
                    } else {
                        // The empty-string prefix turns a null message into the text "null" rather
                        // than throwing.
                        Toast.makeText(SignUp_Activity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<response_login> call, Throwable t) {

                // Any failed call, whether the network fails or the body cannot be converted, gets
                // the same generic connection toast.
                Toast.makeText(SignUp_Activity.this , R.string.problem_internet, Toast.LENGTH_SHORT).show();
                loading.setVisibility(View.GONE);
            }
        });
    }
}
