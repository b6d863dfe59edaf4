/*
 * One factory class that yields one of three objects, depending on an int kind fixed at
 * construction. Kind 0 builds a VideoPlayerContextHolderA, and any value other than 0 or 1 builds
 * a VideoPlayerContextHolderB, each from the fragment's context. Kind 1 treats the provider's
 * value as a Navigator and wraps it in a DefaultPaymentFlowHandler.
 */
package app.di.factories;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.android.res.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import app.player.wiring.VideoPlayerContextHolderA;
import app.player.wiring.VideoPlayerContextHolderB;
import purchase.flow.DefaultPaymentFlowHandler;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;

public final class SelectionWindowFactory implements Factory {
    public final HdHomePageModule module;
    public final Provider<HdHomePageSelectionWindowFragment> fragmentProvider;
    public final int kind;

    /**
     * The provider is a raw Provider, so the compiler does not check what it yields. Its value
     * must match the kind: a fragment for 0 and for all other values, a Navigator for 1.
     */
    public SelectionWindowFactory(HdHomePageModule module, Provider fragmentProvider, int kind) {
        super();
        this.kind = kind;

        // All three branches store the same module and provider, so kind affects only get().
        switch (kind) {
            case 1:
                this.module = module;
                this.fragmentProvider = fragmentProvider;
                break;
            case 2:
                this.module = module;
                this.fragmentProvider = fragmentProvider;
                break;
            default:
                this.module = module;
                this.fragmentProvider = fragmentProvider;
                break;
        }

    }

    // kind picks the provided object; for kind 1 the provider supplies a navigator
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                HdHomePageModule module = this.module;
                Fragment fragment = (HdHomePageSelectionWindowFragment) this.fragmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so get() must run while it is attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                return new VideoPlayerContextHolderA(context);
            case 1:
                module = this.module;
                // The value is cast through Object; anything that is not a Navigator throws
                // ClassCastException here.
                Navigator navigator = (Navigator) (Object) this.fragmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                return new DefaultPaymentFlowHandler(navigator);
            // Covers kind 2 and every other value outside 0 and 1.
            default:
                module = this.module;
                fragment = (HdHomePageSelectionWindowFragment) this.fragmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                return new VideoPlayerContextHolderB(context);
        }
    }
}
