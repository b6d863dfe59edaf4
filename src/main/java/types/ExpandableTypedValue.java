package types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * TypedValue that has expanded type
 */
public interface ExpandableTypedValue extends TypedValue2 {

    /**
     * Get expanded type
     */
    KotlinType getExpandedType();
}
