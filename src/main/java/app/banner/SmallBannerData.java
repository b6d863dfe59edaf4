/*
 * Immutable value for one small banner. It holds Android string resource ids for the title, the
 * button label and an id string, and unlike the big banner it has no subtitle. equals and hashCode
 * both cover all three ints.
 */
package app.banner;

import strings.StringBuilderFactory;

public final class SmallBannerData {
    public final int titleRes;
    public final int buttonRes;
    public final int idRes;

    public SmallBannerData(int titleRes2, int buttonRes2, int idRes2) {
        this.titleRes = titleRes2;
        this.buttonRes = buttonRes2;
        this.idRes = idRes2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallBannerData)) {
            return false;
        }
        SmallBannerData smallBannerData = (SmallBannerData) obj;
        if (this.titleRes != smallBannerData.titleRes) {
            return false;
        }
        if (this.buttonRes != smallBannerData.buttonRes) {
            return false;
        }
        if (this.idRes == smallBannerData.idRes) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, ids 1, 2, 3 give (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.buttonRes)) * 31) + Integer.hashCode(this.idRes);
    }

    @Override
    public String toString() {
        // Prints the raw resource ids rather than the resolved text.
        return androidx.core.graphics.a_2.a(StringBuilderFactory.create("SmallBannerData(title=").append(this.titleRes).append(", button=").append(this.buttonRes).append(", id="), this.idRes, ')');
    }
}
