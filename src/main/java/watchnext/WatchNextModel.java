/*
 * Wraps a titled list of WatchNextItemModel entries plus an autoStart flag, read by Gson from the
 * title, data and autoStart keys. equals, hashCode and toString give it value semantics over those
 * three fields.
 */
package watchnext;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WatchNextModel {
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is data, not watchNextList, and renaming the field leaves the key unchanged.
     */
    @SerializedName("data")
    private List<WatchNextItemModel> watchNextList;
    @SerializedName("autoStart")
    private Boolean autoStart;

    public final Boolean getAutoStart() {
        return this.autoStart;
    }

    public final List<WatchNextItemModel> getWatchNextList() {
        return this.watchNextList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchNextModel)) {
            return false;
        }
        WatchNextModel watchNextModel = (WatchNextModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, watchNextModel.title)) {
            return false;
        }
        // For two non-null lists this defers to List.equals, which compares elements in order
        // using WatchNextItemModel.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.watchNextList, watchNextModel.watchNextList)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.autoStart, watchNextModel.autoStart)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int autoStartHash = 0;
        // Every field here is null-safe. Example: with title and list null and autoStart TRUE, the
        // steps give 0*31, then 0*31, plus Boolean.TRUE.hashCode() of 1231, so the result is 1231.
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        List<WatchNextItemModel> watchNextList = this.watchNextList;
        int withList = (titleHash + (watchNextList == null ? 0 : watchNextList.hashCode())) * 31;
        Boolean autoStart = this.autoStart;
        if (autoStart != null) {
            autoStartHash = autoStart.hashCode();
        }
        return withList + autoStartHash;
    }

    @Override
    public String toString() {
        String title = this.title;
        List<WatchNextItemModel> watchNextList = this.watchNextList;
        Boolean autoStart = this.autoStart;
        return "WatchNextModel(title=" + title + ", watchNextList=" + watchNextList + ", autoStart=" + autoStart + ")";
    }
}
