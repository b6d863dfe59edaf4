package com.yandex.passport.hosts

import com.yandex.passport.account.Environment
import com.yandex.passport.di.factory.NetworkModule
import java.util.regex.Pattern

/**
 * Maps each host pattern to its environment; rebuilt on every call.
 */
object HostPatternsProvider : () -> Map<Pattern, Environment> {

    // Each host template becomes a pattern that also matches any subdomain of the host
    override operator fun invoke(): Map<Pattern, Environment> =
        NetworkModule.HOST_TEMPLATE_TO_ENVIRONMENT.map { (host, environment) ->
            Pattern.compile("(.*\\.)?" + host.replace(".", "\\.").format(".*")) to environment
        }.toMap()
}
