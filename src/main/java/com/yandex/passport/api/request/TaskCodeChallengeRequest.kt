/*
 * Fills a FormRequestBuilder for the social task commit path, authorized by the master token in an
 * OAuth consumer header, with the task id and its code challenge.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class TaskCodeChallengeRequest(
    private val taskId: String,
    private val codeChallenge: String,
    private val masterTokenValue: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/auth/social/task/commit/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("task_id", taskId)
        builder.addField("code_challenge", codeChallenge)
    }
}
