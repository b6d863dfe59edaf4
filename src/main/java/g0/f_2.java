package g0;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's command buffer and navigator holder: commands go to the navigator that is set,
 * on the main thread; while none is set (the host is paused) they wait in b, and go to the next
 * navigator that is set, in the order they came.
 */
public final class f_2 {
    public h_2 a;
    public final List<e_2[]> b = new ArrayList<>();
    public final Handler c = new Handler(Looper.getMainLooper());

    public void setNavigator(h_2 navigator) {
        a = navigator;
        while (!b.isEmpty() && a != null) {
            a.a(b.remove(0));
        }
    }

    public void removeNavigator() {
        a = null;
    }

    public void a(e_2[] commands) {
        h_2 navigator = a;
        if (navigator != null) {
            navigator.a(commands);
        } else {
            b.add(commands);
        }
    }
}
