/*
 * Enum of announce promises: Soon, plus four constants named after seasons.
 */
package ru.syreno.shared.common.models.movie

enum class Promise {
    Soon, ThisSummer, ThisAutumn, ThisWinter, ThisSpring,
}
