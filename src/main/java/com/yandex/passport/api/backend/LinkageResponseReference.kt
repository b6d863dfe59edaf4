/*
 * Binds one parser's parseOfferInfo as a function that turns an HTTP response into an account
 * linkage value.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.AccountLinkage
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

class LinkageResponseReference(private val receiver: ResponseParser) : Function1<Response, AccountLinkage> {

    override fun invoke(response: Response): AccountLinkage {
        return (this.receiver as ResponseParser).parseOfferInfo(response)
    }
}
