package purchase

import api.PreferencesProvider
import okhttp3.ResponseBody
import qos.QosEvent
import retrofit2.Call
import ru.syreno.data.exception.NoNetworkConnectionException

/**
 * Makes the call that sends one QoS event to the QoS API of apiVersion; the caller executes it, and
 * without a network the client's connectivity check throws NoNetworkConnectionException.
 */
class RequestFactory(
    private val apiProvider: PreferencesProvider,
    private val apiVersion: Int
) : (QosEvent) -> Call<ResponseBody> {

    @Throws(NoNetworkConnectionException::class)
    override fun invoke(event: QosEvent): Call<ResponseBody> =
        apiProvider.preferences.sendQosEvent(apiVersion, event)
}
