/*
 * Shows the TV user profile screen. A profile toggle picks the HD or standard layout, the fragment
 * host and the D-pad behaviour. buildButtons assembles the action buttons (wallet, promocode,
 * updater, agreement, support), and updateUpdaterButton restyles one reused updater view. The
 * updater runs on the updaterButtonType LiveData: a CHECK click posts LOADING, then INSTALL or
 * CHECK depending on the result. An INSTALL click posts to updatePurchaseSubject, which
 * startPurchase observes to start the in-app update flow. onDestroyView clears the flow manager's
 * references and resets the lazy updater view for the next view hierarchy.
 */
package ru.syreno.tv.hd.presentation.user

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import ru.syreno.domain.notification.Notification
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.animation.ButtonItem
import app.featureflags.ProfileToggle
import app.state3.FlagCallback as SubscriptionPromocodesFlag
import inappupdate.InAppUpdateFlowManager
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import observers.ObserverDispatcher2
import view.ObserverDispatcher2 as UpdaterButtonObserver
import org.koin.android.ext.android.inject
import app.android.res.getDimensionPixelSize
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.model.UserId
import ru.syreno.domain.viewmodel.HdUserProfileViewModel
import ru.syreno.domain.viewmodel.UserProfileData.UpdaterButtonType
import ru.syreno.tv.presentation.base.user.BaseProfileFragment
import ru.syreno.tv.presentation.notification.NotificationContainerView
import ru.syreno.tv.utils.RoundedDrawable
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.createSecondaryRoundedDrawable
import ru.syreno.tv.utils.animationDrawable
import ru.syreno.tv.utils.handleActionKey
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.StateListDrawableUtils.mergeStates
import ru.syreno.tv.utils.toBooleanCallback
import ru.syreno.zeasn.tv.R
import screens.CashbackScreen
import screens.HdTestScreen
import screens.LegalScreen
import screens.SubscriptionPromocodeInputScreen
import app.navigation2.SupportInfoArgs
import app.navigation2.SupportInfoScreen
import user.Wallet

/**
 * Abstract base for the HD profile screens; it supplies the layout choice, key handling, button
 * list and update-flow wiring.
 */
abstract class BaseHdUserProfileFragment : BaseProfileFragment<HdUserProfileViewModel>() {

    /**
     * Open so subclasses can override it; key handling, button clicks and onViewCreated all read
     * it, so it must be injected before the view is created.
     */
    @Inject
    open lateinit var viewModel: HdUserProfileViewModel

    /**
     * Invoked as a function in buildButtons; together with store availability it decides whether
     * the promocode button is added.
     */
    @Inject
    lateinit var subscriptionPromocodesFlag: SubscriptionPromocodesFlag

    /**
     * Attached to the activity in onViewCreated; its callback, dialog and snackbar are cleared in
     * onDestroyView, so none of them outlive the view.
     */
    @Inject
    lateinit var inAppUpdateFlowManager: InAppUpdateFlowManager

    /**
     * Found in onViewCreated; null until then.
     */
    @JvmField var userDataGroup: ViewGroup? = null
    @JvmField var notificationContainer: NotificationContainerView? = null
    /**
     * Only ever incremented, and never reset while this fragment instance lives, including across
     * view recreation.
     */
    private var profileTapCount = 1

    /**
     * Koin lazy injection; the toggle is re-invoked at each use, so the layout, host and key
     * handling each read the flag when they run.
     */
    private val isHdEnabled = inject<ProfileToggle>()

    /**
     * In HD mode the host targets the activity's content view (android.R.id.content); otherwise it
     * is a child host inside container_list. It is built on first access.
     */
    @JvmField val fragmentHost = lazy {
        if (isHdEnabled.value()) {
            createParentFragmentHost(android.R.id.content)
        } else {
            createChildFragmentHost(R.id.container_list)
        }
    }

    /**
     * Read by the base class to choose which layout to inflate, following the same toggle as the
     * host.
     */
    override val layoutId: Int
        get() = if (isHdEnabled.value()) R.layout.hd_fragment_user_profile else R.layout.fragment_user_profile

