/*
 * Bridges a native peer to a Java WebSocket client: open() builds the client, installs a TLS
 * socket factory, DNS cache, deflate extension, listener and headers, then connects on a
 * background thread. The listener forwards messages, pongs, open, close, state changes and
 * failures to the native side through the call_ methods, keyed by the stored native handle.
 * Connect phases reported by the client flow into setConnectState, which times each phase and
 * sends one analytics event when FINISH arrives. The webSocket field is the shared state: it is
 * set in open(), read by the send methods, and cleared on disconnect or failure, all under this
 * object's monitor, so open() can run again afterwards.
 */
package ru.yandex.tellavik.internal;

import android.net.SSLCertificateSocketFactory;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import settings.SocketFactorySettings;

import main.java.ru.speechkit.ws.client.WebSocketConnectState;

import ru.speechkit.ws.client.ThreadType;
import ru.speechkit.ws.client.WebSocketException;
import ru.speechkit.ws.client.WebSocketState;
import ru.speechkit.ws.client.WebSocketFrame;
import ru.speechkit.ws.client.WebSocketConnectThread;
import ru.speechkit.ws.client.WebSocketExtensionRegistry;
import ru.speechkit.ws.client.ListenerManager;
import ru.speechkit.ws.client.PayloadEncoder;
import ru.speechkit.ws.client.WebSocketFactory;
import ru.speechkit.ws.client.WebSocketClient;
import ru.speechkit.ws.client.WebSocketListener;
import ru.speechkit.ws.client.WebSocketExtension;
import ru.yandex.tellavik.TellaVik;

public class WebSocket extends NativeHandleHolder {

    /**
     * Static and mutable, and read only when open() runs: true selects NewSSLSocketFactory, false
     * selects OldSSLSocketFactory, so changing it affects only sockets opened later.
     */
    public static boolean USE_TRUST_MANAGER = true;

    private static final String TAG = "WebSocket";
    /**
     * Status code 1000 is the WebSocket code for a normal closure, sent by close().
     */
    private static final int CODE_CLOSE_NORMAL = 1000;

    @NonNull
    private final String url;
    @NonNull
    private final String host;
    @NonNull
    private final HashMap<String, String> headers;
    /**
     * Non-null from a successful open() until disconnect or failure. A non-null value makes open()
     * fail and lets the send and close methods act; every write happens under the WebSocket
     * monitor.
     */
    @Nullable
    private WebSocketClient webSocket;

    /**
     * Passed to the client's ping sender once the connection opens.
     */
    private final long pingIntervalMs;
    /**
     * Zero or less turns off the pong timeout: onFrameSent arms a timer only when this is
     * positive.
     */
    private final long pongTimeoutMs;

    /**
     * Phase currently being timed; null until the constructor's first setConnectState call.
     */
    private WebSocketConnectState connectionState;
    private long connectionStartTime;
    private long connectionStateTime;
    /**
     * Maps a phase name from convertWebSocketStateToParamName to the milliseconds spent in that
     * phase; emptied after each report.
     */
    private Map<String, Object> paramToDurationMs = new HashMap<String, Object>();


    /**
     * Only stores settings and starts timing; no network work happens until open() is called.
     */
    public WebSocket(@NonNull String url, @NonNull String host, @NonNull HashMap<String, String> headers,
                       long pingIntervalMs, long pongTimeoutMs, long nativeHandle) {
        this.url = url;
        this.host = host;
        this.headers = headers;

        this.pingIntervalMs = pingIntervalMs;
        this.pongTimeoutMs = pongTimeoutMs;

        // connectionState is still null here, so this call always takes the START branch and
        // records connectionStartTime.
        setConnectState(WebSocketConnectState.START);
        setNativeHandle(nativeHandle);
    }

    @Override
    public void destroyHandle(long nativeHandle) {
        // Called with the handle being released so the native side can free its peer object.
        call_onDestroy(nativeHandle);
    }

