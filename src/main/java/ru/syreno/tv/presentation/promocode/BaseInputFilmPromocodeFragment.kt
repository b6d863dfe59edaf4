/*
 * Runs a TV screen where the user types a promo code on an on-screen keyboard, has the view model
 * check it and then activates it. Keys edit a local `promocode` string that the text view only
 * mirrors. Focusing the activate button sends the current code for checking, and clicking it
 * passes the code to `promocodeActivator` only when the latest check result is SUCCESS.
 * `promocodeState` gates the screen: the keyboard and button stay disabled until it carries
 * content. A successful check animates the layout into the activate layout, while a failed one
 * shows a sliding error text and shakes the input group.
 */
package ru.syreno.tv.presentation.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.android.res.getDimension
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.android.res.getIntegerRes
import app.animation.ButtonItem
import app.content.model.PromocodeStatusModel
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import app.util.TextCursorController
import java.util.Locale
import ru.syreno.data.exception.InvalidPromocodeException
import ru.syreno.data.model.payment.PromocodeStatus
import ru.syreno.domain.viewmodel.BaseInputFilmPromocodeViewModel
import ru.syreno.domain.viewmodel.InputFilmPromocodeForPurchaseOptionsViewModel
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.hd.presentation.suggest.HdFocusChangeListener
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.TransitionEndAdapter
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.animateScale
import ru.syreno.tv.utils.buildKeyboardButtons
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

/**
 * Subclasses supply the view model, the activator that decides what activation means, and the
 * profile view model shown in the dock.
 */
abstract class BaseInputFilmPromocodeFragment<VM : BaseInputFilmPromocodeViewModel<*>> : BaseFragment() {

    abstract val viewModel: VM

    abstract val promocodeActivator: PromocodeActivator

    abstract val userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    /**
     * Hosts the loading and error overlays over the activity content; it is lazy, so it is created
     * on first use in the state observer.
     */
    val fragmentHost by lazy {
        createParentFragmentHost(containerId = android.R.id.content)
    }

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_input_promocode

    @LayoutRes
    private val activateLayoutId: Int = R.layout.fragment_input_promocode_activate

    /**
     * Keys are listed row by row and split into rows of 10 by `setKeys`; the row with the delete
     * entry is the last one.
     */
    private val keyboardButtons by lazy {
        buildKeyboardButtons(
            this::addTextToPromocode,
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
            "A", "S", "D", "F", "G", "H", "J", "K", "L", "", "",
            "Z", "X", "C", "V", "B", "N", "M", this::deleteTextFromPromocode, ""
        )
    }

    /**
     * Both values are lazy because `requireContext` throws before the fragment is attached.
     */
    private val animationDuration: Long by lazy { requireContext().getIntegerRes(R.integer.keyboard_animation_duration).toLong() }
    private val textScaleFactor: Float by lazy { requireContext().getFraction(R.fraction.keyboard_input_text_scale_factor) }

    /**
     * Holds the running shake animation, or null when none runs; `cancelErrorAnimation` resets it.
     */
    private var errorAnimation: SpringAnimation? = null

    /**
     * Holds the typed code, capped at 20 characters by `addTextToPromocode`; both check and
     * activation read this field, not the text view.
     */
    private var promocode: String = ""

    /**
     * Added to the view's tree observer in `onViewCreated` and removed in `onDestroyView`.
     */
    private val focusChangeListener = HdFocusChangeListener(this)

    @JvmField var isInputLocked = false

    /**
     * Bound in `onViewCreated`; touching any of these before that throws because they are
     * lateinit.
     */
    lateinit var root: ConstraintLayout
    lateinit var inputTextGroup: View
    lateinit var checkPromocodeButtons: ActionButtonsGroup
    lateinit var inputBackground: View
    lateinit var keyboardView: ButtonBoardViewGroup
    lateinit var promocodeErrorText: TextView
    lateinit var promocodeText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view.findViewById(R.id.root)
        inputTextGroup = view.findViewById(R.id.inputTextGroup)
        checkPromocodeButtons = view.findViewById(R.id.checkPromocodeButtons)
        inputBackground = view.findViewById(R.id.inputBackground)
        keyboardView = view.findViewById(R.id.keyboardView)
        promocodeErrorText = view.findViewById(R.id.promocodeErrorText)

        promocodeText = view.findViewById(R.id.promocodeText)
        TextCursorController(promocodeText)

