package ru.syreno.tv.platform

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import passport.LogoutExecutor
import ru.Marker

class LogoutWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams), Marker {

    /**
     * This must be injected before createWork runs. Otherwise the lateinit access throws.
     */
    @Inject
    lateinit var logoutExecutor: LogoutExecutor

    /**
     * Any logout error becomes a failure result rather than a retry. The emitted value is ignored.
     */
    override fun createWork(): Single<Result> {
        return logoutExecutor.execute()
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object
}
