/*
 * Extends the public login properties with the settings read when they are converted: the filter
 * and theme, the preselected account, the addition-only and registration-only flags, social and
 * turbo sign-in parameters, the visual and web-page settings, and the analytics data.
 */
package com.yandex.passport.api.internal

import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.api.PassportSocialRegistrationProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportTurboAuthParams
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportVisualProperties
import com.yandex.passport.api.PassportWebAmProperties

/**
 * The rest of the login properties, read when the public ones are converted.
 */
interface PassportLoginPropertiesInternal : PassportLoginProperties {
    val applicationPackageName: String?
    val filter: PassportFilter
    val theme: PassportTheme
    val selectedUid: PassportUid?
    val selectedAccountName: String?
    val isAdditionOnlyRequired: Boolean
    val isRegistrationOnlyRequired: Boolean
    val socialConfiguration: PassportSocialConfiguration?
    val loginHint: String?
    val socialRegistrationProperties: PassportSocialRegistrationProperties
    /**
     * Visual and social-registration properties are non-null, while the turbo and web-page
     * settings may be null.
     */
    val visualProperties: PassportVisualProperties
    val source: String?
    val analyticsParams: Map<String, String>
    val turboAuthParams: PassportTurboAuthParams?
    val webAmProperties: PassportWebAmProperties?
}
