package injection

import android.content.BroadcastReceiver
import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector

/**
 * Injects a fragment through the nearest HasAndroidInjector: a parent fragment, then the activity,
 * then the application. Throws IllegalArgumentException when none of them is one.
 */
fun Fragment.inject() {
    var parent = parentFragment
    while (parent != null && parent !is HasAndroidInjector) {
        parent = parent.parentFragment
    }
    val injector = parent as? HasAndroidInjector
        ?: activity as? HasAndroidInjector
        ?: activity?.application as? HasAndroidInjector
        ?: throw IllegalArgumentException("No injector was found for ${javaClass.canonicalName}")
    injector.androidInjector().inject(this)
}

object Injectors {
    /**
     * Injects a receiver through the application, which must be a HasAndroidInjector.
     */
    @JvmStatic
    fun injectReceiver(receiver: BroadcastReceiver, context: Context) {
        val injector = context.applicationContext as? HasAndroidInjector
            ?: throw IllegalArgumentException("${context.applicationContext.javaClass.canonicalName} does not implement HasAndroidInjector")
        injector.androidInjector().inject(receiver)
    }
}
