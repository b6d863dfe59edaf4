package types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * An entity that has a type
 */
public interface TypedValue2 {

    /**
     * Get type of this entity
     */
    KotlinType getType();

}
