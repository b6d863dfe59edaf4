/*
 * Shows the accounts suggested during registration and lets the user pick one or go on to create a
 * new account. newInstance stores the SuggestedAccounts list in the fragment arguments, and
 * onCreate reads it back, so instances must be built through newInstance. onViewCreated shows
 * either an empty-state message or a RecyclerView with one AccountViewHolder row per account.
 * Tapping a row sends the account to the view model together with a track rebuilt from the screen.
 * buildRegTrack reads the unsubscribe checkbox, which is assigned in onViewCreated, so it only
 * works after the view exists.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsEvents.RegSuggestionEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter.Screen
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.api.request.BitmapLoader
import com.yandex.passport.internal.network.model.SuggestedAccounts
import com.yandex.passport.internal.network.model.SuggestedAccounts.SuggestedAccount
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.RegistrationRouter
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.accounts.list.AccountAvatarView
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews
import com.yandex.passport.hosts.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Collections
import java.util.concurrent.Callable

class SuggestedAccountsFragment: BaseDomikFragment<RegSuggestionViewModel, RegTrack>() {
    /**
     * Assigned in onCreate from the arguments, and read later by sendScreenParams, onViewCreated
     * and the create-account path.
     */
    private lateinit var suggestedAccounts: SuggestedAccounts
    private lateinit var recycler: RecyclerView
    private lateinit var checkBoxUnsubscribeMailing: CheckBox
    /**
     * Taken from the process-global component in onCreate, and used by every row to build its
     * AccountAvatarView and load its avatar.
     */
    private lateinit var imageLoadingClient: BitmapLoader
    override val screen: Screen
        get() = Screen.SUGGEST_ACCOUNT

    companion object {
        /**
         * The !! only guards the Java API's nullable return, since canonicalName is null only for
         * local or anonymous classes, and this class is neither.
         */
        val TAG = SuggestedAccountsFragment::class.java.canonicalName!!

        fun newInstance(regTrack: RegTrack, suggestedAccounts: SuggestedAccounts) : SuggestedAccountsFragment {
            return (baseNewInstance(regTrack, Callable { SuggestedAccountsFragment() }) as SuggestedAccountsFragment).apply {
                // The key must match the one read in onCreate. The !! relies on baseNewInstance
                // having already set an arguments bundle.
                arguments!!.putParcelable("suggested_accounts", suggestedAccounts)
            }
        }
    }

    override fun createViewModel(passportComponent: PassportComponent): RegSuggestionViewModel = domikComponent.getRegSuggestionViewModel()

    override fun sendScreenParams() {
        // The count is sent as a string, so a list of 3 accounts gives the single entry count to
        // "3".
        val params = Collections.singletonMap("count", suggestedAccounts.accounts.size.toString())
        statefulReporter.openScreen(screen, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the "suggested_accounts" argument.
        suggestedAccounts = arguments!!.getParcelable<SuggestedAccounts>("suggested_accounts")!!
        val masterComponent = ComponentProvider.getPassportProcessGlobalComponent()
        imageLoadingClient = masterComponent.imageLoadingClient
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(domikComponent.layouts.suggestionsLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.recycler)
        val textMessage = view.findViewById<TextView>(R.id.text_message)
        val spaceTop = view.findViewById<Space>(R.id.space_top)
        val buttonCreateAccount: View = view.findViewById(R.id.button_other_account_multiple_mode)
        val textAddAccount = view.findViewById<TextView>(R.id.text_add_account)
        textAddAccount.setText(R.string.passport_account_suggest_create_account)

        // This one decision sets two visibilities: buttonNext when the list is empty, and
        // buttonCreateAccount when it is not.
        val showPortal: Boolean = viewModel.regRouter.shouldShowPortal(
            currentTrack,
            suggestedAccounts
        )

        // With no accounts, the list and the create button are hidden, and buttonNext remains only
        // if the portal option applies.
        if (suggestedAccounts.accounts.isEmpty()) {
            textMessage.setText(R.string.passport_account_suggest_empty_text)
            recycler.setVisibility(View.GONE)
            buttonNext.setVisibility(if (showPortal) View.VISIBLE else View.GONE)
            // The layout comes from layouts and may have no space_top view, so findViewById
            // can return null here.
            if (spaceTop != null) {
                spaceTop.setVisibility(View.VISIBLE)
            }
            buttonCreateAccount.setVisibility(View.GONE)
        } else {
            // With accounts present, the list replaces buttonNext, and the create button follows
            // showPortal instead.
            textMessage.setText(R.string.passport_account_suggest_multiple_text)
            buttonNext.setVisibility(View.GONE)
            textMessage.setVisibility(View.VISIBLE)
            recycler.setVisibility(View.VISIBLE)
            if (spaceTop != null) {
                spaceTop.setVisibility(View.GONE)
            }
            recycler.setLayoutManager(LinearLayoutManager(context))
            recycler.setAdapter(AccountsAdapter(suggestedAccounts.accounts))

            buttonCreateAccount.setVisibility(if (showPortal) View.VISIBLE else View.GONE)
        }
        // Runs after the branch has set the message, so the announced text matches what the screen
        // shows.
        AccessibilityHelper.announce(textMessage)

        statefulReporter.reportScreenSuccess(currentTrack.screenSuccess)
        ViewUtils.hideKeyboard(view)
        // Both listeners are attached whatever the branches above made visible.
        buttonCreateAccount.setOnClickListener(AvatarPickClickListener(this))
        buttonNext.setOnClickListener(AvatarChangeClickListener(this))

        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        // Must be assigned before buildRegTrack runs, because reading it earlier throws
        // UninitializedPropertyAccessException.
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)
        textLegal.visibility = if (currentTrack.isLegalHidden) View.GONE else View.VISIBLE
        UnsubscribeMailingViews.applyUnsubscribeMailing(
            experimentsSchema,
            checkBoxUnsubscribeMailing,
            currentTrack.unsubscribeMailing
        )
        // The checkbox is hidden whenever accounts are listed, but buildRegTrack still reads its
        // state as applyUnsubscribeMailing left it.
        if (suggestedAccounts.accounts.isNotEmpty()) {
            checkBoxUnsubscribeMailing.setVisibility(View.GONE)
        }
    }

    /**
     * Returns a copy of currentTrack that carries the unsubscribe choice taken from the checkbox
     * at the moment of the call, including when the checkbox is hidden.
     */
    fun buildRegTrack(): RegTrack {
        var regTrack = currentTrack
        regTrack = regTrack.withUnsubscribeMailing(UnsubscribeMailing.factory.create(checkBoxUnsubscribeMailing))
        return regTrack
    }

    /**
     * Reports both events before routing, then lets the registration router choose the next step
     * from the rebuilt track and the suggested accounts.
     */
    fun onCreateAccountClick() {
        statefulReporter.reportSuggestAccountRegistration()
        statefulReporter.reportEvent(RegSuggestionEvent.notMyAccount)
        val registrationRouter: RegistrationRouter = domikComponent.registrationRouter
        val regTrack = buildRegTrack()
        // If the router finds no auth method, the lambda shows the same "no auth methods" error on
        // this fragment.
        registrationRouter.routeSuggestions(regTrack, suggestedAccounts, viewModel.accountViewModel,
            { showError(EventError("no auth methods")) }
        )
    }

    /**
     * No error code is handled here, so every error is left to the base class.
     */
    override fun handleCustomError(errorCode: String) = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class, so its rows can reach the fragment's imageLoadingClient, viewModel and
     * resources.
     */
    inner class AccountsAdapter(private val items: List<SuggestedAccount>) : RecyclerView.Adapter<AccountViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.passport_item_account, parent, false)
            return AccountViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size
    }


    /**
     * A tap on a row picks its account for the track as the screen has it now.
     */
    inner class SuggestedAccountClickListener(private val holder: AccountViewHolder) : View.OnClickListener {
        /**
         * The track is rebuilt at tap time so the checkbox state is current. The account comes
         * from the holder's last bind, so a recycled row sends the account it shows now.
         */
        override fun onClick(v: View) {
            viewModel.onSuggestedAccountSelected(buildRegTrack(), holder.currentSuggestedAccount)
        }
    }

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: CircleImageView
        private val displayNameView: TextView
        private val secondaryNameView: TextView
        private val socialIconView: ImageView
        private val avatarViewController: AccountAvatarView
        /**
         * Keeps the pending avatar load for this row, so bind can cancel it before starting the
         * next one.
         */
        private var avatarTarget: AvatarSubscription? = null
        /**
         * Set by bind, so a click before the first bind would throw.
         */
        lateinit var currentSuggestedAccount: SuggestedAccount

        init {
            avatarView = itemView.findViewById(R.id.image_avatar)
            displayNameView = itemView.findViewById(R.id.text_primary_display_name)
            secondaryNameView = itemView.findViewById(R.id.text_secondary_display_name)
            socialIconView = itemView.findViewById(R.id.image_social)
            // This controller wraps the same image_avatar view as avatarView, plus its background
            // view.
            avatarViewController = AccountAvatarView(itemView.findViewById(R.id.image_avatar),
                itemView.findViewById(R.id.image_avatar_background), imageLoadingClient)
            // The listener is attached once per holder and reads the bound account only when
            // clicked.
            itemView.setOnClickListener(SuggestedAccountClickListener(this))
        }

        fun bind(suggestedAccount: SuggestedAccount) {
            currentSuggestedAccount = suggestedAccount
            displayNameView.setText(suggestedAccount.displayName)
            // The explicit subtitle wins. Otherwise, a social account shows its provider label,
            // and any other account shows the default subtitle. A social account with no subtitle
            // and a provider missing from labels gets null, so the row's second line is empty.
            val subtitle = when {
                suggestedAccount.getSubtitle() != null -> suggestedAccount.getSubtitle()
                suggestedAccount.isSocial -> {
                    val socialLabels = SocialConfiguration.labels()
                    socialLabels[suggestedAccount.getProvider()]?.let { it1 ->
                        getString(it1)
                    }
                }
                else -> suggestedAccount.getDefaultSubtitle()
            }
            secondaryNameView.setText(subtitle)
            // Cancels the previous account's load so its late result cannot land in this reused
            // row.
            if (avatarTarget != null) {
                avatarTarget!!.cancel()
            }
            // The placeholder is set first so the previous account's avatar is not shown while the
            // new one loads.
            avatarView.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.passport_next_avatar_placeholder,
                    requireContext()
                        .theme)
            )
            avatarViewController.setPlusBackground(suggestedAccount.hasPlus)
            // The bitmap consumer receives this holder, so it writes the loaded bitmap into this
            // row.
            avatarTarget = imageLoadingClient.loadImage(suggestedAccount.avatarUrl)
                .toExecutorTask().subscribe(AvatarBitmapConsumer<Any>(this), AvatarErrorConsumer.ERROR_CONSUMER)
            val socialIcons = SocialConfiguration.icons()
            // A provider with no icon clears the image, so a recycled row does not keep another
            // account's icon.
            socialIcons[suggestedAccount.getProvider()]?.let {
                socialIconView.setImageResource(
                    it
                )
            } ?: socialIconView.setImageBitmap(null)
        }
    }
}
