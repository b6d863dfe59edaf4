/*
 * Looks up a Unity version string from an app string resource and caches it in static fields, so
 * all instances share one result per process. The lookup and both static fields are guarded by the
 * class lock.
 */
package app.crashlytics.unity;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public class UnityVersionProvider
implements UnityVersionSource {
    public static boolean unityVersionResolved;
    public static String unityVersion;
    public final Context context;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    public String getUnityVersion() {
        Context context = this.context;
        // The lock is on the class object rather than the instance because the cache it guards is
        // static.
        synchronized (UnityVersionProvider.class) {
            if (unityVersionResolved) {
                return unityVersion;
            }
            int resourceId = CommonUtils.g(context, "com.google.firebase.crashlytics.unity_version", "string");
            // An id of 0 means the resource was not found. The flag then stays false so the next
            // call looks again, and the return value is whatever unityVersion already holds, which
            // is null if it was never set.
            if (resourceId != 0) {
                unityVersion = context.getResources().getString(resourceId);
                unityVersionResolved = true;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Unity Editor version is: ");
                stringBuilder.append(unityVersion);
                String message = stringBuilder.toString();
                // Level 2 is verbose, so the message is only built into a log entry when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            return unityVersion;
        }
    }
}
