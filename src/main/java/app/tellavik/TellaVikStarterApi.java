package app.tellavik;

import android.content.Context;

/**
 * Single hook taking an Android Context; TellaVikStarter implements it.
 */
public interface TellaVikStarterApi {

    void start(Context context);
}
