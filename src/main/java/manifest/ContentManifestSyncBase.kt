package manifest

import app.component.ComponentProvider
import app.content4.ContentManifest
import io.reactivex.Observable
import purchase.GetDeviceIdInteractor
import retrofit2.Response

/**
 * Requests a content's streams manifest on the calling thread. Everything but the content id is
 * fixed at construction; the audio codecs, the device id and the sub-profile id are read anew for
 * every request.
 */
open class ContentManifestSyncBase(
    private val componentProvider: ComponentProvider,
    private val platformId: Int,
    private val quality: Int,
    private val manufacturer: String,
    private val model: String,
    private val os: String,
    private val osVersion: String,
    private val appVersion: String,
    private val deviceType: String,
    private val screenType: String,
    private val audioCodecsProvider: () -> String,
    private val deviceIdInteractor: GetDeviceIdInteractor,
    private val subprofileIdProvider: () -> Long?
) : (String) -> Response<ContentManifest> {

    /**
     * The arguments go to StreamsApi.fetchStreams in the order they are held: the api version,
     * the content, the service, then the device's headers.
     */
    override fun invoke(contentId: String): Response<ContentManifest> {
        @Suppress("UNCHECKED_CAST")
        val deviceId = (deviceIdInteractor.invoke() as Observable<String>).blockingFirst()
        return componentProvider.component().fetchStreams(
            platformId,
            contentId,
            quality,
            manufacturer,
            model,
            os,
            osVersion,
            appVersion,
            deviceType,
            screenType,
            audioCodecsProvider(),
            deviceId,
            subprofileIdProvider()
        ).execute()
    }
}
