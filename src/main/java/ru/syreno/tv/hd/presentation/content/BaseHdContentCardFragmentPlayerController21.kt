/*
 * Schedules the fragment's coverHider on playerHandler to run after SHORT_DELAY_MS.
 */
package ru.syreno.tv.hd.presentation.content

/**
 * Откладывает скрытие обложки.
 */
internal class BaseHdContentCardFragmentPlayerController21(
    private val f: BaseHdContentCardFragment
) : () -> Unit {

    override fun invoke() {
        f.playerHandler.postDelayed(f.coverHider, BaseHdContentCardFragment.SHORT_DELAY_MS)
    }
}
