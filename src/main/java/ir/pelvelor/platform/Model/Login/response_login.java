package ir.pelvelor.platform.Model.Login;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the payamak/login.php and payamak/validation.php responses. status is
 * "success" on success; message explains a failure ("wrong" for a wrong code).
 */
public class response_login {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

}
