/*
 * Deferred call that hands the activated subprofile id to the given ItemMapper when invoked.
 */
package ru.syreno.domain.user

import film.playback.ItemMapper

internal class ActiveUserSubprofileLoginAction(
    private val postprocess: ItemMapper<Long>,
    private val activatedSubprofileId: Long
) : Function0<Unit> {

    override fun invoke() {
        postprocess(activatedSubprofileId)
    }
}
