/*
 * Holds one bookmark: its method name, the bookmarked item's id, and that item's Persian and
 * English names. Every field except the id has both a getter and a setter.
 */
package ir.pelvelor.platform.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of DBHelper's bookmark table. methodId names the method ("Tung", "Psychotype",
 * "Diverjent", "Shortcut", "Disharmony") and objectId the bookmarked item's id.
 */
public class Bookmark {

    /**
     * The id can only be set; this class has no getter for it.
     */
    @SerializedName("id")
    private int mId;
    /**
     * Gson maps each JSON key to the field with the same name without the m prefix, for example
     * methodId to mMethodId.
     */
    @SerializedName("methodId")
    private String mMethodId;
    @SerializedName("objectId")
    private String mObjectId;
    @SerializedName("objectNameFa")
    private String mObjectNameFa;
    @SerializedName("objectNameEn")
    private String mObjectNameEn;

    public void setId(int id) {
        mId = id;
    }

    public String getMethodId() {
        return mMethodId;
    }

    public void setMethodId(String methodId) {
        mMethodId = methodId;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    public String getObjectNameFa() {
        return mObjectNameFa;
    }

    public void setObjectNameFa(String objectNameFa) {
        mObjectNameFa = objectNameFa;
    }

    public String getObjectNameEn() {
        return mObjectNameEn;
    }

    public void setObjectNameEn(String objectNameEn) {
        mObjectNameEn = objectNameEn;
    }

}
