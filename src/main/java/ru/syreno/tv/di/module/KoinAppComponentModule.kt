/*
 * Joins an empty Koin module with the app and domain module lists.
 */
package ru.syreno.tv.di.module

import org.koin.dsl.module
import ru.syreno.domain.di.module.domainModules

val appComponentModules = module {

} + modules + domainModules
