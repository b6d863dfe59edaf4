package com.yandex.passport.core.api.response

import com.yandex.passport.account.SocialConfiguration

/**
 * The way to sign in that AuthMethodChooser picked: the social network the flow goes through.
 */
class AuthMethodResult(val socialConfiguration: SocialConfiguration?)
