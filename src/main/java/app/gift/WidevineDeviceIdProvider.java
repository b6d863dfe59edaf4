/*
 * Lazily reads the Widevine DRM device unique id once per process and caches it as URL-safe Base64
 * text, which every later call returns.
 */
package app.gift;

import android.media.MediaDrm;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import ru.syreno.data.model.DrmType;

public final class WidevineDeviceIdProvider implements GiftTextCallback {
    public static final WidevineDeviceIdProvider INSTANCE = new WidevineDeviceIdProvider();
    public static volatile String cachedDeviceId;
    public static volatile boolean deviceIdLoaded;
    public static final Object LOCK = new Object();

    @Override
    public String invoke() {
        String str;
        // The lock makes concurrent first calls wait, so the DRM query runs only once.
        synchronized (LOCK) {
            // The loaded flag is set before the attempt, so a failure is not retried: the cached
            // id stays null and every later call returns null.
            if (!deviceIdLoaded) {
                deviceIdLoaded = true;
                String strEncodeToString = null;
                MediaDrm mediaDrm = null;
                try {
                    mediaDrm = new MediaDrm(DrmType.WIDEVINE.getDrmUuid());
                    byte[] propertyByteArray = mediaDrm.getPropertyByteArray("deviceUniqueId");
                    Intrinsics.checkNotNullExpressionValue(propertyByteArray, "MediaDrm(DrmType.WIDEVIN…ROPERTY_DEVICE_UNIQUE_ID)");
                    // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING.
                    strEncodeToString = Base64.encodeToString(propertyByteArray, 11);
                } catch (Throwable th) {
                    Logger.INSTANCE.error(th);
                } finally {
                    // The DRM session is released whether the read succeeded or failed.
                    if (mediaDrm != null) {
                        mediaDrm.release();
                    }
                }
                cachedDeviceId = strEncodeToString;
            }
            str = cachedDeviceId;
        }
        return str;
    }
}
