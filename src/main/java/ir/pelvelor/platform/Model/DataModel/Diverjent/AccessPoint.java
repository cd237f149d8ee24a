package ir.pelvelor.platform.Model.DataModel.Diverjent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A divergent access point with its pictures. expanded is the UI state of its row, not server data.
 */
public class AccessPoint {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("imageUrls")
    private List<String> mImageUrls;
    private transient boolean mExpanded;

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
