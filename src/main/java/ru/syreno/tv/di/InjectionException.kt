/*
 * Each constructor builds its message from the runtime simple class name of the component that
 * lacks an injector, plus where to define one.
 */
package ru.syreno.tv.di

import android.content.BroadcastReceiver
import androidx.fragment.app.Fragment
import app.di3.WelcomeDialogs

/**
 * Исключение, оповещающее о том, что нужный фрагмент/брадкаст-ресивер ещё не подключен.
 */
class InjectionException : RuntimeException {
    /**
     * Uses the word "activity" when the fragment is not attached to an activity.
     */
    constructor(fragment: Fragment) : super(
        "${fragment.javaClass.simpleName} does not have AndroidSupportInjector. Define it in " +
                (fragment.activity?.javaClass?.simpleName ?: "activity")
    )

    constructor(receiver: BroadcastReceiver) : super(
        "${receiver.javaClass.simpleName} does not have AndroidInjector. Define it in " +
                WelcomeDialogs::class.java.simpleName
    )
}
