/*
 * Declares an empty Koin module, appended to the app modules, that contributes no bindings.
 */
package ru.syreno.tv.di.module

import org.koin.dsl.module

val targetAppModule = module {

}
