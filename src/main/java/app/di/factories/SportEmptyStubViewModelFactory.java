/*
 * A NewInstanceFactory that creates a SportEmptyStubViewModel from the single stored
 * OptionsSource; requests for any other class fall back to the superclass.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sources.OptionsSource;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.SportEmptyStubViewModel;

public final class SportEmptyStubViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final OptionsSource stubDependency;

    public SportEmptyStubViewModelFactory(OptionsSource stubDependency) {
        this.stubDependency = stubDependency;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return Intrinsics.areEqual(modelClass, SportEmptyStubViewModel.class)
                ? (T) new SportEmptyStubViewModel(this.stubDependency, hk.a_2.a(), xk.a_2.c, null)
                : super.create(modelClass);
    }
}
