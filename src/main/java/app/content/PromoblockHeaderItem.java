/*
 * An immutable value whose equals, hashCode and toString cover all four fields in declaration
 * order. Two items for the same content are unequal when a drawable or the trailer link differs.
 */
package app.content;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Информация для заголовка промоблока
 *
 * @param contentId идентификатор элемента
 * @param cover     обложка
 * @param coverLogo логотип на обложке
 * @param trailerUrl ссылка на трейлер
 */
public final class PromoblockHeaderItem {

    public final String contentId;
    public final Drawable cover;
    public final Drawable coverLogo;
    public final String trailerUrl;

    public PromoblockHeaderItem(String contentId, Drawable cover, Drawable coverLogo, String trailerUrl) {
        // Only contentId goes through Intrinsics.checkNotNullParameter. cover, coverLogo and trailerUrl may be null and then
        // hash as 0.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.contentId = contentId;
        this.cover = cover;
        this.coverLogo = coverLogo;
        this.trailerUrl = trailerUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoblockHeaderItem)) {
            return false;
        }
        PromoblockHeaderItem other = (PromoblockHeaderItem) obj;
        if (!Intrinsics.areEqual(contentId, other.contentId)) {
            return false;
        }
        // The drawables are compared with their own equals through Intrinsics.areEqual, so a null
        // cover equals only another null cover.
        if (!Intrinsics.areEqual(cover, other.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverLogo, other.coverLogo)) {
            return false;
        }
        return Intrinsics.areEqual(trailerUrl, other.trailerUrl);
    }

    public int hashCode() {
        // contentId needs no null guard, relying on the constructor check.
        int result = contentId.hashCode();
        result = (result * 31) + (cover == null ? 0 : cover.hashCode());
        result = (result * 31) + (coverLogo == null ? 0 : coverLogo.hashCode());
        result = (result * 31) + (trailerUrl == null ? 0 : trailerUrl.hashCode());
        // Example: with all three optional fields null, the result is the contentId hash times 31
        // three times, that is, times 29791.
        return result;
    }

    public String toString() {
        // Reads the fields into locals first; the string is the same as reading them directly.
        String contentId = this.contentId;
        Drawable cover = this.cover;
        Drawable coverLogo = this.coverLogo;
        String trailerUrl = this.trailerUrl;
        return "PromoblockHeaderItem(contentId=" + contentId + ", cover=" + cover + ", coverLogo=" + coverLogo + ", trailerUrl=" + trailerUrl + ")";
    }

}
