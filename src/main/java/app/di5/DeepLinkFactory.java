/*
 * Supplies deep-link dependencies to the injection graph. The index fixed at construction decides
 * whether get() returns a DeepLinkRouter or an IntentHolderImpl. Either value comes unchanged from
 * the one stored provider, after the module and that value are null-checked.
 */
package app.di5;

import deeplink.DeepLinkRouter;
import deeplink.IntentHolderImpl;
import inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import app.content4.ScreenHelper;

import java.util.Objects;

public final class DeepLinkFactory implements dagger.internal.Factory {

    public final ScreenHelper module;
    public final Provider<DeepLinkRouter> provider;
    public final int index;

    public DeepLinkFactory(ScreenHelper module, Provider provider,int index) {
        this.index=index;
        switch (index){
            case 1:
                this.module = module;
                this.provider = provider;
                break;
            default:
                this.module = module;
                this.provider = provider;
                break;
        }

    }

    @Override
    public Object get() {
        Object o=null;

        // Index 0 returns the provider's value as a DeepLinkRouter. Any other index, for example 1
        // or -1, casts it to IntentHolderImpl, and that cast fails with ClassCastException if the
        // provider yields another type.
        switch(this.index){
            case 0:
                ScreenHelper deeplinkIntent = this.module;
                DeepLinkRouter deepLinkManagerImpl = this.provider.get();
                Objects.requireNonNull(deeplinkIntent);
                Intrinsics.checkNotNullParameter(deepLinkManagerImpl, "deepLinkManagerImpl");
                o = deepLinkManagerImpl;
                break;
            default:
                ScreenHelper screenHelper = this.module;
                IntentHolderImpl intentHolderImpl = (IntentHolderImpl) ((Provider<?>) this.provider).get();
                Objects.requireNonNull(screenHelper);
                Intrinsics.checkNotNullParameter(intentHolderImpl, "initialDeepLinkProvider");
                o = intentHolderImpl;
                break;

        }

        return o;
    }
}
