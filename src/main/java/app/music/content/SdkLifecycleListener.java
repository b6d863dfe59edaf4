package app.music.content;

import com.yandex.music.sdk.MusicSdkImpl;

public final class SdkLifecycleListener implements ka.d_2 {

    public final ml.l_2<ka.a_2, kotlin.Unit> callback;

    public SdkLifecycleListener(ml.l_2<? super ka.a_2, kotlin.Unit> callback) {
        this.callback = (ml.l_2<ka.a_2, kotlin.Unit>) callback;
    }

    @Override
    public void b(ka.a_2 musicSdkApi) {
        nl.g_2.f(musicSdkApi, "musicSdkApi");
        this.callback.invoke(musicSdkApi);
        // The shared instance is read but not used.
        ea.a_2 instance = ea.a_2.b;
        MusicSdkImpl.a.h(this);
    }

    @Override
    public void a() {
    }
}
