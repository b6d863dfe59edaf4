/*
 * Implements a DFS node handler that stores the first matching callable descriptor in a shared Ref
 * and stops the walk from going deeper once that Ref is set.
 */
package descriptors.util

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

// Traversal handler that keeps the first visited descriptor matching the predicate
internal class FirstMatchCollector(
    private val result: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    /**
     * Returns whatever the shared Ref holds, which stays null when nothing matched.
     */
    override fun result(): CallableMemberDescriptor? = result.element

    /**
     * The test runs after a node's children, so in post-order a matching descendant is found
     * before its ancestors.
     */
    override fun afterChildren(current: CallableMemberDescriptor) {
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }

    /**
     * Returning false once a match exists stops descent into further subtrees.
     */
    override fun beforeChildren(current: CallableMemberDescriptor): Boolean = result.element == null
}
