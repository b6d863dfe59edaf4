package types;

import kotlin.reflect.jvm.internal.impl.types.z_2;

/**
 * An entity that has a type
 */
public interface TypedValue2 {

    /**
     * Get type of this entity
     */
    z_2 getType();

}
