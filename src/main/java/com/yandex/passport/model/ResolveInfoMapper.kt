/*
 * Maps a resolved activity match to the SSO application that the provider finds for that
 * activity's package name.
 */
package com.yandex.passport.model

import android.content.pm.ResolveInfo

class ResolveInfoMapper(
    val resolver: SsoAccountsProvider
) : (ResolveInfo) -> SsoApplication {

    override fun invoke(p1: ResolveInfo): SsoApplication {
        val packageName = p1.activityInfo.packageName
        return resolver.findApplication(packageName)
    }
}
