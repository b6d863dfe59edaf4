/*
 * An enum with two values, PlannedToWatch and Purchases.
 */
package ru.syreno.domain.viewmodel.personalcontent

enum class PersonalContentShowMoreTag {
    PlannedToWatch,
    Purchases,
}
