/*
 * Emits the active subprofile of the current profile, or an empty result. Outside child mode, or
 * when no timestamp is stored, no request is made. Otherwise loadProfile fetches the profile for
 * the stored timestamp and sends 401 and 417 through the error handler. When the answer has no
 * active subprofile, loadProfile clears the stored timestamp, so the next call returns empty at
 * once.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.ValueHolder as OptionalResult
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.ensureActiveSubprofile
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.unwrapApiResponse
import io.reactivex.Observable
import subscription.ValueHolder
import user.UserProfile2

class GetActiveUserSubprofileInteractor(
    private val apiClientProvider: RetrofitProvider,
    private val platformId: Int,
    private val apiProcessor: ErrorProcessor,
    private val ioScheduler: ErrorAdapter,
    private val uiScheduler: HttpLogger,
    private val childModeFlag: () -> Boolean,
    private val activeUserSubprofileRepository: ValueHolder,
) : () -> Observable<OptionalResult<UserSubprofile>> {

    override operator fun invoke(): Observable<OptionalResult<UserSubprofile>> {
        // Both checks run before any request, and childModeFlag is read again on every call.
        return if (!childModeFlag() || activeUserSubprofileRepository.timestamp === null) {
            emptyResult()
        } else {
            loadProfile().mapToResult {
                it.activeSubprofile
            }
        }
    }

    // The profile under the stored subprofile; 401 and 417 pass as handled. A profile without an
    // active subprofile clears the stored one.
    private fun loadProfile(): Observable<UserProfile2> =
        apiClientProvider.apiService.getProfile(platformId, activeUserSubprofileRepository.timestamp, 0)
            .handleApiErrors(apiProcessor, 401, 417)
            .ensureActiveSubprofile(activeUserSubprofileRepository)
            .unwrapApiResponse(ioScheduler, uiScheduler)
            .doOnNext { if (it.activeSubprofile == null) activeUserSubprofileRepository.timestamp = null }
}
