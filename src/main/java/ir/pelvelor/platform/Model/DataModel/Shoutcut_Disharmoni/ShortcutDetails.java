/*
 * Holds the details of one shortcut-extra pain: its symptoms text in both languages, three single
 * points, a list of attachment points and sale fields. It has getters only, so it is filled by
 * Gson alone. Splash_Activity passes each non-null instance to DBHelper.AddShortcutDetails.
 */
package ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni;

import com.google.gson.annotations.SerializedName;

import ir.pelvelor.platform.Model.DataModel.Treatment;

import java.util.List;

/**
 * The details of a shortcut-extra pain: nameFa/nameEn are the symptoms text. masterPoint,
 * copplePoint and activing are single points; attachmentPoint is a list.
 */
public class ShortcutDetails {

    @SerializedName("id")
    private String mId;
    @SerializedName("nameFa")
    private String mNameFa;
    @SerializedName("nameEn")
    private String mNameEn;
    /**
     * The three single points are each one Treatment object, and each is null when its key is
     * missing.
     */
    @SerializedName("masterPoint")
    private Treatment mMasterPoint;
    @SerializedName("copplePoint")
    private Treatment mCopplePoint;
    @SerializedName("activing")
    private Treatment mActiving;
    /**
     * The only list of points here; it may hold any number of Treatment objects, or be null if the
     * key is absent.
     */
    @SerializedName("attachmentPoint")
    private List<Treatment> mAttachmentPoint;
    @SerializedName("icon")
    private String mIcon;
    /**
     * The premium flag, sku, price and publish flag are strings as sent; none of them is parsed.
     */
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

    public Treatment getMasterPoint() {
        return mMasterPoint;
    }

    public Treatment getCopplePoint() {
        return mCopplePoint;
    }

    public Treatment getActiving() {
        return mActiving;
    }

    public List<Treatment> getAttachmentPoint() {
        return mAttachmentPoint;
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
