package types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Transient typed value that only holds provided type
 */
public class TransientTypedValue extends BaseTypedValue {

    /**
     * The second base constructor argument is always null for transient values.
     */
    public TransientTypedValue(KotlinType type) {super(type, null);}

    @Override
    public String toString() {
        return "{Transient} : " + getType();
    }
}
