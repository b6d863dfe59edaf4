/*
 * Invoked as a plain function, it asks the queues facade to restore, tagged "manually".
 */
package com.yandex.music.sdk.engine.backend.content

internal class BackendQueuesControlSync(
    private val control: BackendQueuesControl
) : () -> Unit {

    override fun invoke() {
        control.facade.queuesFacade.restoreIfEnabled("manually", false)
    }
}
