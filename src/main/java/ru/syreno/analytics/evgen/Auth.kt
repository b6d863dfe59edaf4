/*
 * Yes/no enum; each constant carries its lowercase string form in eventValue.
 */
package ru.syreno.analytics.evgen

enum class Auth(val eventValue: String) {
    Yes("yes"),
    No("no")
}
