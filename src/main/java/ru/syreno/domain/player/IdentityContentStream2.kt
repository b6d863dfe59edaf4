/*
 * Returns its content stream argument unchanged, with a non-null result type.
 */
package ru.syreno.domain.player

import stream.model.ContentStream2 as ContentStream

object IdentityContentStream2 : (ContentStream) -> ContentStream by fun(it: ContentStream): ContentStream = it
