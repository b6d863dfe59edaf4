/*
 * Holds one channel's entry as read through the SerializedName JSON keys: an id, a title, a
 * current time, a logo URL and its list of TvProgram objects. The same five fields answer the
 * overriding getters of both PromoItemBase and TvProgramsHolder. The class has no constructor or
 * setter, so nothing in it assigns the fields. equals, hashCode and toString cover all five.
 */
package app.original.selection;

import java.util.Date;
import java.util.List;

import app.tv.model.TvProgram;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.SelectionType;
import watchoption.Charts;
import watchoption.TvProgramsHolder;

/**
 * One channel entry holding its programs. getCharts, getHorizontalPosterUrl and getType
 * always return null, so callers that go through PromoItemBase or TvProgramsHolder must handle null
 * from these.
 */
public final class ChannelProgramItem implements PromoItemBase, TvProgramsHolder {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("currentTime")
    private Date currentTime;

    @SerializedName("tvChannelLogoUrl")
    private String channelLogoUrl;

    @SerializedName("tvPrograms")
    private List<TvProgram> tvPrograms;

    @Override
    public Charts getCharts() {
        return null;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return null;
    }

    /**
     * Neither interface declares this getter, so a caller needs a ChannelProgramItem reference to
     * read the logo URL. getCurrentTime below is the same.
     */
    public final String getChannelLogoUrl() {
        return this.channelLogoUrl;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public SelectionType getType() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List<TvProgram> getTvPrograms() {
        // Returns the stored list itself, since this class makes no copy. Changes made through the
        // returned list therefore show up in equals and hashCode.
        return this.tvPrograms;
    }

    public final Date getCurrentTime() {
        return this.currentTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelProgramItem)) {
            return false;
        }
        ChannelProgramItem channelProgramItem = (ChannelProgramItem) obj;
        // Each field goes through Intrinsics.areEqual, where two nulls count as equal and
        // otherwise equals decides.
        return Intrinsics.areEqual(this.id, channelProgramItem.id) && Intrinsics.areEqual(this.title, channelProgramItem.title) && Intrinsics.areEqual(this.currentTime, channelProgramItem.currentTime) && Intrinsics.areEqual(this.channelLogoUrl, channelProgramItem.channelLogoUrl) && Intrinsics.areEqual(this.tvPrograms, channelProgramItem.tvPrograms);
    }

    @Override
    public int hashCode() {
        // id, currentTime and tvPrograms are dereferenced directly. hashCode therefore throws
        // NullPointerException when any of them is null, even though equals accepts nulls.
        return this.tvPrograms.hashCode() + androidx.room.util.c_2.a(this.channelLogoUrl, (this.currentTime.hashCode() + androidx.room.util.c_2.a(this.title, this.id.hashCode() * 31, 31)) * 31, 31);
    }

    @Override
    public String toString() {
        String id = this.id;
        String title = this.title;
        Date currentTime = this.currentTime;
        String channelLogoUrl = this.channelLogoUrl;
        List<TvProgram> tvPrograms = this.tvPrograms;
        StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("ChannelProgramItem(id=", id, ", title=", title, ", currentTime=");
        builder.append(currentTime);
        builder.append(", channelLogoUrl=");
        builder.append(channelLogoUrl);
        builder.append(", tvPrograms=");
        builder.append(tvPrograms);
        builder.append(")");
        return builder.toString();
    }
}
