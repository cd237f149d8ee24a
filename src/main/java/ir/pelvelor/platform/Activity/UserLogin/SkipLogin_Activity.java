/*
 * Shows a screen whose one button replaces it with the phone sign-up screen, while back from here
 * closes the app.
 */
package ir.pelvelor.platform.Activity.UserLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ir.pelvelor.platform.R;

public class SkipLogin_Activity extends AppCompatActivity {
    Button bg_load_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_login);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        bg_load_login = findViewById(R.id.bg_load_login);
        bg_load_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished first, so going back from the sign-up screen does not
                // return here.
                finish();
                Intent i = new Intent(SkipLogin_Activity.this , SignUp_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background and then ends the process with System.exit instead
        // of returning to an earlier screen.
        moveTaskToBack(true);
        System.exit(1);
        finish();

    }


}
