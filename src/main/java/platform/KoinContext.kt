package platform

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The application context that App hands to Koin. */
fun Scope.provideContext(): Context = androidContext()
