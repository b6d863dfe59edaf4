/*
 * Yields the HdContentCardViewModel bound to an HdContentCardActivity. get() takes the activity, a
 * ViewModelProvider.Factory and a Navigator from its providers, looks the view model up through a
 * ViewModelProvider on that activity, and sets the navigator before returning it.
 */
package app.di4;

import service.ServiceModule;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import di.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdContentCardViewModel;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;

public final class HdContentCardViewModelFactory2 implements Factory {
    public final ServiceModule module;
    public final Provider<HdContentCardActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public HdContentCardViewModelFactory2(
            ServiceModule serviceModule,
            Provider<HdContentCardActivity> provider,
            Provider<ViewModelProvider.Factory> provider2,
            Provider<Navigator> provider3) {
        this.module = serviceModule;
        this.activityProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    /**
     * ViewModelProvider.get returns the instance already stored for this activity and class if
     * there is one, and asks the factory to create it only otherwise. Calls within one activity
     * share a view model, while setNavigator runs again each time.
     */
    @Override
    public Object get() {
        HdContentCardActivity hdContentCardActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();

        BaseBaseViewModel viewModel = new ViewModelProvider(hdContentCardActivity, factory)
                .get(HdContentCardViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
