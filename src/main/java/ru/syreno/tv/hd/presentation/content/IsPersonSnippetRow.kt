/*
 * Predicate that matches rows that are PersonSnippetRow instances, including subclasses.
 */
package ru.syreno.tv.hd.presentation.content

import app.tv.rowholder.HdRowItem

internal object IsPersonSnippetRow : Function1<HdRowItem, Boolean> {
    override fun invoke(row: HdRowItem): Boolean =
        row is PersonSnippetRow
}
