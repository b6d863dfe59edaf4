/*
 * Extends TypedValue2 so a typed value also exposes its SourceElement.
 */
package types;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface SourcedTypedValue extends TypedValue2 {

    SourceElement getSource();

}
