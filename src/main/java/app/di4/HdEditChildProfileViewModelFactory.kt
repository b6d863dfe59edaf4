/*
 * Creates HdEditChildProfileViewModel for editing a child subprofile. The subprofile id comes from
 * the EditUserSubprofileArgs in the activity's intent, and four services are passed through in
 * constructor order. Other classes fall back to NewInstanceFactory.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import configsource.StateSource
import purchase.ResponseByIdRequest
import purchase.SubprofileListSupplier
import purchase.SubprofileUpdater
import ru.syreno.domain.navigation.screens.EditUserSubprofileArgs
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity

public class HdEditChildProfileViewModelFactory(
    private val activity: HdEditChildProfileActivity,
    private val profileRouter: StateSource,
    private val subprofileProvider: SubprofileListSupplier,
    private val profileRepository: SubprofileUpdater,
    private val profileInteractor: ResponseByIdRequest,
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return (if (modelClass == HdEditChildProfileViewModel::class.java) {
      // A missing intent or extra ends in a NullPointerException at the outer cast, and an extra
      // of another type ends in a ClassCastException.
      val args = activity.intent?.let {
        it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as EditUserSubprofileArgs
      } as EditUserSubprofileArgs
      // Only the raw id inside userSubprofileId is passed on.
      HdEditChildProfileViewModel(
          args.userSubprofileId.id,
          profileRouter,
          subprofileProvider,
          profileRepository,
          profileInteractor
      )
    } else {
      super.create(modelClass)
    }) as T
  }
}
