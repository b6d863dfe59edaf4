/*
 * Hooks audio-focus handling into the music SDK's process exchanger. The constructor registers one
 * Awaitable under listenerKey, and each of its three callbacks checks focusStateProvider before
 * asking listener to request or abandon focus. awaitResult decides whether a start is held back.
 * When it holds one back, it stores the caller's callback in resumeCallback and returns true. The
 * callbacks read listener, focusStateProvider and enabled when they run, so listener and
 * focusStateProvider must be set before the SDK calls any of them.
 */
package app.audiofocus;

import app.logging.Awaitable;
import com.yandex.music.sdk.special.MusicSdkProcessExchanger;
import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;

public final class AudioFocusInterceptor {

    public static final String listenerKey;

    public FocusListener listener;
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> resumeCallback;

    public kotlin.jvm.functions.Function0<? extends AudioFocusState> focusStateProvider;

    public boolean enabled;

    static {
        // getCanonicalName returns null for local or anonymous classes, and the null check then
        // makes class initialisation fail instead of storing a null key.
        String key = Awaitable.class.getCanonicalName();
        kotlin.jvm.internal.Intrinsics.checkNotNull(key);
        listenerKey = key;
    }

    public AudioFocusInterceptor() {
        MusicSdkProcessExchanger.INSTANCE.install(listenerKey, new Awaitable() {
            @Override
            public void dispose() {
                AudioFocusInterceptor interceptor = AudioFocusInterceptor.this;
                // On dispose, focus is abandoned unless it is already lost.
                if ((interceptor.focusStateProvider.invoke() != AudioFocusState.LOSS)) {
                    interceptor.listener.abandonFocus("stopped");
                }
            }

            @Override
            public boolean awaitResult(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
                AudioFocusInterceptor interceptor = AudioFocusInterceptor.this;
                // Example: with enabled true and state LOSS the start is held back and true is
                // returned; with state GAINED or enabled false the method returns false and
                // nothing is requested.
                boolean shouldIntercept = interceptor.enabled &&
                        interceptor.focusStateProvider.invoke() != AudioFocusState.GAINED;

                if (shouldIntercept) {
                    interceptor.resumeCallback = callback;
                    interceptor.listener.requestFocus("intercepted");
                    return true;
                }

                return false;
            }

            @Override
            public void onStart() {

                AudioFocusInterceptor interceptor = AudioFocusInterceptor.this;
                // On start, focus is requested only when it is not already held.
                if ((interceptor.focusStateProvider.invoke() != AudioFocusState.GAINED)) {
                    interceptor.listener.requestFocus("started");
                }

            }
        });
    }

    public interface FocusListener {
        void requestFocus(String desc);
        void abandonFocus(String desc);
    }
}
