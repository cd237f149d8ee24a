/*
 * Carries a Tung category's id, Persian and English names, icon and sale fields, all as strings.
 * Gson fills it from JSON, and its setters fill it from a stored row.
 */
package ir.pelvelor.platform.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A Tung category: an element of the category/showAll response, and a row of DBHelper's
 * category table read back by position.
 */
public class Category {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    @SerializedName("icon")
    private String mIcon;
    /**
     * Kept as the string that was sent; nothing in this class turns it into a boolean.
     */
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("sku")
    private String mSku;
    /**
     * The price and isPublish fields have setters but no getters, so they can be written through
     * this class but not read back.
     */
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

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setIsPublish(String isPublish) {
        mIsPublish = isPublish;
    }

}
