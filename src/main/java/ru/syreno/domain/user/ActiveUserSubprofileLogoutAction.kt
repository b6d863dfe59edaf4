/*
 * Deferred call that hands the deactivated subprofile id to the given ItemMapper when invoked.
 */
package ru.syreno.domain.user

import film.playback.ItemMapper

internal class ActiveUserSubprofileLogoutAction(
    private val postprocess: ItemMapper<Long>,
    private val deactivatedSubprofileId: Long
) : Function0<Unit> {

    override fun invoke() {
        postprocess(deactivatedSubprofileId)
    }
}
