package ir.pelvelor.platform.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One treatment point with its pictures. expanded is the UI state of its row, not server data.
 */
public class Treatment {

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("imageUrls")
    private List<String> mImageUrls;
    private transient boolean mExpanded;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getImageUrls() {
        return mImageUrls;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

}
