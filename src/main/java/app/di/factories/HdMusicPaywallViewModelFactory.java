/*
 * A ViewModelProvider factory that builds one view model, HdMusicPaywallViewModel, from four
 * collaborators stored at construction. create() compares the requested class by exact equality,
 * so a request for any other class, subclasses included, goes to the default NewInstanceFactory
 * path. Every view model this factory creates shares the same four stored objects.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import purchase.ContentListRequest;
import app.player.analytics.PayWallMusicAnalytics;
import ru.syreno.domain.viewmodel.music.HdMusicPaywallViewModel;
import app.sources.PagerSource;
import storecheck.StoreAvailabilityChecker;

public final class HdMusicPaywallViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PagerSource musicSettings;
    public final ContentListRequest musicPaywallInteractor;
    public final PayWallMusicAnalytics musicPayWallStat;
    public final StoreAvailabilityChecker inAppSettings;

    public HdMusicPaywallViewModelFactory(PagerSource musicSettings,
                                          ContentListRequest musicPaywallInteractor,
                                          PayWallMusicAnalytics musicPayWallStat,
                                          StoreAvailabilityChecker inAppSettings) {
        this.musicSettings = musicSettings;
        this.musicPaywallInteractor = musicPaywallInteractor;
        this.musicPayWallStat = musicPayWallStat;
        this.inAppSettings = inAppSettings;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.equals(HdMusicPaywallViewModel.class)) {
            // The schedulers and the null navigator are the same on every call. Only the first
            // four arguments vary.
            return (T) new HdMusicPaywallViewModel(this.musicSettings,
                    this.musicPaywallInteractor,
                    this.musicPayWallStat,
                    this.inAppSettings,hk.a_2.a(),xk.a_2.c,null);
        } else {
            // NewInstanceFactory builds any other class through its no-argument constructor and
            // fails if the class has none.
            return super.create(modelClass);
        }
    }
}
