package interceptors

import app.network3.AuthTokenHolder
import app.network3.NetworkConfig
import com.yandex.music.sdk.network.HttpClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the authorization that the token holder has; without one the request
 * goes on unsigned.
 */
class AuthInterceptor(
    private val config: NetworkConfig,
    private val tokenHolder: AuthTokenHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        when (val auth = tokenHolder.token) {
            is HttpClient.Authorization.OAuth -> builder.header("Authorization", "OAuth ${auth.token}")
            is HttpClient.Authorization.Custom -> auth.headers.forEach { (name, value) -> builder.header(name, value) }
            null -> Unit
        }
        return chain.proceed(builder.build())
    }
}
