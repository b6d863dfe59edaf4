/*
 * Immutable value holding four Android string resource ids for one big banner: title, subtitle,
 * button label and an id string. equals compares all four ints in order, so two entries built from
 * the same ids are interchangeable in collections.
 */
package app.banner;

import strings.StringBuilderFactory;

public final class BigBannerData {
    public final int titleRes;
    public final int subtitleRes;
    public final int buttonRes;
    public final int idRes;

    public BigBannerData(int titleRes2, int subtitleRes2, int buttonRes2, int idRes2) {
        this.titleRes = titleRes2;
        this.subtitleRes = subtitleRes2;
        this.buttonRes = buttonRes2;
        this.idRes = idRes2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigBannerData)) {
            return false;
        }
        BigBannerData bigBannerData = (BigBannerData) obj;
        if (this.titleRes != bigBannerData.titleRes) {
            return false;
        }
        if (this.subtitleRes != bigBannerData.subtitleRes) {
            return false;
        }
        if (this.buttonRes != bigBannerData.buttonRes) {
            return false;
        }
        if (this.idRes == bigBannerData.idRes) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier fold over the fields in the order they are declared. For
        // example, ids 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.subtitleRes)) * 31) + Integer.hashCode(this.buttonRes)) * 31) + Integer.hashCode(this.idRes);
    }

    @Override
    public String toString() {
        // Prints the raw integer resource ids, not the resolved strings.
        return androidx.core.graphics.a_2.a(StringBuilderFactory.create("BigBannerData(title=").append(this.titleRes).append(", subtitle=").append(this.subtitleRes).append(", button=").append(this.buttonRes).append(", id="), this.idRes, ')');
    }
}
