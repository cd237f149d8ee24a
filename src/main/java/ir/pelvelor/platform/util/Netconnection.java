package ir.pelvelor.platform.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import ir.pelvelor.platform.R;

public class Netconnection {
    /**
     * Tells the user when there is no connection, so callers may call it for that alone.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(context, R.string.problem_internet, Toast.LENGTH_SHORT).show();
        return false;
    }
}
