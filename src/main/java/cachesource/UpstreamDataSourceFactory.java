package cachesource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.player.source.CachedDataSourceFactory;

/**
 * The upstream of the cache: what the cache does not hold is read over HTTP.
 */
public final class UpstreamDataSourceFactory implements DataSource.Factory {
    public final CachedDataSourceFactory owner;
    public final HttpDataSource.Factory httpDataSourceFactory;

    public UpstreamDataSourceFactory(CachedDataSourceFactory owner, HttpDataSource.Factory httpDataSourceFactory) {
        this.owner = owner;
        this.httpDataSourceFactory = httpDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return httpDataSourceFactory.createDataSource();
    }
}
