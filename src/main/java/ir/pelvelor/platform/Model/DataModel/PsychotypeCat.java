/*
 * Holds one psychotype: its id, Persian and English names and descriptions, lists of subjective
 * and objective signs in both languages, an icon and sale fields. Gson fills it from the
 * psychotypeCat list of the data/showAll response. Splash_Activity writes that list through
 * DBHelper.AddPsychoType. Every field has both a getter and a setter, and no value is checked or
 * converted.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A psychotype with its objective and subjective signs.
 */
public class PsychotypeCat {

    /**
     * Each PsychoPain whose pId equals this id belongs to this psychotype.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * The description comes as one text per language, unlike the signs, which come as lists.
     */
    @SerializedName("descriptionFa")
    private String mDescriptionFa;
    @SerializedName("descriptionEn")
    private String mDescriptionEn;
    /**
     * Each sign is a separate string in the list. A missing key leaves the list null rather than
     * empty, because Gson does not create an empty list.
     */
    @SerializedName("subjectiveFa")
    private List<String> mSubjectiveFa;
    @SerializedName("subjectiveEn")
    private List<String> mSubjectiveEn;
    /**
     * The objective signs follow the same two-list pattern as the subjective signs.
     */
    @SerializedName("objectiveFa")
    private List<String> mObjectiveFa;
    @SerializedName("objectiveEn")
    private List<String> mObjectiveEn;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The premium flag, price and sku are strings as sent; this class does no parsing, so a price
     * that is not a number only fails where it is parsed.
     */
    @SerializedName("isPremium")
    private String mIsPremium;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("sku")
    private String mSku;
    /**
     * The publish flag is kept as the raw string, like the other flags.
     */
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

    public String getDescriptionFa() {
        return mDescriptionFa;
    }

    public void setDescriptionFa(String descriptionFa) {
        mDescriptionFa = descriptionFa;
    }

    public String getDescriptionEn() {
        return mDescriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        mDescriptionEn = descriptionEn;
    }

    public List<String> getSubjectiveFa() {
        return mSubjectiveFa;
    }

    public void setSubjectiveFa(List<String> subjectiveFa) {
        mSubjectiveFa = subjectiveFa;
    }

    public List<String> getSubjectiveEn() {
        return mSubjectiveEn;
    }

    public void setSubjectiveEn(List<String> subjectiveEn) {
        mSubjectiveEn = subjectiveEn;
    }

    public List<String> getObjectiveFa() {
        return mObjectiveFa;
    }

    public void setObjectiveFa(List<String> objectiveFa) {
        mObjectiveFa = objectiveFa;
    }

    public List<String> getObjectiveEn() {
        return mObjectiveEn;
    }

    public void setObjectiveEn(List<String> objectiveEn) {
        mObjectiveEn = objectiveEn;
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
