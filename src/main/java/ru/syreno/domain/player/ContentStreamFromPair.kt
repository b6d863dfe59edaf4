/*
 * Returns the first element of a pair, typed as a content stream.
 */
package ru.syreno.domain.player

import stream.model.ContentStream2 as ContentStream

object ContentStreamFromPair : (Pair<ContentStream, *>) -> ContentStream by fun(pair: Pair<ContentStream, *>): ContentStream = pair.first
