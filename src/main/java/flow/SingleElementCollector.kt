package flow

import app.util2.FlowSymbols
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SingleElementCollector<T>(@JvmField val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The ref must start as NULL; any earlier emission has replaced it, so a second one
        // fails.
        if (elementRef.element !== FlowSymbols.NULL) {
            throw IllegalArgumentException("Flow has more than one element")
        }
        elementRef.element = value
    }
}
