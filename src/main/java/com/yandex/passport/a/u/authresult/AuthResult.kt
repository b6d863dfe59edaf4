/*
 * Moves an auth SDK result across process boundaries by hand-written parceling. writeToParcel
 * flattens the login result's four fields, the uid, the client id, the optional JWT and both scope
 * lists. CREATOR reads them back in exactly that sequence, and create is a plain factory that
 * forwards to the constructor.
 */
package com.yandex.passport.a.u.authresult

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.Uid
import com.yandex.passport.internal.network.model.LoginSdkResult
import com.yandex.passport.internal.network.model.PermissionsResult
import com.yandex.passport.internal.parcel.JwtToken
import kotlinx.parcelize.parcelableCreator

/**
 * What the auth SDK flow hands back for an account: the token (or code) the server issued to the
 * client, the JWT when one was asked for, and the scopes already granted and requested.
 */
data class AuthResult(
    val loginSdkResult: LoginSdkResult,
    val uid: Uid,
    val clientId: String,
    val jwtToken: JwtToken?,
    val alreadyGrantedScopes: List<PermissionsResult.ScopeItem>,
    val requestedScopes: List<PermissionsResult.ScopeItem>
) : Parcelable {

    /**
     * No file descriptors are written, so no special contents are reported.
     */
    override fun describeContents() = 0

    /**
     * Written in the order CREATOR reads back; the JWT goes behind a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginSdkResult.accessToken)
        parcel.writeString(loginSdkResult.tokenType)
        parcel.writeLong(loginSdkResult.expiresIn)
        parcel.writeString(loginSdkResult.code)
        // The uid writes itself into the same parcel, so its bytes sit between the login fields
        // and the client id. Uid.CREATOR must consume exactly that span for later reads to line
        // up.
        uid.writeToParcel(parcel, flags)
        parcel.writeString(clientId)
        jwtToken?.let {
            parcel.writeInt(1)
            parcel.writeString(it.value)
            parcel.writeLong(it.expiresIn)
        } ?: parcel.writeInt(0)
        parcel.writeTypedList(alreadyGrantedScopes)
        parcel.writeTypedList(requestedScopes)
    }

    companion object {
        fun create(
            loginSdkResult: LoginSdkResult,
            uid: Uid,
            clientId: String,
            jwtToken: JwtToken?,
            alreadyGrantedScopes: List<PermissionsResult.ScopeItem>,
            requestedScopes: List<PermissionsResult.ScopeItem>
        ) = AuthResult(loginSdkResult, uid, clientId, jwtToken, alreadyGrantedScopes, requestedScopes)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResult> {
            override fun createFromParcel(parcel: Parcel): AuthResult {
                val loginSdkResult = LoginSdkResult(
                    parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString()
                )
                val uid = Uid.CREATOR.createFromParcel(parcel)
                // With !!, a parcel lacking a client id throws NullPointerException here rather
                // than building a result with a null id.
                val clientId = parcel.readString()!!
                val jwtToken = if (parcel.readInt() != 0) JwtToken(parcel.readString()!!, parcel.readLong()) else null
                val scopeCreator = parcelableCreator<PermissionsResult.ScopeItem>()
                return AuthResult(
                    loginSdkResult, uid, clientId, jwtToken,
                    parcel.createTypedArrayList(scopeCreator)!!,
                    parcel.createTypedArrayList(scopeCreator)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthResult>(size)
        }
    }
}