    /**
     * The version line uses constants compiled into the code. The timestamp is formatted with the
     * device's default-locale date format.
     */
    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.version).text =
            context?.getString(
                R.string.version_template,
                "2.45.4",
                26421,
                DateFormat.getDateInstance().format(Date(1655301246445L)),
            )
    }

    /**
     * Returns true when the key was consumed. The right-arrow check runs only if the up-arrow
     * branch did not already consume the key, because of the short-circuit ||.
     */
    override val customKeyEventHandler: (KeyEvent) -> Boolean =
        { keyEvent ->
            var handled = false
            if (isHdEnabled.value()) {
                // Only on the first focused item: pressing up leaves the profile, logs the
                // ALL_PROFILES navigation and exits the router.
                if ((focusedIndex == 0)) {
                    handled = keyEvent.handleActionKey(
                        intArrayOf(KeyEvent.KEYCODE_DPAD_UP),
                        onKeyUp = toBooleanCallback {
                            viewModel.profileAnalytics.trackNavigation(ProfileAnalytics.NavigatedTo.ALL_PROFILES)
                            viewModel.directions.appRouter.exit()
                        },
                    )
                }
            }
            handled = handled ||
                keyEvent.handleActionKey(
                    intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT),
                    onKeyDown = toBooleanCallback {
                        // каждое пятое нажатие вправо открывает тестовый экран
                        ++profileTapCount
                        // The counter is incremented before the check. The test screen opens
                        // whenever the count reaches a multiple of five, such as 5 or 10.
                        if (profileTapCount % 5 == 0) {
                            viewModel.directions.appRouter.navigateTo(HdTestScreen)
                        }
                    },
                )
            handled
        }

    /**
     * One rounded background per fragment instance, shared by every wallet button built later.
     * requireContext means the first access must happen while the fragment is attached.
     */
    private val walletBackground: RoundedDrawable by lazy {
        val context = requireContext()
        createSecondaryRoundedDrawable(
            context.getDimensionPixelSize(R.dimen.hd_profile_wallet_state_background_corner_radius),
        )
    }

    /**
     * One inflated updater view is kept per view hierarchy and reused: updateUpdaterButton changes
     * it in place each time the buttons are rebuilt.
     */
    private var updaterButton = lazyNoSync {
        actionButtonsGroup.inflateLayout(R.layout.layout_profile_updater_button)
    }

    /**
     * Reading this inflates the updater layout into actionButtonsGroup the first time.
     */
    private val updaterButtonView: View
        get() = updaterButton.value

    /**
     * Обновляет кнопку апдейтера в зависимости от текущего состояния
     * ViewModel.
     *
     * @return
     * [View] с актуальными данными или null, если новую версию
     * нельзя проверить или установить внутри приложения
     */
    fun updateUpdaterButton(type: UpdaterButtonType): View? {
        // The lookups run before the when, so the updater view is inflated even when the type
        // turns out to be UNSUPPORTED.
        val icon = updaterButtonView.findViewById<ImageView>(R.id.updaterIcon)
        val text = updaterButtonView.findViewById<TextView>(R.id.updaterText)
        when (type) {
            // Returning null makes buildButtons leave out the updater button entirely.
            UpdaterButtonType.UNSUPPORTED -> return null
            UpdaterButtonType.CHECK -> {
                icon.isVisible = false
                // The progress animation is stopped whenever the icon is hidden; the safe call
                // skips this when the icon has no animation drawable.
                icon.animationDrawable?.stop()
                text.isVisible = true
                text.setText(R.string.profile_check_update)
            }
            UpdaterButtonType.LOADING -> {
                icon.isVisible = true
                // LOADING shows only the animated icon and hides the text.
                icon.animationDrawable?.start()
                text.isVisible = false
            }
            UpdaterButtonType.INSTALL -> {
                icon.isVisible = false
                icon.animationDrawable?.stop()
                text.isVisible = true
                text.setText(R.string.profile_install_update)
            }
            else -> {}
        }
        return updaterButtonView
    }

    /**
     * Buttons are added in a fixed order: wallet, promocode, updater, agreement, support. The
     * capacity of 3 is only an initial size. For example, with no wallet, the flag off and an
     * UNSUPPORTED type, the list holds just agreement and support.
     */
    open fun buildButtons(wallet: Wallet?, updaterButtonType: UpdaterButtonType): List<ButtonItem.ButtonBuilder> {
        val buttons = ArrayList<ButtonItem.ButtonBuilder>(3)
        wallet?.apply {
            buttons += ButtonItem.ButtonBuilder().apply {
                val view = actionButtonsGroup.inflateLayout(
                    R.layout.hd_layout_profile_button_wallet_state,
                )

                val walletStateDock = view.findViewById<View>(R.id.walletStateDock)
                // walletBackground is paired with an empty state array, which in a
                // StateListDrawable matches any state.
                walletStateDock.background = mergeStates(
                    ContextCompat.getDrawable(
                        actionButtonsGroup.context,
                        R.drawable.hd_selector_profile_wallet_state_background,
                    ) as StateListDrawable,
                    walletBackground to intArrayOf(),
                )

                val walletState = view.findViewById<TextView>(R.id.walletState)
                // toInt truncates the balance, so 12.7 is shown as "12".
                walletState.text = balance?.value?.toInt().toString()
                this.view = view
                onClick = {
                    viewModel.profileAnalytics.trackNavigation(ProfileAnalytics.NavigatedTo.CASHBACK)
                    viewModel.directions.appRouter.navigateTo(CashbackScreen)
                }
            }
        }
        // The promocode entry appears only when the flag is on and the store is not available.
        if (subscriptionPromocodesFlag() && !viewModel.inAppSettings.isStoreAvailable) {
            buttons += ButtonItem.ButtonBuilder().apply {
                textRes = R.string.input_promocode
                onClick = {
                    // The tracker reports this as Profile.PromoCode.Navigated.
                    viewModel.profilePromocodeTracker.onCancel()
                    viewModel.directions.appRouter.navigateTo(SubscriptionPromocodeInputScreen)
                }
            }
        }
        // Present for CHECK, LOADING and INSTALL. The click handler branches on the type captured
        // when this list was built.
        updateUpdaterButton(updaterButtonType)?.let { updaterView ->
            buttons += ButtonItem.ButtonBuilder().apply {
                view = updaterView
                onClick = {
                    val model = viewModel
                    when (updaterButtonType) {
                        UpdaterButtonType.CHECK -> {
                            // LOADING is posted first so the spinner shows while the check runs.
                            // The check then moves the state to INSTALL or back to CHECK, and an
                            // error also returns it to CHECK.
                            model.updaterButtonType.postValue(UpdaterButtonType.LOADING)
                            with(model) {
                                checkUpdate()
                                    .doOnNext { updateAvailable ->
                                        model.updaterButtonType.postValue(
                                            if (updateAvailable) UpdaterButtonType.INSTALL else UpdaterButtonType.CHECK,
                                        )
                                    }
                                    .doOnError { model.updaterButtonType.postValue(UpdaterButtonType.CHECK) }
                                    .subscribeSafely()
                            }
                        }
                        // Only signals the update; startPurchase, which observes this subject,
                        // starts the flow.
                        UpdaterButtonType.INSTALL -> model.updatePurchaseSubject.postValue(Unit)
                        else -> {}
                    }
                }
            }
        }
        // The agreement and support buttons are always appended, last and in this order.
        buttons += ButtonItem.ButtonBuilder().apply {
            textRes = R.string.profile_buttons_agreement
            onClick = {
                viewModel.profileAnalytics.trackNavigation(ProfileAnalytics.NavigatedTo.LICENSE_AGREEMENT)
                viewModel.directions.appRouter.navigateTo(LegalScreen)
            }
        }
        buttons += ButtonItem.ButtonBuilder().apply {
            textRes = R.string.profile_buttons_support
            // The support screen receives the user id taken from the profile data currently held
            // in liveData, and an A:SupportService event is reported.
            onClick = {
                viewModel.profileAnalytics.trackNavigation(ProfileAnalytics.NavigatedTo.SUPPORT_SCREEN)
                val userId = UserId(with(viewModel) { liveData.value!!.content!!.getUserId() })
                viewModel.directions.appRouter.navigateTo(SupportInfoScreen(SupportInfoArgs(userId)))
                viewModel.profileStat.reporter.reportEvent("A:SupportService")
            }
        }
        return buttons
    }

    /**
     * Replacing the lazy means the next view hierarchy inflates a fresh updater into its own
     * actionButtonsGroup, instead of reusing a view from the destroyed one. super runs last, after
     * this cleanup.
     */
    override fun onDestroyView() {
        inAppUpdateFlowManager.callback = null
        inAppUpdateFlowManager.dialog = null
        inAppUpdateFlowManager.snackbar?.unregister()
        inAppUpdateFlowManager.snackbar = null
        updaterButton = lazyNoSync {
            actionButtonsGroup.inflateLayout(R.layout.layout_profile_updater_button)
        }
        super.onDestroyView()
    }

    /**
     * Null notifications are ignored, as is any notification arriving while notificationContainer
     * is null.
     */
    private fun showNotification(notification: Notification?) {
        notification?.let { notificationContainer?.applyNotification(it) }
    }

    // The updater's install button: the in-app update flow takes over from here.
    private fun startPurchase(unit: Unit?) {
        // Each value posted to updatePurchaseSubject starts the flow with the current context.
        inAppUpdateFlowManager.start(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are found before the observers are registered, because showNotification writes
        // into notificationContainer. refreshProfile is called last, once every observer is in
        // place.
        inAppUpdateFlowManager.onViewCreated(requireActivity(), null, null)
        notificationContainer = view.findViewById(R.id.notificationContainer)
        userDataGroup = view.findViewById(R.id.user_data_group)
        viewModel.notifications.observe(viewLifecycleOwner, ::showNotification)
        viewModel.liveData.observe(viewLifecycleOwner, ObserverDispatcher2(this))
        viewModel.updatePurchaseSubject.observe(viewLifecycleOwner, ::startPurchase)
        viewModel.updaterButtonType.observe(viewLifecycleOwner, UpdaterButtonObserver(this))
        viewModel.refreshProfile()
    }
}
