/*
 * Gets the video player fragment's VideoPlayerViewModel from its ViewModelProvider and sets the
 * navigator on it. get() resolves the fragment, the view-model factory and the navigator, and
 * null-checks them with the module. It then looks the model up by class and null-checks the model
 * before calling setNavigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;
import ru.syreno.domain.viewmodel.VideoPlayerViewModel;
import ru.syreno.tv.presentation.player.VideoPlayerFragment;

public final class VideoPlayerViewModelFactory2 implements Factory {
    /**
     * Same module type as VideoPlayerPresenterFactory takes; here too it is only null-checked.
     */
    public final MusicDeepdiveModule2 module;
    public final javax.inject.Provider<VideoPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public VideoPlayerViewModelFactory2(MusicDeepdiveModule2 module, javax.inject.Provider<VideoPlayerFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        MusicDeepdiveModule2 musicDeepdiveModule2 = this.module;
        VideoPlayerFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory vmFactory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(musicDeepdiveModule2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmFactory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The result is held as LeanbackBasePlayerViewModel, the type the setNavigator call goes
        // through. A model already in the fragment's store is reused rather than built by
        // vmFactory.
        LeanbackBasePlayerViewModel vm = (VideoPlayerViewModel) new ViewModelProvider(fragment, vmFactory).get(VideoPlayerViewModel.class);
        // A null model fails here with NullPointerException before setNavigator is called on it.
        Objects.requireNonNull(vm);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        vm.setNavigator(navigator);
        return vm;
    }
}
