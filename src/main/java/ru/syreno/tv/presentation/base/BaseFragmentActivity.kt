/*
 * Activity base that serves its injected DispatchingAndroidInjector as its HasAndroidInjector. The
 * field is filled during BaseActivity.onCreate.
 */
package ru.syreno.tv.presentation.base

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseFragmentActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
