/*
 * Items shown inside rows: catalog content, radio stations and the mini player, each exposing an
 * id. ContentItem and RadioItem carry the bundle describing what to play. PlayerItem carries a
 * playback description and a live progress stream. Each type defines value equality over its
 * fields, and Row equality relies on this when it compares item lists element by element.
 */
package app.music.content;

import bundle.ContentBundle;
import bundle.RadioBundle;
import content.CatalogEntity;

import androidx.lifecycle.LiveData;

import ru.syreno.domain.music.PlayerDelegate;

public abstract class MediaItem {
    public abstract String getId();

    public MediaItem() {
    }

    public static final class ContentItem extends MediaItem {
        /**
         * The entity the item was built from; hashCode dereferences it, so it must be non-null
         * before hashing even though the constructor does not check it.
         */
        public final CatalogEntity catalogEntity;
        public final String id;
        public final boolean isExplicit;
        /**
         * The only mutable field; changing it after the item is placed in a hash-based collection
         * changes both equals and hashCode.
         */
        public String poster;
        public final ContentBundle request;
        public final String subtitle;
        public final String title;

        // Bit 4 of defaults clears the poster and bit 16 clears isExplicit; the subtitle argument is ignored.
        public ContentItem(String id, String title, String poster, String subtitle, boolean isExplicit, ContentBundle request, CatalogEntity catalogEntity, int defaults) {
            super();
            // Only the id and the request are checked for null; the title is not, although
            // hashCode dereferences it.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
            this.id = id;
            this.title = title;
            // With defaults 24 (16 + 8), bit 4 is clear, so the poster argument is kept, and bit
            // 16 is set, so isExplicit ends up false whatever was passed.
            this.poster = (defaults & 4) != 0 ? null : poster;
            this.subtitle = null;
            this.isExplicit = (defaults & 16) != 0 ? false : isExplicit;
            this.request = request;
            this.catalogEntity = catalogEntity;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentItem)) {
                return false;
            }
            ContentItem contentItem = (ContentItem) other;
            // Compares all seven fields, so two items with the same id but different requests or
            // entities are not equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, contentItem.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, contentItem.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.poster, contentItem.poster) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, contentItem.subtitle) || this.isExplicit != contentItem.isExplicit || !kotlin.jvm.internal.Intrinsics.areEqual(this.request, contentItem.request) || !kotlin.jvm.internal.Intrinsics.areEqual(this.catalogEntity, contentItem.catalogEntity)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = ((this.id.hashCode() * 31) + this.title.hashCode()) * 31;
            String str = this.poster;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.subtitle;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
            // isExplicit contributes 1 or 0 to the hash; poster and subtitle contribute 0 when
            // null.
            int hashCode4 = ((hashCode3 + (this.isExplicit ? 1 : 0)) * 31) + this.request.hashCode();
            return (hashCode4 * 31) + this.catalogEntity.hashCode();
        }

        public final String toString() {
            String str = this.id;
            String str2 = this.title;
            String str3 = this.poster;
            String str4 = this.subtitle;
            return "Content(id=" + str + ", title=" + str2 + ", poster=" + str3 + ", subtitle=" + str4 + ", isExplicit=" + this.isExplicit + ", request=" + this.request + ", catalogEntity=" + this.catalogEntity + ")";
        }
    }

    public static final class RadioItem extends MediaItem {
        /**
         * A plain int, compared by value and added directly into hashCode.
         */
        public final int color;
        public final String id;
        /**
         * Not checked for null, yet hashCode dereferences it, so a null request fails only when
         * the item is hashed.
         */
        public final RadioBundle request;
        public final String title;

        public RadioItem(String id, String title, int color, RadioBundle request) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            this.id = id;
            this.title = title;
            this.color = color;
            this.request = request;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RadioItem)) {
                return false;
            }
            RadioItem radioItem = (RadioItem) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, radioItem.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, radioItem.title) || this.color != radioItem.color || !kotlin.jvm.internal.Intrinsics.areEqual(this.request, radioItem.request)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return (((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.color) * 31) + this.request.hashCode();
        }

        public final String toString() {
            String str = this.id;
            String str2 = this.title;
            return "Radio(id=" + str + ", title=" + str2 + ", color=" + this.color + ", request=" + this.request + ")";
        }
    }

    public static final class PlayerItem extends MediaItem {
        public final String coverUri;
        /**
         * May be null; equals and hashCode tolerate null in every field except progress.
         */
        public final PlayerDelegate.PlaybackDescription description;
        public final String id;
        /**
         * The only field the constructor requires to be non-null; hashCode dereferences it
         * unconditionally.
         */
        public final LiveData<ProgressData> progress;
        public final String subtitle;
        public final String title;

        public PlayerItem(String coverUri, PlayerDelegate.PlaybackDescription description, String title, String subtitle, LiveData<ProgressData> progress) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
            this.coverUri = coverUri;
            this.description = description;
            this.title = title;
            this.subtitle = subtitle;
            this.progress = progress;
            // Every PlayerItem has the same id, and because it never varies, the id is left out of
            // equals and hashCode.
            this.id = "player";
        }

        @Override
        public final String getId() {
            return this.id;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerItem)) {
                return false;
            }
            PlayerItem playerItem = (PlayerItem) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coverUri, playerItem.coverUri) || !kotlin.jvm.internal.Intrinsics.areEqual(this.description, playerItem.description) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, playerItem.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, playerItem.subtitle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.progress, playerItem.progress)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String str = this.coverUri;
            PlayerDelegate.PlaybackDescription playbackDescription = this.description;
            String str2 = this.title;
            String str3 = this.subtitle;
            return ((((((((str == null ? 0 : str.hashCode()) * 31) + (playbackDescription == null ? 0 : playbackDescription.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + this.progress.hashCode();
        }

        public final String toString() {
            String str = this.coverUri;
            PlayerDelegate.PlaybackDescription playbackDescription = this.description;
            String str2 = this.title;
            String str3 = this.subtitle;
            LiveData<ProgressData> liveData = this.progress;
            return "MiniPlayer(coverUri=" + str + ", description=" + playbackDescription + ", title=" + str2 + ", subtitle=" + str3 + ", progress=" + liveData + ")";
        }
    }
}
