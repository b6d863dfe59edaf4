package utils

import app.screen.PageView

/**
 * The page's button as the button list of a confirm page.
 */
fun PageView<*>.toPageState(): List<PageView<*>> = listOf(this)
