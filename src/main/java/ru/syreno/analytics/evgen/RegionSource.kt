/*
 * Four constants, each pairing its name with a snake_case string in eventValue.
 */
package ru.syreno.analytics.evgen

enum class RegionSource(val eventValue: String) {
    DefaultRegion("default_region"),
    Ip("ip"),
    Geo("geo"),
    Manual("manual")
}
