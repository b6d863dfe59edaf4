package app.rules;

import android.content.Context;

/** Reads Gservices settings through the given context's content resolver. */
public final class GservicesReader {
    public final Context context;

    public GservicesReader(Context context) {
        this.context = context;
    }
}
