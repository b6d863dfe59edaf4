package ru.syreno.tv.hd.presentation.base.presenter

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import tv.payment.PaymentMarkerImpl

/**
 * Holder of the "more items" tile at the end of a row.
 */
class MoreItemsViewHolder(decorator: BaseHdSnippetDecorator) : BaseHdSnippetViewHolder<PaymentMarkerImpl>(decorator)
