package app.core2

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Emits true once [delay] has passed after subscription, then completes; disposing cancels it.
 */
class TimerOnSubscribe(private val unit: TimeUnit, private val delay: Long) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        emitter.setDisposable(
            Schedulers.computation().scheduleDirect({
                emitter.onNext(true)
                emitter.onComplete()
            }, delay, unit)
        )
    }
}
