package com.yandex.passport.internal.network.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** What an application asks to be allowed: its scopes, those already granted and those requested. */
@Parcelize
data class PermissionsResult(
    val requestId: String,
    val title: String?,
    val iconUrl: String?,
    val scopes: List<ScopeItem>,
    val requireUserConfirm: Boolean,
    val alreadyGrantedScopes: List<ScopeItem>,
    val requestedScopes: List<ScopeItem>
) : Parcelable {

    @Parcelize
    data class ScopeItem(val title: String, val permissions: List<PermissionItem>) : Parcelable

    @Parcelize
    data class PermissionItem(val title: String, val id: String) : Parcelable
}
