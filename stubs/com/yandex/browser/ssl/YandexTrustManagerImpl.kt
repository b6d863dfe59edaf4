// Stand-in for the maker's SSL trust library (not in the tree): a trust manager that accepts a
// server chain the system trusts, or one that a root given by the app's TrustProvider signs.
package com.yandex.browser.ssl

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The extra roots an app trusts beside the system ones. */
interface TrustProvider {
    val certificates: List<X509Certificate>
}

class YandexTrustManagerImpl(private val provider: TrustProvider) : X509TrustManager {

    private val system: X509TrustManager = trustManager(null)

    private val extra: X509TrustManager? by lazy {
        provider.certificates.takeIf { it.isNotEmpty() }?.let { roots ->
            trustManager(KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                roots.forEachIndexed { i, cert -> setCertificateEntry("extra$i", cert) }
            })
        }
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
        system.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            system.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            extra?.checkServerTrusted(chain, authType) ?: throw e
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        system.acceptedIssuers + provider.certificates

    private fun trustManager(keyStore: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
}
