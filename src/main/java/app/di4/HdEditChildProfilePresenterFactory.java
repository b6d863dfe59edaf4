package app.di4;

import java.util.Objects;

import configsource.StateSource;
import dagger.internal.d_2;
import kotlin.jvm.internal.Intrinsics;
import purchase.ResponseByIdRequest;
import purchase.SubprofileListSupplier;
import purchase.SubprofileUpdater;
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity;
import zk.a_2;

/**
 * Builds a HdEditChildProfileViewModelFactory from the activity, child profile settings and the
 * subprofile list, update and delete dependencies.
 */
public final class HdEditChildProfilePresenterFactory implements d_2 {
    public final a_2<HdEditChildProfileActivity> activityProvider;
    public final a_2<StateSource> childProfileSettingsProvider;
    public final a_2<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    public final HdEditChildProfileModule module;
    public final a_2<ResponseByIdRequest> deleteUserSubprofileInteractorProvider;
    public final a_2<SubprofileUpdater> updateUserSubprofileInteractorProvider;

    /**
     * Constructor order puts update before delete, while the fields declare delete first. The
     * types differ, so a mismatch fails to compile.
     */
    public HdEditChildProfilePresenterFactory(HdEditChildProfileModule module, a_2<HdEditChildProfileActivity> activityProvider, a_2<StateSource> childProfileSettingsProvider, a_2<SubprofileListSupplier> getUserSubprofilesInteractorProvider, a_2<SubprofileUpdater> updateUserSubprofileInteractorProvider, a_2<ResponseByIdRequest> deleteUserSubprofileInteractorProvider) {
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
        // All five providers are queried before this, so a null module throws only after they have
        // run.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(childProfileSettings, "childProfileSettingsProvider");
        Intrinsics.checkNotNullParameter(getUserSubprofilesInteractor, "getUserSubprofilesInteractor");
        Intrinsics.checkNotNullParameter(updateUserSubprofileInteractor, "updateUserSubprofileInteractor");
        Intrinsics.checkNotNullParameter(deleteUserSubprofileInteractor, "deleteUserSubprofileInteractor");
        // Same order as the constructor: settings, then list, update and delete.
        return new HdEditChildProfileViewModelFactory(activity, childProfileSettings, getUserSubprofilesInteractor, updateUserSubprofileInteractor, deleteUserSubprofileInteractor);
    }
}