    @NonNull
    private String convertWebSocketStateToParamName(WebSocketConnectState state){
        // States without a case here, such as FINISH, fall back to the enum's own name.
        switch (state){
            case START         : return "start";
            case DNS_RESOLVE   : return "dns_resolve";
            case OPEN_SOCKET   : return "open_socket";
            case SSL_HANDSHAKE : return "ssl_handshake";
            case SSL_VERIFY_HOSTNAME   : return "ssl_verify_hostname";
            case PROXY_HANDSHAKE       : return "proxy_handshake";
            case WEBSOCKET_HANDSHAKE   : return "websocket_handshake";
        }
        return  state.toString();
    }

    private long getNow() {
        // Uptime clock, so wall-clock changes do not distort the durations.
        return SystemClock.uptimeMillis();
    }

    /**
     * Copies the per-phase durations and adds the total time since START. Example: START at 100 ms
     * and FINISH at 460 ms gives whole_connect = 360.
     */
    private void sendConnectDurations(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : paramToDurationMs.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("whole_connect", getNow() - connectionStartTime);
        TellaVik.InstanceHolder.instance.getEventLogger().reportEventWithUuidAndVersion("ysk_time_ws_connect", params);
    }

    /**
     * A repeated state is ignored. open() notifies START again after the constructor already set
     * it, so this early return keeps the original start time.
     */
    private void setConnectState(WebSocketConnectState state){
        if(this.connectionState == state){
            return ;
        }

        switch (state) {
            case START: {
                this.connectionStartTime = getNow();
                break;
            }
            case FINISH: {
                sendConnectDurations();
                paramToDurationMs.clear();
                break;
            }
            // Stores the time spent in the phase being left, not the new one. Example: START at
            // 100 ms, then DNS_RESOLVE at 130 ms stores start = 30.
            default: {
                String paramName = convertWebSocketStateToParamName(this.connectionState);
                long duration = getNow() - this.connectionStateTime;
                paramToDurationMs.put(paramName, duration);
            }
        }

        // Runs for every branch, so the next transition measures from this moment.
        this.connectionState = state;
        this.connectionStateTime =  getNow();
    }

    /**
     * Synchronized so the null check and the assignment to webSocket cannot interleave with the
     * listener clearing the field or with the send methods.
     */
    public synchronized void open() {

        if (webSocket != null) {
            SKLog.d("Socket is already opened");
            // Reports failure code 14 to the native side and leaves the current connection
            // untouched.
            call_onFailure(getNativeHandle(), 14, "Socket is already opened");
            return;
        }

        try {
            WebSocketFactory factory = new WebSocketFactory();
            // The factory choice is cast into the library's settings object and must be made
            // before createSocket, which uses it.
            if (USE_TRUST_MANAGER) {
                ((SocketFactorySettings) factory.socketFactorySettings).sslSocketFactory = new NewSSLSocketFactory();
            } else {
                ((SocketFactorySettings) factory.socketFactorySettings).sslSocketFactory = new OldSSLSocketFactory();
            }
            webSocket = factory.createSocket(url);
        } catch (Exception e) {
            SKLog.d(TAG, "Error while creating the socket: " + e.getMessage());
            // If the client cannot be created, code 7 goes to the native side and webSocket stays
            // null, so open() may be retried.
            call_onFailure(getNativeHandle(), 7, e.getMessage());
            return;
        }
        // Host lookups go through the shared DnsCache instead of the client's default resolver.
        webSocket.socketConnector.dnsResolver = DnsCache.getInstance();
        WebSocketExtensionRegistry registry = webSocket.registry;
        WebSocketExtension extension = WebSocketExtension.parse("permessage-deflate");
        if (extension != null) {
            // The registry list may be null, so it is created under the registry's lock before the
            // deflate extension is added.
            synchronized (registry) {
                if (registry.extensions == null) {
                    registry.extensions = new ArrayList<>();
                }
                registry.extensions.add(extension);
            }
        }
        // Each open() creates its own listener, so the pong timer and pending task belong to this
        // connection only.
        WebSocketListener listener = new WebSocketListener() {
            // The timer's thread is stopped with cancel() on disconnect or failure. A cancelled
            // Timer cannot be scheduled again, which is why each connection builds a new listener.
            @NonNull
            private Timer pongTimer = new Timer("PongTimer");
            @Nullable
            private TimerTask pongTimerTask;

            @Override
            public void onBinaryFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
            }

            @Override
            public void onTextFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
            }

