/*
 * Supplies a new video-player context holder for a content card fragment, picking the holder class
 * by the int given at construction. get() resolves the fragment from its provider and null-checks
 * the module and fragment. It then wraps the fragment's context from requireContext() in either
 * VideoPlayerContextHolderA or VideoPlayerContextHolderB.
 */
package app.di.factories;

import android.content.Context;

import java.util.Objects;

import app.player.wiring.VideoPlayerContextHolderA;
import app.player.wiring.VideoPlayerContextHolderB;
import ru.syreno.tv.hd.presentation.content.HdContentCardFragment;

public final class ContextProviderFactory implements dagger.internal.Factory {
    // Selects which context-based dependency get() builds.
    public final int type;
    public final BackgroundTrailerModule module;
    public final javax.inject.Provider<HdContentCardFragment> fragmentProvider;

    /**
     * Both branches store the same module and provider, so type only affects get(). No provider is
     * resolved during construction.
     */
    public ContextProviderFactory(BackgroundTrailerModule module, javax.inject.Provider fragmentProvider, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            this.fragmentProvider = fragmentProvider;
            return;
        }
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // Only 0 selects holder A; every other value, 1 included, falls to the default branch and
        // builds holder B.
        switch (type) {
            case 0:
                {
                    var module = this.module;
                    var fragment = fragmentProvider.get();
                    Objects.requireNonNull(module);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // requireContext() throws IllegalStateException when the fragment is not
                    // attached, so get() must run only after attachment.
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                    VideoPlayerContextHolderA holder = new VideoPlayerContextHolderA(context);
                    return holder;
                }
            default:
                {
                    var module = this.module;
                    var fragment = fragmentProvider.get();
                    Objects.requireNonNull(module);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                    VideoPlayerContextHolderB holder = new VideoPlayerContextHolderB(context);
                    return holder;
                }
        }
    }
}
