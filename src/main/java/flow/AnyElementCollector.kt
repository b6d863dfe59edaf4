/*
 * Stores the emitted value in the shared ref, then throws AbortFlowException owned by this
 * collector, so collection stops after one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class AnyElementCollector(@JvmField val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        elementRef.element = value
        throw AbortFlowException(this)
    }
}
