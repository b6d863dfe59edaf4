/*
 * Shows an on-screen keyboard for typing a subscription promocode, and an activate button that
 * hands the typed text to InputSubscriptionPromocodeViewModel. Key presses reach
 * addTextToPromocode and deleteTextFromPromocode, which rewrite the promocode TextView and hide
 * the error text. View references are set in onViewCreated and cleared in onDestroyView, so
 * getPromocodeText and the edit helpers only work while the view exists. The error, dialog and
 * loading LiveData are observed with the view lifecycle, and each observer is given this fragment.
 */
package ru.syreno.tv.presentation.subscriptionpromocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.ButtonItem as ActionButton
import ui.observe.ChangeDispatcher
import observers.ObserverDispatcher2
import observers2.DispatchingObserver
import ui.overlay.BaseFragment
import java.util.Locale
import javax.inject.Inject
import ru.Marker
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.utils.createKeyboardLayout
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setViewVisible
import ru.syreno.zeasn.tv.R
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import app.util.TextCursorController

class InputSubscriptionPromocodeFragment : BaseFragment(), Marker {

    val fragmentHost by lazy { createParentFragmentHost(android.R.id.content) }

    @Inject
    lateinit var viewModel: InputSubscriptionPromocodeViewModel

    @Inject
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    @JvmField var actionButtons: ActionButtonsGroup? = null

    @JvmField var keyboardView: ButtonBoardViewGroup? = null

    var errorText: TextView? = null

    private var promocodeText: TextView? = null

    @JvmField var promocodeTextWatcher: TextCursorController? = null

    @JvmField var progressBar: ProgressBar? = null

    /**
     * Кнопки экранной клавиатуры.
     */
    private val buttons by lazy {
        // Lazy, so the layout is built once per fragment instance and reused when the view is
        // recreated. The first argument receives the text of a typed key, and the delete callback
        // sits right after "M" in the list.
        createKeyboardLayout(
            this::addTextToPromocode,
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0",
            "Q",
            "W",
            "E",
            "R",
            "T",
            "Y",
            "U",
            "I",
            "O",
            "P",
            "A",
            "S",
            "D",
            "F",
            "G",
            "H",
            "J",
            "K",
            "L",
            "",
            "",
            "Z",
            "X",
            "C",
            "V",
            "B",
            "N",
            "M",
            this::deleteTextFromPromocode,
            "",
        )
    }

    /**
     * Throws if called before onViewCreated or after onDestroyView, because promocodeText is null
     * then. ShowErrorStateAction depends on this call, so it needs the view to be present.
     */
    fun getPromocodeText() = promocodeText!!.text.toString()

    private fun addTextToPromocode(text: String) {
        // Appends the key uppercased with Locale.US, so the result does not depend on the device
        // locale: "AB" plus "c" gives "ABC". Any edit hides an error that is showing.
        promocodeText!!.text = getPromocodeText() + text.uppercase(Locale.US)
        errorText!!.setViewVisible(false)
    }

    private fun deleteTextFromPromocode() {
        // Nothing happens on an empty code, so the error text stays as it was. Otherwise one
        // character is removed, so "AB1" becomes "AB".
        if (getPromocodeText().isNotEmpty()) {
            promocodeText!!.text = getPromocodeText().dropLast(1)
            errorText!!.setViewVisible(false)
        }
    }

    /**
     * Drops the view references, so a fragment kept on the back stack does not hold the destroyed
     * view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionButtons = null
        keyboardView = null
        errorText = null
        promocodeText = null
        promocodeTextWatcher = null
        progressBar = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_input_promocode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dockView = view.findViewById<ViewGroup>(R.id.profileInfoDock)
        bindProfileToFragment(this, dockView, userProfileAndBalanceViewModel)
        actionButtons = view.findViewById<ActionButtonsGroup>(R.id.checkPromocodeButtons).apply {
            setButtons(
                listOf(
                    ActionButton.ButtonBuilder(null).apply {
                        textRes = R.string.promocode_activate
                        // Reads the text at click time, so the code that is currently entered gets
                        // submitted.
                        onClick = { viewModel.activatePromocode(getPromocodeText()) }
                    }
                )
            )
        }
        keyboardView = view.findViewById<ButtonBoardViewGroup>(R.id.keyboardView).apply {
            setKeys(
                buttons,
                10,
                this@InputSubscriptionPromocodeFragment::addTextToPromocode,
                this@InputSubscriptionPromocodeFragment::deleteTextFromPromocode,
            )
            // Gives the keyboard the initial focus instead of the activate button.
            requestFocus()
        }
        errorText = view.findViewById(R.id.promocodeErrorText)
        promocodeText = view.findViewById<TextView?>(R.id.promocodeText).apply {
            setHint(R.string.promocode_enter_hint)
        }
        // Must come after promocodeText is assigned, because it dereferences that view.
        promocodeTextWatcher = TextCursorController(promocodeText!!)
        progressBar = view.findViewById(R.id.progressBar)

        // Observers tied to viewLifecycleOwner stop getting updates when the view lifecycle is
        // destroyed, which happens before onDestroyView clears the view fields.
        viewModel.errorMessage.observe(viewLifecycleOwner, DispatchingObserver(this))
        viewModel.dialog.observe(viewLifecycleOwner, ChangeDispatcher(this))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverDispatcher2(this))
    }
}
