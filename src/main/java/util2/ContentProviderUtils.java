/*
 * Runs a body against an unstable content provider client for a URI and closes the client
 * afterwards, whether the body returns or throws. When no client can be acquired, the body is not
 * run and null is returned.
 */
package util2;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.DeadObjectException;

import app.music.util.MusicHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentProviderUtils {

    public static final <T> T withProviderClient(ContentResolver contentResolver, Uri uri, Function1<? super ContentProviderClient, ? extends T> function1) throws DeadObjectException {
        Intrinsics.checkNotNullParameter(function1, "body");
        ContentProviderClient contentProviderClient = contentResolver.acquireUnstableContentProviderClient(uri);
        T t;
        if (contentProviderClient == null) {
            t = null;
        } else {
            try {
                t = function1.invoke(contentProviderClient);
            }
            catch (Throwable throwable) {
                // The client is closed on failure before rethrowing, so an exception from the body
                // still releases it.
                MusicHelpers.closeClient(contentProviderClient);
                throw throwable;
            }
        }
        // With no client acquired there is nothing to close, and t is null.
        if (contentProviderClient == null) return (T)t;
        MusicHelpers.closeClient(contentProviderClient);
        return (T)t;
    }
}
