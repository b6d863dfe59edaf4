/*
 * Implements ConnectionChecker2 over Android's ConnectivityManager in two ways chosen by variant:
 * 0 inspects the active network's capabilities, and any other value asks the active NetworkInfo
 * whether it is connected. ensureConnected builds on isConnected and throws
 * NoNetworkConnectionException whenever that reports false.
 */
package app.error;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.RequiresApi;

import ru.syreno.data.exception.NoNetworkConnectionException;

@RequiresApi(23)
public final class ConnectivityChecker implements ConnectionChecker2 {
    /**
     * Selects the check strategy; only 0 takes the capabilities path, and every other value uses
     * the NetworkInfo path.
     */
    public final int variant;
    public final ConnectivityManager connectivityManager;

    @Override
    public void ensureConnected() {
        // Both branches throw on the same condition; the catch passes any throwable, including
        // NoNetworkConnectionException, through rethrow unchanged.
        try {
            switch (this.variant) {
                case 0:
                    if (!isConnected()) {
                        throw new NoNetworkConnectionException();
                    }
                    return;
                default:
                    if (!isConnected()) {
                        throw new NoNetworkConnectionException();
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean isConnected() {
        int i = this.variant;
        boolean z = false;
        switch (i) {
            case 0:
                // Connected only when there is an active network, its capabilities are known and
                // it has transport type 1 or 3; a missing network or capabilities object yields
                // false.
                Network activeNetwork = this.connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        boolean hasTransport = networkCapabilities.hasTransport(1);
                        hasTransport = hasTransport || networkCapabilities.hasTransport(3);
                        if (hasTransport) {
                            z = true;
                        }
                    }
                }
                return z;
            default:
                // A null NetworkInfo means no active network, so the result is false.
                NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    return false;
                }
                return true;
        }
    }

    public ConnectivityChecker(ConnectivityManager connectivityManager, int i) {
        this.variant = i;
        // Both branches store the same manager, so only the variant field changes behaviour.
        switch (i) {
            case 1:
                this.connectivityManager = connectivityManager;
                return;
            default:
                this.connectivityManager = connectivityManager;
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