        // Stays disabled until `promocodeState` delivers content, so no typing is possible while
        // state loads or fails.
        keyboardView.isEnabled = false
        // 10 keys per keyboard row
        keyboardView.setKeys(keyboardButtons, 10, this::addTextToPromocode, this::deleteTextFromPromocode)
        view.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
        checkPromocodeButtons.isEnabled = false
        checkPromocodeButtons.setButtons(
            ButtonItem.ButtonBuilder(null).apply {
                textRes = R.string.promocode_activate
                // The check starts on focus, not on click, so moving focus to the button sends
                // whatever has been typed so far.
                onFocus = { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.applyPromocode(promocode)
                    }
                }
                onClick = {
                    if (viewModel.promocodeResult.value?.content?.status == PromocodeStatus.SUCCESS) {
                        promocodeActivator.activatePromocode(promocode)
                    }
                }
            }
        )

        viewModel.run {
            // Clearing the result first stops a SUCCESS left from an earlier visit from enabling
            // activation before the new state loads.
            promocodeResult.value = null
            updatePromocodeState()
        }
        val containerDock = view.findViewById<ViewGroup>(R.id.profileInfoDock)
        bindProfileToFragment(this, containerDock, userProfileAndBalanceViewModel)

        // Loading and error go to the host overlays; the error button retries by calling
        // `updatePromocodeState` again.
        viewModel.promocodeState.observe {
            fragmentHost.showOrClearMessageWithDefaults(it?.loading)
            fragmentHost.showExtendedError(error = it?.error, onButtonClick = viewModel::updatePromocodeState)
            if (it?.content != null) {
                keyboardView.isEnabled = true
                checkPromocodeButtons.isEnabled = true
                keyboardView.requestFocus()
            } else {
                keyboardView.isEnabled = false
                checkPromocodeButtons.isEnabled = false
            }
        }

        // A thrown `InvalidPromocodeException` gives its status's message; any other throwable, or
        // a missing status, falls back to the unknown-error string.
        viewModel.promocodeResult.observe {
            if (it?.loading == true) {
                promocodeErrorText.setVisible(false)
            }
            it?.error?.let { throwable ->
                val errorId = getErrorStringId((throwable as? InvalidPromocodeException)?.promocodeStatus)
                showPromocodeError(getString(errorId))
            }
            handlePromocodeCheckResult(it?.content)
        }
    }

    /**
     * For example, with 20 characters typed, further key presses are ignored. Using `Locale.US`
     * keeps the case mapping from depending on the device locale.
     */
    private fun addTextToPromocode(s: String) {
        if (promocode.length < 20) {
            promocode += s.uppercase(Locale.US)
            updatePromocodeText(promocode)
        }
    }

    /**
     * On an empty code this does nothing, so the hint is not set again.
     */
    private fun deleteTextFromPromocode() {
        if (promocode.isNotEmpty()) {
            promocode = promocode.dropLast(1)
            updatePromocodeText(promocode)
        }
    }

    /**
     * A null result, as while loading or after the reset in `onViewCreated`, changes nothing.
     */
    private fun handlePromocodeCheckResult(checkResult: PromocodeStatusModel?) {

        if (checkResult != null) {

            if (checkResult.status == PromocodeStatus.SUCCESS) {
                promocodeErrorText.setVisible(false)

                // When the bounds change ends, the text is widened to twice `result_text_width`
                // and the already faded keyboard is hidden.
                val transition = ChangeBounds().apply {
                    duration = animationDuration
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(TransitionEndAdapter {
                        promocodeText.run {
                            layoutParams?.let { params ->
                                params.width = requireContext().getDimensionPixelSize(R.dimen.result_text_width) * 2
                                layoutParams = params
                            }
                        }
                        keyboardView.setVisible(false)
                    })
                }

                // `beginDelayedTransition` must run before `applyTo`, so the constraints loaded
                // from the activate layout animate instead of jumping.
                val constraintSet = ConstraintSet()
                constraintSet.load(context, activateLayoutId)

                TransitionManager.beginDelayedTransition(root, transition)
                constraintSet.applyTo(root)

                // Removes every compound drawable from the text.
                promocodeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                promocodeText.animateScale(true, textScaleFactor, duration = animationDuration)
                inputBackground.animateAlpha(1f, animationDuration)
                keyboardView.animateAlpha(0f, animationDuration)

            } else {
                // A description from the result wins; without one the status maps to a local
                // string.
                val errorText = checkResult.description ?: getString(getErrorStringId(checkResult.status))
                showPromocodeError(errorText)
            }
        }
    }

    /**
     * Any edit stops a running shake and hides the error, so a new error only appears after the
     * next check.
     */
    fun updatePromocodeText(s: String) {
        cancelErrorAnimation()
        promocodeText.text = s
        promocodeErrorText.setVisible(false)
        if (s.isEmpty()) {
            promocodeText.setHint(R.string.promocode_enter_hint)
        }
    }

    /**
     * The error fades in and slides up from its start offset to 0, taking 300 ms after a 200 ms
     * delay.
     */
    fun showPromocodeError(errorText: String) {
        promocodeErrorText.run {
            alpha = 0f
            setVisible(true)
            text = errorText
            translationY = requireContext().getDimension(R.dimen.promocode_error_text_start_offset)
            animateAlpha(1f, 300, 200)
            animate()
                .translationY(0f)
                .setDuration(300)
                .setStartDelay(200)
                .start()
        }

        // Shake the input field horizontally
        cancelErrorAnimation()
        // The spring rests at the current X and starts with velocity 3000, so the group overshoots
        // and bounces back to where it was.
        errorAnimation = SpringAnimation(inputTextGroup, DynamicAnimation.X).apply {
            spring = SpringForce().apply {
                finalPosition = inputTextGroup.x
                dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
                stiffness = 700f
            }
            setStartVelocity(3000f)
            start()
        }
        keyboardView.requestFocus()
    }

    /**
     * Snaps the group to the spring's final position before cancelling, so a stopped shake never
     * leaves it offset.
     */
    fun cancelErrorAnimation() {
        errorAnimation?.run {
            inputTextGroup.x = spring.finalPosition
            cancel()
        }
        errorAnimation = null
    }

    interface PromocodeActivator {
        fun activatePromocode(promocode: String)
    }

    /**
     * Activates the code directly and observes the result on the host's current fragment.
     */
    class FilmPromocodeActivator(
        val viewModel: InputFilmPromocodeViewModel,
        val fragmentHost: FragmentHost
    ) : PromocodeActivator {

        override fun activatePromocode(promocode: String) {
            val activationResult = viewModel.activationResult
            // Earlier observers are removed first, so repeated activations do not stack callbacks;
            // both calls throw if the host has no current fragment.
            activationResult.removeObservers(fragmentHost.currentFragment!!)
            viewModel.activatePromocode(promocode)
            viewModel.activationResult.observe(fragmentHost.currentFragment!!, app.callbacks3.CallbackObserver(this, promocode))
        }
    }

    /**
     * Instead of activating here, hands the code to the payment flow along with the view model's
     * purchase options and film context.
     */
    class PurchaseOptionsPromocodeActivator(
        private val viewModel: InputFilmPromocodeForPurchaseOptionsViewModel
    ) : PromocodeActivator {

        override fun activatePromocode(promocode: String) {
            viewModel.run {

                paymentFlowNavigator.selectPurchaseOption(
                    purchaseOptions.estPurchaseOption,
                    purchaseOptions.tvodPurchaseOption,
                    filmId,
                    seasonEpisode,
                    promocode,
                    filmReferrer,
                    fromBlock,
                    purchasePage,
                    true
                )
            }
        }
    }

    companion object {
        /**
         * Any status not listed here, SUCCESS among them, maps to the unknown-error string through
         * `getErrorStringId`.
         */
        private val errorStringIds: Map<PromocodeStatus, Int> = mapOf(
            PromocodeStatus.NOT_EXIST to R.string.promocode_error_not_exist,
            PromocodeStatus.ALREADY_CONSUMED to R.string.promocode_error_already_consumed,
            PromocodeStatus.EXPIRED to R.string.promocode_error_expired,
            PromocodeStatus.NOT_STARTED to R.string.promocode_error_not_started,
            PromocodeStatus.FAILED to R.string.promocode_error_failed,
            PromocodeStatus.TEMPORARY_BANNED to R.string.promocode_error_temporary_banned,
            PromocodeStatus.ONLY_FOR_FIRST_PURCHASES to R.string.promocode_error_only_for_first_purchases,
        )

        private fun getErrorStringId(status: PromocodeStatus?): Int =
            status?.let { errorStringIds[it] } ?: R.string.promocode_error_unknown
    }
}
