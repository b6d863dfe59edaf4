/*
 * Creates HdChildContentUnavailableDialogViewModel for the child-content dialog and takes the film
 * id from the screen arguments in the activity's intent. Other classes fall back to
 * NewInstanceFactory.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity
import subscription.SubscriptionSource
import subscription.ValueHolder

public class HdChildContentUnavailableDialogViewModelFactory(
    private val activity: HdChildContentUnavailableDialogActivity,
    private val dialogRouter: ValueHolder,
    private val statTracker: SubscriptionSource,
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return (if (modelClass == HdChildContentUnavailableDialogViewModel::class.java) {
      // A missing intent or screen argument fails with a NullPointerException
      val args = activity.intent?.let {
        // An extra under SCREEN_ARGS_EXTRA that is not a MovieDetailsArgs throws a
        // ClassCastException here.
        it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as MovieDetailsArgs
      } as MovieDetailsArgs
      // Only the inner id of args.filmId is passed on, not the wrapper around it.
      HdChildContentUnavailableDialogViewModel(
          args.filmId.id,
          dialogRouter,
          statTracker
      )
    } else {
      super.create(modelClass)
    }) as T
  }
}
