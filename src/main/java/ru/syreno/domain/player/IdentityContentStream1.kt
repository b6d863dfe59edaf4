/*
 * Returns its content stream argument unchanged, with a nullable result type.
 */
package ru.syreno.domain.player

import stream.model.ContentStream2 as ContentStream

object IdentityContentStream1 : (ContentStream) -> ContentStream? by fun(it: ContentStream): ContentStream? = it
