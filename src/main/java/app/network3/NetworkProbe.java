/*
 * Checks network reachability by connecting a TCP socket to a DNS server from a handler. It
 * reposts itself every 100 ms while the failure says the network is unreachable and attempts
 * remain; otherwise it invokes the callback, also after timeouts or the last attempt. A shared
 * lock guards the cancelled flag, the attempt counter and the socket; each run sets them under the
 * lock, connects outside it, then checks cancellation again.
 */
package app.network3;

import android.os.Build;
import android.os.Handler;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class NetworkProbe implements Runnable {
    public final Handler handler;
    public final int maxAttempts;
    public final Function0<Unit> onReachable;
    public final ReentrantLock lock;
    public boolean cancelled;
    public int attemptCount;
    public Socket socket;

    /**
     * Value 2 in defaultsMask forces startImmediately to false, and value 4 forces maxAttempts to
     * 15.
     */
    public NetworkProbe(Handler handler, boolean startImmediately, int maxAttempts, Function0 onReachable, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            startImmediately = false;
        }
        if ((defaultsMask & 4) != 0) {
            maxAttempts = 15;
        }
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
        this.maxAttempts = maxAttempts;
        this.onReachable = onReachable;
        this.lock = new ReentrantLock();
        int i = 1;
        this.attemptCount = i;
        if (startImmediately) {
            Lock lock = this.lock;
            lock.lock();
            try {
                if (!this.cancelled && this.attemptCount <= this.maxAttempts) {
                    handler.post(this);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public void run() {
        boolean isReachable = true;
        Socket socketToStart;
        int currentAttempt;
        Lock lock = this.lock;
        lock.lock();
        try {
            if (this.cancelled) {
                return;
            }
            Socket newSocket = new Socket();
            socketToStart = newSocket;
            this.socket = newSocket;
            Integer valueOf = Integer.valueOf(this.attemptCount);
            // currentAttempt is the count before the increment: the first run gets 1 and leaves
            // attemptCount at 2.
            this.attemptCount = this.attemptCount + 1;
            currentAttempt = valueOf.intValue();
        } finally {
            lock.unlock();
        }
        try {
            try {
                // Host and port come from system properties, falling back to the built-in address
                // and port 53.
                InetSocketAddress server = new InetSocketAddress(System.getProperty("app.dns.host", "77.88.8.8"), Integer.getInteger("app.dns.port", 53));
                try {
                    // The timeout is 1 ms; a SocketTimeoutException is an IOException, so it
                    // reaches the generic catch and leaves isReachable true.
                    socketToStart.connect(server, 1);
                } catch (ClassCastException e) {
                    // on API 26 this failure is reported as an I/O error
                    if (Build.VERSION.SDK_INT == 26) {
                        throw new IOException("Exception in connect", e);
                    }
                    throw e;
                }
            } catch (Throwable t) {
                // closeFinally closes the socket and adds any close failure to t as a suppressed
                // exception.
                CloseableKt.closeFinally(socketToStart, t);
                throw t;
            }
            CloseableKt.closeFinally(socketToStart, null);
        } catch (ConnectException e) {
            String localizedMessage = e.getLocalizedMessage();
            // retry only while the network is unreachable and attempts remain
            if (localizedMessage != null
                    && (StringsKt.contains(localizedMessage, "ENETUNREACH", false)
                    || StringsKt.contains(localizedMessage, "Network is unreachable", false))
                    && currentAttempt < this.maxAttempts) {
                // Example: with maxAttempts 15, unreachable failures on attempts 1 to 14 retry,
                // while attempt 15 falls through to the callback.
                isReachable = false;
            }
        } catch (IOException e) {
            // timeouts and other I/O failures end the probing as well
        }
        Lock closeFinally = this.lock;
        closeFinally.lock();
        try {
            // Checked again because cancellation can happen while the connect runs without the
            // lock.
            if (this.cancelled) {
                return;
            }
        } finally {
            closeFinally.unlock();
        }
        if (isReachable) {
            this.onReachable.invoke();
        } else {
            this.handler.postDelayed(this, 100L);
        }
    }
}
