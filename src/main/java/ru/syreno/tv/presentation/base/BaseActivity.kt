/*
 * Base activity that rescales display density by screen height before the context is attached,
 * runs member injection through the application's HasAndroidInjector, and then registers the
 * injected systemStateHandler as a lifecycle observer. The navigator is built lazily on the first
 * getHolder() call from getNavigatorContainerId(), so a subclass that overrides the container id
 * changes where it places fragments.
 */
package ru.syreno.tv.presentation.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import dagger.android.HasAndroidInjector
import navigation.ActivityNavigator
import navigation.NavigationHost
import g0.h_2 as Navigator
import ru.Marker
import ru.syreno.domain.systemstate.SystemStateHandler
import ru.syreno.tv.utils.lazyNoSync
import dagger.internal.Preconditions

abstract class BaseActivity : FragmentActivity(), NavigationHost, Marker {

    @IdRes
    private val containerId: Int = android.R.id.content

    /**
     * Lazy creation defers the call to the open getNavigatorContainerId() until after
     * construction, so a subclass override does not run while the object is still being
     * initialized.
     */
    private val navigator: Navigator by lazyNoSync { FragmentNavigator(this, getNavigatorContainerId()) }

    /**
     * Filled by injection in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemStateHandler: SystemStateHandler

    override fun getHolder(): Navigator = this.navigator

    open fun getNavigatorContainerId(): Int = containerId

    override fun attachBaseContext(newBase: Context) {

        // Pin the density to a fixed value for common TV screen heights
        val height = newBase.resources.displayMetrics.heightPixels
        val realDensity = newBase.resources.displayMetrics.densityDpi

        // Thresholds are tested from highest to lowest, so the first match wins. For example, 1080
        // px gives DENSITY_XHIGH, 720 px gives DENSITY_TV, and 480 px keeps the device's own
        // density.
        val newDensity = when {
            height >= 2000 -> {
                DisplayMetrics.DENSITY_XXXHIGH
            }

            height >= 1000 -> {
                DisplayMetrics.DENSITY_XHIGH
            }

            height >= 700 -> {
                DisplayMetrics.DENSITY_TV
            }

            else -> {
                realDensity
            }
        }
        // A configuration context is created only when the density actually changes. Otherwise the
        // original context is passed through unchanged.
        if (realDensity != newDensity) {
            // A fresh Configuration carries only densityDpi, so createConfigurationContext
            // overrides density and nothing else.
            val config = Configuration()
            config.densityDpi = newDensity
            val context = newBase.createConfigurationContext(config)
            super.attachBaseContext(context)
            return
        }

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = application
        if (injector is HasAndroidInjector) {
            val androidInjector = injector.androidInjector()
            Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", injector.javaClass)
            androidInjector.inject(this)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    injector.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(systemStateHandler)
    }

    class FragmentNavigator(activity: FragmentActivity, containerId: Int) :
        ActivityNavigator(activity, containerId, null, null, 12)
}
