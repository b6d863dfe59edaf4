/*
 * Reacts to values posted for a TvPlayerFragment, with kind choosing how the untyped value is cast
 * and handled. Kind 0 passes an ErrorInfo to showError. Kind 1 takes an Integer category position,
 * brings the player controls and their top container on screen, and then moves the categories
 * carousel. Any other kind takes a loaded channel state and starts image requests for its picture
 * and its logo. The object keeps no state beyond its two final fields, so each call is
 * independent, and each branch casts obj directly, so a value of the wrong type for the kind
 * throws ClassCastException.
 */
package app.tv.observers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.android.res.GlideImageLoader;
import app.android.res.ImageBlurTransformation;
import app.content2.ContentUtils;
import app.content4.ErrorInfo;
import app.dispatch3.CategoryScrollRunnable;
import app.text.UrlMapper;

import ru.syreno.domain.tv.viewmodel.TvChannelState;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesCarouselPresenter;
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter;
import ru.syreno.tv.utils.UiUtilsKt;

/**
 * Observer of the player fragment; {@code kind} selects what is observed.
 */
public final class PlayerCategoriesObserver implements Observer {

    /**
     * Chooses the branch of onChanged: 0 and 1 are matched exactly, and every other value,
     * negatives included, runs the image branch.
     */
    public final int kind;
    /**
     * The first two branches check it with Kotlin's null intrinsics, so a null fragment fails
     * there with an exception before any view is touched.
     */
    public final TvPlayerFragment fragment;

    public PlayerCategoriesObserver(TvPlayerFragment tvPlayerFragment, int i) {
        this.kind = i;
        this.fragment = tvPlayerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TvPlayerFragment playerFragment = this.fragment;
                // A null ErrorInfo is not filtered out here; it is handed to showError as is.
                ErrorInfo errorInfo = (ErrorInfo) obj;
                int i2 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.showError(errorInfo);
                return;
            case 1:
                // Scrolls the categories carousel to the selected category
                TvPlayerFragment playerFragment2 = this.fragment;
                Integer categoryPosition = (Integer) obj;
                int i3 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                TvPlayerControlsPresenter tvPlayerControlsPresenter = playerFragment2.controlsPresenter;
                // When the controls presenter field is null, the position update is dropped
                // entirely.
                if (tvPlayerControlsPresenter != null) {
                    // The intrinsic throws on a null position before intValue would unbox it.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(categoryPosition, "categoryPosition");
                    int categoryPosition2 = categoryPosition.intValue();
                    // The controls and then the top container are made visible first, so the
                    // carousel being moved is on screen. Each is only shown when it is hidden, so
                    // repeated positions do not show them again.
                    if (!tvPlayerControlsPresenter.isVisible()) {
                        tvPlayerControlsPresenter.showControls(false);
                    }
                    ViewGroup topContainer = tvPlayerControlsPresenter.controlsView.getTopContainer();
                    if (topContainer != null && !UiUtilsKt.isVisible(topContainer)) {
                        tvPlayerControlsPresenter.controlsView.showTopContainer(false);
                    }
                    TvCategoriesCarouselPresenter tvCategoriesCarouselPresenter = tvPlayerControlsPresenter.categoriesPresenter;
                    // The position is set right away, and the CategoryScrollRunnable is posted to
                    // the carousel's queue. It therefore runs on a later turn of the UI thread,
                    // after this call and the visibility changes above have returned.
                    tvCategoriesCarouselPresenter.categoriesCarousel.setCurrentPosition(categoryPosition2, true);
                    tvCategoriesCarouselPresenter.categoriesCarousel.post(new CategoryScrollRunnable(tvCategoriesCarouselPresenter, categoryPosition2));
                }
                return;
            default:
                // Preloads the channel images
                Fragment hostFragment = this.fragment;
                TvChannelState.TvChannelStateLoaded tvChannelStateLoaded = (TvChannelState.TvChannelStateLoaded) obj;
                int i4 = TvPlayerFragment.INITIAL_INDEX;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must only get values while the fragment has a context.
                Context requireContext = hostFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String str = tvChannelStateLoaded.imageUrl;
                // The size spec is applied to the image url. A null url gives a null uri, which is
                // passed on as null.
                String uri = str == null ? null : ContentUtils.withImageSizeSpec(str, "200x150");
                String str2 = tvChannelStateLoaded.title;
                cl.b_2 lazyInstance = UiUtilsKt.lazyInstance;
                // A null or empty title picks this chain, while a title such as "News" takes the
                // else chain. Both chains load the same normalized url with the same
                // ImageBlurTransformation, and the titled chain also passes an object built from
                // the title before the final call.
                if (str2 == null || str2.length() == 0) {
                    // The url is normalized only when not null. loadImage may return null, and
                    // then nothing more is done for the picture.
                    com.bumptech.glide.request.a_2 request = GlideImageLoader.loadImage(requireContext, uri == null ? null : UrlMapper.normalizeUrl(uri), 0, 2);
                    if (request != null) {
                        com.bumptech.glide.g_2 builder = (com.bumptech.glide.g_2) request.w(new ImageBlurTransformation(5, null));
                        if (builder != null) {
                            builder.Q();
                        }
                    }
                } else {
                    com.bumptech.glide.request.a_2 request = GlideImageLoader.loadImage(requireContext, uri == null ? null : UrlMapper.normalizeUrl(uri), 0, 2);
                    if (request != null) {
                        com.bumptech.glide.request.a_2 transformed = (com.bumptech.glide.g_2) request.w(new ImageBlurTransformation(5, null));
                        if (transformed != null) {
                            com.bumptech.glide.g_2 builder = (com.bumptech.glide.g_2) transformed.t(new c0.d_2(str2));
                            if (builder != null) {
                                builder.Q();
                            }
                        }
                    }
                }
                // The logo is handled apart from the picture, with a fresh context lookup. It runs
                // even when the picture request came back null.
                Context requireContext2 = hostFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                UiUtilsKt.preloadImage(requireContext2, tvChannelStateLoaded.logoUrl, null, 2);
                return;
        }
    }
}
