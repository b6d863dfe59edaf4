/*
 * Calls animateCoverAlpha(true) on the fragment when invoked, nothing else.
 */
package ru.syreno.tv.hd.presentation.content

internal class BaseHdContentCardFragmentPlayerController22(
    private val f: BaseHdContentCardFragment
) : () -> Unit {

    override fun invoke() {
        f.animateCoverAlpha(true)
    }
}
