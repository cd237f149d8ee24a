/*
 * Holds the whole data/showAll response in one object: one list for each kind of content. Gson
 * fills it from the response, and Splash_Activity passes each list to the matching DBHelper Add
 * method after clearing the tables. A null ResponseModel sends Splash_Activity down its offline
 * path.
 */
package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;

import java.util.List;

/**
 * Gson model of the data/showAll response: the lists that DBHelper's Add* methods write. The
 * divergent and shortcut details arrive nested in their pains.
 */
public class ResponseModel {

    /**
     * Passed to DBHelper.AddCategory.
     */
    @SerializedName("tangCat")
    private List<TangCat> mTangCat;
    @SerializedName("tangPain")
    private List<TangPain> mTangPain;
    /**
     * Whether the stored copy of this list has any rows decides if Splash_Activity can open the
     * app without a response.
     */
    @SerializedName("method")
    private List<Method> mMethod;
    @SerializedName("psychotypeCat")
    private List<PsychotypeCat> mPsychotypeCat;
    @SerializedName("psychoPain")
    private List<PsychoPain> mPsychoPain;
    /**
     * Stored twice: the pains themselves through AddDiverJentPains, and each non-null nested
     * details object through AddDiverjent.
     */
    @SerializedName("diverjentPain")
    private List<DiverjentPain> mDiverjentPain;
    @SerializedName("disharmonyPain")
    private List<DisharmonyPain> mDisharmonyPain;
    /**
     * Handled like the divergent list: the pains are stored first, then their non-null
     * ShortcutDetails.
     */
    @SerializedName("shortcutExtraPain")
    private List<ShortcutExtraPain> mShortcutExtraPain;
    /**
     * A separate top-level list, passed to DBHelper.AddTreatment; PsychoPain and DisharmonyPain
     * also carry their own treatment lists.
     */
    @SerializedName("treatment")
    private List<Treatment> mTreatment;

    public List<TangCat> getTangCat() {
        return mTangCat;
    }

    public List<TangPain> getTangPain() {
        return mTangPain;
    }

    public List<Method> getMethod() {
        return mMethod;
    }

    public List<PsychotypeCat> getPsychotypeCat() {
        return mPsychotypeCat;
    }

    public List<PsychoPain> getPsychoPain() {
        return mPsychoPain;
    }

    public List<DiverjentPain> getDiverjentPain() {
        return mDiverjentPain;
    }

    public List<DisharmonyPain> getDisharmonyPain() {
        return mDisharmonyPain;
    }

    public List<ShortcutExtraPain> getShortcutExtraPain() {
        return mShortcutExtraPain;
    }

    public List<Treatment> getTreatment() {
        return mTreatment;
    }

}
