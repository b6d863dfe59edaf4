package app.loaders

import api.SettingsProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.functions2.FunctionDispatcher
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import io.reactivex.Observable

/**
 * Removes a track from the music playlist. An unsuccessful response is mapped by errorMapper,
 * reported with the response and thrown (FunctionDispatcher kind 11); success gives Unit.
 */
class GetDeviceInteractorD(
    @JvmField val apiProvider: SettingsProvider,
    @JvmField val apiVer: Int,
    @JvmField val apiProcessor: ErrorProcessor,
    @JvmField val errorMapper: ErrorAdapter,
    @JvmField val errorReporter: HttpLogger,
) : (String) -> Observable<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(trackId: String): Observable<Unit> =
        apiProvider.settings.removeTrack(apiVer, trackId)
            .handleApiErrors(apiProcessor)
            .map(FunctionDispatcher(this)) as Observable<Unit>
}
