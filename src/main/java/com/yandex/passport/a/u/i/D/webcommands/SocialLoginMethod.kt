/*
 * Bridge command that starts social sign-in for a provider named in the request arguments. The
 * provider key is looked up in a fixed table of social configurations. On a match, execute reports
 * the start of social auth, sets the reporter's type to social, asks the router to show that
 * provider and replies with an OK status. An unknown or missing key is answered with an
 * unsupported-provider error, and the reporter and router are left untouched.
 */
package com.yandex.passport.a.u.i.D.webcommands

import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.internal.analytics.ReportType
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ResultHandler
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils
import com.yandex.passport.device.environment.JsonUtils
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.DomikRouter
import org.json.JSONObject

internal class SocialLoginMethod(args: JSONObject, resultHandler: ResultHandler,
                                 private val statefulReporter: DomikStatefulReporter, private val router: DomikRouter
) : BridgeCall(args, resultHandler) {

    override val method: BridgeCall.Method
        get() = BridgeCall.Method.SocialAuthMethod

    override fun execute() {
        val providerName = JsonUtils.getStringOrNull(args, "provider")
        val passportSocialConfiguration = providerConfigs[providerName]
        // The public configuration is converted only when the lookup found one, so a null here
        // means the key is not in the table.
        val configuration =
            if (passportSocialConfiguration != null) SocialConfiguration.from(passportSocialConfiguration) else null
        if (configuration != null) {
            statefulReporter.reportSocialAuthStart(configuration)
            statefulReporter.setReportType(ReportType.social)
            router.showSelectedItem(true, configuration, true, null)
            CommandStatusUtils.sendOkStatus(resultHandler)
        } else {
            resultHandler.onError(BridgeCall.ErrorType.UnsupportedProviderError)
        }
    }

    companion object {

        /**
         * Only these six keys are accepted as the provider argument.
         */
        private val providerConfigs = mapOf(
            "mr" to PassportSocialConfiguration.SOCIAL_MAILRU,
            "ok" to PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI,
            "vk" to PassportSocialConfiguration.SOCIAL_VKONTAKTE,
            "gg" to PassportSocialConfiguration.SOCIAL_GOOGLE,
            "tw" to PassportSocialConfiguration.SOCIAL_TWITTER,
            "fb" to PassportSocialConfiguration.SOCIAL_FACEBOOK
        )
    }
}
