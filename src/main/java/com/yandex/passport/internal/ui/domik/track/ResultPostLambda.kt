/*
 * Adapts the presenter into a two-argument callback that posts each phone confirmation result to
 * the presenter's resultLiveData; the track argument goes unused.
 */
package com.yandex.passport.internal.ui.domik.track

import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.BaseTrack

internal class ResultPostLambda(private val presenter: AuthTrackPresenter<BaseTrack>) : Function2<BaseTrack, PhoneConfirmationResult, Unit> {
    override fun invoke(track: BaseTrack, result: PhoneConfirmationResult) {
        presenter.resultLiveData.postValue(result)
    }
}
