/*
 * No-argument callback that finishes the wrapped activity when invoked.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.app.Activity

class ActivityFinisher(private val activity: Activity) : Function0<Unit> {
    override fun invoke() = activity.finish()
}
