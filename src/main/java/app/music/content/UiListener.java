package app.music.content;

import java.util.Map;

/**
 * Both callbacks throw UnsupportedOperationException; the SDK must never invoke them.
 */
public final class UiListener implements wc.c_2 {

    @Override
    public void a(Map map) {
        throw new UnsupportedOperationException("should not be called");
    }

    @Override
    public void b() {
        throw new UnsupportedOperationException("should not be called");
    }
}
