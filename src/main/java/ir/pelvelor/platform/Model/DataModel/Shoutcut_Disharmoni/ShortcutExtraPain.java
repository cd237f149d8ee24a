/*
 * Holds one shortcut-extra pain: its id, Persian and English names, sId, an icon and sale fields.
 * It may carry the full ShortcutDetails nested inside it. Splash_Activity stores the list through
 * DBHelper.Add_ShortcutExtra_Pain, then walks the same list again to store each non-null nested
 * details object. Unlike DiverjentPain, it has no bookmark field.
 */
package ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni;

import com.google.gson.annotations.SerializedName;

/**
 * A shortcut-extra pain; its ShortcutDetails are stored as JSON.
 */
public class ShortcutExtraPain {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * Stored as the string that was sent; nothing in this class reads or checks it.
     */
    @SerializedName("sId")
    private String mSId;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The premium flag, price and sku are strings as sent, and none of them is parsed here.
     */
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;
    @SerializedName("isPublish")
    private String mIsPublish;
    /**
     * Null when the server sends no nested details; Splash_Activity stores it only when it is
     * present.
     */
    @SerializedName("shortcutDetails")
    private ShortcutDetails mShortcutDetails;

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

    public String getSId() {
        return mSId;
    }

    public void setSId(String sId) {
        mSId = sId;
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

    public ShortcutDetails getShortcutDetails() {
        return mShortcutDetails;
    }

    public void setShortcutDetails(ShortcutDetails shortcutDetails) {
        mShortcutDetails = shortcutDetails;
    }

}
