package com.yandex.music.shared.jsonparsing

import kotlin.jvm.internal.Ref

// Hands each element to the action together with a running index
internal class IndexedActionInvoker(
    private val action: (Int, Any?) -> Any?,
    private val index: Ref.IntRef,
) : (Any?) -> Any? {
    /**
     * Post-increment: the action gets the current index, and the next call gets one more.
     */
    override fun invoke(p1: Any?): Any? = action(index.element++, p1)
}
