package interactor

import app.promotion.PromotionSubmission
import io.reactivex.Observable

/** Sends the user's answer to a promotion, by the promotion's id; completes when it is stored. */
typealias SendPromotionSubmissionInteractor = (promotionId: String, submission: PromotionSubmission) -> Observable<Unit>
