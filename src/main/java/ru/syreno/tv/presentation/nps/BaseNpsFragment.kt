/*
 * Shows a 1–10 score prompt, sends an "NPS.Showed" analytics event each time the fragment starts,
 * and on a score click sends "NPS.Selected" and submits the score through the view model's
 * interactor. Views are looked up in onViewCreated and released in onDestroyView.
 * dialogShownLiveData works both as a click guard and as the close signal: a click sets it true,
 * an error resets it to false, and its observer finishes the host whenever it becomes true.
 * Subclasses provide the view model and the FragmentHost.
 */
package ru.syreno.tv.presentation.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.animation.ButtonItem
import app.promotion.PromotionSubmission
import ru.syreno.domain.viewmodel.NpsViewModel
import ru.syreno.tv.presentation.base.view.NpsHorizontalButtonsGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.finish
import ru.syreno.tv.utils.scaleOnFocusChange
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

abstract class BaseNpsFragment : BaseFragment() {

    /**
     * Read in both onViewCreated and onStart, so a subclass must assign it before the view is
     * created.
     */
    abstract val viewModel: NpsViewModel

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_nps_promotion

    @JvmField var titleText: TextView? = null
    @JvmField var subtitleText: TextView? = null
    private var cancelButton: ImageButton? = null
    private var buttonsGroup: NpsHorizontalButtonsGroup? = null

    /**
     * The host that finish() is called on, both from the cancel button and from the
     * dialogShownLiveData observer.
     */
    abstract fun getFragmentHost(): FragmentHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * References are cleared before super so the fragment keeps no pointer to the destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
        titleText = null
        subtitleText = null
        cancelButton = null
        buttonsGroup = null
        super.onDestroyView()
    }

    /**
     * onStart runs on every return to the started state, so "NPS.Showed" can be sent more than
     * once per fragment instance.
     */
    override fun onStart() {
        super.onStart()

        viewModel.run {
            val id = npsInfo.id
            // Title and text are snapshots of the LiveData values at start time, not observed
            // values.
            val title = titleLiveData.value.toString()
            val text = buttonTextLiveData.value.toString()
            val evgenAnalytics = npsAnalytics.evgenAnalytics
            val attributes = LinkedHashMap<String, Any>()
            attributes["communicationId"] = id
            attributes["communicationType"] = "show"
            attributes["title"] = title
            attributes["text"] = text
            // The meta map nests {"version": 1} under "Communication.General" and is passed to
            // makeMeta together with 1.
            val meta = HashMap<String, Any>()
            val general = HashMap<String, Any>()
            general["version"] = 1
            meta["Communication.General"] = general
            attributes["_meta"] = evgenAnalytics.makeMeta(1, meta)
            evgenAnalytics.trackEvent("NPS.Showed", attributes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText = view.findViewById(R.id.nps_title_text)
        subtitleText = view.findViewById(R.id.nps_subtitle_text)
        cancelButton = view.findViewById(R.id.nps_cancel_button)
        buttonsGroup = view.findViewById(R.id.nps_promotion)

        // Cancel closes the host directly, and the button scales to 1.05 while focused.
        cancelButton?.let { button ->
            button.setOnClickListener { getFragmentHost().finish() }
            button.scaleOnFocusChange(1.05f)
        }

        // Fires on every true value, which covers the value set by a click and the one set on
        // completion.
        viewModel.dialogShownLiveData.observe(viewLifecycleOwner) {
            if (it) getFragmentHost().finish()
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            titleText?.text = it
        }

        viewModel.buttonTextLiveData.observe(viewLifecycleOwner) {
            subtitleText?.text = it
        }

        // Builds one button per score. Index 1 gets the start drawable, 10 gets the end drawable,
        // and a score such as 5 gets the plain one.
        val buttonsList = (1..10).map { index ->
            ButtonItem.ButtonBuilder().apply {
                text = index.toString()
                setIconRes(
                    when (index) {
                        1 -> R.drawable.selector_promotion_button_start
                        10 -> R.drawable.selector_promotion_button_end
                        else -> R.drawable.selector_promotion_button
                    }
                )
                // Adding 10 and then subtracting 10 only restores the original elevation if each
                // focus gain is paired with a loss.
                setOnFocus { buttonView, isFocused ->
                    if (isFocused) buttonView.elevation += 10 else buttonView.elevation -= 10
                }
                setOnClick {
                    with(viewModel) {
                        // Ignores further clicks while a submission is in flight or already done.
                        if (dialogShownLiveData.value == true) return@setOnClick
                        dialogShownLiveData.value = true

                        // Disposes the previous subscription before it is replaced below.
                        disposable.dispose()

                        val evgenAnalytics = npsAnalytics.evgenAnalytics
                        val attributes = LinkedHashMap<String, Any>()
                        attributes["communicationId"] = npsInfo.id
                        attributes["communicationType"] = "select"
                        // The clicked score is sent as text, for example "7".
                        attributes["score"] = index.toString()
                        val meta = HashMap<String, Any>()
                        val general = HashMap<String, Any>()
                        general["version"] = 1
                        meta["Communication.General"] = general
                        attributes["_meta"] = evgenAnalytics.makeMeta(1, meta)
                        evgenAnalytics.trackEvent("NPS.Selected", attributes)

                        // Each emitted item closes the communication. An error resets the flag so
                        // the user can pick another score, and completion sets it true again.
                        disposable = sendPromotionSubmissionInteractor(
                            npsInfo.id,
                            PromotionSubmission(index)
                        )
                            .doOnNext { closeCommunication() }
                            .doOnError { dialogShownLiveData.value = false }
                            .doOnComplete { dialogShownLiveData.value = true }
                            .subscribeToMain()
                    }
                }
            }.build()
        }

        buttonsGroup?.setButtons(buttonsList, false)
    }
}
