/*
 * Builds a status string from a player stream result. Any result except Failed gives SUCCESS, and
 * Failed gives FAIL followed by its reason.
 */
package ru.syreno.domain.player

import app.player2.PlayerStreamResult
import stream.model.ContentStream2 as ContentStream

object ContentInfoLoadStatus : (ContentStream, PlayerStreamResult) -> String? by fun(contentStream: ContentStream, playerStreamResult: PlayerStreamResult): String? =
  when (playerStreamResult) {
    !is PlayerStreamResult.Failed -> "SUCCESS"
    else -> "FAIL because of ${playerStreamResult.reason}"
  }
