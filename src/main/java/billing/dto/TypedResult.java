/*
 * Holds a value of type T with an EntityMapFactory extra; it defines no equals, hashCode or
 * toString.
 */
package billing.dto;

import app.core.VariantHolder;

import app.dispatch.EntityMapFactory;

public final class TypedResult<T> {
    public final EntityMapFactory extra;
    public final T value;

    public TypedResult(VariantHolder variantHolder, T value, EntityMapFactory extra) {
        this.value = value;
        this.extra = extra;
    }
}
