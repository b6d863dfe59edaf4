package m8

import android.content.Context
import com.yandex.browser.ssl.TrustProvider
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The app's extra trusted roots: the certificate files under assets/certs (none ship). */
class AppTrustProvider(private val context: Context) : TrustProvider {

    override val certificates: List<X509Certificate> by lazy {
        val factory = CertificateFactory.getInstance("X.509")
        context.assets.list("certs").orEmpty().map { name ->
            context.assets.open("certs/$name").use { factory.generateCertificate(it) as X509Certificate }
        }
    }
}
