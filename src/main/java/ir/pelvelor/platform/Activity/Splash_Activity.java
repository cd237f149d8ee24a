/*
 * Shows a progress bar while it loads the saved language, fetches the whole-app price and sku,
 * then fetches the full content and writes it into the database before moving on. The two requests
 * run in sequence, because the content request is observed only inside the price callback. If no
 * content arrives, the screen goes on to MainActivity only when the method table already holds
 * rows from an earlier run.
 */
package ir.pelvelor.platform.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.ResponseModel;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;

/**
 * Opens after sign-in and on later launches: applies the saved language, stores the whole-app
 * price and sku, writes the server's content into the database, then opens MainActivity.
 */
public class Splash_Activity extends AppCompatActivity {
    /**
     * Obtained through ViewModelProviders scoped to this activity, so the same instance is
     * returned after a configuration change.
     */
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource is inflated; a lone ProgressBar fills the screen while the requests
        // run.
        setContentView(new ProgressBar(this));
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mainViewModel.loadLanguages(this);

        // A null price, such as after a failed request, skips both saves but still fetches the
        // content, so any price and sku saved earlier are left unchanged.
        mainViewModel.Get_Price_App(this).observe(this, allPrice -> {
            if (allPrice != null) {
                mainViewModel.Save_Price_App(this, allPrice.getPrice());
                mainViewModel.Save_Sku_App(this, allPrice.getSku());
            }
            // DBHelper reads "sku_app" when it is built, so the content is written after it is saved.
            mainViewModel.GetAll_Data_viewmodel(this).observe(this, this::saveContent);
        });
    }

    /**
     * Replaces the stored content with the response: clear_All_Table runs before any Add call,
     * then each list is added in turn. The divergent and shortcut details are pulled out of their
     * pains and stored through their own Add methods. A null response keeps whatever the database
     * already holds.
     */
    private void saveContent(ResponseModel data) {
        DBHelper dbHelper = new DBHelper(this);
        if (data != null) {
            dbHelper.clear_All_Table();
            dbHelper.AddMethod(data.getMethod());
            dbHelper.AddCategory(data.getTangCat());
            dbHelper.AddPain(data.getTangPain());
            dbHelper.AddTreatment(data.getTreatment());
            dbHelper.AddPsychoType(data.getPsychotypeCat());
            dbHelper.AddPsychoPains(data.getPsychoPain());
            dbHelper.AddDiverJentPains(data.getDiverjentPain());
            // Only the nested details objects are stored here; a pain whose details are null adds
            // nothing to the details table.
            for (DiverjentPain pain : data.getDiverjentPain()) {
                if (pain.getDiverjentDetails() != null) {
                    dbHelper.AddDiverjent(pain.getDiverjentDetails());
                }
            }
            dbHelper.AddDisharmony(data.getDisharmonyPain());
            dbHelper.Add_ShortcutExtra_Pain(data.getShortcutExtraPain());
            for (ShortcutExtraPain pain : data.getShortcutExtraPain()) {
                if (pain.getShortcutDetails() != null) {
                    dbHelper.AddShortcutDetails(pain.getShortcutDetails());
                }
            }
        } else if (!dbHelper.isAvailableRow_Method()) {
            // Offline on the first run: there is nothing to show yet.
            Toast.makeText(this, R.string.problem_internet, Toast.LENGTH_SHORT).show();
            // Ends the splash without opening MainActivity, and the return stops the code below
            // from running.
            finish();
            return;
        }
        // Both the fresh-data path and the stored-data path end here; finish keeps the splash off
        // the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
