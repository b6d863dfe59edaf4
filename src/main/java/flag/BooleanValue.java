/*
 * Marks a property value whose type is Boolean, adding no members of its own.
 */
package flag;

import common.PropertyValue;

public interface BooleanValue extends PropertyValue<Boolean> {
}
