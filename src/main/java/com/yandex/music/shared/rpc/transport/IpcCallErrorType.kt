/*
 * Names two error kinds for calls: an unsupported protocol version or format.
 */
package com.yandex.music.shared.rpc.transport

public enum class `IpcCall$ErrorType` {
    UNSUPPORTED_PROTOCOL_VERSION, UNSUPPORTED_FORMAT
}
