/*
 * Fetches a Passport authorization URL for a return URL off the main thread. The delegate builds
 * its PassportApi lazily from the context. PassportAuthorizationTask takes that API, the URL, an
 * optional uid and a callback, works out the account and domain in doInBackground, and passes the
 * URL or null to the callback on the main thread through onPostExecute.
 */
package com.yandex.plus.pay.model.passport

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportException

internal class PassportApiDelegate(context: Context) {
    val passportApi = lazy {
        PassportApi.Factory.from(context)
    }

    internal class PassportAuthorizationTask(
        private val url: String,
        private val uid: String?,
        private val passportApi: PassportApi,
        private val callback: (String?) -> Unit
    ) : AsyncTask<Unit, Void, String?>(), PassportSdkApi.Cancellable {

        /**
         * Interrupts the background thread if it is running. A cancelled AsyncTask calls
         * onCancelled instead of onPostExecute, so the callback is not invoked.
         */
        override fun cancel() {
            cancel(true)
        }

        override fun onPostExecute(result: String?) {
            callback(result)
        }

        override fun doInBackground(vararg params: Unit?): String? {
            return try {
                // An explicit uid string is used first, then the current account's uid; with
                // neither, the task returns null.
                val actualUid = uid?.toLong() ?: passportApi.currentAccount?.uid?.value ?: return null
                var authUrlBuilder = PassportAuthorizationUrlProperties.Builder.Factory.create()
                    .setUid(PassportUid.Factory.from(actualUid))
                    .setReturnUrl(url)

                // Last label of the host; the default when it has no host
                val tld = try {
                    Uri.parse(url).host
                        ?.let { if (it.isEmpty()) null else it }
                        ?.let {
                            // For example, pay.example.com gives com, while localhost has no dot
                            // and gives the default.
                            when (val lastDot = it.lastIndexOf('.')) {
                                -1 -> DEFAULT_TLD
                                else -> it.substring(lastDot + 1)
                            }
                        }
                        ?: DEFAULT_TLD
                } catch (e: Exception) {
                    DEFAULT_TLD
                }
                authUrlBuilder = authUrlBuilder.setTld(tld)

                passportApi.getAuthorizationUrl(authUrlBuilder.build())
            } catch (ignored: PassportException) {
                null
            }
        }
    }

    companion object {
        private const val DEFAULT_TLD = "ru"
    }
}
