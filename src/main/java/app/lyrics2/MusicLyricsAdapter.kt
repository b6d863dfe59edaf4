/*
 * Shows lyrics as rows in a RecyclerView, one row per LyricLine. Empty lines become an animated
 * loader built from the layout's child views, timed lines become a single text, and song info
 * becomes author and major captions. Rows are matched by timestamp for both diffing and stable
 * ids. Each row's opacity comes from alphaForPosition: it is set when a row is bound and animated
 * again through the holders' animateAlpha. The loader's animation starts on bind and is cancelled
 * on recycle.
 */
package app.lyrics2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.android.res.dpToPx
import app.lyrics2.LyricViewHolders.AlphaAnimatable
import app.music.content.LyricLine
import ru.syreno.tv.utils.getChildren
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class MusicLyricsAdapter : ListAdapter<LyricLine, RecyclerView.ViewHolder>(LyricItemCallback()) {

    class LyricItemCallback : DiffUtil.ItemCallback<LyricLine>() {
        override fun areItemsTheSame(oldItem: LyricLine, newItem: LyricLine): Boolean {
            // Identity is the timestamp alone, so an updated line with the same timeMillis is
            // treated as a content change, not a new item.
            return oldItem.timeMillis == newItem.timeMillis
        }

        override fun areContentsTheSame(oldItem: LyricLine, newItem: LyricLine): Boolean {
            return oldItem == newItem
        }
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The stable id is the same timestamp that areItemsTheSame compares, so ids and diff
        // identity stay consistent; two lines with equal timeMillis would share an id.
        return getItem(position).timeMillis
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder; an EmptyLine maps to 0 and is
        // drawn with the loader layout.
        return when (getItem(position)) {
            is LyricLine.EmptyLine -> 0
            is LyricLine.TimedLine -> 1
            // SongInfo, the third kind of line.
            else -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LoaderViewHolder) {

            val loaderAnimator = viewHolder.loaderAnimator

            // Every child view gets four looping animators that reverse back and forth; the child
            // at index 2 starts after 500 ms, giving a staggered wave.
            val animatorList = viewHolder.loaderViews.mapIndexed { index, view ->
                val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 500
                    startDelay = index * 250L
                }
                val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 500
                    startDelay = index * 250L
                }
                val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 0.4f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 1000
                    startDelay = index * 250L
                }
                // The view rises by 20 dp, converted to pixels for this device, and then returns.
                val translateYAnimator = ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_Y,
                    0f,
                    -dpToPx(viewHolder.itemView.context, 20f).toFloat()
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 1000
                    startDelay = index * 250L
                }

                listOf(
                    scaleXAnimator, scaleYAnimator, alphaAnimator, translateYAnimator
                )
            }.flatten()

            // All animators from all children run as one set, so the whole loader can be stopped
            // with one cancel in onViewRecycled.
            loaderAnimator.playTogether(animatorList)
            loaderAnimator.start()
        } else if (viewHolder is LyricLineViewHolder) {
            // The cast holds because view type 1 is produced only for TimedLine.
            val line = getItem(position) as LyricLine.TimedLine
            val alpha = alphaForPosition(position)
            viewHolder.lyricText.text = line.text
            viewHolder.lyricText.alpha = alpha
        } else if (viewHolder is LyricInfoViewHolder) {
            val line = getItem(position) as LyricLine.SongInfo
            val alpha = alphaForPosition(position)

            // The empty-list guard is needed because reduce throws on an empty list; ["A", "B"]
            // becomes the label, a space, then "A, B".
            line.writers?.takeIf { it.isNotEmpty() }?.let {
                viewHolder.authorsText.setVisible(true)
                viewHolder.authorsText.text =
                    viewHolder.authorsText.context.getString(R.string.hd_music_lyrics_authors) + " " + it.reduce { acc, writer -> acc + ", " + writer }
            } ?: run {
                viewHolder.authorsText.setVisible(false)
            }

            // Without a major name the caption is hidden, so a recycled view does not keep the
            // text from an earlier line.
            line.major.name?.let {
                viewHolder.majorText.setVisible(true)
                viewHolder.majorText.text =
                    viewHolder.majorText.context.getString(R.string.hd_music_lyrics_major) + " " + it
            } ?: run {
                viewHolder.majorText.setVisible(false)
            }

            // Both captions use one alpha so the info row fades as a single unit.
            viewHolder.authorsText.alpha = alpha
            viewHolder.majorText.alpha = alpha
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LoaderViewHolder(viewGroup.inflateLayout(R.layout.hd_snippet_music_lyrics_loader))
            1 -> LyricLineViewHolder(viewGroup.inflateLayout(R.layout.hd_snippet_music_lyrics_text))
            2 -> LyricInfoViewHolder(viewGroup.inflateLayout(R.layout.hd_snippet_music_lyrics_info))
            else -> throw IllegalArgumentException("unsupported view type")
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is LoaderViewHolder) {
            // Stops the looping animators so they do not keep running on a view that has been
            // detached.
            viewHolder.loaderAnimator.cancel()
        }
    }

    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Snapshot of the inflated layout's children; each one is animated separately in
         * onBindViewHolder.
         */
        val loaderViews = (itemView as ViewGroup).getChildren().toList()
        val loaderAnimator = AnimatorSet()
    }

    class LyricLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AlphaAnimatable, AlphaApplicable {
        val lyricText: TextView = itemView.findViewById(R.id.musicLyricLine)

        override fun animateAlpha() {
            // The target alpha follows the holder's current adapter position, so calling this
            // after rows shift fades the text toward its new level.
            lyricText.animate().alpha(alphaForPosition(adapterPosition)).start()
        }

        /**
         * Sets the alpha at once, with no animation, for callers that need no transition.
         */
        override fun applyAlpha(alpha: Float) {
            lyricText.alpha = alpha
        }
    }

    class LyricInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AlphaAnimatable {
        val authorsText: TextView = itemView.findViewById(R.id.musicLyricAuthors)
        val majorText: TextView = itemView.findViewById(R.id.musicLyricMajor)

        /**
         * Both captions fade to the same target so the info row changes as one.
         */
        override fun animateAlpha() {
            val targetAlpha = alphaForPosition(adapterPosition)
            authorsText.animate().alpha(targetAlpha).start()
            majorText.animate().alpha(targetAlpha).start()
        }
    }

    companion object {
        // Items fade out the further they are from the first position.
        fun alphaForPosition(position: Int): Float {
            // An index of 0 gives full opacity and an index of 2 gives 0.1; any other value,
            // including a negative one, gives 0.05.
            return when (position) {
                0 -> 1f
                1 -> 0.4f
                2 -> 0.1f
                else -> 0.05f
            }
        }
    }
}
