/*
 * Gson fills each field from the JSON key in its @SerializedName. Unlike TangCat, every field has
 * a setter, so an instance can also be filled by hand, for example from a database row. The id,
 * catId and isPublish flag are held as Strings.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Tung pain; catId is the id of its category. The treatment list is stored as JSON. bkmark is
 * local state read from the pain table, not server data.
 */
public class TangPain {

    @SerializedName("id")
    private String mId;
    @SerializedName("catId")
    private String mCatId;
    @SerializedName("titleFa")
    private String mTitleFa;
    @SerializedName("titleEn")
    private String mTitleEn;
    @SerializedName("descriptionFa")
    private String mDescriptionFa;
    @SerializedName("descriptionEn")
    private String mDescriptionEn;
    @SerializedName("treatmentFa")
    private String mTreatmentFa;
    @SerializedName("treatmentEn")
    private String mTreatmentEn;
    /**
     * Gson builds a Treatment object for each element of the nested "treatment" array; if the key
     * is absent the field stays null rather than an empty list.
     */
    @SerializedName("treatment")
    private List<Treatment> mTreatment;
    @SerializedName("isPublish")
    private String mIsPublish;
    /**
     * Marked transient, so Gson neither reads nor writes it: a value set through setBkmark is
     * dropped by any toJson/fromJson round trip.
     */
    private transient String mBkmark;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCatId() {
        return mCatId;
    }

    public void setCatId(String catId) {
        mCatId = catId;
    }

    public String getTitleFa() {
        return mTitleFa;
    }

    public void setTitleFa(String titleFa) {
        mTitleFa = titleFa;
    }

    public String getTitleEn() {
        return mTitleEn;
    }

    public void setTitleEn(String titleEn) {
        mTitleEn = titleEn;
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

    public String getTreatmentFa() {
        return mTreatmentFa;
    }

    public void setTreatmentFa(String treatmentFa) {
        mTreatmentFa = treatmentFa;
    }

    public String getTreatmentEn() {
        return mTreatmentEn;
    }

    public void setTreatmentEn(String treatmentEn) {
        mTreatmentEn = treatmentEn;
    }

    public List<Treatment> getTreatment() {
        return mTreatment;
    }

    public void setTreatment(List<Treatment> treatment) {
        mTreatment = treatment;
    }

    public String getIsPublish() {
        return mIsPublish;
    }

    public void setIsPublish(String isPublish) {
        mIsPublish = isPublish;
    }

    public void setBkmark(String bkmark) {
        mBkmark = bkmark;
    }

}
