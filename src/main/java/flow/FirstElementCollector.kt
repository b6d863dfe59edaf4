/*
 * Keeps only the first emission: the value goes into the shared ref, and an AbortFlowException
 * owned by this collector halts the flow immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstElementCollector(@JvmField val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        elementRef.element = value
        throw AbortFlowException(this)
    }
}
