/*
 * Implements DataSource.Factory with one class serving three ways of creating a data source,
 * chosen by kind at construction. Each constructor stores its two inputs in owner and argument and
 * fixes kind, and createDataSource casts them back to the types that constructor accepted before
 * building the source. The casts hold only because kind, owner and argument are final and set
 * together.
 */
package player;

import app.player.source.CachedDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.yandex.music.sdk.yxoplayer.MediaSourceFactory;
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings;
import kotlin.jvm.internal.Intrinsics;
import app.download.CacheDataSourceProvider;
import app.download.CatalogDownloadDataSource;
import okhttp3.OkHttpClient;
import app.visitor.MisaLixPlayable;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class PlayerDataSourceFactory
        implements DataSource.Factory {

    /**
     * Typed per kind: DataSource.Factory for 2, MediaSourceFactory for 0, CachedDataSourceFactory
     * for 1.
     */
    public final Object owner;

    /**
     * The matching second input: TransferListener, MisaLixPlayable or HttpDataSource.BaseFactory.
     */
    public final Object argument;

    // Selects which of the factories below this instance stands for.
    public final int kind;



    /**
     * Kind 2 wraps a manifest factory; the listener may be null.
     */
    public PlayerDataSourceFactory(DataSource.Factory manifestFactory, TransferListener listener) {
        this.kind = 2;
        this.owner = manifestFactory;
        this.argument = listener;
    }

    public PlayerDataSourceFactory(MediaSourceFactory factory, MisaLixPlayable playable) {
        this.kind = 0;
        this.owner = factory;
        this.argument = playable;
    }

    public PlayerDataSourceFactory(CachedDataSourceFactory factory, HttpDataSource.BaseFactory httpDataSourceFactory) {
        this.kind = 1;
        this.owner = factory;
        this.argument = httpDataSourceFactory;
    }

    @Override
    public final DataSource createDataSource() {
        switch (this.kind) {
            // kind 2 is handled here by default, since the constructors set only 0, 1 or 2.
            default:
                {
                    DataSource.Factory manifestFactory = (DataSource.Factory) this.owner;
                    TransferListener listener = (TransferListener) this.argument;
                    Intrinsics.checkNotNullParameter(manifestFactory, "$manifestDataSourceFactory");
                    DataSource dataSource = manifestFactory.createDataSource();
                    Intrinsics.checkNotNullExpressionValue(dataSource, "manifestDataSourceFactory.createDataSource()");
                    // A null listener is allowed and simply means no transfer listener is added to
                    // the new source.
                    if (listener != null) {
                        dataSource.addTransferListener(listener);
                    }
                    return dataSource;
                }
            case 0:
                {
                    MediaSourceFactory factory = (MediaSourceFactory) this.owner;
                    MisaLixPlayable playable = (MisaLixPlayable) this.argument;
                    Intrinsics.checkNotNullParameter(factory, "this$0");
                    Intrinsics.checkNotNullParameter(playable, "$this_asDataSourceFactory");
                    // Gathers quality settings, the general and file HTTP clients, the cache
                    // provider and client name from the media factory, plus the playable, into a
                    // new CatalogDownloadDataSource on every call.
                    QualitySettings qualitySettings = factory.getQualitySettings();
                    OkHttpClient httpClient = factory.getHttpClient().getHttpClient();
                    Object filesClientValue = factory.getHttpClient().getHttpClientForFiles();
                    Intrinsics.checkNotNullExpressionValue(filesClientValue, "<get-httpClientForFiles>(...)");
                    OkHttpClient filesHttpClient = (OkHttpClient) filesClientValue;
                    CacheDataSourceProvider cacheProvider = factory.getApi().getValue();
                    String clientName = factory.getClientName();
                    return new CatalogDownloadDataSource(qualitySettings, httpClient, filesHttpClient, cacheProvider, clientName, playable);
                }
            case 1:
                {
                    CachedDataSourceFactory factory = (CachedDataSourceFactory) this.owner;
                    HttpDataSource.Factory httpDataSourceFactory = (HttpDataSource.BaseFactory) this.argument;
                    Intrinsics.checkNotNullParameter(factory, "this$0");
                    Intrinsics.checkNotNullParameter(httpDataSourceFactory, "$httpDataSourceFactory");
                    // A new source comes from the HTTP factory each time.
                    return httpDataSourceFactory.createDataSource();
                }
        }
    }
}
