package datasource

import com.google.android.exoplayer2.upstream.DataSource

/**
 * Stand-in for the player library's data source factory wrapper (the library is not in the tree):
 * each source comes from the wrapped factory.
 */
class DelegatingDataSourceFactory(private val delegate: DataSource.Factory) : DataSource.Factory {
    override fun createDataSource(): DataSource = delegate.createDataSource()
}
