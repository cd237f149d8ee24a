/*
 * Holds one treatment method as plain strings: its id, date, icon and sale fields, plus three
 * Persian and English pairs for its name, guide and further details. Gson fills it from the method
 * list of the data/showAll response. Splash_Activity writes that list through DBHelper.AddMethod.
 * When no response arrives, whether the method table holds any rows decides if the app can start
 * offline. Every field has both a getter and a setter.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

/**
 * A treatment method: an element of ResponseModel's method list, and a row of DBHelper's method
 * table read back by position. price is an integer string; isPremium "1" marks a paid method.
 */
public class Method {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * Kept as the string that was sent; this class does not parse it into a date.
     */
    @SerializedName("date")
    private String mDate;
    /**
     * Each text comes as a Persian and English pair under separate keys; this class does not fall
     * back from one language to the other.
     */
    @SerializedName("guideFa")
    private String mGuideFa;
    @SerializedName("guideEn")
    private String mGuideEn;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;
    /**
     * Like isPremium, this flag is kept as the raw string, so any comparison has to be made
     * against the server's text.
     */
    @SerializedName("isPublish")
    private String mIsPublish;
    /**
     * The further-details text follows the same Persian and English pairing as the name and guide.
     */
    @SerializedName("moreDetailsFa")
    private String mMoreDetailsFa;
    @SerializedName("moreDetailsEn")
    private String mMoreDetailsEn;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getNameFa() {
        return mNameFa;
    }

    public void setNameFa(String nameFa) {
        mNameFa = nameFa;
    }

    public String getNameEn() {
        return mNameEn;
    }

    public void setNameEn(String nameEn) {
        mNameEn = nameEn;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getGuideFa() {
        return mGuideFa;
    }

    public void setGuideFa(String guideFa) {
        mGuideFa = guideFa;
    }

    public String getGuideEn() {
        return mGuideEn;
    }

    public void setGuideEn(String guideEn) {
        mGuideEn = guideEn;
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

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getIsPublish() {
        return mIsPublish;
    }

    public void setIsPublish(String isPublish) {
        mIsPublish = isPublish;
    }

    public String getMoreDetailsFa() {
        return mMoreDetailsFa;
    }

    public void setMoreDetailsFa(String moreDetailsFa) {
        mMoreDetailsFa = moreDetailsFa;
    }

    public String getMoreDetailsEn() {
        return mMoreDetailsEn;
    }

    public void setMoreDetailsEn(String moreDetailsEn) {
        mMoreDetailsEn = moreDetailsEn;
    }

}
