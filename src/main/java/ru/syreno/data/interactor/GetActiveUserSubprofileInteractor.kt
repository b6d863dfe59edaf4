package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.ValueHolder as OptionalResult
import app.reporting.HttpLogger
import app.util2.CachedRequests
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.mapToResult
import io.reactivex.Observable
import subscription.ValueHolder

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
        // Outside child mode, or with no stored subprofile, no request is made and an empty result
        // is emitted.
        return if (!childModeFlag() || activeUserSubprofileRepository.timestamp === null) {
            emptyResult()
        } else {
            CachedRequests.createUserSubprofileRequest(
                apiClientProvider.apiService,
                platformId,
                apiProcessor,
                ioScheduler,
                uiScheduler,
                activeUserSubprofileRepository
            ).mapToResult {
                // The result is the response's activeSubprofile, wrapped by mapToResult.
                it.activeSubprofile
            }
        }
    }
}
