package ir.pelvelor.platform.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one element of the data/getConf response: the whole-app price, an integer
 * string that the purchase screens parse, and the whole-app sku.
 */
public class AllPrice {

    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;

    public String getPrice() {
        return mPrice;
    }

    public String getSku() {
        return mSku;
    }

}
