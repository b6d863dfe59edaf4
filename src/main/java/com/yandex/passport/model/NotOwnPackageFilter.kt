/*
 * A predicate over resolved intent matches that keeps only activities whose package differs from
 * the provider context's own package.
 */
package com.yandex.passport.model

import android.content.pm.ResolveInfo

class NotOwnPackageFilter(
    val resolver: SsoAccountsProvider
) : (ResolveInfo) -> Boolean {

    fun isOtherPackage(info: ResolveInfo): Boolean {
        return info.activityInfo.packageName != resolver.context.packageName
    }

    override fun invoke(p1: ResolveInfo): Boolean {
        return isOtherPackage(p1)
    }
}
