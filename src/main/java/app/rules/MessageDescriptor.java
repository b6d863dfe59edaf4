/*
 * Extends MessageBase with a schema, a size and two Message2 accessors.
 */
package app.rules;

import com.google.android.gms.internal.measurement.zziy;

public interface MessageDescriptor extends MessageBase {
    zziy getSchema();

    int getSize();

    Message2 getDefaultInstance();

    Message2 getDefaultValue();
}
