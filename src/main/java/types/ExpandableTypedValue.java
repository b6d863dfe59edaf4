package types;

import kotlin.reflect.jvm.internal.impl.types.z_2;

/**
 * TypedValue that has expanded type
 */
public interface ExpandableTypedValue extends TypedValue2 {

    /**
     * Get expanded type
     */
    z_2 getExpandedType();
}
