package com.yandex.music.sdk.analytics

internal class AttributesBuilder {

    /**
     * The map is created on the first put, so attributes stays null until then.
     */
    private val attributesLazy = lazy { hashMapOf<String, Any?>() }

    fun put(name: String, value: Any?) = apply {
        attributesLazy.value[name] = value
    }

    operator fun set(name: String, value: Any?) {
        put(name, value)
    }

    val attributes: Map<String, Any?>?
        get() = if (attributesLazy.isInitialized()) attributesLazy.value else null

    // Nests the value under the given keys: the first key goes into this builder,
    // the value sits at the innermost level. The array is reversed in place.
    fun putPath(
        path: Array<String>,
        value: Any?,
    ) = apply {
        path.reverse()
        var nextValue = value
        // Example: path ["error","A","B"] with value m gives error -> {A -> {B -> m}}. An empty
        // path stores nothing.
        for ((index, key) in path.withIndex()) {
            val builder = if (index == path.lastIndex) this else AttributesBuilder()
            builder.put(key, nextValue)
            nextValue = builder.attributes
        }
    }
}
