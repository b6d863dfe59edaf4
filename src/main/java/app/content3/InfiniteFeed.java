/*
 * Immutable feed model made of a non-null list of rows and a non-null rotor dashboard. Each row
 * carries identifying strings and a list of feed entities. Each entity wraps one album, artist
 * preview or playlist in a subtype of FeedEntity. Every concrete type compares by value, so two
 * feeds are equal when their rows, the entities and the wrapped content all match in order.
 */
package app.content3;

import androidx.room.util.c_2;
import androidx.room.util.d_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import music.rotor.RotorDashboard;
import strings.StringBuilderFactory;

public final class InfiniteFeed {
    public final RotorDashboard dashboard;
    public final List<Row> rows;

    /**
     * One feed row; hashCode dereferences rowId and entities, and title is the only field it
     * treats as nullable.
     */
    public static final class Row {
        public final List<FeedEntity> entities;
        public final String rowId;
        public final String title;
        public final String type;
        public final String typeForFrom;

        /**
         * The entity list is stored as given, with an unchecked cast from the wildcard type.
         */
        public Row(String str, String str2, String str3, String str4, List<? extends FeedEntity> list) {
            this.rowId = str;
            this.type = str2;
            this.typeForFrom = str3;
            this.title = str4;
            this.entities = (List<FeedEntity>) list;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Row)) {
                return false;
            }
            Row row = (Row) obj;
            return Intrinsics.areEqual(this.rowId, row.rowId) && Intrinsics.areEqual(this.type, row.type) && Intrinsics.areEqual(this.typeForFrom, row.typeForFrom) && Intrinsics.areEqual(this.title, row.title) && Intrinsics.areEqual(this.entities, row.entities);
        }

        public int hashCode() {
            int a2 = c_2.a(this.type, this.rowId.hashCode() * 31, 31);
            int a3 = c_2.a(this.typeForFrom, a2, 31);
            String str = this.title;
            // The title hash (0 when null) is added to the running hash, which is then multiplied
            // by 31 before the entities hash is added last.
            return this.entities.hashCode() + ((a3 + (str == null ? 0 : str.hashCode())) * 31);
        }

        public String toString() {
            StringBuilder a2 = StringBuilderFactory.create("Row(rowId=");
            a2.append(this.rowId);
            a2.append(", type=");
            a2.append(this.type);
            a2.append(", typeForFrom=");
            a2.append(this.typeForFrom);
            a2.append(", title=");
            a2.append((Object) this.title);
            a2.append(", entities=");
            return d_2.a(a2, this.entities, ')');
        }
    }

    public InfiniteFeed(List<Row> list, RotorDashboard rotorDashboard) {
        // Both arguments are checked so that a null fails at construction rather than later in
        // hashCode, which dereferences both.
        Intrinsics.checkNotNullParameter(list, "rows");
        Intrinsics.checkNotNullParameter(rotorDashboard, "dashboard");
        this.rows = list;
        this.dashboard = rotorDashboard;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfiniteFeed)) {
            return false;
        }
        InfiniteFeed infiniteFeed = (InfiniteFeed) obj;
        return Intrinsics.areEqual(this.rows, infiniteFeed.rows) && Intrinsics.areEqual(this.dashboard, infiniteFeed.dashboard);
    }

    public int hashCode() {
        // The result is rows hash * 31 plus the dashboard hash; an empty rows list hashes to 1,
        // giving 31 plus the dashboard hash.
        return this.dashboard.hashCode() + (this.rows.hashCode() * 31);
    }

    public String toString() {
        return StringBuilderFactory.create("InfiniteFeed(rows=").append(this.rows).append(", dashboard=").append(this.dashboard).append(')').toString();
    }

    /**
     * Base of the wrapped content types. It declares no members of its own, and each subtype
     * supplies equality from the single value it wraps.
     */
    public static abstract class FeedEntity {

        public static final class AlbumEntity extends FeedEntity {
            public final Album2 album;

            public AlbumEntity(Album2 album2) {
                // The null marker selects the second base constructor, which does the same as the
                // no-argument one.
                super(null);
                this.album = album2;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AlbumEntity)) {
                    return false;
                }
                return Intrinsics.areEqual(this.album, ((AlbumEntity) obj).album);
            }

            public int hashCode() {
                // An entity hashes exactly as its album and dereferences it, so album must be
                // non-null for hashing.
                return this.album.hashCode();
            }

            public String toString() {
                StringBuilder a2 = StringBuilderFactory.create("AlbumEntity(album=");
                a2.append(this.album);
                a2.append(')');
                return a2.toString();
            }
        }

        public static final class ArtistEntity extends FeedEntity {
            public final ArtistPreview2 artist;

            public ArtistEntity(ArtistPreview2 artistPreview) {
                super(null);
                this.artist = artistPreview;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ArtistEntity)) {
                    return false;
                }
                return Intrinsics.areEqual(this.artist, ((ArtistEntity) obj).artist);
            }

            public int hashCode() {
                // The entity hashes as its preview and needs the preview to be non-null.
                return this.artist.hashCode();
            }

            public String toString() {
                StringBuilder a2 = StringBuilderFactory.create("ArtistEntity(artist=");
                a2.append(this.artist);
                a2.append(')');
                return a2.toString();
            }
        }

        /**
         * Holds the same Playlist2 type as PlaylistEntity, but equals checks the subtype, so an
         * auto entity and a plain entity over an equal playlist are unequal even though their
         * hashes match.
         */
        public static final class AutoPlaylistEntity extends FeedEntity {
            public final Playlist2 playlist;

            public AutoPlaylistEntity(Playlist2 playlist2) {
                super(null);
                this.playlist = playlist2;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AutoPlaylistEntity)) {
                    return false;
                }
                return Intrinsics.areEqual(this.playlist, ((AutoPlaylistEntity) obj).playlist);
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                StringBuilder a2 = StringBuilderFactory.create("AutoPlaylistEntity(playlist=");
                a2.append(this.playlist);
                a2.append(')');
                return a2.toString();
            }
        }

        /**
         * Plain counterpart of AutoPlaylistEntity; the two never compare equal.
         */
        public static final class PlaylistEntity extends FeedEntity {
            public final Playlist2 playlist;

            public PlaylistEntity(Playlist2 playlist2) {
                super(null);
                this.playlist = playlist2;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PlaylistEntity)) {
                    return false;
                }
                return Intrinsics.areEqual(this.playlist, ((PlaylistEntity) obj).playlist);
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                StringBuilder a2 = StringBuilderFactory.create("PlaylistEntity(playlist=");
                a2.append(this.playlist);
                a2.append(')');
                return a2.toString();
            }
        }

        public FeedEntity() {
        }

        /**
         * The marker argument only distinguishes this constructor from the no-argument one;
         * neither initialises anything.
         */
        public FeedEntity(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
