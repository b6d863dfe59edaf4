/*
 * Wraps a computation that produces annotation descriptors as an Annotations set. The storage
 * manager turns the computation into a lazy value, so the list is built on first use and every
 * later query reads that cached list.
 */
package lazy.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.name.FqName

open class LazyAnnotations(storageManager: StorageManager,
                      computation: () -> List<AnnotationDescriptor>) : Annotations {

    private val annotationsValue = storageManager.createLazyValue(computation)
    /**
     * Each read invokes the lazy value, so the computation runs at first access rather than at
     * construction.
     */
    private val annotations get() = annotationsValue.invoke()

    override fun isEmpty(): Boolean = annotations.isEmpty()

    /**
     * The iterator walks a fresh mutable copy, so removing through it leaves the cached list
     * untouched.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> = annotations.toMutableList().iterator()

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = Annotations.DefaultImpls.findAnnotation(this, fqName)

    override fun hasAnnotation(fqName: FqName): Boolean = Annotations.DefaultImpls.hasAnnotation(this, fqName)
}
