/*
 * Enumerates source blocks, each with a fixed description string. The strings do not follow the
 * constant names: PAYMENT maps to purchase, and BUNDLE_PAYMENT uses an underscore where the others
 * use hyphens. Go by description, not by the name.
 */
package ru.syreno.domain.model

enum class FromBlock(val description: String) {

    FILM("film-button"),
    SERIES("series-list"),
    PAYMENT("purchase"),
    BUNDLE_PAYMENT("bundle_purchase"),
    SUBSCRIPTION_PAYMENT("subscription-purchase"),
    PREVIOUS_EPISODE("from-previous-episode"),
    CONTINUE_WATCHING("continue-watching"),
    LAUNCH_PAGE("launch-page"),

    CHANNELS("channels"),
    SPORT("sport"),
    SPORT_COMPETITION("sport-competition"),
    SPORT_TEAM("sport-team"),
    SPORT_COLLECTION("sport-collection"),
    SPORT_ANNOUNCE_STUB("sport-announce-stub"),
}
