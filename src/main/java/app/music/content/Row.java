/*
 * Rows of a browse screen, each with an id, an optional title and a list of MediaItem. The sealed
 * hierarchy admits three kinds. A content row is tied to its catalog section and carries a source
 * tag and a round-image flag. A mini-player row and a plain row each have a fixed id and no title.
 * Equality is by value, with item lists compared element by element through MediaItem equality.
 */
package app.music.content;

import content.ContentSection;

import java.util.List;

/**
 * Only the three nested kinds may extend this class, so a switch over them with patterns can be
 * exhaustive.
 */
public abstract sealed class Row permits Row.ContentRow, Row.MiniPlayerRow, Row.PlainRow {
    public abstract String getId();

    public abstract List<MediaItem> getItems();

    public abstract String getTitle();

    public Row() {
    }

    public static final class ContentRow extends Row {
        public final ContentSection catalogRow;
        public final String id;
        public final List<MediaItem> items;
        public final String title;
        /**
         * Source tag, required non-null by the constructor and hashed unconditionally.
         */
        public final String from;
        public final boolean roundImages;

        public ContentRow(String id, String title, String from, boolean roundImages, List<? extends MediaItem> items, ContentSection catalogRow) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
            this.id = id;
            this.title = title;
            this.from = from;
            this.roundImages = roundImages;
            // Unchecked cast from the wildcard list; the list reference is stored as given, so
            // later changes to that list show through this row.
            this.items = (List<MediaItem>) items;
            this.catalogRow = catalogRow;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final List<MediaItem> getItems() {
            return this.items;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentRow)) {
                return false;
            }
            ContentRow contentRow = (ContentRow) other;
            // Compares every field, including the catalog section, so rows with identical items
            // but different sections differ.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, contentRow.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, contentRow.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.from, contentRow.from) || this.roundImages != contentRow.roundImages || !kotlin.jvm.internal.Intrinsics.areEqual(this.items, contentRow.items) || !kotlin.jvm.internal.Intrinsics.areEqual(this.catalogRow, contentRow.catalogRow)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.id.hashCode() * 31;
            // Title is the only field allowed to be null when hashing; id, from, items and
            // catalogRow are all dereferenced.
            String str = this.title;
            int i = 0;
            if (str != null) {
                i = str.hashCode();
            }
            int hashCode2 = hashCode + i;
            int hashCode3 = (hashCode2 * 31) + this.from.hashCode();
            boolean z = this.roundImages;
            if (z) {
                z = true;
            }
            // A 31-based mix over id, title, from, roundImages as 1 or 0, items and catalogRow, in
            // that order.
            return (((((hashCode3 * 31) + (z ? 1 : 0)) * 31) + this.items.hashCode()) * 31) + this.catalogRow.hashCode();
        }

        public final String toString() {
            String str = this.id;
            String str2 = this.title;
            String str3 = this.from;
            boolean z = this.roundImages;
            List<MediaItem> list = this.items;
            ContentSection contentSection = this.catalogRow;
            return "Content(id=" + str + ", title=" + str2 + ", from=" + str3 + ", roundImages=" + z + ", items=" + list + ", catalogRow=" + contentSection + ")";
        }
    }

    public static final class MiniPlayerRow extends Row {
        public final List<MediaItem> items;
        public final String id;

        /**
         * The items are stored as given; hashCode dereferences the list, so it must not be null.
         */
        public MiniPlayerRow(List<? extends MediaItem> items) {
            super();
            this.items = (List<MediaItem>) items;
            // Fixed id shared by every mini-player row, so it is excluded from equals, and only
            // the items decide equality.
            this.id = "MiniPlayer";
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final List<MediaItem> getItems() {
            return this.items;
        }

        @Override
        public final String getTitle() {
            // Mini-player rows never have a title.
            return null;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MiniPlayerRow)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.items, ((MiniPlayerRow) other).items);
        }

        public final int hashCode() {
            return this.items.hashCode();
        }

        public final String toString() {
            List<MediaItem> list = this.items;
            return "MiniPlayer(items=" + list + ")";
        }
    }

    public static final class PlainRow extends Row {
        public final List<MediaItem> items;
        public final String id;

        public PlainRow(List<? extends MediaItem> items) {
            super();
            this.items = (List<MediaItem>) items;
            // Constant id shared by all plain rows; equality and hashing use only the item list,
            // which must be non-null for hashCode.
            this.id = "";
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final List<MediaItem> getItems() {
            return this.items;
        }

        @Override
        public final String getTitle() {
            // Plain rows never have a title.
            return null;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlainRow)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.items, ((PlainRow) other).items);
        }

        public final int hashCode() {
            return this.items.hashCode();
        }

        public final String toString() {
            List<MediaItem> list = this.items;
            return "Rup(items=" + list + ")";
        }
    }
}
