/*
 * Shows the current track in a container, either as an album-artwork card or as a synced lyrics
 * list, and replaces the container's child whenever a rebuild happens. bind inflates or reuses a
 * holder of the matching PlayerHolder subtype and fills in the cover, title, artist and explicit
 * badge. It records both the holder and the content, so the same track in the same mode is not
 * rebuilt. updateProgress then drives the progress bar and, for lyrics, trims the list so the
 * current line sits at the top.
 */
package ru.syreno.tv.hd.presentation.music.presenter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.res.dpToPx
import app.lyrics2.AlphaApplicable as LyricAlphaTarget
import app.lyrics2.LyricViewHolders as LyricsItemAnimator
import app.lyrics2.MusicLyricsAdapter
import app.music.content.LyricLine
import app.music.content.isExplicit
import ru.syreno.domain.music.MusicPlayerContent
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.isViewVisible
import ru.syreno.tv.utils.loadImageRounded
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class MusicPlayerPresenter(val container: ViewGroup) {

    /**
     * Each subtype wraps one inflated layout and caches its views; the presenter keeps at most one
     * holder at a time.
     */
    sealed class PlayerHolder {
        class LyricsHolder(val container: ViewGroup) : PlayerHolder() {
            val recycler = container.findViewById<RecyclerView>(R.id.musicLines)
            val album = container.findViewById<ImageView>(R.id.musicPlayerItemCover)
            val subtitleView = container.findViewById<TextView>(R.id.musicPlayerItemSubtitle)
            val titleView = container.findViewById<TextView>(R.id.musicPlayerItemTitle)
            val progress = container.findViewById<ProgressBar>(R.id.musicPlayerProgress)
            val explicit = container.findViewById<ImageView>(R.id.musicPlayerItemExplicit)
            /**
             * Index into lines of the line shown at the top. -1 means none yet, and bind resets it
             * for every new lyrics content.
             */
            var currentLine: Int = -1
            /**
             * The full list built in bind, kept so updateProgress can slice it from the current
             * line.
             */
            var lines: List<LyricLine> = emptyList()
            lateinit var adapter: MusicLyricsAdapter

            init {
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                val itemAnimator = LyricsItemAnimator()
                // The item animator's move offset is 165dp, converted to pixels.
                itemAnimator.moveOffset = recycler.context.dpToPx(165f)
                recycler.itemAnimator = itemAnimator
                progress.setVisible(true)
            }
        }

        class AlbumArtworkHolder(val container: ViewGroup) : PlayerHolder() {
            val album = container.findViewById<ImageView>(R.id.musicArtworkAlbum)
            val titleView = container.findViewById<TextView>(R.id.musicArtworkTitle)
            val artistView = container.findViewById<TextView>(R.id.musicArtworkArtist)
            val progress = container.findViewById<ProgressBar>(R.id.musicArtworkProgress)
            val explicit = container.findViewById<ImageView>(R.id.musicExplicit)
        }
    }

    var holder: PlayerHolder? = null
    var content: MusicPlayerContent? = null


    /**
     * Progress carried in the content is applied only on a rebuild; for an unchanged track,
     * updateProgress is the only way the bar changes.
     */
    fun bind(content: MusicPlayerContent) {
        // Same kind of content for the same track is already shown
        if (this.content?.type == content.type &&
            this.content?.track?.id == content.track.id
        ) {
            return
        }
        this.content = content
        if (content is MusicPlayerContent.AlbumArtwork) {
            val track = content.track
            val progress = content.progress
            val maxProgress = content.maxProgress
            // The cached holder is reused only if it is an artwork holder; otherwise a new layout
            // is inflated, so switching between lyrics and artwork always inflates.
            val holder = holder as? PlayerHolder.AlbumArtworkHolder ?: PlayerHolder.AlbumArtworkHolder(
                container.inflate(
                    R.layout.hd_snippet_music_new_player_album_artwork
                ) as ViewGroup
            )
            // The cover is requested at size 400 with 12dp rounded corners.
            val imageRequest = if (track.getCoverUri(400) == null) null else
                holder.album.loadImageRounded(track.getCoverUri(400),
                    holder.album.context.dpToPx(12f))
            // With no request (null from getCoverUri(400) or from loadImageRounded), the placeholder
            // drawable is shown instead.
            if (imageRequest == null) {
                holder.album.setImageResource(R.drawable.hd_ic_music_track_placeholder)
            }
            holder.titleView.text = track.title
            holder.artistView.text =
                track.artists?.firstOrNull()?.name()
            holder.explicit.setVisible(track.isExplicit)
            if (holder.explicit.isViewVisible) {
                val context = holder.explicit.context
                // With no artists the 24dp icon is used, otherwise the 12dp one.
                val (width, icon) = if (track.artists == null) context.dpToPx(24f) to
                        R.drawable.hd_ic_music_explicit_18
                else context.dpToPx(12f) to R.drawable.hd_ic_music_explicit
                // An empty artists list is not null, so it takes the 12dp branch. The params are
                // assigned back so the width change is laid out.
                holder.explicit.layoutParams.apply {
                    this.width = width
                    holder.explicit.layoutParams = this
                }
                holder.explicit.setImageResource(icon)
            }
            holder.progress.max = maxProgress
            holder.progress.progress = progress
            this.holder = holder

            // Removing first also detaches a reused holder's view, since addView throws for a view
            // that already has a parent.
            container.removeAllViews()
            container.addView(holder.container)
        } else if (content is MusicPlayerContent.Lyrics) {
            val track = content.track
            val syncLyrics = content.syncLyrics
            val holder = holder as? PlayerHolder.LyricsHolder ?: PlayerHolder.LyricsHolder(
                container.inflate(
                    R.layout.hd_snippet_music_new_player_lyrics
                ) as ViewGroup
            )
            holder.currentLine = -1

            // A fresh adapter is created on every lyrics rebuild and attached to the recycler.
            val lyricsAdapter = MusicLyricsAdapter()
            holder.adapter = lyricsAdapter
            holder.recycler.adapter = lyricsAdapter
            // The list starts with an empty line, then holds one timed line per synced lyric, and
            // ends with a song info entry made from the major and writers. For example, 10 lyrics
            // give 12 entries, with the first lyric at index 1.
            val newList = listOf<LyricLine>(LyricLine.EmptyLine.EMPTY) +
                    syncLyrics.lyrics.map {
                        LyricLine.TimedLine(it.time, it.text)
                    } +
                    LyricLine.SongInfo(
                        syncLyrics.major,
                        syncLyrics.writers
                    )
            lyricsAdapter.submitList(newList)
            holder.lines = lyricsAdapter.currentList

            val imageRequest = if (track.getCoverUri(400) == null) null else
                holder.album.loadImageRounded(track.getCoverUri(400),
                    holder.album.context.dpToPx(12f))
            if (imageRequest == null) {
                holder.album.setImageResource(R.drawable.hd_ic_music_track_placeholder)
            }
            holder.titleView.text = track.title
            holder.subtitleView.text =
                track.artists?.firstOrNull()?.name()
            holder.explicit.setVisible(track.isExplicit)
            if (holder.explicit.isViewVisible) {
                val context = holder.explicit.context
                val (width, icon) = if (track.artists == null) context.dpToPx(24f) to
                        R.drawable.hd_ic_music_explicit_18
                else context.dpToPx(12f) to R.drawable.hd_ic_music_explicit
                holder.explicit.layoutParams.apply {
                    this.width = width
                    holder.explicit.layoutParams = this
                }
                holder.explicit.setImageResource(icon)
            }
            this.holder = holder

            container.removeAllViews()
            container.addView(holder.container)
        }
    }


    /**
     * Position is compared with each line's timeMillis, so both use the same unit. The artwork
     * holder only updates the bar, and with no holder bound nothing happens.
     */
    fun updateProgress(position: Long, progress: Int, maxProgress: Int) {
        when (val holder = holder) {
            is PlayerHolder.LyricsHolder -> {
                var currentLine = holder.lines.indexOfFirst { position <= it.timeMillis } - 1
                currentLine = if (currentLine != -1) currentLine else 0
                // The list only changes for a line past the first that differs from the one shown;
                // a smaller index means playback went back.
                if (currentLine > 0 && holder.currentLine != currentLine) {
                    if (currentLine < holder.currentLine) {
                        // Restore the fading of the top lines when scrolling back
                        holder.recycler.apply {
                            val shift = holder.currentLine - currentLine
                            for (i in 0..2) {
                                val itemHolder = findViewHolderForAdapterPosition(i)
                                if (itemHolder is LyricAlphaTarget) {
                                    val pos = i + shift
                                    itemHolder.applyAlpha(
                                        when (pos.toInt()) {
                                            0 -> 1f
                                            1 -> 0.4f
                                            2 -> 0.1f
                                            else -> 0.05f
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // Dropping the lines before the current one makes it adapter position 0, and
                    // the recycler scrolls there. For example, currentLine 3 drops the leading
                    // empty line and the first two lyrics.
                    holder.adapter.submitList(holder.lines.drop(currentLine))
                    holder.recycler.smoothScrollToPosition(0)
                    holder.currentLine = currentLine
                }
                // The bar is updated on every call, even when the line does not change.
                holder.progress.max = maxProgress
                holder.progress.progress = progress
            }
            is PlayerHolder.AlbumArtworkHolder -> {
                holder.progress.max = maxProgress
                holder.progress.progress = progress
            }
            null -> Unit
        }
    }
}
