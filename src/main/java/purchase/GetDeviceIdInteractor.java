package purchase;

import kotlin.jvm.functions.Function0;

/**
 * Gives the device id: invoke returns the reactive source that emits it.
 */
public interface GetDeviceIdInteractor extends Function0<Object> {
}
