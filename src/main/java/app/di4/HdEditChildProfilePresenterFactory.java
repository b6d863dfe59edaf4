/*
 * Builds an HdEditChildProfileViewModelFactory for the child-profile edit screen. The constructor
 * stores a module and five Providers without calling them. Each get() fetches one value from each
 * Provider, checks the module and every value for null, and passes the five values to a new
 * HdEditChildProfileViewModelFactory. A null value stops get() with a NullPointerException before
 * anything is built.
 */
package app.di4;

import java.util.Objects;

import configsource.StateSource;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import purchase.ResponseByIdRequest;
import purchase.SubprofileListSupplier;
import purchase.SubprofileUpdater;
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity;
import javax.inject.Provider;

public final class HdEditChildProfilePresenterFactory implements Factory {
    public final Provider<HdEditChildProfileActivity> activityProvider;
    public final Provider<StateSource> childProfileSettingsProvider;
    public final Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    public final HdEditChildProfileModule module;
    public final Provider<ResponseByIdRequest> deleteUserSubprofileInteractorProvider;
    public final Provider<SubprofileUpdater> updateUserSubprofileInteractorProvider;

    /**
     * Takes the update Provider before the delete Provider, the reverse of the field declarations.
     * Their Provider types differ, so a swapped call does not compile.
     */
    public HdEditChildProfilePresenterFactory(HdEditChildProfileModule module, Provider<HdEditChildProfileActivity> activityProvider, Provider<StateSource> childProfileSettingsProvider, Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider, Provider<SubprofileUpdater> updateUserSubprofileInteractorProvider, Provider<ResponseByIdRequest> deleteUserSubprofileInteractorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.childProfileSettingsProvider = childProfileSettingsProvider;
        this.getUserSubprofilesInteractorProvider = getUserSubprofilesInteractorProvider;
        this.updateUserSubprofileInteractorProvider = updateUserSubprofileInteractorProvider;
        this.deleteUserSubprofileInteractorProvider = deleteUserSubprofileInteractorProvider;
    }

    @Override
    public Object get() {
        HdEditChildProfileModule module = this.module;
        HdEditChildProfileActivity activity = this.activityProvider.get();
        StateSource childProfileSettings = this.childProfileSettingsProvider.get();
        SubprofileListSupplier getUserSubprofilesInteractor = this.getUserSubprofilesInteractorProvider.get();
        SubprofileUpdater updateUserSubprofileInteractor = this.updateUserSubprofileInteractorProvider.get();
        ResponseByIdRequest deleteUserSubprofileInteractor = this.deleteUserSubprofileInteractorProvider.get();
        // All five fetches run before these checks, so the first null value in fetch order is the
        // one reported.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A null settings value is reported under the name childProfileSettingsProvider.
        Intrinsics.checkNotNullParameter(childProfileSettings, "childProfileSettingsProvider");
        Intrinsics.checkNotNullParameter(getUserSubprofilesInteractor, "getUserSubprofilesInteractor");
        Intrinsics.checkNotNullParameter(updateUserSubprofileInteractor, "updateUserSubprofileInteractor");
        Intrinsics.checkNotNullParameter(deleteUserSubprofileInteractor, "deleteUserSubprofileInteractor");
        // Arguments follow fetch order, and a new factory object is made on every get().
        return new HdEditChildProfileViewModelFactory(activity, childProfileSettings, getUserSubprofilesInteractor, updateUserSubprofileInteractor, deleteUserSubprofileInteractor);
    }
}
