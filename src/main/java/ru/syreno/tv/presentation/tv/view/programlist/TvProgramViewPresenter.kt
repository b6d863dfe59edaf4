/*
 * Inflates and drives the program guide shown over the player: a channel header, a clock, a
 * program list grouped by day, a close button for the empty case and a track-settings button that
 * opens a TrackVariantsView. The clock and track-count observers are exposed, and hide removes
 * them from their LiveData, dismisses the track picker, resets the counts and fades the container
 * out before calling onHide. updatePrograms groups the programs into day sections, loads the
 * adapter and scrolls to the program that is active at nowTime. While the track picker is visible,
 * back and key events go to it, and otherwise to the container.
 */
package ru.syreno.tv.presentation.tv.view.programlist

import android.graphics.Rect
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.ButtonItem as ButtonModel
import comparators.DayStartComparator
import app.utils2.AppHelpers
import app.tv.model.TvProgram
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.presentation.tv.view.player.TvPlayerView
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.zeasn.tv.R
import app.content.TrackVariantItem
import app.program.list.DateItem
import app.program.list.DayContentPresenter
import app.program.list.FocusScaleListener
import app.program.list.ProgramListAdapter
import app.program.list.ProgramPresenter
import app.program.list.TrackVariantsView
import viewholder.BaseViewHolder
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class TvProgramViewPresenter(
  viewGroup: ViewGroup,
  val lifecycleOwner: LifecycleOwner,
  internal val nowTime: LiveData<Long>,
  internal val audioTrackData: LiveData<List<TrackVariantItem>>,
  internal val subtitlesTrackData: LiveData<List<TrackVariantItem>>,
  onAudioSelected: (n: String) -> Unit,
  onSubtitleSelected: (n: String) -> Unit,
  private val onHide: () -> Unit,
  val onShow: () -> Unit
) : BaseViewHolder(viewGroup), TvPlayerView.ProgramList {

  /**
   * Set from the size of the latest audio and subtitle lists. If either count is above zero, the
   * settings button may show.
   */
  @JvmField var audioTrackCount = 0
  @JvmField var subtitleTrackCount = 0

  /**
   * Lazy, so it is first built where init assigns it to programList, after lifecycleOwner and
   * nowTime already hold their values.
   */
  private val programListAdapter: ProgramListAdapter by lazy {
    ProgramListAdapter(
      DayContentPresenter({ ProgramListItemSnippetDecorator(it) }, lifecycleOwner, nowTime),
      ProgramPresenter({ ProgramListItemSnippetDecorator(it) }, lifecycleOwner, nowTime)
    )
  }
  internal val container: ConstraintLayout
  val channelLogo: ImageView
  val channelName: TextView
  internal val programList: ProgramListRecyclerView
  lateinit var currentTime: TextView
  internal var trackSettingsButton: ImageView
  private val missingProgramText: TextView
  private val actionButtons: ActionButtonsGroup
  val constraintSet: ConstraintSet = ConstraintSet()
  private lateinit var trackPresenter: TrackVariantsView

  /**
   * Formats the epoch-millisecond value as 24-hour time, for example 14:05.
   */
  internal val nowTimeObserver = Observer<Long> { now ->
    currentTime.text = DateFormat.format("HH:mm", now)
  }
  internal val audioTrackObserver = Observer<List<TrackVariantItem>> { tracks ->
    audioTrackCount = tracks.size
    updateTrackSettingsVisibility()
  }
  internal val subtitlesTrackObserver = Observer<List<TrackVariantItem>> { tracks ->
    subtitleTrackCount = tracks.size
    updateTrackSettingsVisibility()
  }

  init {
    // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup, so the
    // container is then looked up inside it.
    container =
      LayoutInflater.from(context).inflate(R.layout.layout_tv_player_program_view, viewGroup)
        .findViewById(R.id.program_view_container)
    channelLogo = container.findViewById(R.id.channel_logo)
    channelName = container.findViewById(R.id.channel_name)
    programList = container.findViewById(R.id.program_list)
    currentTime = container.findViewById(R.id.current_time)
    trackSettingsButton = container.findViewById(R.id.player_track_settings)
    missingProgramText = container.findViewById(R.id.missing_program_text)
    actionButtons = container.findViewById(R.id.action_buttons_group)
    // The close button is the only action. updatePrograms makes it visible only when the program
    // list is empty.
    actionButtons.setButtons(
      listOf(
        ButtonModel.ButtonBuilder(null).apply {
          textRes = R.string.button_title_close
          onClick = { hide() }
        }
      )
    )
    // Notifies the owner first, then opens the picker and passes updateTrackSettingsVisibility to
    // it as a callback.
    trackSettingsButton.setOnClickListener {
      onShow()
      trackPresenter.show(::updateTrackSettingsVisibility)
    }
    programList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    programList.addItemDecoration(
      object : RecyclerView.ItemDecoration() {
        private val dividerHeight =
          programList.context.resources.getDimension(R.dimen.snippet_program_list_divider_height)
            .toInt()

        // Sets the bottom spacing for each row. With a divider of 8 px, each row gets 8 px and the
        // last row gets 16 px. Views without an adapter position get 0.
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          val adapter = parent.adapter ?: return
          parent.getChildAdapterPosition(view)
            .let { pos ->
              outRect.bottom =
                when (pos) {
                  RecyclerView.NO_POSITION -> 0
                  adapter.itemCount.dec() -> dividerHeight * 2
                  else -> dividerHeight
                }
            }
        }
      }
    )
    programList.adapter = programListAdapter
    programList.onFocusChangeListener = FocusScaleListener.instance
    val tracksContainer = container.findViewById<ViewGroup>(R.id.player_tracks_container)
    // Created last. The click listener above reads this field only when clicked, which happens
    // after init has finished.
    trackPresenter =
      TrackVariantsView(
        tracksContainer,
        true,
        lifecycleOwner,
        audioTrackData,
        subtitlesTrackData,
        onAudioSelected,
        onSubtitleSelected
      )
  }

  /**
   * Back is always consumed. It closes the open track picker, or hides the whole view if the
   * picker is closed.
   */
  override fun handleBack(): Boolean {
    if (trackPresenter.isVisible()) trackPresenter.dismiss() else hide()
    return true
  }

  /**
   * Keys go to the picker's container while it is open, so focus navigation stays inside the
   * picker.
   */
  override fun dispatchKeyEvent(event: KeyEvent) =
    if (trackPresenter.isVisible()) (trackPresenter.containerView as ViewGroup).dispatchKeyEvent(event)
    else container.dispatchKeyEvent(event)

  /**
   * The counts are reset and the button hidden, so the button stays hidden until the observers
   * deliver fresh lists. onHide runs right away, not after the 300 ms fade.
   */
  override fun hide() {
    nowTime.removeObserver(nowTimeObserver)
    audioTrackData.removeObserver(audioTrackObserver)
    subtitlesTrackData.removeObserver(subtitlesTrackObserver)
    trackPresenter.dismiss()
    audioTrackCount = 0
    subtitleTrackCount = 0
    trackSettingsButton.visibility = View.GONE
    container.animateAlpha(
      0.0f,
      300L,
      interpolator = alphaInterpolator.value,
      onEnd = { container.visibility = View.GONE }
    )
    onHide()
  }

  fun updatePrograms(programs: List<TvProgram>) {
    // An empty list shows the missing-program text and moves focus to the close button. Any
    // program hides both.
    if (programs.isEmpty()) {
      missingProgramText.visibility = View.VISIBLE
      actionButtons.visibility = View.VISIBLE
      actionButtons.requestFocus()
    } else {
      missingProgramText.visibility = View.GONE
      actionButtons.visibility = View.GONE
    }

    // After setItems, the first TvProgram that AppHelpers reports active at nowTime is scrolled to
    // the top. Nothing moves when nowTime has no value or no program is active.
    programListAdapter.setItems(
      if (programs.isEmpty()) {
        emptyList()
      } else {
        val itemList = mutableListOf<Any>()
        // A single Calendar is reused to cut each start time to local midnight, and programs are
        // bucketed under that key in input order.
        val cal = Calendar.getInstance()
        val itemMap = mutableMapOf<Long, MutableList<Any>>()
        for (item in programs) {
          cal.timeInMillis = item.startTime.time
          cal.set(Calendar.HOUR_OF_DAY, 0)
          cal.set(Calendar.MINUTE, 0)
          cal.set(Calendar.SECOND, 0)
          cal.set(Calendar.MILLISECOND, 0)
          itemMap.getOrPut(cal.timeInMillis) { mutableListOf() }
            .add(item)
        }

        // Days are ordered as DayStartComparator decides. Each day adds a DateItem built from its
        // date and its first program, followed by its programs. Two days give [header A, p1,
        // header B, p2].
        TreeMap<Long, MutableList<Any>>(DayStartComparator).apply {
          putAll(itemMap)
        }
          .forEach { (day, programList) ->
            itemList.add(DateItem(Date(day), programList.first() as TvProgram))
            itemList.addAll(programList)
          }
        itemList
      }
    )

    // scroll to program
    nowTime.value
      ?.let { now: Long ->
        (programList.adapter as? ProgramListAdapter)?.visibleItems
          ?.indexOfFirst { item -> item is TvProgram && AppHelpers.isActive(item, now) }
          ?.takeIf { it != -1 }
          ?.let {
            (programList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
          }
      }
  }

  override fun isVisible(): Boolean = container.visibility == View.VISIBLE

  /**
   * Shown only when some track exists and the picker is closed. For example, 0 audio tracks, 2
   * subtitle tracks and a hidden picker give VISIBLE.
   */
  fun updateTrackSettingsVisibility() {
    trackSettingsButton.visibility =
      if ((audioTrackCount > 0 || subtitleTrackCount > 0) && !trackPresenter.isVisible()) View.VISIBLE else View.GONE
  }

  companion object {
    /**
     * A shared easing curve for the fade-out, created on first use and then reused by every
     * instance.
     */
    internal val alphaInterpolator = lazy {
      PathInterpolatorCompat.create(0.67f, 0.0f, 0.15f, 1.01f)
    }
  }
}
