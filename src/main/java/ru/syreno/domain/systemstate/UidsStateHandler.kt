/*
 * Watches a pair of uids (new, authorized) and navigates to AUTHORIZE with the new uid when the
 * two differ.
 */
package ru.syreno.domain.systemstate

import accountstate.StateOwner
import com.yandex.passport.api.PassportUid
import app.android.res.Navigator

class UidsStateHandler(
    private val uidsState: StateOwner<Pair<PassportUid, PassportUid>>,
    val authOnSticky: Boolean,
    private val navigator: Navigator?
) : BaseSystemStateHandler() {

    override fun createObserver() =
        SystemStateObserver(uidsState) { (newUid, authorizedUid), fromSticky ->
            if ((authOnSticky || !fromSticky) && newUid != authorizedUid) {
                navigator?.navigate("AUTHORIZE", true, flags = 8388608, args = *arrayOf(newUid))
            }
        }
}
