package ru.yandex.music.data.stores;

import android.os.Parcel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Path to cover on web server.
 */
public final class WebPath extends CoverPath {

    private static final long serialVersionUID = 4368484103839935344L;

    @Keep
    public enum Storage {

        AVATARS() {
            // Rounds the size up to a square avatars bucket. For example, size 150 becomes
            // "200x200".
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                return uri.replace("%%", avatarsSizeString(size));
            }
        },

        AVATARS_NO_CROP() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                return uri.replace("%%", "m" + avatarsSizeString(size));
            }
        },

        AVATARS_69() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                final String part;
                // Fixed 3:2-ish sizes. For example, 700 is at most 768, so "686x458" is used, and
                // anything over 1000 gets "1146x765".
                if( size <= 600 ) {
                    part = "576x384";
                } else if( size <= 768 ) {
                    part = "686x458";
                } else if( size <= 1000 ) {
                    part = "940x628";
                } else {
                    part = "1146x765";
                }
                return uri.replace("%%", part);
            }
        },

        MOBILE() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                return "https://" + uri.replace("%%", size < 600 ? "mobile-small" : "mobile-regular");
            }
        },

        MOBILE_SPECIAL() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                // Ignores the size and always uses the same segment.
                return "https://" + uri.replace("%%", "mobile-special");
            }
        },

        AFISHA() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                String part;
                // For example, 850 is over 800 but at most 900, so it gives "960x500".
                if( size <= 600 ) {
                    part = "592x328";
                } else if( size <= 800 ) {
                    part = "800x450";
                } else if( size <= 900 ) {
                    part = "960x500";
                } else {
                    part = "s1242x699";
                }
                // First turns a "/orig" segment into a placeholder, so a URI pointing at the
                // original image also gets a size. "replace" changes every occurrence.
                return uri.replace("/orig", "/%%")
                          .replace("%%", part);
            }
        },

        OPERATORS() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                String part;
                // Wide, short strips. For example, 500 falls in the 401..650 band and gives
                // "512x48".
                if( size <= 400 ) {
                    part = "256x24";
                } else if( size <= 650 ) {
                    part = "512x48";
                } else if( size <= 1000 ) {
                    part = "768x72";
                } else {
                    part = "1280x120";
                }
                return uri.replace("%%", part);
            }
        },

        VIDEOS() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                String pathPart;
                // 16:9 frames. For example, 300 is over 272 but at most 544, so it gives
                // "544x306".
                if( size <= 272 ) {
                    pathPart = "272x153";
                } else if( size <= 544 ) {
                    pathPart = "544x306";
                } else {
                    pathPart = "816x459";
                }
                return uri.replace("%%", pathPart);
            }
        },

        ENTITY_BACKGROUND_IMG() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                //here we always use one size: 1000x1000
                return uri.replace("%%", "m1000x1000");
            }
        },

        DEFAULT_LIBRARY() {
            @NonNull
            @Override
            public String pathForSize( @NonNull final String uri, final int size ) {
                // Uses exactly the same mapping as AVATARS.
                return uri.replace("%%", avatarsSizeString(size));
            }
        };

        Storage() {
        }

        @NonNull
        public abstract String pathForSize( @NonNull final String uri, final int coverSize );

        @NonNull
        private static String avatarsSizeString( final int size ) {
            if( size <= 30 ) {
                return "30x30";
            } else if( size <= 50 ) {
                return "50x50";
            } else if( size <= 80 ) {
                return "80x80";
            } else if( size <= 100 ) {
                return "100x100";
            } else if( size <= 200 ) {
                return "200x200";
            } else if( size <= 300 ) {
                return "300x300";
            } else if( size <= 460 ) {
                return "460x460";
            } else if( size <= 700 ) {
                return "700x700";
            }
            return "1000x1000";
        }
    }

    /**
     * Set once from the constructor or the parcel, and chooses how pathForSize builds the final
     * URL.
     */
    @NonNull
    private final Storage mStorage;

    public WebPath( @NonNull final String path, @NonNull final Storage storage ) {
        super(path);
        mStorage = storage;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        // Field order here must match what CoverPath's Parcel constructor reads, followed by the
        // ordinal read in the WebPath Parcel constructor.
        dest.writeString(mUri);
        dest.writeSerializable(mCopyrightInfo);
        dest.writeInt(mStorage.ordinal());
    }

    public WebPath( @NonNull final Parcel in ) {
        super(in);
        mStorage = Storage.values()[in.readInt()];
    }

    public static final Creator<WebPath> CREATOR = new Creator<WebPath>() {
        @Override
        public WebPath createFromParcel( final Parcel in ) {
            return new WebPath( in );
        }

        @Override
        public WebPath[] newArray( final int size ) {
            return new WebPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
