package com.yandex.passport.a.u.l.loginmethods

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.analytics.SocialReporter
import com.yandex.passport.ui.common.CommonErrors
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.fragment.IntentRoute
import com.yandex.passport.ui.widget.SafeMutableLiveData
import com.yandex.passport.ui.widget.SingleEventLiveData

abstract class BaseLoginViewModel(
    @JvmField val loginProperties: LoginProperties,
    @JvmField val configuration: SocialConfiguration,
    @JvmField val socialReporter: SocialReporter,
    savedInstanceState: Bundle?,
    @JvmField val isRelogin: Boolean
) : DomikBaseViewModel() {

    /** The name the web view and native methods read the configuration by. */
    @JvmField
    val socialConfiguration: SocialConfiguration = configuration

    val helper: CommonErrors = CommonErrors()
    val actionEvents: SafeMutableLiveData<MasterAccount> = SafeMutableLiveData.empty()
    val progress: SafeMutableLiveData<Boolean> = SafeMutableLiveData.empty()
    val showActivityInfo: SingleEventLiveData<IntentRoute> = SingleEventLiveData()
    val loading: SingleEventLiveData<Boolean> = SingleEventLiveData()

    init {
        // Only on a fresh start, not when restored from saved state
        if (savedInstanceState == null) {
            // Called from the base constructor, so an override runs before the subclass's own
            // properties are initialized and must not rely on them.
            onFirstStart()
        }
    }

    /**
     * Overrides must call super. Runs only on a fresh start, never after restoring from a saved
     * Bundle.
     */
    @CallSuper
    open fun onFirstStart() {}

    @CallSuper
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @CallSuper
    open fun handleError(throwable: Throwable) {
        errorCodeEvent.postValue(helper.exceptionToError(throwable))
    }

    @CallSuper
    open fun showProgress() {
        progress.postValue(true)
    }

    @CallSuper
    open fun showActivity(showActivityInfo: IntentRoute) {
        this.showActivityInfo.postValue(showActivityInfo)
    }

    /** The name the web view and native methods start their screen by. */
    fun startRoute(route: IntentRoute) = showActivity(route)

    /** A screen closed without a result: the same step as a browser that returns none. */
    fun onCanceled() = showProgress()

    val progressData: SafeMutableLiveData<Boolean>
        get() = progress

    /** The executor task's subscription is cancelled with this view model. */
    fun addTask(subscription: AvatarSubscription) = addCanceller(subscription)

    companion object

}
