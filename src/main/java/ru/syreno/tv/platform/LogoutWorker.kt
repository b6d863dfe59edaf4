package ru.syreno.tv.platform

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.passport.AsyncBooleanAction
import retrofit2.HttpException
import ru.Marker
import ru.syreno.data.exception.NoNetworkConnectionException

class LogoutWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams), Marker {

    /**
     * This must be injected before createWork runs. Otherwise the lateinit access throws.
     */
    @Inject
    lateinit var logoutExecutor: AsyncBooleanAction

    /**
     * The work is done once every stored id is logged out; ids left over, an HTTP error or a lost
     * connection retry it later, and any other error fails it.
     */
    override fun createWork(): Single<Result> {
        return logoutExecutor.execute()
            .map { if (it) Result.success() else Result.retry() }
            .onErrorReturn { if (it is HttpException || it is NoNetworkConnectionException) Result.retry() else Result.failure() }
    }

    companion object
}
