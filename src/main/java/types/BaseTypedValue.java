package types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A typed value that keeps its type, and the value it was made from (itself when none is given).
 */
public abstract class BaseTypedValue implements TypedValue2 {
    protected final KotlinType type;
    private final TypedValue2 original;

    protected BaseTypedValue(KotlinType type, TypedValue2 original) {
        this.type = type;
        this.original = original != null ? original : this;
    }

    @Override
    public KotlinType getType() {
        return type;
    }

    public TypedValue2 getOriginal() {
        return original;
    }
}
