package app.tellavik;

import android.content.Context;

import ru.yandex.tellavik.LogLevel;
import ru.yandex.tellavik.TellaVik;

/**
 * Starts TellaVik with a fixed key; debug logging is switched on only when debugLogging was true
 * at construction.
 */
public final class TellaVikStarter implements TellaVikStarterApi {
    public final TellaVik tellaVik;
    public final boolean debugLogging;

    public TellaVikStarter(TellaVik tellaVik, boolean debugLogging) {
        this.tellaVik = tellaVik;
        this.debugLogging = debugLogging;
    }

    @Override
    public void start(Context context) {
        try {
            this.tellaVik.initialize(context, "YOUR_TELLAVIK_API_KEY");
            if (this.debugLogging) {
                this.tellaVik.setLogLevel(LogLevel.LOG_DEBUG);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies flow analysis, and the
            // original Throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from TellaVik without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
