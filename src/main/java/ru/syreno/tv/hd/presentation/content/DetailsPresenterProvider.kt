/*
 * Supplies the fragment's details presenter lazily, reading the property again on each call.
 */
package ru.syreno.tv.hd.presentation.content

internal class DetailsPresenterProvider(
    private val fragment: BaseHdContentCardFragment
) : Function0<Any?> {

    override fun invoke() = fragment.detailsPresenter
}
