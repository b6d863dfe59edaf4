/*
 * Immutable value describing a deep link error screen: a title, the button label, and the action
 * that button triggers. equals, hashCode and toString are written by hand and cover all three
 * fields, as a data class would.
 */
package ru.syreno.domain.viewmodel

class DeeplinkErrorState(val title: String,
                         val actionTitle: String,
                         val action: Action) {

    enum class Action {
        Retry,
        MoveToSport
    }

    /**
     * Two states are equal only when title, actionTitle and action all match. Any other type, null
     * included, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkErrorState) return false
        if (title != other.title) return false
        if (actionTitle != other.actionTitle) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Folds each field in declaration order with the multiplier 31, so states that are equal
        // under equals always produce the same hash.
        result = 31 * result + actionTitle.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeeplinkErrorState(title=$title, actionTitle=$actionTitle, action=$action)"
    }
}
