/*
 * Holds a dashboard identifier and a list of DashboardItemDto entries in public mutable fields,
 * with equality, hashing and text all built from both fields. Values are filled by assigning the
 * fields after construction, because neither constructor copies its arguments.
 */
package app.dto2;

import androidx.room.util.d_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;

public final class DashboardDto {

    public String dashboardId = null;

    /**
     * equals compares this field with List.equals, so element order and each item's own equals
     * decide the outcome.
     */
    public List<DashboardItemDto> stations = null;

    // The arguments are not stored; the fields keep their null defaults.
    public DashboardDto(String dashboardId, List stations, int mask) {
    }

    public DashboardDto() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardDto)) {
            return false;
        }
        DashboardDto dashboardDto = (DashboardDto) obj;
        if (!Intrinsics.areEqual(this.dashboardId, dashboardDto.dashboardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stations, dashboardDto.stations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.dashboardId;
        int i = 0;
        // A null field adds 0, so with both fields null the result is 0 * 31 + 0 = 0, the same
        // hash as any other empty instance.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<DashboardItemDto> list = this.stations;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("DashboardDto(dashboardId=");
        sb.append((Object) this.dashboardId);
        sb.append(", stations=");
        return d_2.a(sb, this.stations, ')');
    }
}
