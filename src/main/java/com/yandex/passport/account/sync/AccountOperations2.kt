/*
 * Runs per-account operations for a Uid: profile update and fetch, avatar upload, rate-limited
 * manual sync, and building authorized web URLs. Each operation that needs the account first looks
 * it up through bootstrapAndRetrieve().findByUid and throws PassportAccountNotFoundException if it
 * is absent. It then picks a backend or frontend client by the environment of the uid. Operations
 * that change server data end with a manual sync of the account. URL building goes through
 * fetchAuthUrlResult, which invalidates the stored master token when the server rejects it.
 */
package com.yandex.passport.account.sync

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.yandex.passport.R
import com.yandex.passport.account.Clock
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.Uid
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.database.PreferencesHelper
import com.yandex.passport.account.entities.ChangePasswordProperties
import com.yandex.passport.internal.parcel.Profile
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.internal.network.exceptions.InvalidTokenException
import com.yandex.passport.internal.network.model.TrackInfo
import com.yandex.passport.account.storage.accounts.AccountSynchronizer
import com.yandex.passport.accounts.refresh.AccountUpdater2
import com.yandex.passport.accounts.refresh.AccountsSource
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportSyncLimitExceededException
import org.json.JSONException
import security.readToByteArray
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class AccountOperations2(
    private val context: Context,
    private val accountsRetriever: AccountsSource,
    private val clientChooser: ClientChooser,
    private val accountSynchronizer: AccountSynchronizer,
    private val preferencesHelper: PreferencesHelper,
    private val clock: Clock,
    private val contextUtils: ContextUtils,
    private val accountsUpdater: AccountUpdater2,
    private val eventReporter: EventReporter
) {

    @Throws(
        PassportAccountNotFoundException::class, InvalidTokenException::class, IOException::class,
        JSONException::class, ApiErrorException::class,
    )
    /**
     * A track is fetched with the master token first and passed into the update call; the sync
     * runs only if the update returns without throwing.
     */
    fun updateProfile(uid: Uid, personProfile: Profile) {
        val account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        val client = clientChooser.getBackendClient(account.uid.environment)
        client.updateProfile(client.fetchTrackWithUid(account.masterToken), account.masterToken, personProfile)
        accountSynchronizer.syncAccount(account.account, manual = true)
    }

    @Throws(
        PassportAccountNotFoundException::class, InvalidTokenException::class, IOException::class,
        JSONException::class, ApiErrorException::class, PassportSyncLimitExceededException::class,
    )
    /**
     * Applies a sliding-window limit per uid: recent sync times are kept in preferences, and a
     * request is refused once the window already holds the limit's count of syncs.
     */
    fun requestSync(uid: Uid) {
        val durationsHours =
            context.resources.getInteger(R.integer.passport_sync_limit_durations_hours)
        val durationMs = TimeUnit.HOURS.toMillis(durationsHours.toLong())
        val syncCountLimit = context.resources.getInteger(R.integer.passport_sync_limit_count)
        val now = clock.currentTimeMillis()
        val syncTimestamps = preferencesHelper.getSyncTimestamps(uid)
        // Only syncs inside the limit window count towards the limit
        val newTimestamps = syncTimestamps
            .filter { now - it < durationMs }
        // For example, with a limit of 3 and a 24-hour window, stored times of now-30h, now-5h and
        // now-1h filter down to two, so the sync is allowed and [now-5h, now-1h, now] is saved; a
        // third recent entry would make the count 3 and throw.
        if (newTimestamps.size >= syncCountLimit) {
            throw PassportSyncLimitExceededException()
        }
        // Saving happens before the account lookup and sync, so a request that then fails still
        // uses up a slot; entries older than the window are dropped from storage here.
        preferencesHelper.saveSyncTimestamps(uid, newTimestamps + now)
        val account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        accountSynchronizer.syncAccount(account.account, manual = true)
    }

    @Throws(
        PassportAccountNotFoundException::class, InvalidTokenException::class, IOException::class,
        JSONException::class, ApiErrorException::class,
    )
    fun fetchProfile(
        uid: Uid,
        masterTokenSide: Boolean,
        runBlock: Boolean
    ): Profile {
        val account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        val client = clientChooser.getBackendClient(account.uid.environment)
        // masterTokenSide and runBlock are handed to the backend client unchanged.
        return client.fetchProfile(account.masterToken, masterTokenSide, runBlock)
    }

    @Throws(
        PassportAccountNotFoundException::class, InvalidTokenException::class, IOException::class,
        JSONException::class, ApiErrorException::class,
    )
    fun uploadAvatar(uid: Uid, inputUri: Uri) {
        val account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        val client = clientChooser.getBackendClient(account.uid.environment)
        // A SecurityException from the content resolver is rethrown as IOException, so callers
        // handle unreadable uris like other IO errors.
        try {
            val contentResolver = context.contentResolver
            val inputStream = contentResolver.openInputStream(inputUri) ?: throw IOException("Illegal uri")
            inputStream.use {
                // The whole stream is read into memory and re-encoded as JPEG before upload.
                val data = compressJpeg(it.readToByteArray())
                client.uploadAvatar(account.masterToken, data)
            }
        } catch (e: SecurityException) {
            throw IOException(e)
        }
        accountSynchronizer.syncAccount(account.account, manual = true)
    }

    @Throws(
        InvalidTokenException::class, IOException::class, PassportAccountNotFoundException::class,
        JSONException::class, ApiErrorException::class,
    )
    /**
     * The outcome is reported to eventReporter once, on success or failure, before the same
     * exception is rethrown; on success result holds the built URL, so the non-null assertion
     * holds.
     */
    fun buildAuthUrlFromProperties(properties: ChangePasswordProperties): Uri {
        var result: Uri? = null
        var exception: Exception? = null
        try {
            // The analytics "yandexuid" value is passed as the scheme argument and may be null.
            val authUrlResult = fetchAuthUrlResult(
                properties.uid, properties.returnUrl,
                properties.analyticsParams["yandexuid"]
            )
            val frontendClient = clientChooser.getFrontendClient(properties.uid.environment)
            result = frontendClient.buildUrl(authUrlResult.trackId, properties.tld)
        } catch (e: Exception) {
            exception = e
        }
        eventReporter.reportAuthUrlResult(properties.uid, properties.analyticsParams, exception)
        if (exception != null) {
            throw exception
        } else {
            return result!!
        }
    }

    @Throws(
        InvalidTokenException::class, IOException::class, PassportAccountNotFoundException::class,
        JSONException::class, ApiErrorException::class,
    )
    /**
     * Builds the URL against the host returned with the track rather than a tld, and throws
     * ApiErrorException when the host is missing; unlike buildAuthUrlFromProperties, nothing is
     * reported.
     */
    fun buildAuthUrl(uid: Uid, returnUrl: String): Uri {
        val authUrlResult = fetchAuthUrlResult(uid, returnUrl, null)
        val host = authUrlResult.host
            ?: throw ApiErrorException("authUrlResult.host == null")
        val frontendClient = clientChooser.getFrontendClient(uid.environment)
        return frontendClient.buildUrlForHost(authUrlResult.trackId, host)
    }

    @Throws(
        InvalidTokenException::class, IOException::class, PassportAccountNotFoundException::class,
        JSONException::class, ApiErrorException::class,
    )
    fun fetchAuthUrlResult(uid: Uid, returnUrl: String, scheme: String?): TrackInfo {
        val account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        val client = clientChooser.getBackendClient(uid.environment)
        try {
            return client.startReturnUrlAuthorization(returnUrl, account.masterToken, scheme)
        } catch (e: InvalidTokenException) {
            // The master token is marked invalid before rethrowing, so the caller still receives
            // the original InvalidTokenException.
            accountsUpdater.invalidateMasterToken(account)
            throw e
        }
    }

    @Throws(
        InvalidTokenException::class, IOException::class, PassportAccountNotFoundException::class,
        JSONException::class, ApiErrorException::class,
    )
    /**
     * The tld comes from the UI locale, and the return URL is the frontend client's account
     * management URL; routing through buildAuthUrlFromProperties means the result is reported as
     * well.
     */
    fun buildAccountManagementUrl(uid: Uid): Uri {
        val frontendClient = clientChooser.getFrontendClient(uid.environment)
        val tld = frontendClient.getTld(contextUtils.uiLocale)
        return buildAuthUrlFromProperties(
            ChangePasswordProperties.ChangePasswordUrlBuilder()
                .setUid(uid)
                .setReturnUrl(frontendClient.accountManagementUrl)
                .setTld(tld)
                .build()
        )
    }

    private companion object {

        /**
         * Threshold on the encoded input size in bytes (7 MiB), not on pixel count.
         */
        const val maxBytes = 7 * 1024 * 1024
        /**
         * Length in pixels of the longer side after scaling.
         */
        const val targetUpload = 1000
        /**
         * JPEG quality on the 0–100 scale of Bitmap.compress.
         */
        const val targetQuality = 85

        /**
         * Inputs up to maxBytes are re-encoded at their original size; undecodable bytes raise
         * IOException.
         */
        private fun compressJpeg(bytes: ByteArray): ByteArray {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IOException("Unable to decode image")
            var scaledBitmap = bitmap
            // Large images are scaled down so that the longer side is targetUpload pixels
            if (bytes.size > maxBytes) {
                val targetWidth: Int
                val targetHeight: Int
                // For example, 4000x3000 gives scale 0.25 and 1000x750; 3000x4000 gives 750x1000;
                // a square image takes the else branch and becomes 1000x1000.
                if (bitmap.width > bitmap.height) {
                    val scale = targetUpload / bitmap.width.toFloat()
                    targetHeight = (bitmap.height * scale).toInt()
                    targetWidth = targetUpload
                } else {
                    val scale = targetUpload / bitmap.height.toFloat()
                    targetWidth = (bitmap.width * scale).toInt()
                    targetHeight = targetUpload
                }
                // The final false turns off bilinear filtering during scaling.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
            }
            return ByteArrayOutputStream().use {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, targetQuality, it)
                // Both bitmaps are recycled only after compression has written the bytes; when no
                // scaling happened they are the same object.
                bitmap.recycle()
                scaledBitmap.recycle()
                it.toByteArray()
            }
        }
    }
}
