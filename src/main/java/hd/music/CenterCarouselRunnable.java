/*
 * Focuses a music player carousel from a Runnable, optionally animating the player controls first.
 * The kind value given at construction picks the branch, and both branches end by asking the
 * fragment to focus the stored carousel.
 */
package hd.music;

import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.hd.presentation.music.view.HdMusicHorizontalCarousel;

public final class CenterCarouselRunnable implements Runnable {
    public final HdMusicNewPlayerFragment fragment;
    public final HdMusicHorizontalCarousel carousel;
    // Selects the task: 0 centers on the current item, otherwise also animates the controls.
    public final int kind;

    /**
     * Stores the fragment, the carousel it should focus and the branch selector without checking
     * them, so a null fragment fails only when run is called.
     */
    public CenterCarouselRunnable(final HdMusicNewPlayerFragment fragment, final HdMusicHorizontalCarousel carousel, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final HdMusicNewPlayerFragment fragment = this.fragment;
                final HdMusicHorizontalCarousel carousel = this.carousel;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                fragment.requestCarouselFocus(carousel);
                return;
            }
            default: {
                final HdMusicNewPlayerFragment hdMusicNewPlayerFragment = this.fragment;
                final HdMusicHorizontalCarousel tracksCarousel = this.carousel;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                // Any kind other than 0 starts the controls animation before the focus request, so
                // both happen in the same run.
                hdMusicNewPlayerFragment.animateControls(true);
                hdMusicNewPlayerFragment.requestCarouselFocus(tracksCarousel);
                return;
            }
        }
    }
}
