/*
 * Holds two nullable strings, each passed through QueryUtils.checkNoSeparators; the private
 * constructor makes create the only way to build one.
 */
package com.yandex.passport.analytics

import com.yandex.passport.hosts.QueryUtils

class SafeStringPair private constructor(
    val first: String?,
    val second: String?
) {

    companion object {
        fun create(first: String?, second: String?): SafeStringPair {
            return SafeStringPair(QueryUtils.checkNoSeparators(first), QueryUtils.checkNoSeparators(second))
        }
    }

}
