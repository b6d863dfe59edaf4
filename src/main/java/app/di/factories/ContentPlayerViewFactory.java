/*
 * Supplies a video player context holder built from the player fragment's Context whenever the
 * dependency graph calls get(). The int id fixed at construction picks which holder class is
 * built. Both paths fetch the fragment from the provider, null-check the module and the fragment,
 * and read the Context through requireContext(). Each call builds a new holder, so nothing is
 * cached here.
 */
package app.di.factories;

import app.di4.ContentPlayerModule;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.syreno.tv.presentation.player.ContentPlayerFragment;
import app.player.wiring.VideoPlayerContextHolderA;
import app.player.wiring.VideoPlayerContextHolderB;

public final class ContentPlayerViewFactory implements dagger.internal.Factory {
    // Selects which context holder get() builds: 0 for the first, anything else for the second.
    public final int id;
    /**
     * Read in get() only for a non-null check, which runs after the fragment has been fetched.
     */
    public final ContentPlayerModule module;
    public final javax.inject.Provider<ContentPlayerFragment> fragmentProvider;

    /**
     * The provider arrives as a raw type and is stored as a typed field without any check, so its
     * element type is taken on trust until get() uses it.
     */
    public ContentPlayerViewFactory(ContentPlayerModule contentPlayerModule, javax.inject.Provider fragmentProvider, int id) {
        this.id = id;
        this.module = contentPlayerModule;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // The two branches run identical fetches and checks and differ only in the holder class
        // they construct.
        switch (id) {
            case 0: {
                ContentPlayerModule contentPlayerModule = this.module;
                Fragment fragment = this.fragmentProvider.get();
                Objects.requireNonNull(contentPlayerModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                // requireContext() throws IllegalStateException when the fragment is not attached
                // to a context, so get() must run only while the fragment is attached.
                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                return new VideoPlayerContextHolderA(context);
            }
            default: {
                ContentPlayerModule contentPlayerModule = this.module;
                Fragment fragment = this.fragmentProvider.get();
                Objects.requireNonNull(contentPlayerModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                return new VideoPlayerContextHolderB(context);
            }
        }
    }
}
