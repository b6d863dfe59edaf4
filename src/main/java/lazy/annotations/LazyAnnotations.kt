package lazy.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.getValue

open class LazyAnnotations(storageManager: StorageManager,
                      computation: () -> List<AnnotationDescriptor>) : Annotations {

    /**
     * Computed on first call to isEmpty or iterator, then cached by the storage manager.
     */
    private val annotations by storageManager.createLazyValue(computation)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}
