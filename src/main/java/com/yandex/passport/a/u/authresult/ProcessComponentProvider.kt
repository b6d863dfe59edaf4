/*
 * A no-argument function that, on each call, fetches the experiments schema from the process-wide
 * global component that DaggerWrapper returns.
 */
package com.yandex.passport.a.u.authresult

import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.preferences.ExperimentsSchema

internal object ProcessComponentProvider : Function0<ExperimentsSchema> {
    override fun invoke(): ExperimentsSchema {
        val globalComponent = DaggerWrapper.getPassportProcessGlobalComponent()
        return globalComponent.experimentsSchema
    }

}
