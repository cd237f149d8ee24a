/*
 * Describes one divergent pain for the list screens: its id, Persian and English names, a link to
 * its details, an icon and sale fields. It may carry the full DiverjentDetails nested inside it.
 * Splash_Activity stores the list of pains through DBHelper.AddDiverJentPains and stores each
 * non-null nested details object separately. The bookmark flag lives only in memory.
 */
package ir.pelvelor.platform.Model.DataModel.Diverjent;

import com.google.gson.annotations.SerializedName;

/**
 * A divergent pain; diverjentId is the id of its DiverjentDetails, which is stored as JSON. bkmark
 * is local state read from the painsdiverjent table, not server data.
 */
public class DiverjentPain {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * Holds the id of the DiverjentDetails that belong to this pain.
     */
    @SerializedName("diverjentId")
    private String mDiverjentId;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;
    @SerializedName("isPublish")
    private String mIsPublish;
    /**
     * Null when the server sends no nested details; Splash_Activity checks for null before storing
     * it.
     */
    @SerializedName("diverjentDetails")
    private DiverjentDetails mDiverjentDetails;
    /**
     * Being transient, this field is skipped by Gson in both directions. It has a setter but no
     * getter in this class.
     */
    private transient String mBkmark;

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

    public String getDiverjentId() {
        return mDiverjentId;
    }

    public void setDiverjentId(String diverjentId) {
        mDiverjentId = diverjentId;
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

    public DiverjentDetails getDiverjentDetails() {
        return mDiverjentDetails;
    }

    public void setDiverjentDetails(DiverjentDetails diverjentDetails) {
        mDiverjentDetails = diverjentDetails;
    }

    public void setBkmark(String bkmark) {
        mBkmark = bkmark;
    }

}
