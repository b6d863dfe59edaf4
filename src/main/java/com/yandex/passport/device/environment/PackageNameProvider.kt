/*
 * Returns the package name of the environment's context, read each time the function is invoked.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

class PackageNameProvider(val environment: UrlRestorer) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        val packageName = this.environment.context.packageName
        return packageName
    }
}
