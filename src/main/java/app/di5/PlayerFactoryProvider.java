/*
 * Dagger factory whose get() builds one of two player objects, chosen by the id fixed at
 * construction. With id 0 it reads an HttpClientProvider from the provider and returns a
 * MediaSourceFactory2 built on two OkHttp data source factories. Any other id reads a Context
 * instead, builds track-selector parameters that may cap video size to the device screen, and
 * wraps them in a RendererFactory.
 */
package app.di5;

import android.content.Context;
import android.graphics.Point;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Objects;

import api.HttpClientProvider;
import environment.AppEnvironment;
import app.player.RendererFactory;
import app.player.source.MediaSourceFactory2;
import app.player.source.OkHttpDataSourceFactory;
import dagger.internal.Factory;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;

public final class PlayerFactoryProvider implements Factory {

    public final int id;
    public final PlayerFactoryModule module;
    public final javax.inject.Provider<HttpClientProvider> provider;

    /**
     * The provider's element type must match the id: an HttpClientProvider for 0, a Context
     * otherwise.
     */
    public PlayerFactoryProvider(PlayerFactoryModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        if (id != 1) {
            this.module = module;
            this.provider = provider;
            return;
        }
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a fresh instance and caches nothing.
        switch (id) {
            case 0:
                {
                    final PlayerFactoryModule module = this.module;
                    HttpClientProvider httpClientProvider = this.provider.get();
                    Objects.requireNonNull(module);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                    // Both data source factories receive a client from a separate getHttpClient()
                    // call.
                    return new MediaSourceFactory2(new OkHttpDataSourceFactory(httpClientProvider.getHttpClient()), new OkHttpDataSourceFactory(httpClientProvider.getHttpClient()), null, 0, 0L, null, null, null, 252);
                }
            default:
                {
                    final PlayerFactoryModule module = this.module;
                    // For any id other than 0, a provider yielding something other than a Context
                    // fails here with ClassCastException.
                    Context context = (Context) this.provider.get();
                    Objects.requireNonNull(module);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
                    DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(context);
                    // Cap the video size to the display size when the display is smaller than 1080p
                    Point point = KoinDeviceModuleKt.getDeviceInfoProvider(AppEnvironment.INSTANCE).getScreenSize();
                    // With no known screen size the selector keeps its default limits.
                    if (point != null) {
                        // The cap is dropped only when both sides reach 1080p: 2560x1440 gets no
                        // cap, while 1280x720 or 1920x1000 cap to that size.
                        if (point.x >= 1920 && point.y >= 1080) {
                            point = null;
                        }
                        if (point != null) {
                            int width = point.x;
                            int height = point.y;
                            builder.setMaxVideoSize(width, height);
                        }
                    }
                    DefaultTrackSelector.Parameters parameters = builder.build();
                    return new RendererFactory(parameters);
                }
        }
    }
}
