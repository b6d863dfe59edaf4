package watchoption

/**
 * An offer or order that may start with free trial days.
 */
interface TrialInfo {
    val trialDays: Int
}

/** The name the purchase options and subscription orders give [TrialInfo]. */
typealias CommunicationPresenter = TrialInfo
