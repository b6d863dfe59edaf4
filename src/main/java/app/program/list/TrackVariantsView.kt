/*
 * Shows two radio groups of audio and subtitle tracks that refill from LiveData while the panel is
 * open. show() stores a completion and starts observing both lists; dismiss() hides the panel,
 * stops observing and runs the completion once. Each list update rebuilds its group, rewires D-pad
 * focus against the other group's current buttons, and reattaches a check listener that passes the
 * chosen item's String embeddedId to the matching callback.
 */
package app.program.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.content.TrackVariantItem
import base.BaseViewHolder
import ru.syreno.tv.utils.isVisible
import ru.syreno.tv.utils.setGradientVisible
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R

class TrackVariantsView(
    parent: ViewGroup,
    showBackgroundGradient: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val audioTracks: LiveData<List<TrackVariantItem>>,
    private val subtitlesTracks: LiveData<List<TrackVariantItem>>,
    @JvmField val onAudioSelected: (String) -> Unit,
    @JvmField val onSubtitleSelected: (String) -> Unit
) : BaseViewHolder(parent) {

    /**
     * Set by show and cleared by dismiss, so a repeated dismiss does not run the completion twice.
     */
    private var hideCallback: (() -> Unit)? = null

    @JvmField val audioGroup: RadioGroup
    @JvmField val subtitlesGroup: RadioGroup
    /**
     * Position of the last checked audio button; focusSelected returns focus there after each
     * subtitle refresh.
     */
    @JvmField var focusedIndex: Int = 0
    @JvmField var audioTrackGroupId: Int = R.id.audio_track_group

    /**
     * Attached only to the audio group. It records the checked position and forwards embeddedId
     * only when the tag is a TrackVariantItem whose id is a String.
     */
    @JvmField val changeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        val radioButton = group.findViewById<RadioButton>(checkedId)
        focusedIndex = group.indexOfChild(radioButton)
        ((radioButton.tag as? TrackVariantItem)?.embeddedId as? String)?.let {
            onAudioSelected.invoke(it)
        }
    }

    init {
        // Inflating with a root attaches the layout to parent and returns parent, so the lookups
        // below search the whole parent.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_track_variants, parent)
        audioGroup = rootView.findViewById(R.id.audio_track_group)
        subtitlesGroup = rootView.findViewById(R.id.subtitles_track_group)

        rootView.findViewById<View>(R.id.tracks_background_gradient).setGradientVisible(showBackgroundGradient)
    }

    fun populateGroup(group: RadioGroup, tracks: List<TrackVariantItem>) {
        // Old buttons are dropped, so every list update fully replaces the group's contents.
        group.removeAllViews()
        tracks.forEach {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.snippet_track_variant, group, false)
            group.addView(view)
            val radioButton = view as RadioButton
            radioButton.apply {
                isEnabled = it.enabled
                text = it.title
                tag = it
                // Each rebuild gives the buttons new ids, which the focus links and
                // findViewById(checkedId) resolve against. The id comes before isChecked, so the
                // group records the id the button keeps.
                id = View.generateViewId()
                isChecked = it.selected
            }
        }
    }

    fun show(completion: () -> Unit) {
        hideCallback = completion
        containerView.setVisibleOrInvisible(true)
        // Each observer links focus against whatever buttons the other group holds at that moment.
        subtitlesTracks.observe(lifecycleOwner, subtitlesObserver)
        audioTracks.observe(lifecycleOwner, audioObserver)
    }

    fun dismiss() {
        containerView.setVisibleOrInvisible(false)
        audioTracks.removeObserver(audioObserver)
        subtitlesTracks.removeObserver(subtitlesObserver)
        hideCallback?.invoke()
        hideCallback = null
    }

    fun isVisible() = containerView.isVisible

    // Links D-pad focus inside currentGroup (wrapping at the ends) and across to otherGroup.
    fun linkFocusNeighbors(currentGroup: RadioGroup, otherGroup: RadioGroup, right: Boolean) {
        val childCount = currentGroup.childCount
        repeat(childCount) {
            val view = currentGroup.getChildAt(it)
            // Here right means currentGroup sits on the left. Right moves to the same row in the
            // other group, or to its last row if that group is shorter, or stays put if it is
            // empty. Left stays on the button itself. With 3 audio buttons and 2 subtitle buttons,
            // audio index 2 moves right to subtitle index 1.
            if (right) {
                view.nextFocusLeftId = view.id
                view.nextFocusRightId = when {
                    otherGroup.childCount - 1 >= it -> otherGroup.getChildAt(it).id
                    otherGroup.childCount > 0 -> otherGroup[otherGroup.childCount - 1].id
                    else -> view.id
                }
                view.nextFocusForwardId = otherGroup.id
            } else {
                view.nextFocusLeftId = when {
                    otherGroup.childCount - 1 >= it -> otherGroup.getChildAt(it).id
                    otherGroup.childCount > 0 -> otherGroup[otherGroup.childCount - 1].id
                    else -> view.id
                }
                view.nextFocusRightId = view.id
                view.nextFocusForwardId = view.id
            }
            // Index 0 is matched first, so a single button gets only an up link, to itself.
            when (it) {
                0 -> {
                    view.nextFocusUpId = when (val previousView = currentGroup.getChildAt(childCount - 1)) {
                        null -> view.id
                        else -> previousView.id
                    }
                }
                childCount - 1 -> {
                    view.nextFocusDownId = when (val nextView = currentGroup.getChildAt(0)) {
                        null -> view.id
                        else -> nextView.id
                    }
                }
                else -> {
                    view.nextFocusDownId = currentGroup.getChildAt(it + 1).id
                    view.nextFocusUpId = currentGroup.getChildAt(it - 1).id
                }
            }
        }
    }

    /**
     * Acts only on the audio group. An index past the last child yields null, and nothing is
     * focused.
     */
    fun focusSelected(group: RadioGroup) {
        if (group.id == audioTrackGroupId) {
            group.getChildAt(focusedIndex)?.requestFocus()
        }
    }

    private val audioObserver = Observer<List<TrackVariantItem>> {
        // The listener is removed while rebuilding, so setting isChecked in populateGroup does not
        // fire selection callbacks.
        audioGroup.setOnCheckedChangeListener(null)
        populateGroup(audioGroup, it)
        linkFocusNeighbors(audioGroup, subtitlesGroup, true)
        audioGroup.setOnCheckedChangeListener(changeListener)
    }

    private val subtitlesObserver = Observer<List<TrackVariantItem>> {
        subtitlesGroup.setOnCheckedChangeListener(null)
        populateGroup(subtitlesGroup, it)
        linkFocusNeighbors(subtitlesGroup, audioGroup, false)
        focusSelected(audioGroup)
        // A separate lambda that only forwards the subtitle id and leaves focusedIndex untouched.
        subtitlesGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            ((radioButton.tag as? TrackVariantItem)?.embeddedId as? String)?.let {
                onSubtitleSelected.invoke(it)
            }
        }
    }
}
