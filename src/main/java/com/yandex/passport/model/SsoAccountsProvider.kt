/*
 * Queries the package manager for activities that answer the sharing action and maps each one to
 * an SsoApplication. The list is then grouped by signature digest. Nothing is cached: each access
 * runs a fresh query.
 */
package com.yandex.passport.model

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import com.yandex.passport.account.Logger2
import com.yandex.passport.analytics.EventReporter
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Finds the other applications of the device that share sign-in accounts: those that answer
 * [ACTION_SSO], grouped by the key they are signed with.
 */
class SsoAccountsProvider(
    val context: Context,
    private val eventReporter: EventReporter
) {

    /**
     * The query runs again on every access, so callers that read this twice may see different
     * lists.
     */
    val applications: List<SsoApplication>
        get() = context.packageManager.queryIntentActivities(Intent(ACTION_SSO), 0)
            .filter(NotOwnPackageFilter(this))
            .map(ResolveInfoMapper(this))

    /**
     * Applications signed by one key trust each other; within a group the higher priority comes
     * first.
     */
    val groups: List<SsoGroup>
        get() = applications.groupBy { it.signatureDigest }.values
            .map { SsoGroup(it.sortedWith(AppPriorityComparator())) }

    /**
     * Runs the full query and mapping just to test one package name.
     */
    fun hasApplication(packageName: String): Boolean = applications.any { it.packageName == packageName }

    @Suppress("DEPRECATION")
    fun findApplication(packageName: String): SsoApplication {
        // Throws PackageManager.NameNotFoundException when the package is not installed.
        val info = context.packageManager.getPackageInfo(
            packageName, PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA
        )
        // A package with no metadata, or without the priority key, gets priority 0.
        val priority = info.applicationInfo?.metaData?.getInt(META_PRIORITY) ?: 0
        // Only the first signature is used. It is parsed as an X.509 certificate and passed
        // through PublicKeyDigest with SHA-256, then Base64-encoded without line breaks. No
        // signatures gives a null digest.
        val digest = info.signatures?.firstOrNull()?.let { signature ->
            val certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(signature.toByteArray())) as X509Certificate
            Base64.encodeToString(PublicKeyDigest(MessageDigest.getInstance("SHA-256"))(certificate), Base64.NO_WRAP)
        }
        return SsoApplication(packageName, priority, digest)
    }

    fun reportError(ex: Exception, message: String) {
        // The error is both logged and reported as an event, under the same message.
        Logger2.error("sso: $message", ex)
        eventReporter.reportSsoError(message, ex)
    }

    companion object {
        const val ACTION_SSO = "com.yandex.passport.action.SSO"
        const val META_PRIORITY = "com.yandex.passport.SSO_PRIORITY"
    }
}
