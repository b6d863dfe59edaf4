/*
 * Holds one error kind for remote calls, a parse issue.
 */
package com.yandex.music.shared.rpc

public enum class `RemoteProcedureCall$ErrorType` {
    PARSE_ISSUE
}
