package types;

import source.SourceInfo;

/**
 * A typed value that also reports the source it came from.
 */
public interface SourcedTypedValue extends TypedValue2 {

    SourceInfo getSource();

}
