package ir.pelvelor.platform.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bazaar-pay/check response. A status of "Error" means the purchase failed.
 */
public class BuyModel {

    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
