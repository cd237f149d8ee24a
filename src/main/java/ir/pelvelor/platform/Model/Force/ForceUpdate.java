/*
 * Gson model for the force-update reply, mapping each JSON key named in @SerializedName onto a
 * private field with a plain getter and setter. All fields are boxed types, so a key missing from
 * the JSON leaves its getter returning null. A caller that unboxes getForceEnable or getSkipEnable
 * straight into a boolean would then throw.
 */
package ir.pelvelor.platform.Model.Force;

import com.google.gson.annotations.SerializedName;

public class ForceUpdate {

    @SerializedName("forceEnable")
    private Boolean mForceEnable;
    /**
     * Read as a Long, so a JSON number outside the long range fails parsing.
     */
    @SerializedName("lastVC")
    private Long mLastVC;
    @SerializedName("link")
    private String mLink;
    @SerializedName("msgEn")
    private String mMsgEn;
    @SerializedName("msgFa")
    private String mMsgFa;
    @SerializedName("skipEnable")
    private Boolean mSkipEnable;

    public Boolean getForceEnable() {
        return mForceEnable;
    }

    public void setForceEnable(Boolean forceEnable) {
        mForceEnable = forceEnable;
    }

    public Long getLastVC() {
        return mLastVC;
    }

    public void setLastVC(Long lastVC) {
        mLastVC = lastVC;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getMsgEn() {
        return mMsgEn;
    }

    public void setMsgEn(String msgEn) {
        mMsgEn = msgEn;
    }

    public String getMsgFa() {
        return mMsgFa;
    }

    public void setMsgFa(String msgFa) {
        mMsgFa = msgFa;
    }

    public Boolean getSkipEnable() {
        return mSkipEnable;
    }

    public void setSkipEnable(Boolean skipEnable) {
        mSkipEnable = skipEnable;
    }

}
