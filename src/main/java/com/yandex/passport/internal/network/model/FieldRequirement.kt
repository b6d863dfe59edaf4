package com.yandex.passport.internal.network.model

/**
 * Whether a lite registration must ask the user for a field, may ask for it, or doesn't need it.
 */
enum class FieldRequirement {
    REQUIRED,
    OPTIONAL,
    NOT_NEEDED;

    class Factory {
        /** The server's "required" and "optional"; anything else, or nothing, is not needed. */
        fun from(value: String?): FieldRequirement = when (value) {
            "required" -> REQUIRED
            "optional" -> OPTIONAL
            else -> NOT_NEEDED
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
