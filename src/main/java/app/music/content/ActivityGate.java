package app.music.content;

import android.app.Activity;

public interface ActivityGate {
    boolean accepts(Activity activity);

    boolean allows(Activity activity);

    boolean permits(Activity activity);
}
