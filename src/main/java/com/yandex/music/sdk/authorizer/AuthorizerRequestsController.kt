/*
 * Loads a signed-in user's account state from the authorizer API and keeps the latest parts in
 * mutable fields. AccountStatusHandler checks the account-status response, fills account,
 * permissions and subscriptions, and then starts the likes and dislikes requests; both a
 * successful and a failed likes result end in a full State. AccountStatusErrorHandler maps a
 * failed status call to an ErrorType, and the two sync handlers refresh only the user data. Status
 * callbacks are dropped when the first entry of requests is canceled or the list is empty.
 */
package com.yandex.music.sdk.authorizer

import androidx.core.view.b_2
import auth.AuthorizerApi
import com.yandex.music.sdk.authorizer.converters.toPermissions
import com.yandex.music.sdk.network.zip
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.jsonparsing.ParseException
import java.io.IOException
import logging.Logger
import mapping.toExpiry
import app.model3.Account2
import app.model3.Permissions
import app.model3.Subscriptions2
import app.model3.UserData
import app.json3.logError
import response.AccountInfoResponse
import retrofit2.Call
import retrofit2.HttpException

internal class AuthorizerRequestsController(
    @JvmField internal val api: AuthorizerApi
) {
    /**
     * Snapshot passed to onComplete; built only by currentState, which requires all four
     * controller fields to be set.
     */
    data class State(
        val account: Account2,
        val permissions: Permissions,
        val subscriptions: Subscriptions2,
        val userData: UserData,
    )

    /**
     * The four nullable fields hold the most recently parsed parts and are read back into State;
     * account must be set before requestLikes can start anything.
     */
    @JvmField internal var account: Account2? = null
    @JvmField internal var permissions: Permissions? = null
    @JvmField internal var subscriptions: Subscriptions2? = null
    @JvmField internal var userData: UserData? = null
    /**
     * Only the first entry decides whether status callbacks still run; likes and dislikes calls
     * are appended after it.
     */
    @JvmField internal val requests = ArrayList<Call<*>>()
    @JvmField internal val pendingRequests = ArrayList<Call<*>>()

    /**
     * Needs account from a prior successful status response; otherwise onError gets an
     * IllegalStateException at once and no call is created.
     */
    fun requestLikes(
        onComplete: (UserData) -> Unit,
        onError: (Throwable) -> Unit,
    ): List<Call<*>> {
        val account = account
        if (account == null) {
            onError(IllegalStateException("requestAccountStatus with success must be done at first! "))
            return emptyList()
        } else {
            val likesRequest = api.fetchLikes(account.uid)
            val dislikesRequest = api.fetchDislikes(account.uid)
            // A missing library in either response counts as an empty track list, so UserData is
            // never built with null lists.
            likesRequest.zip(dislikesRequest,
                { likes, dislikes ->
                    UserData(
                        likes.library?.tracks ?: emptyList(),
                        dislikes.library?.tracks
                            ?: emptyList()
                    )
                },
                onComplete,
                onError
            )

            // Both calls are returned so the caller can keep them with the other requests.
            return listOf(likesRequest, dislikesRequest)
        }
    }

    class AccountStatusHandler(
        private val controller: AuthorizerRequestsController,
        private val onError: (AuthorizerEventListener.ErrorType) -> Unit,
        private val onComplete: (State) -> Unit
    ) : (AccountInfoResponse) -> Unit {
        override fun invoke(accountStatusResponse: AccountInfoResponse) {
            // Ignored entirely when the first tracked request was canceled or none is tracked.
            if (!isLastRequestCanceled(controller)) {
                // Fields are written step by step, so a ParseException at permissions leaves
                // account already replaced; a null subscriptions result still stores null and
                // reports TOKEN_ERROR.
                val errorType = try {
                    val accountDto = accountStatusResponse.account
                    if (accountDto == null) {
                        throw ParseException("No account at account info response").also { logError(it) }
                    }
                    val uid = accountDto.uid
                    if (uid == null) {
                        throw ParseException("Account uid should not be null").also { logError(it) }
                    }
                    controller.account = Account2(
                        uid,
                        accountDto.region
                    )

                    val permissionsDto = accountStatusResponse.permissions
                    if (permissionsDto == null) {
                        throw ParseException("No permissions at account info response").also { logError(it) }
                    }
                    controller.permissions = permissionsDto.toPermissions()

                    val subscription = accountStatusResponse.subscriptions?.toExpiry()
                    controller.subscriptions = subscription

                    if (subscription == null) AuthorizerEventListener.ErrorType.TOKEN_ERROR else null
                } catch (e: ParseException) {
                    AuthorizerEventListener.ErrorType.DATA_ERROR
                }

                if (errorType == null) {
                    // Likes are fetched only after a clean status; a likes failure is logged and
                    // still completes with empty user data rather than raising an account error.
                    controller.requests.addAll(controller.requestLikes(
                        onComplete = { userData ->
                            if (!isLastRequestCanceled(controller)) {
                                controller.userData = userData
                                onComplete(currentState(controller))
                            }
                        },
                        onError = { error ->
                            if (!isLastRequestCanceled(controller)) {
                                Logger.d("likes or dislikes request failed $error")
                                controller.userData = EMPTY_USER_DATA
                                onComplete(currentState(controller))
                            }
                        }
                    ))
                } else {
                    Logger.d("account/status corrupted: $errorType")
                    onError(errorType)
                }
            }
        }
    }

    /**
     * Maps a failed status call to an ErrorType, e.g. 401 or 403 gives TOKEN_ERROR because that
     * check comes first, 503 gives SERVER_ERROR, 404 HTTP_ERROR and 302 UNKNOWN.
     */
    class AccountStatusErrorHandler(
        private val controller: AuthorizerRequestsController,
        private val onError: (AuthorizerEventListener.ErrorType) -> Unit,
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            if (!isLastRequestCanceled(controller)) {
                Logger.d("account/status failed: $e")
                onError(
                    when (e) {
                        is HttpException -> when {
                            controller.errorCodes.contains(e.code()) -> AuthorizerEventListener.ErrorType.TOKEN_ERROR
                            e.code() >= 500 -> AuthorizerEventListener.ErrorType.SERVER_ERROR
                            e.code() >= 400 -> AuthorizerEventListener.ErrorType.HTTP_ERROR
                            else -> AuthorizerEventListener.ErrorType.UNKNOWN
                        }
                        is MusicBackendResponseException -> AuthorizerEventListener.ErrorType.SERVER_ERROR
                        is ParseException -> AuthorizerEventListener.ErrorType.DATA_ERROR
                        is IOException -> AuthorizerEventListener.ErrorType.IO_ERROR
                        else -> AuthorizerEventListener.ErrorType.UNKNOWN
                    }
                )
            }
        }
    }

    /**
     * A sync is expected to run only after account, permissions and subscriptions are set. Otherwise the result
     * is only reported through b_2.a.
     */
    class SyncUserDataHandler(
        private val controller: AuthorizerRequestsController,
        private val onComplete: (State) -> Unit
    ) : (UserData) -> Unit {
        override fun invoke(userData: UserData) {
            // Writes userData and reports a State only when the three status fields exist, so
            // currentState's non-null assertions cannot fail here.
            if (controller.account == null || controller.permissions == null || controller.subscriptions == null) {
                b_2.a("How is it possible that sync request was started with user data and finished without?", null, 2)
            } else {
                controller.userData = userData
                onComplete(currentState(controller))
            }
        }
    }

    class SyncErrorHandler(
        private val controller: AuthorizerRequestsController,
        private val onComplete: (State) -> Unit
    ) : (Throwable) -> Unit {
        /**
         * Unlike the status handlers, this runs without the cancellation check.
         */
        override fun invoke(e: Throwable) {
            Logger.d("likes or dislikes request failed during sync $e")

            if (controller.account == null || controller.permissions == null || controller.subscriptions == null) {
                b_2.a("How is it possible that sync request was started with user data and finished without?", null, 2)
            } else {
                // A failed sync keeps earlier user data and falls back to empty lists only when
                // none was loaded.
                controller.userData = controller.userData ?: EMPTY_USER_DATA
                onComplete(currentState(controller))
            }
        }
    }

    /**
     * Status codes treated as token failures rather than plain HTTP errors.
     */
    private val errorCodes: List<Int> = listOf(401, 403)

    companion object {
        private val EMPTY_USER_DATA = UserData(emptyList(), emptyList())

        // An empty requests list counts as canceled, so handlers stay silent until a call is
        // tracked.
        private fun isLastRequestCanceled(controller: AuthorizerRequestsController) =
            controller.requests.firstOrNull()?.isCanceled ?: true

        // Throws NullPointerException if any of the four fields is still null; callers check or
        // set them first.
        private fun currentState(controller: AuthorizerRequestsController) = State(
            account = controller.account!!,
            subscriptions = controller.subscriptions!!,
            permissions = controller.permissions!!,
            userData = controller.userData!!
        )
    }
}
