/*
 * Builds continue-watching button snippets whose bubble callback records, through the fragment's
 * view model, that the hint was shown.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.Context
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdContinueWatchingButtonSnippetDecorator

class ContinueWatchingButtonSnippetFactory(
    private val fragment: HdHomePageSelectionWindowFragment
) : (Context) -> HdContinueWatchingButtonSnippetDecorator {
    override fun invoke(context: Context): HdContinueWatchingButtonSnippetDecorator =
        HdContinueWatchingButtonSnippetDecorator(context, null, 0).apply {
            // The lambda reaches the view model only when the bubble is shown, not when the
            // snippet is built.
            onBubbleShown = { fragment.viewModel.continueWatchingHintShownPreference.accept(true) }
        }
}
