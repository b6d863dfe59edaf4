package com.yandex.music.sdk.helper.foreground.mediasession

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable
import music.like.LikeController
import visitor.PlayableVisitor

/**
 * The media session's like actions on the visited track; results go to the center's likeListener.
 */
internal class Predicate(
  private val likes: LikeController,
  private val center: MediaSessionCenter
) : PlayableVisitor<Unit> {
  override fun visit(trackPlayable: TrackPlayable) = likes.requestLike(trackPlayable.track, center.likeListener)
}

internal class AddDislikeVisitor(
  private val likes: LikeController,
  private val center: MediaSessionCenter
) : PlayableVisitor<Unit> {
  override fun visit(trackPlayable: TrackPlayable) = likes.addIxriDexListener(trackPlayable.track, center.likeListener)
}

/**
 * Removes the like or the dislike, whichever the track has.
 */
internal class ExperimentsContainer(
  private val likes: LikeController,
  private val center: MediaSessionCenter
) : PlayableVisitor<Unit> {
  override fun visit(trackPlayable: TrackPlayable) = likes.removeIxriDexListener(trackPlayable.track, center.likeListener)
}
