/*
 * Gson fills each field from the JSON key in its @SerializedName, and callers read the values
 * through the getters; with no setters, values come only from deserialization. Every value is a
 * String, including the premium flag, publish flag and price, so callers compare or parse text
 * rather than numbers. A key missing from the JSON leaves its field null.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

/**
 * A Tung category as data/showAll sends it; DBHelper.AddCategory writes it to the category table.
 */
public class TangCat {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    @SerializedName("icon")
    private String mIcon;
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

    public String getNameFa() {
        return mNameFa;
    }

    public String getNameEn() {
        return mNameEn;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getIsPremium() {
        return mIsPremium;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getIsPublish() {
        return mIsPublish;
    }

}
