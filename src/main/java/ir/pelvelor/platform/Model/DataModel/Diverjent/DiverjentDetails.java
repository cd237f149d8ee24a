/*
 * Holds the full content of one divergent pain: its symptoms and treatment texts, three lists of
 * points with pictures, and its sale fields. Gson fills it from the diverjentDetails object nested
 * in a DiverjentPain. Splash_Activity passes each non-null instance to DBHelper.AddDiverjent. Each
 * point type holds a title, a list of image URLs and a transient expanded flag, which Gson neither
 * reads nor writes.
 */
package ir.pelvelor.platform.Model.DataModel.Diverjent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of a divergent pain: name is the symptoms text, sourceFa/sourceEn the treatment text.
 */
public class DiverjentDetails {

    /**
     * Matches the diverjentId of the DiverjentPain that holds these details.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("sourceFa")
    private String mSourceFa;
    @SerializedName("sourceEn")
    private String mSourceEn;
    /**
     * Gson leaves a list null when its key is missing from the JSON, so code that walks these
     * three lists has to handle null as well as empty.
     */
    @SerializedName("focusPoint")
    private List<FocusPoint> mFocusPoint;
    @SerializedName("returnPoint")
    private List<ReturnPoint> mReturnPoint;
    @SerializedName("accessPoint")
    private List<AccessPoint> mAccessPoint;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The premium and publish flags are strings as sent, and the price is also a string; none of
     * them is parsed in this class.
     */
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("sku")
    private String mSku;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("isPublish")
    private String mIsPublish;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSourceFa() {
        return mSourceFa;
    }

    public void setSourceFa(String sourceFa) {
        mSourceFa = sourceFa;
    }

    public String getSourceEn() {
        return mSourceEn;
    }

    public void setSourceEn(String sourceEn) {
        mSourceEn = sourceEn;
    }

    public List<FocusPoint> getFocusPoint() {
        return mFocusPoint;
    }

    public void setFocusPoint(List<FocusPoint> focusPoint) {
        mFocusPoint = focusPoint;
    }

    public List<ReturnPoint> getReturnPoint() {
        return mReturnPoint;
    }

    public void setReturnPoint(List<ReturnPoint> returnPoint) {
        mReturnPoint = returnPoint;
    }

    public List<AccessPoint> getAccessPoint() {
        return mAccessPoint;
    }

    public void setAccessPoint(List<AccessPoint> accessPoint) {
        mAccessPoint = accessPoint;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(String isPremium) {
        mIsPremium = isPremium;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getIsPublish() {
        return mIsPublish;
    }

    public void setIsPublish(String isPublish) {
        mIsPublish = isPublish;
    }

}
