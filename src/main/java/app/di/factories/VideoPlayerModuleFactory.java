/*
 * Produces one of two context holders from the fragment's Context, chosen by the variant fixed at
 * construction: 0 yields VideoPlayerContextHolderA and any other value yields
 * VideoPlayerContextHolderB. Both branches fetch the fragment, null-check the module and fragment,
 * and call requireContext, so the fragment must be attached when get() runs.
 */
package app.di.factories;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import dagger.internal.Factory;
import ru.syreno.tv.presentation.player.VideoPlayerFragment;
import app.player.wiring.VideoPlayerContextHolderA;
import app.player.wiring.VideoPlayerContextHolderB;

public final class VideoPlayerModuleFactory implements Factory {
    // Selects which context holder get() builds.
    public final int variant;
    public final MusicDeepdiveModule2 module;
    public final javax.inject.Provider<VideoPlayerFragment> fragmentProvider;

    /**
     * Every variant value stores the module and provider identically; only get() treats variants
     * differently.
     */
    public VideoPlayerModuleFactory(final MusicDeepdiveModule2 module, final javax.inject.Provider fragmentProvider, final int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.module = module;
                this.fragmentProvider = fragmentProvider;
                break;
            default:
                this.module = module;
                this.fragmentProvider = fragmentProvider;
                break;
        }
    }

    @Override
    public Object get() {
        // Only variant 0 selects holder A; negative and other positive values all fall to the
        // default branch.
        switch (this.variant) {
            case 0:
                {
                    final MusicDeepdiveModule2 playerModule = this.module;
                    final Fragment fragment = this.fragmentProvider.get();
                    Objects.requireNonNull(playerModule);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context.
                    final Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                    return new VideoPlayerContextHolderA(context);
                }
            default:
                {
                    final MusicDeepdiveModule2 playerModule = this.module;
                    final Fragment fragment = this.fragmentProvider.get();
                    Objects.requireNonNull(playerModule);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    final Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                    return new VideoPlayerContextHolderB(context);
                }
        }
    }
}
