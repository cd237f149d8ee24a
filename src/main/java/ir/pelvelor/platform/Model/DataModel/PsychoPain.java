/*
 * Holds one pain of a psychotype: its id, the id of its parent psychotype, Persian and English
 * titles and sign lists, its treatment points and its publish flag. Gson fills it from the
 * psychoPain list, which Splash_Activity stores through DBHelper.AddPsychoPains. The bookmark
 * value lives only in memory.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pain of a psychotype; pId is the id of its psychotype. bkMark is local state read from the
 * psychopains table, not server data.
 */
public class PsychoPain {

    @SerializedName("id")
    private String mId;
    /**
     * Equals the id of the PsychotypeCat that this pain belongs to.
     */
    @SerializedName("pId")
    private String mPId;
    @SerializedName("titleFa")
    private String mTitleFa;
    @SerializedName("titleEn")
    private String mTitleEn;
    /**
     * The Persian and English signs are separate lists; nothing in this class ties one list's
     * length to the other's.
     */
    @SerializedName("signsFa")
    private List<String> mSignsFa;
    @SerializedName("signsEn")
    private List<String> mSignsEn;
    /**
     * Uses the same Treatment type as the top-level treatment list in ResponseModel.
     */
    @SerializedName("treatment")
    private List<Treatment> mTreatment;
    @SerializedName("isPublish")
    private String mIsPublish;
    /**
     * Being transient, this field is skipped by Gson in both directions. It has a setter but no
     * getter here.
     */
    private transient String mBkMark;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPId() {
        return mPId;
    }

    public void setPId(String pId) {
        mPId = pId;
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

    public List<String> getSignsFa() {
        return mSignsFa;
    }

    public void setSignsFa(List<String> signsFa) {
        mSignsFa = signsFa;
    }

    public List<String> getSignsEn() {
        return mSignsEn;
    }

    public void setSignsEn(List<String> signsEn) {
        mSignsEn = signsEn;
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

    public void setBkMark(String bkMark) {
        mBkMark = bkMark;
    }

}
