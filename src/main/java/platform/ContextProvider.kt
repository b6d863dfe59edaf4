package platform

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The application context that Koin was started with, for the definitions that need it. */
fun Scope.provideContext(): Context = androidContext()
