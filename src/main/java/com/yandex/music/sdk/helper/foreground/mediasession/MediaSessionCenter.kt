/*
 * Bridges the player to an Android media session. Player listeners mirror the player's started
 * state and progress into session playback states. The session callback turns transport controls,
 * custom like/dislike actions and raw media-button key events back into player, playback or queue
 * calls, and sendAction lets other code push actions through the session's controller. The
 * playback listener keeps playback and queue mutually exclusive, and skip-next uses whichever one
 * is set. Metadata is written under a lock, from the executor when called on the main thread;
 * release detaches the listeners, stops the executor and then, under the same lock, marks the
 * session stopped and releases it.
 */
package com.yandex.music.sdk.helper.foreground.mediasession

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter
import com.yandex.music.sdk.helper.foreground.notification.MediaAction
import music.like.LikeController
import app.notification.NotificationMeta
import app.playback2.ExperimentsContainer as HubListenerType
import app.playback2.PlaybackListener
import app.playback2.PlayerController
import music.player.listener.PlayerListener
import app.radio.RadioPlayback as PlaybackQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min

internal class MediaSessionCenter(
  val context: Context,
  val notificationMetaCenter: NotificationMetaCenter
) {
  /**
   * Both are set from outside and used only through safe calls, so session actions made while they
   * are null do nothing.
   */
  var mediaSession: MediaSessionCompat? = null
  var mediaController: MediaControllerCompat? = null

  /**
   * Used by updateMetadata to move main-thread calls off the main thread; release shuts it down
   * and nulls it.
   */
  var executor: ExecutorService? = null
  var eventSource: PlayerController? = null
  var player: Player? = null
  var playback: Playback? = null
  var queue: PlaybackQueue? = null
  /**
   * Handed to the like/dislike visitors in onCustomAction; while it is null those custom actions
   * are ignored.
   */
  var playbackQueue: LikeController? = null

  /**
   * Mirrors whether the player last reported STARTED; updatePlaybackState reads it to pick PLAYING
   * or PAUSED.
   */
  var isStarted = false
  var currentPlayable: Playable? = null
  /**
   * Position as a fraction of the track duration, as reported by the player; progress(state)
   * multiplies it by currentPlayable's duration.
   */
  var progress = 0.0

  val likeListener = IxriDexListener()

  val metaListener: NotificationMetaCenter.MetaListener =
      MediaSessionMetaListener(this)

  val playerListener: PlayerListener = object : PlayerListener {
    override fun onVolumeChanged(volume: Float) = Unit

    override fun onStateChanged(state: Player.State) {
      // PREPARING is ignored, so the session keeps showing its previous state; any other state
      // except STARTED is shown as paused.
      if (state == Player.State.PREPARING) return
      isStarted = state == Player.State.STARTED
      updatePlaybackState()
    }

    override fun onProgressChanged(progress: Double) {
      // Only stored here; the session sees the new position the next time a playback state is
      // built.
      this@MediaSessionCenter.progress = progress
    }

    override fun onActionsChanged(playerActions: Player.PlayerActions) = Unit
    override fun onError(errorType: Player.ErrorType) = Unit
    override fun onPlayableChanged(playable: Playable) = Unit
    override fun onPlaybackCompleted() = Unit
  }

  val eventListener: HubListenerType = object : HubListenerType {
    override fun onChanged() {
      // Registers playbackListener on the event source each time it reports a change.
      eventSource?.addListener(playbackListener)
    }
  }

  val playbackListener: PlaybackListener = object : PlaybackListener {
    // Each callback clears the other field, so at most one of playback and queue is set, and
    // onPlaybackChanged(null) leaves both null.
    override fun onPlaybackChanged(playback: Playback?) {
      this@MediaSessionCenter.playback = playback
      queue = null
    }

    override fun onQueueChanged(queue: PlaybackQueue?) {
      this@MediaSessionCenter.queue = queue
      playback = null
    }

    override fun onPlaybackStopped() {
    }
  }

  val sessionCallback = object : MediaSessionCompat.Callback() {
    // Time of the last headset button press, used to detect a double press
    private var startClickTime: Long = 0

    override fun onPlay() {
      player?.start()
    }

    override fun onPause() {
      player?.stop()
    }

    override fun onSkipToPrevious() {
      playback?.setMuted(false)
    }

    override fun onSkipToNext() {
      // Skips within the current playback; when playback is null, the queue is played instead.
      playback?.let { it.next() } ?: queue?.let { it.play() }
    }

    override fun onStop() {
      MusicScenarioInformerImpl.publishScenarioFinished()
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
      // An unknown or null action string matches nothing and falls to the else branch. Each
      // like/dislike branch returns early when playbackQueue or currentPlayable is null; otherwise
      // the playable accepts a visitor built from the like controller and this center.
      val mediaAction = MediaAction.values().firstOrNull { it.action == action }
      when (mediaAction) {
        MediaAction.ADD_LIKE -> {
          with(playbackQueue ?: return) {
            currentPlayable?.accept(Predicate(this, this@MediaSessionCenter))
                ?: return
          }
        }
        MediaAction.ADD_DISLIKE -> {
          with(playbackQueue ?: return) {
            currentPlayable?.accept(AddDislikeVisitor(this, this@MediaSessionCenter))
                ?: return
          }
        }
        MediaAction.REMOVE_LIKE, MediaAction.REMOVE_DISLIKE -> {
          with(playbackQueue ?: return) {
            currentPlayable?.accept(ExperimentsContainer(this, this@MediaSessionCenter))
                ?: return
          }
        }
        else -> Unit
      }
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
      // Without a player, the event is still reported as handled by returning true.
      val player = this@MediaSessionCenter.player ?: return true
      val playback = this@MediaSessionCenter.playback
      val queue = this@MediaSessionCenter.queue

      val mediaAction = Intent.ACTION_MEDIA_BUTTON == mediaButtonEvent.action

      // Intents that aren't media-button events, or that carry no KeyEvent, return false.
      if (!mediaAction) return false
      val event =
          mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false

      // Position in ms from the player's fractional progress: durationMs 200000 at progress 0.5
      // gives 100000. A missing playable gives duration 0, which the seek keys check before
      // dividing.
      val duration = player.playable?.durationMs ?: 0L
      val progressMs = (duration * player.progress).toLong()
      when (event.keyCode) {
        KeyEvent.KEYCODE_HEADSETHOOK -> {
          // Like every branch here, this one acts only on ACTION_UP.
          if (event.action == KeyEvent.ACTION_UP) {
            // A release within 600 ms of the last single-press toggle counts as a double press and
            // skips ahead without updating startClickTime. The first press has already toggled
            // play/pause, so presses at 0 and 400 ms pause and then skip.
            if ((System.currentTimeMillis() - startClickTime) < 600) {

              playback?.let { it.next() } ?: queue?.let { it.play() }

              return true
            }
            if (player.isPlaying) {
              player.stop()
            } else {
              player.start()
            }
            // Recorded only after a single-press toggle, so the double-press window is measured
            // from that toggle.
            startClickTime = System.currentTimeMillis()
          }
        }
        KeyEvent.KEYCODE_MEDIA_PLAY -> if (event.action == KeyEvent.ACTION_UP && !player.isPlaying) {
          player.start()
        }
        KeyEvent.KEYCODE_MEDIA_PAUSE -> if (event.action == KeyEvent.ACTION_UP && player.isPlaying) {
          player.stop()
        }
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
          if (event.action == KeyEvent.ACTION_UP) {
            if (player.isPlaying) {
              player.stop()
            } else {
              player.start()
            }
          }
        }
        KeyEvent.KEYCODE_MEDIA_STOP -> {
          if (event.action == KeyEvent.ACTION_UP) {
            MusicScenarioInformerImpl.publishScenarioFinished()
          }
        }
        KeyEvent.KEYCODE_MEDIA_NEXT -> {
          if (event.action == KeyEvent.ACTION_UP) {
            playback?.let { it.next() } ?: queue?.let { it.play() }
          }
        }
        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
          if (event.action == KeyEvent.ACTION_UP) {
            playback?.setMuted(false)
          }
        }
        KeyEvent.KEYCODE_MEDIA_REWIND -> {
          if (event.action == KeyEvent.ACTION_UP && duration > 0) {
            // Steps back 1000 ms, clamped at 0, and seeks by fraction: at 100000 of 200000 ms it
            // seeks to 0.495. The duration > 0 check avoids dividing by zero.
            player.seekTo(max(progressMs - 1000, 0L) / duration.toDouble())
          }
        }
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
          if (event.action == KeyEvent.ACTION_UP && duration > 0) {
            // Steps forward 1000 ms, clamped to the duration: from 199500 of 200000 ms it seeks to
            // 1.0.
            player.seekTo(min(progressMs + 1000, duration) / duration.toDouble())
          }
        }
      }
      // Key codes not matched above are also reported as handled.
      return true
    }
  }

  /**
   * Held by release and updateMetadata so metadata writes and session teardown don't interleave;
   * once release has nulled mediaSession, later metadata tasks do nothing.
   */
  val lock = ReentrantLock()

  fun release() {
    eventSource?.removeCallback(eventListener)
    eventSource = null

    player?.removeListener(playerListener)
    player = null
    playback = null
    queue = null

    playbackQueue = null

    notificationMetaCenter.metaListeners.items.remove(metaListener)

    // shutdownNow interrupts running tasks and drops queued metadata updates that haven't started.
    executor?.shutdownNow()
    executor = null

    lock.withLock {
      // A second release finds no session and stops here.
      if (mediaSession == null) return
      // STOPPED advertises no actions, so the last state published before deactivation and release
      // offers no controls.
      mediaSession?.setPlaybackState(buildPlaybackState(PlaybackState.STOPPED))
      if (mediaSession?.isActive == true) {
        mediaSession?.isActive = false
      }

      mediaSession?.release()
      mediaSession = null
    }
  }

  fun sendAction(action: MediaAction) {
    when (action) {
      MediaAction.PLAY -> mediaController?.transportControls?.play()
      MediaAction.PAUSE -> mediaController?.transportControls?.pause()
      MediaAction.PREVIOUS -> {
        // The skipping state is published before the transport control is sent, so the session
        // shows the transition first.
        mediaSession?.setPlaybackState(buildPlaybackState(PlaybackState.SKIPPING_TO_PREVIOUS))
        mediaController?.transportControls?.skipToPrevious()
      }
      MediaAction.NEXT -> {
        mediaSession?.setPlaybackState(buildPlaybackState(PlaybackState.SKIPPING_TO_NEXT))
        mediaController?.transportControls?.skipToNext()
      }
      MediaAction.STOP -> mediaController?.transportControls?.stop()
      MediaAction.ADD_LIKE, MediaAction.REMOVE_LIKE, MediaAction.ADD_DISLIKE, MediaAction.REMOVE_DISLIKE -> {
        // Like/dislike actions travel through the session as custom actions and arrive at
        // sessionCallback.onCustomAction, matched there by the same action string.
        mediaController?.transportControls?.sendCustomAction(action.action, null)
      }
      else -> Unit
    }
  }

  fun updatePlaybackState() {
    when (isStarted) {
      true -> mediaSession?.setPlaybackState(buildPlaybackState(PlaybackState.PLAYING))
      else -> mediaSession?.setPlaybackState(buildPlaybackState(PlaybackState.PAUSED))
    }
  }

  fun buildPlaybackState(state: PlaybackState): PlaybackStateCompat {
    return PlaybackStateCompat.Builder()
      .setState(state.state, progress(state), 1F)
      .setActions(state.actions)
      .build()
  }

  /**
   * A position is reported only for PAUSED and PLAYING: a 180000 ms playable at progress 0.25
   * reports 45000. Other states, or a missing playable, report 0.
   */
  private fun progress(state: PlaybackState): Long = when (state) {
    PlaybackState.PAUSED, PlaybackState.PLAYING -> {
      ((currentPlayable?.durationMs ?: 0) * progress).toLong()
    }
    else -> 0L
  }

  fun updateMetadata(bmp: Bitmap?, meta: NotificationMeta) {
    // On the main thread the update is posted to the executor and is dropped when there is none,
    // as after release; on any other thread it runs inline. Either way, the metadata write and
    // activation happen under lock.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      executor?.submit {
        lock.withLock {
          mediaSession?.setMetadata(metadataFactory.buildMetadata(meta, bmp))
          mediaSession?.isActive = true
        }
      }
    } else {
      lock.withLock {
        mediaSession?.setMetadata(metadataFactory.buildMetadata(meta, bmp))
        mediaSession?.isActive = true
      }
    }
  }

  /**
   * Pairs a PlaybackStateCompat state with its advertised actions: every value except STOPPED
   * advertises the same six actions, and STOPPED advertises none.
   */
  enum class PlaybackState(val state: Int, val actions: Long) {
    CONNECTING(
        PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        or PlaybackStateCompat.ACTION_PLAY
        or PlaybackStateCompat.ACTION_PAUSE
        or PlaybackStateCompat.ACTION_STOP
        or PlaybackStateCompat.ACTION_PLAY_PAUSE
    ),
    SKIPPING_TO_PREVIOUS(
        PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        or PlaybackStateCompat.ACTION_PLAY
        or PlaybackStateCompat.ACTION_PAUSE
        or PlaybackStateCompat.ACTION_STOP
        or PlaybackStateCompat.ACTION_PLAY_PAUSE
    ),
    SKIPPING_TO_NEXT(
        PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        or PlaybackStateCompat.ACTION_PLAY
        or PlaybackStateCompat.ACTION_PAUSE
        or PlaybackStateCompat.ACTION_STOP
        or PlaybackStateCompat.ACTION_PLAY_PAUSE
    ),
    PLAYING(
        PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        or PlaybackStateCompat.ACTION_PLAY
        or PlaybackStateCompat.ACTION_PAUSE
        or PlaybackStateCompat.ACTION_STOP
        or PlaybackStateCompat.ACTION_PLAY_PAUSE
    ),
    PAUSED(
        PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        or PlaybackStateCompat.ACTION_PLAY
        or PlaybackStateCompat.ACTION_PAUSE
        or PlaybackStateCompat.ACTION_STOP
        or PlaybackStateCompat.ACTION_PLAY_PAUSE
    ),
    STOPPED(
        PlaybackStateCompat.STATE_STOPPED, 0
    )
  }

  class MediaMetadataFactory {
    /**
     * meta.text fills both artist and album artist, and a null bitmap is passed through as the
     * art.
     */
    fun buildMetadata(meta: NotificationMeta, bitmap: Bitmap?): MediaMetadataCompat {
      return MediaMetadataCompat.Builder()
        .also { builder ->
          builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, meta.duration)
          builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, meta.title)
          builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, meta.text)
          builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, meta.text)

          builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
        }
        .build()
    }
  }

  companion object {
    /**
     * One factory is shared by all instances; it holds no state.
     */
    private val metadataFactory = MediaMetadataFactory()
  }
}
