/*
 * Fills a form request for the in-app entrust-to-account endpoint. It sends the task id, code
 * verifier and token as plain form fields and sets no authorization header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class EntrustToAccountRequest(
    private val taskId: String,
    private val codeVerifier: String,
    private val token: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/authz_in_app/entrust_to_account/")
        block.addField("task_id", taskId)
        block.addField("code_verifier", codeVerifier)
        block.addField("token", token)
    }
}
