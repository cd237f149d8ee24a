/*
 * Holds one disharmony pain: its id, Persian and English names, public and specific signs in both
 * languages, its treatment points, an icon and sale fields. Gson fills it from the disharmonyPain
 * list. Splash_Activity passes the whole list to DBHelper.AddDisharmony in one call. Unlike the
 * divergent and shortcut pains, it has no nested details object for Splash_Activity to extract.
 * Every field has both a getter and a setter.
 */
package ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni;

import com.google.gson.annotations.SerializedName;

import ir.pelvelor.platform.Model.DataModel.Treatment;

import java.util.List;

/**
 * A disharmony pain with its public and specific signs and its treatment points.
 */
public class DisharmonyPain {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * The public signs come as one list per language; a missing key leaves that list null.
     */
    @SerializedName("publicSignsFa")
    private List<String> mPublicSignsFa;
    @SerializedName("publicSignsEn")
    private List<String> mPublicSignsEn;
    /**
     * The specific signs are kept apart from the public signs under their own keys.
     */
    @SerializedName("specificSignsFa")
    private List<String> mSpecificSignsFa;
    @SerializedName("specificSignsEn")
    private List<String> mSpecificSignsEn;
    /**
     * Uses the same Treatment type as ResponseModel's top-level list, so one renderer can serve
     * both.
     */
    @SerializedName("treatment")
    private List<Treatment> mTreatment;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The premium flag, price, sku and publish flag are strings as sent; none of them is parsed
     * here.
     */
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;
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

    public List<String> getPublicSignsFa() {
        return mPublicSignsFa;
    }

    public void setPublicSignsFa(List<String> publicSignsFa) {
        mPublicSignsFa = publicSignsFa;
    }

    public List<String> getPublicSignsEn() {
        return mPublicSignsEn;
    }

    public void setPublicSignsEn(List<String> publicSignsEn) {
        mPublicSignsEn = publicSignsEn;
    }

    public List<String> getSpecificSignsFa() {
        return mSpecificSignsFa;
    }

    public void setSpecificSignsFa(List<String> specificSignsFa) {
        mSpecificSignsFa = specificSignsFa;
    }

    public List<String> getSpecificSignsEn() {
        return mSpecificSignsEn;
    }

    public void setSpecificSignsEn(List<String> specificSignsEn) {
        mSpecificSignsEn = specificSignsEn;
    }

    public List<Treatment> getTreatment() {
        return mTreatment;
    }

    public void setTreatment(List<Treatment> treatment) {
        mTreatment = treatment;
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

}
