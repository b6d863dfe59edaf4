package descriptors.util

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

// Traversal handler that keeps the first visited descriptor matching the predicate
internal class FirstMatchCollector(
    private val result: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : jn.a_2.b_2<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    override fun a(): CallableMemberDescriptor? = result.element

    /**
     * Only the first match is stored; later matches never overwrite it.
     */
    override fun b(current: CallableMemberDescriptor) {
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }

    /**
     * Returns true only while no match has been found.
     */
    override fun c(current: CallableMemberDescriptor): Boolean = result.element == null
}
