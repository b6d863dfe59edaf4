/*
 * One-shot listener: on a state change it hands the app components to the callback, then
 * unsubscribes itself from MusicSdkImpl.INSTANCE. onStart does nothing.
 */
package app.music.content;

import app.state.AppComponents;
import app.state.PlaybackStateListener;
import com.yandex.music.sdk.MusicSdkImpl;

public final class SdkLifecycleListener implements PlaybackStateListener {

    public final kotlin.jvm.functions.Function1<AppComponents, kotlin.Unit> callback;

    public SdkLifecycleListener(kotlin.jvm.functions.Function1<? super AppComponents, kotlin.Unit> callback) {
        this.callback = (kotlin.jvm.functions.Function1<AppComponents, kotlin.Unit>) callback;
    }

    @Override
    public void onStateChanged(AppComponents musicSdkApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicSdkApi, "musicSdkApi");
        this.callback.invoke(musicSdkApi);
        // Runs after the callback, so a callback that throws leaves the listener subscribed.
        MusicSdkImpl.INSTANCE.unsubscribe(this);
    }

    @Override
    public void onStart() {
    }
}
