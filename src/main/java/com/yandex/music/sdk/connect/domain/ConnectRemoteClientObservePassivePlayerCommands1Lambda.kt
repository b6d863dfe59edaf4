/*
 * A lazily evaluated log message that returns "command" followed by the given player facade
 * command.
 */
package com.yandex.music.sdk.connect.domain

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade

private class ObservePassivePlayerCommands1Lambda(private val command: ConnectPlayerFacade.Command) : () -> String {

    override fun invoke() = "command $command"
}
