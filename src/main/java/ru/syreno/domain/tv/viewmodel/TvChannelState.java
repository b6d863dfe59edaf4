/*
 * Models what a TV channel view shows: an empty state, shared as the EMPTY singleton, or a loaded
 * state with a required logo URL and an optional image URL and title. Consumers tell the two
 * states apart by subclass.
 */
package ru.syreno.domain.tv.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class TvChannelState {

    public static final class TvChannelStateEmpty extends TvChannelState {
        @NonNull
        public static final TvChannelStateEmpty EMPTY = new TvChannelStateEmpty();

        /**
         * Because this constructor is public, instances other than EMPTY can exist, so an identity
         * check against EMPTY does not catch every empty state.
         */
        public TvChannelStateEmpty() {
            super(null);
        }
    }

    public static final class TvChannelStateLoaded extends TvChannelState {

        @Nullable
        public final String imageUrl;

        @NonNull
        public final String logoUrl;

        @Nullable
        public final String title;

        public TvChannelStateLoaded(@Nullable String imageUrl, @NonNull String logoUrl,
                                    @Nullable String title) {
            super(null);
            // Only logoUrl is required; imageUrl and title may be null.
            Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
            this.imageUrl = imageUrl;
            this.logoUrl = logoUrl;
            this.title = title;
        }
    }

    public TvChannelState() {
    }

    /**
     * Subclasses reach this constructor through super(null). The marker is ignored and
     * construction continues in the no-argument constructor.
     */
    public TvChannelState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
