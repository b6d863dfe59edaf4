/*
 * Drives the browser hand-off for an account that has already been signed in. openBrowser asks
 * PersonProfileViewModel for a URI built from the master account uid, the locale and the auth
 * return URI, and the URI it obtains is posted to uriLiveData for the fragment. Every ending (user
 * cancel, browser cancel, browser failure, a valid or malformed return URI, or an error) posts the
 * same domikResult to commonViewModel.eventLiveData and differs only in what is reported.
 * domikResult must be set before any of those methods run.
 */
package com.yandex.passport.ui.domik.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.sync.AccountOperations2
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.auth.flow.PersonProfileViewModel
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.ui.widget.SingleEventLiveData

class NativeToBrowserViewModel(
    clientChooser: ClientChooser,
    personProfileHelper: AccountOperations2,
    private val contextUtils: ContextUtils,
    private val commonViewModel: CommonViewModel,
    private val reporter: EventReporter
) : DomikBaseViewModel() {

    /**
     * Set by the fragment's createViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var domikResult: DomikResult

    val uriLiveData = SingleEventLiveData<Uri>()

    /**
     * The helper gets this model's errors stream and onUriObtainingSuccess as its success
     * callback, so a fetched URI reaches uriLiveData.
     */
    internal val personProfileViewModel = addInteraction(
        PersonProfileViewModel(
            clientChooser,
            personProfileHelper,
            errors,
            ::onUriObtainingSuccess
        )
    )

    fun onCancel() {
        commonViewModel.eventLiveData.postValue(domikResult)
    }

    fun onBrowserCancelled() {
        reporter.reportBrowserCancelled()

        // no error dialog
        commonViewModel.eventLiveData.postValue(domikResult)
    }

    fun onBrowserFailed() {
        reporter.reportError("return_from_browser_failed")

        // no error dialog
        commonViewModel.eventLiveData.postValue(domikResult)
    }

    fun onBrowserOpened() {
        reporter.reportBrowserOpened()
    }

    fun openBrowser(context: Context) {
        reporter.reportOpenBrowser()
        personProfileViewModel.startPersonProfile(
            domikResult.masterAccount.uid,
            contextUtils.locale, BrowserUtils.buildAuthUri(context)
        )
    }

    fun onBrowserResult(context: Context, intent: Intent) {
        val uri = intent.data
        // A null data URI, or one that isValidUri rejects, goes to onError as returnurl.malformed,
        // which still posts domikResult, so the flow ends the same way but is reported as an
        // error.
        if (uri != null && BrowserUtils.isValidUri(context, uri)) {
            reporter.reportBrowserSuccess()
            commonViewModel.eventLiveData.postValue(domikResult)
        } else {
            onError(EventError("returnurl.malformed"))
        }
    }

    private fun onUriObtainingSuccess(uri: Uri) {
        uriLiveData.postValue(uri)
    }

    /**
     * Shown errors are only reported and the flow is closed with the same result; no error dialog
     * is raised.
     */
    fun onError(error: EventError) {
        reporter.reportError(error.errorCode)

        // no error dialog
        commonViewModel.eventLiveData.postValue(domikResult)
    }
}
