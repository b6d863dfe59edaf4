/*
 * ViewPager subclass that routes the three-argument page switch to the four-argument one with a
 * velocity of zero.
 */
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet

open class KinopoiskViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * This package-private overload can be overridden only because the class shares the ViewPager
     * package.
     */
    override fun setCurrentItemInternal(item: Int, smoothScroll: Boolean, always: Boolean) {
        // вызываем вариант с нулевой скоростью
        super.setCurrentItemInternal(item, smoothScroll, always, 0)
    }

    override fun setCurrentItemInternal(item: Int, smoothScroll: Boolean, always: Boolean, velocity: Int) {
        super.setCurrentItemInternal(item, smoothScroll, always, velocity)
    }
}
