/*
 * Logs through SKLog on finalization under the instance lock. toString returns a fixed string that
 * always reports null adapters and a zero keep-alive timeout.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.internal.SKLog;

public class UniProxyClient {

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        synchronized (this) {
            SKLog.logMethod();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "UniProxyClient{uniProxyClientJni=null, uniProxyClientListenerJniAdapter=null, keepAliveTimeoutMs=0";
    }
}
