/*
 * Pairs each UTM tag with the query-parameter key string that getKey returns.
 */
package ru.syreno.data.utm

enum class UtmTag(private val key: String) {
    SOURCE("utm_source"),
    MEDIUM("utm_medium"),
    CAMPAIGN("utm_campaign"),
    TERM("utm_term"),
    CONTENT("utm_content"),
    REFERRER("utm_referrer");

    fun getKey() = key
}
