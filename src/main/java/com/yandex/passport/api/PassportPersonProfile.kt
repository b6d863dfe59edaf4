/*
 * Maps several spellings of each gender to one enum constant, and prints each constant by its
 * first spelling, such as "male".
 */
package com.yandex.passport.api

class PassportPersonProfile {
    /**
     * Gender for [PassportPersonProfile]
     */
    enum class PassportGender(vararg val variants: String) {
        MALE("male", "m", "1"), FEMALE("female", "f", "2"), UNKNOWN("unknown", "u", "0");

        override fun toString(): String = variants[0]

        companion object {

            /**
             * Returns the first constant with a variant that exactly equals str, checking in
             * declaration order and case-sensitively. For example, "f" and "2" give FEMALE, but
             * "F" gives null.
             */
            @JvmStatic
            fun from(str: String): PassportGender? {
                for (g in values()) {
                    for (v in g.variants) {
                        if (str == v) {
                            return g
                        }
                    }
                }
                return null
            }
        }
    }
}
