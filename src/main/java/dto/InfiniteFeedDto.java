/*
 * Holds a feed batch as a batch number, a hasNextBatch flag and a list of row blocks. Rows are
 * FeedBlock instances, and SimpleFeedBlock is the concrete kind shown. Each block holds a list of
 * FeedEntity values; each concrete entity carries a type string and a payload: a playlist, an
 * album, an artist preview, or a playlist with an extra subtype string. The constructors that take
 * field values leave those fields null, except FeedBlock's, which SimpleFeedBlock calls only with
 * nulls. So callers fill objects by assigning fields, and equals, hashCode and toString recurse
 * from the batch through rows and entities into the nested records.
 */
package dto;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfiniteFeedDto {
    /**
     * All three fields are null after either constructor; hasNextBatch is a boxed Boolean, so
     * callers must handle null rather than assume false.
     */
    public Integer batchNumber;
    public Boolean hasNextBatch;
    public List<? extends FeedBlock> rows;

    public InfiniteFeedDto() {
        this(null, null, null, 0b111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public InfiniteFeedDto(
            Integer batchNumber,
            Boolean hasNextBatch,
            List<? extends FeedBlock> rows,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof on a final class: null and other types return false.
        if (!(o instanceof InfiniteFeedDto)) {
            return false;
        }

        InfiniteFeedDto that = (InfiniteFeedDto) o;

        // Compares the three fields in order with null-safe equality; rows compare through
        // List.equals and so through each block's own equals.
        if (!Intrinsics.areEqual(batchNumber, that.batchNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(hasNextBatch, that.hasNextBatch)) {
            return false;
        }
        return Intrinsics.areEqual(rows, that.rows);
    }

    @Override
    public int hashCode() {
        // Example: batchNumber 2 with the other fields null gives 2, then 31*2+0 = 62, then
        // 31*62+0 = 1922.
        int result = batchNumber != null ? batchNumber.hashCode() : 0;
        result = 0b11111 * result + (hasNextBatch != null ? hasNextBatch.hashCode() : 0);
        result = 0b11111 * result + (rows != null ? rows.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfiniteFeedDto("
                + "batchNumber=" + batchNumber
                + ", hasNextBatch=" + hasNextBatch
                + ", rows=" + rows
                + ")";
    }

    /**
     * Base of the feed rows: it stores five shared values and exposes them through getters that
     * subclasses override. It defines no equals or hashCode, so value equality comes only from a
     * concrete subclass.
     */
    public static abstract class FeedBlock {
        public String rowId;
        public String type;
        public String typeForFrom;
        public String title;
        public List<? extends FeedEntity> entities;

        /**
         * Unlike the entity constructors, this one stores all five arguments; only the marker
         * argument is ignored.
         */
        public FeedBlock(
                String rowId,
                String type,
                String typeForFrom,
                String title,
                List<? extends FeedEntity> entities,
                DefaultConstructorMarker marker) {
            this.rowId = rowId;
            this.type = type;
            this.typeForFrom = typeForFrom;
            this.title = title;
            this.entities = entities;
        }

        public String getRowId() {
            return rowId;
        }

        public String getType() {
            return type;
        }

        public String getTypeForFrom() {
            return typeForFrom;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Unchecked cast from a wildcard list. Reading is sound because each element is a
         * FeedEntity, and the same list object is returned, so changes made through it show in the
         * field.
         */
        public List<FeedEntity> getEntities() {
            return (List<FeedEntity>) entities;
        }

        /**
         * The only concrete row type here; its equals, hashCode and toString cover all five
         * inherited fields.
         */
        public static final class SimpleFeedBlock extends FeedBlock {
            public SimpleFeedBlock() {
                // Delegates with every value null; the mask is ignored.
                this(null, null, null, null, null, 0b11111);
            }

            // The arguments are ignored; all fields keep their null defaults.
            public SimpleFeedBlock(
                    String rowId,
                    String type,
                    String typeForFrom,
                    String title,
                    List<? extends FeedEntity> entities,
                    int mask) {
                // All five fields start null; the parser sets them.
                super(null, null, null, null, null, null);
            }

            /**
             * Each override returns the inherited field directly, the same value the base getter
             * would return.
             */
            @Override
            public String getRowId() {
                return rowId;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getTypeForFrom() {
                return typeForFrom;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public List<FeedEntity> getEntities() {
                return (List<FeedEntity>) entities;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // The class is final, so only another SimpleFeedBlock can match; a different
                // FeedBlock subclass with equal fields is still unequal.
                if (!(o instanceof SimpleFeedBlock)) {
                    return false;
                }

                SimpleFeedBlock that = (SimpleFeedBlock) o;

                // Checks run in declaration order and stop at the first mismatch; entities compare
                // element by element through each entity's equals.
                if (!Intrinsics.areEqual(rowId, that.rowId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(type, that.type)) {
                    return false;
                }
                if (!Intrinsics.areEqual(typeForFrom, that.typeForFrom)) {
                    return false;
                }
                if (!Intrinsics.areEqual(title, that.title)) {
                    return false;
                }
                return Intrinsics.areEqual(entities, that.entities);
            }

            @Override
            public int hashCode() {
                // Folds the five fields with multiplier 31 and 0 for null, in the same order
                // equals checks them, so equal blocks hash alike.
                int result = rowId != null ? rowId.hashCode() : 0;
                result = 0b11111 * result + (type != null ? type.hashCode() : 0);
                result = 0b11111 * result + (typeForFrom != null ? typeForFrom.hashCode() : 0);
                result = 0b11111 * result + (title != null ? title.hashCode() : 0);
                result = 0b11111 * result + (entities != null ? entities.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                // Prints with the short prefix Simple rather than the class name.
                return "Simple(" +
                        "rowId=" + rowId +
                        ", type=" + type +
                        ", typeForFrom=" + typeForFrom +
                        ", title=" + title +
                        ", entities=" + entities +
                        ")";
            }
        }
    }

    /**
     * Base for the feed entities: it has no fields and its constructor stores nothing, so each
     * subclass declares its own type field and payload. Like FeedBlock, it adds no equals or
     * hashCode.
     */
    public static abstract class FeedEntity {
        // The arguments are ignored.
        public FeedEntity(String type, DefaultConstructorMarker marker) {
        }

        /**
         * Pairs a type string with a PlaylistDto; both are public and start null, and they are
         * compared, hashed and printed together.
         */
        public static final class PlaylistEntityDto extends FeedEntity {
            public String type;
            public PlaylistDto playlist;

            public PlaylistEntityDto() {
                this(null, null, 0b11);
            }

            // The arguments are ignored; all fields keep their null defaults.
            public PlaylistEntityDto(
                    String type,
                    PlaylistDto playlist,
                    int mask) {
                // The base constructor ignores its arguments, so passing nulls loses nothing.
                super(null, null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Only PlaylistEntityDto instances can match; an AutoPlaylistEntityDto with the
                // same type and playlist is unequal.
                if (!(o instanceof PlaylistEntityDto)) {
                    return false;
                }

                PlaylistEntityDto that = (PlaylistEntityDto) o;

                if (!Intrinsics.areEqual(type, that.type)) {
                    return false;
                }
                return Intrinsics.areEqual(playlist, that.playlist);
            }

            @Override
            public int hashCode() {
                // Example: type and playlist both null hash to 0; with only type set, the result
                // is 31 times that string's hash.
                int result = type != null ? type.hashCode() : 0;
                result = 0b11111 * result + (playlist != null ? playlist.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "PlaylistEntityDto(type=" + type + ", playlist=" + playlist + ")";
            }
        }

        /**
         * Pairs a type string with an AlbumDto, so equality reaches into all ten album fields and
         * their nested lists.
         */
        public static final class AlbumEntityDto extends FeedEntity {
            public String type;
            public AlbumDto album;

            public AlbumEntityDto() {
                this(null, null, 0b11);
            }

            // The arguments are ignored; all fields keep their null defaults.
            public AlbumEntityDto(
                    String type,
                    AlbumDto album,
                    int mask) {
                super(null, null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AlbumEntityDto)) {
                    return false;
                }

                AlbumEntityDto that = (AlbumEntityDto) o;

                if (!Intrinsics.areEqual(type, that.type)) {
                    return false;
                }
                return Intrinsics.areEqual(album, that.album);
            }

            @Override
            public int hashCode() {
                int result = type != null ? type.hashCode() : 0;
                result = 0b11111 * result + (album != null ? album.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "AlbumEntityDto(type=" + type + ", album=" + album + ")";
            }
        }

        /**
         * Pairs a type string with an ArtistPreviewDto rather than a full ArtistDto.
         */
        public static final class ArtistEntityDto extends FeedEntity {
            public String type;
            public ArtistPreviewDto artist;

            public ArtistEntityDto() {
                this(null, null, 0b11);
            }

            // The arguments are ignored; all fields keep their null defaults.
            public ArtistEntityDto(
                    String type,
                    ArtistPreviewDto artist,
                    int mask) {
                super(null, null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ArtistEntityDto)) {
                    return false;
                }

                ArtistEntityDto that = (ArtistEntityDto) o;

                if (!Intrinsics.areEqual(type, that.type)) {
                    return false;
                }
                return Intrinsics.areEqual(artist, that.artist);
            }

            @Override
            public int hashCode() {
                int result = type != null ? type.hashCode() : 0;
                result = 0b11111 * result + (artist != null ? artist.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "ArtistEntityDto(type=" + type + ", artist=" + artist + ")";
            }
        }

        /**
         * The one entity with two strings, type and autoPlaylistType, alongside a PlaylistDto.
         */
        public static final class AutoPlaylistEntityDto extends FeedEntity {
            public String type;
            public String autoPlaylistType;
            public PlaylistDto playlist;

            public AutoPlaylistEntityDto() {
                this(null, null, null, 0b111);
            }

            // The arguments are ignored; all fields keep their null defaults.
            public AutoPlaylistEntityDto(
                    String type,
                    String autoPlaylistType,
                    PlaylistDto playlist,
                    int mask) {
                super(null, null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AutoPlaylistEntityDto)) {
                    return false;
                }

                AutoPlaylistEntityDto that = (AutoPlaylistEntityDto) o;

                // Checks type, then autoPlaylistType, then playlist; all three must match.
                if (!Intrinsics.areEqual(type, that.type)) {
                    return false;
                }
                if (!Intrinsics.areEqual(autoPlaylistType, that.autoPlaylistType)) {
                    return false;
                }
                return Intrinsics.areEqual(playlist, that.playlist);
            }

            @Override
            public int hashCode() {
                // Example: with only autoPlaylistType set, type contributes 0, the second step
                // gives that string's hash, and the third gives 31 times it plus 0.
                int result = type != null ? type.hashCode() : 0;
                result = 0b11111 * result + (autoPlaylistType != null ? autoPlaylistType.hashCode() : 0);
                result = 0b11111 * result + (playlist != null ? playlist.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "AutoPlaylistEntityDto("
                        + "type=" + type
                        + ", autoPlaylistType=" + autoPlaylistType
                        + ", playlist=" + playlist
                        + ")";
            }
        }
    }
}