            @Override
            public void onCloseFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onCloseFrame. frame=" + frame);
            }

            @Override
            public void onPingFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onPingFrame. frame=" + frame);
            }

            @Override
            public void onPongFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                // A pong clears the pending timeout task. purge() then drops the cancelled task
                // from the timer's queue.
                if (pongTimerTask != null) {
                    pongTimerTask.cancel();
                    pongTimerTask = null;
                }
                pongTimer.purge();
                call_onPongMessageReceived(getNativeHandle());
            }

            @Override
            public void onTextMessage(WebSocketClient webSocket, String text) throws Exception {
                call_onTextMessageReceived(getNativeHandle(), text);
            }

            @Override
            public void onBinaryMessage(WebSocketClient webSocket, byte[] binary) throws Exception {
                call_onByteMessageReceived(getNativeHandle(), binary);
            }

            @Override
            public void onSendingFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
            }

            @Override
            public void onFrameSent(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                // Only one timeout runs at a time: pings sent while a task is pending do not
                // restart it. The task is cleared only by a pong, so the timeout counts from the
                // first unanswered ping.
                if (frame.isPingFrame() && pongTimeoutMs > 0 && pongTimerTask == null) {
                    pongTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer thread. Passing true makes onFailure also send a
                            // close frame before the field is cleared.
                            onFailure(13, "Pong timeout elapsed", true);
                        }
                    };
                    pongTimer.schedule(pongTimerTask, pongTimeoutMs);
                }
            }

            @Override
            public void onFrameUnsent(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onFrameUnsent. frame=" + frame);
            }

            @Override
            public void onError(WebSocketClient webSocket, WebSocketException cause) throws Exception {
                // Code 7 is used for both runtime and connect errors. The socket is cleared
                // without sending a close frame.
                onFailure(7, cause.getMessage(), false);
            }

            @Override
            public void onFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
            }

            @Override
            public void onContinuationFrame(WebSocketClient webSocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onContinuationFrame. frame=" + frame);
            }

            @Override
            public void onSendError(WebSocketClient webSocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            }

            @Override
            public void onThreadCreated(WebSocketClient webSocket, ThreadType threadType, Thread thread) throws Exception {

            }

            @Override
            public void onThreadStarted(WebSocketClient webSocket, ThreadType threadType, Thread thread) throws Exception {

            }

            @Override
            public void onThreadStopping(WebSocketClient webSocket, ThreadType threadType, Thread thread) throws Exception {

            }

            @Override
            public void onStateChanged(WebSocketClient webSocket, WebSocketState newState) throws Exception {
                SKLog.d(TAG, "onStateChanged. newState=" + newState);
            }

            @Override
            public void onConnected(WebSocketClient webSocket, Map<String, List<String>> headers, String binaryServer) throws Exception {
                SKLog.d(TAG, "onConnected with " + binaryServer + ": headers = " + headers);
                call_onConnectionOpened(getNativeHandle());
                // Locks the outer object because the webSocket field is written under that monitor
                // elsewhere.
                synchronized (WebSocket.this) {
                    WebSocket.this.webSocket.pingSender.setPingInterval(pingIntervalMs);
                    SKLog.d(TAG, "setPingInterval(" + pingIntervalMs + ")");
                }
            }

            @Override
            public void onConnectionStateChanged(WebSocketClient webSocket, WebSocketConnectState state, String descr) {
                call_onConnectionStateChanged(getNativeHandle(), descr);
                // The native side gets the client's text description, and the enum drives the
                // timing in setConnectState. A FINISH state sends the connect-duration event.
                setConnectState(state);
            }

            @Override
            public void onConnectError(WebSocketClient webSocket, WebSocketException cause, String binaryServer) throws Exception {
                SKLog.d(TAG, "onConnectError with " + binaryServer + ": " + cause.getMessage());
                onFailure(7, cause.getMessage(), false);
            }

            @Override
            public void onDisconnected(WebSocketClient webSocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                SKLog.d(TAG, "onDisconnected: by server = " + closedByServer);

                // After the native callback, the timer is stopped and the field is cleared, so a
                // later open() is accepted.
                call_onConnectionClosed(getNativeHandle());
                pongTimer.cancel();
                synchronized (WebSocket.this) {
                    WebSocket.this.webSocket = null;
                }
            }

            @Override
            public void onSendingHandshake(WebSocketClient webSocket, String requestLine, List<String[]> headers) throws Exception {
                SKLog.d(TAG, "onSendingHandshake");
            }

            @Override
            public void handleCallbackError(WebSocketClient websocket, Throwable cause) throws Exception {
                SKLog.d(TAG, "handleCallbackError. cause=" + cause);
            }

            // Shared failure path: it reports to the native side, stops pong timing and drops the
            // client. With needCloseConnection set, close() runs while webSocket still refers to
            // the client.
            private void onFailure(int errorCode, @NonNull String message, boolean needCloseConnection) {
                call_onFailure(getNativeHandle(), errorCode, message);
                pongTimer.cancel();
                synchronized (WebSocket.this) {
                    if (needCloseConnection) {
                        WebSocket.this.close();
                    }
                    WebSocket.this.webSocket = null;
                }
            }

            private void logDuration(@NonNull String name, long amount) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("durationMs", amount);
                TellaVik.InstanceHolder.instance.getEventLogger().reportEventWithUuidAndVersion(name, params);
            }
        };
        // The listener is added under the manager's listener lock, and syncNeeded is set alongside
        // the add.
        ListenerManager manager = webSocket.listenerManager;
        synchronized (manager.listeners) {
            manager.listeners.add(listener);
            manager.syncNeeded = true;
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Header values may carry credentials, so only the name is logged
            SKLog.d(entry.getKey() + " = ***");
            // Headers must be added before the connect thread starts, because they go into the
            // opening handshake.
            webSocket.addHeader(entry.getKey(), entry.getValue());
        }

        // Connect on a separate thread
        WebSocketClient ws =  webSocket;
        ListenerManager listenerManager = ws.listenerManager;
        if (listenerManager != null) {
            // Goes through the listener to setConnectState(START), which ignores it as a repeat.
            // It also passes the description to the native side.
            listenerManager.notifyConnectionState(WebSocketConnectState.START, "connection is started");
        }
        // The connect thread is registered with the manager as CONNECT_THREAD before it starts,
        // then open() returns without waiting. Results arrive only through the listener.
        Thread thread = new WebSocketConnectThread(ws);
        if (listenerManager != null) {
            listenerManager.registerThread(ThreadType.CONNECT_THREAD, thread);
        }
        thread.start();
    }

    /**
     * Does nothing if there is no open client. Otherwise it sends one final (fin) frame with
     * opcode 1, the WebSocket text opcode.
     */
    public synchronized void sendText(@NonNull String text) {
        if (webSocket != null) {
            WebSocketFrame frame = new WebSocketFrame();
            frame.fin = true;
            frame.opcode = 1;
            // Empty text gives a frame with a null payload rather than a zero-length array.
            if (text != null && text.length() != 0) {
                frame.setPayload(PayloadEncoder.getBytes(text));
            } else {
                frame.setPayload(null);
            }
            webSocket.sendFrame(frame);
        }
    }

    /**
     * Sends the whole array as one final binary frame (opcode 2); an empty array becomes a null
     * payload.
     */
    public synchronized void sendData(@NonNull byte[] data, long offset) {
        if (webSocket != null) {
            WebSocketFrame frame = new WebSocketFrame();
            frame.fin = true;
            frame.opcode = 2;
            frame.payload = data != null && data.length == 0 ? null : data;
            webSocket.sendFrame(frame);
        }
    }

    /**
     * Only queues a close frame with code 1000. webSocket stays set until onDisconnected or
     * onFailure clears it.
     */
    public synchronized void close() {
        if (webSocket != null) {
            webSocket.sendFrame(WebSocketFrame.createCloseFrame(CODE_CLOSE_NORMAL, "Normal closing"));
        }
    }

    /**
     * Implemented natively; each one receives the handle so the native side can find its peer.
     */
    private native void call_onDestroy(long nativeHandle);
    private native void call_onByteMessageReceived(long nativeHandle, byte[] buffer);
    private native void call_onTextMessageReceived(long nativeHandle, String text);
    private native void call_onPongMessageReceived(long nativeHandle);
    private native void call_onConnectionOpened(long nativeHandle);
    private native void call_onConnectionStateChanged(long nativeHandle, String descr);
    private native void call_onConnectionClosed(long nativeHandle);
    private native void call_onFailure(long nativeHandle, int state, String message);

    /**
     * Inner, non-static class, so createSocket() can read the outer host field for SNI.
     */
    public class NewSSLSocketFactory extends SSLSocketFactory {
        @NonNull
        private final SSLCertificateSocketFactory factory;

        @Override
        public String[] getDefaultCipherSuites() {
            return factory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return factory.getSupportedCipherSuites();
        }

        private NewSSLSocketFactory() {
            // getDefault(5000) sets a 5000 ms handshake timeout on Android's certificate socket
            // factory.
            factory = (SSLCertificateSocketFactory)SSLCertificateSocketFactory.getDefault(5000);

            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes TrustManagerFactory fall back to the platform's default
                // trust store. These trust managers are then set on the wrapped factory.
                tmf.init((KeyStore)null);
                factory.setTrustManagers(tmf.getTrustManagers());
            } catch (Exception e) {
                // On failure only a log entry is written, and the factory is still used with its
                // default trust settings.
                SKLog.e(String.format("Can\'t set TrustManager for certificate validation. %s", new Object[]{e.getMessage()}));
            }

        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Layered sockets, made over an existing connection, are tagged and given SNI for the
            // host passed in.
            SSLSocket ss = (SSLSocket)this.factory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(ss);
            SocketUtility.enableSNI(this.factory, ss, host);
            return ss;
        }

        @Override
        public Socket createSocket() throws IOException {
            SSLSocket ss = (SSLSocket)this.factory.createSocket();
            SocketUtility.tagSocket(ss);
            // The unconnected socket takes SNI from the outer object's host field, since no host
            // is passed to this overload.
            SocketUtility.enableSNI(this.factory, ss, host);
            return ss;
        }

        /**
         * The direct host and address overloads pass straight to the wrapped factory, with no
         * tagging and no SNI.
         */
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return this.factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return this.factory.createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return this.factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return this.factory.createSocket(address, port, localAddress, localPort);
        }
    }

    /**
     * Also inner, so createSocket() reads the outer host for SNI. It holds two wrapped factories,
     * split by overload.
     */
    public class OldSSLSocketFactory extends SSLSocketFactory {
        @NonNull
        private final SSLCertificateSocketFactory insecureFactory;
        @NonNull
        private final SSLCertificateSocketFactory factory;

        private OldSSLSocketFactory() {
            this.factory = (SSLCertificateSocketFactory)SSLCertificateSocketFactory.getDefault(5000);
            // Both fields come from the same getDefault(5000) call with a 5000 ms handshake
            // timeout.
            this.insecureFactory = (SSLCertificateSocketFactory)SSLCertificateSocketFactory.getDefault(5000);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return this.factory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return this.factory.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Layered and unconnected sockets come from insecureFactory and are tagged and given
            // SNI from it.
            SSLSocket ss = (SSLSocket)this.insecureFactory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(ss);
            SocketUtility.enableSNI(this.insecureFactory, ss, host);
            return ss;
        }

        @Override
        public Socket createSocket() throws IOException {
            SSLSocket ss = (SSLSocket)this.insecureFactory.createSocket();
            SocketUtility.tagSocket(ss);
            SocketUtility.enableSNI(this.insecureFactory, ss, host);
            return ss;
        }

        /**
         * The direct host and address overloads use factory, with no tagging and no SNI.
         */
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return this.factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return this.factory.createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return this.factory.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return this.factory.createSocket(address, port, localAddress, localPort);
        }
    }
}
