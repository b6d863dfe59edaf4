/*
 * Creates a new ScreenshotDisabler around the fragment's editText, which is read at each invoke
 * call.
 */
package com.yandex.passport.ui.domik.password

import com.yandex.passport.internal.ui.util.ScreenshotDisabler

internal class ScreenshotDisablerFactory(private val fragment: DomikPageFragment<*, *>) : Function0<ScreenshotDisabler> {
    override fun invoke() = ScreenshotDisabler(fragment.editText)
}
