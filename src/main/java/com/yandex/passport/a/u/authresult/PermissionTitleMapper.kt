/*
 * A function object that maps each permission item to its title text.
 */
package com.yandex.passport.a.u.authresult

import com.yandex.passport.internal.network.model.PermissionsResult

internal object PermissionTitleMapper : Function1<PermissionsResult.PermissionItem, CharSequence>{
    override fun invoke(p1: PermissionsResult.PermissionItem): CharSequence {
        return p1.title
    }

}
