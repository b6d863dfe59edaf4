/*
 * Shows the auth SDK consent screen: it inflates one of two layouts chosen by a flag in the
 * arguments, wraps the view in ConsentView, and wires its buttons and the options menu to
 * LoginFlowViewModel. Once the view exists, the view model's actions and loginResult streams are
 * observed by observers that are given this fragment, which acts as an ActionVisitor. Its
 * callbacks redraw the consent content, the error state or progress, or pass a result and a
 * loading flag to the activity-scoped ErrorsViewModel. newInstance builds the arguments bundle
 * that onCreate, onCreateView and createViewModel later read.
 */
package com.yandex.passport.a.u.authresult

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.Logger
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.api.request.BitmapLoader
import com.yandex.passport.internal.network.model.PermissionsResult
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.fragment.BaseFragment
import com.yandex.passport.hosts.ViewUtils
import java.io.IOException

class LoginFragment : BaseFragment<LoginFlowViewModel>(), ActionVisitor {

    /**
     * Set in onCreateView and read through viewHolder, so any callback that touches the view must
     * arrive after that point.
     */
    private var viewHolderOrNull: ConsentView? = null

    // Only valid once the view has been created
    internal val viewHolder: ConsentView
        get() = viewHolderOrNull ?: throw IllegalStateException("Illegal access to viewHolder")

    private val globalComponent: BitmapLoader by lazy {
        DaggerWrapper.getPassportProcessGlobalComponent().getImageLoadingClient()
    }
    /**
     * Scoped to the activity, so the values set in onToken and onReset are visible to anything
     * else that gets ErrorsViewModel from the same activity.
     */
    private val authViewModel: ErrorsViewModel by lazy {
        ViewModelProvider(requireActivity())[ErrorsViewModel::class.java]
    }
    /**
     * Defaults to false when the argument is missing, which selects the older layout and strings.
     */
    private val newDesignOn: Boolean by lazy {
        requireArguments().getBoolean(NEW_DESIGN_ON, false)
    }
    private var disallowAccountChange = false
    /**
     * Kept because createViewModel receives no bundle of its own but must pass the saved state to
     * LoginFlowViewModel.
     */
    private var savedState: Bundle? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        disallowAccountChange =
            requireArguments().getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE")
        // Assigned before super.onCreate, so the value is already in place if the base class
        // creates the view model during that call.
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passport_auth_sdk, menu)
        // The flag was read in onCreate, which runs before the menu is created; when it is set,
        // the change-account item is still inflated but hidden.
        if (disallowAccountChange) {
            val changeAccount = menu.findItem(R.id.action_change_account)
            changeAccount.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            if (newDesignOn) {
                R.layout.passport_fragment_sdk_login_redesign
            } else {
                R.layout.passport_fragment_sdk_login
            },
            container,
            false
        )

        viewHolderOrNull = ConsentView(rootView, newDesignOn, globalComponent)
        // Only some layouts have a toolbar; when one is present it becomes the activity's action
        // bar and shows an up button.
        if (viewHolder.toolbar != null) {
            (requireActivity() as BaseActivity).setSupportActionBar(viewHolder.toolbar)
            (requireActivity() as BaseActivity).displayHomeAsUp()
        }
        viewHolder.declineButton.setOnClickListener(BackClickListener(this))
        viewHolder.acceptButton.setOnClickListener(AcceptClickListener(this))
        viewHolder.retryButton.setOnClickListener(DeclineClickListener(this))
        viewHolder.otherAccountButton?.setOnClickListener(DeveloperClickListener(this))

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the change-account tap as handled; any other item goes to the base
        // class.
        if (item.itemId == R.id.action_change_account) {
            viewModel.startAccountChoice(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams are bound to viewLifecycleOwner rather than the fragment, which matches the
        // lifetime of viewHolder.
        viewModel.actions.observeSafely(viewLifecycleOwner, StateObserver(this))
        viewModel.loginResult.observeSafely(viewLifecycleOwner, ActivityResultObserver(this))
    }

    override fun createViewModel(component: PassportComponent): LoginFlowViewModel {
        // Reads the same bundle that newInstance wrote with properties.toBundle().
        val loginProperties = LoginProperties.from(requireArguments())
        return LoginFlowViewModel(
            component.getEventReporter(),
            component.getAccountsSource(),
            component.getAccountUpdater(),
            component.getClientChooser(),
            requireActivity().application,
            loginProperties,
            component.getAccountOperations2(),
            savedInstanceState = savedState
        )
    }

    override fun handleEvent(errorCode: EventError) {}

    override fun setLoading(isLoading: Boolean) {
    }

    override fun onLoginResult(permissionsResult: PermissionsResult, selectedAccount: MasterAccount) {
        // hideContent runs first, and only then is contentLayout made visible, so the consent
        // content replaces whatever was showing.
        viewHolder.hideContent()
        viewHolder.contentLayout.visibility = View.VISIBLE

        viewHolder.loadAppIcon(permissionsResult.iconUrl, viewModel)
        viewHolder.loadAvatar(selectedAccount.avatarUrl, viewModel)

        val accountDisplayName = selectedAccount.primaryDisplayName
        val text: CharSequence
        if (newDesignOn) {
            text = getString(R.string.passport_sdk_ask_access_text_redesign, permissionsResult.title)
        } else {
            // The old string takes both the app title and the account name; the redesign string
            // takes only the title.
            val fullText = getString(
                R.string.passport_sdk_ask_access_text,
                permissionsResult.title,
                accountDisplayName
            )
            val spannableString = SpannableStringBuilder(fullText)
            // Bolds the last accountDisplayName.length characters, so the resource must end with
            // the account name: for a 40-character text and the name "Ann", characters 37 to 40
            // are bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                fullText.length - accountDisplayName.length,
                fullText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = spannableString
        }
        viewHolder.appNameText.text = text

        viewHolder.setItems(permissionsResult.scopes)
        if (newDesignOn) {
            viewHolder.otherAccountButton?.text = selectedAccount.primaryDisplayName

            // Falls back to the generic allow label when firstName is null, empty or whitespace;
            // otherwise the label includes the first name.
            viewHolder.acceptButton.text =
                if (selectedAccount.firstName.isNullOrBlank()) {
                    getString(R.string.passport_sdk_ask_access_allow_button)
                } else {
                    getString(
                        R.string.passport_auth_sdk_accept_button,
                        selectedAccount.firstName
                    )
                }


            // The arrow becomes the right-hand compound drawable of the other-account button,
            // which shows the current account's display name.
            val down = ViewUtils.getDrawable(requireContext(), requireContext().theme, R.attr.passportIcDownArrow, R.drawable.passport_ic_down_arrow_light)
            viewHolder.otherAccountButton?.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null)
        }
    }
    override fun onException(errorCode: EventError, masterAccount: MasterAccount) {
        val exception = errorCode.exception
        Logger.error("Auth sdk error", exception)
        viewHolder.hideContent()
        viewHolder.errorLayout.visibility = View.VISIBLE
        // IOException maps to the network message; an ApiErrorException whose message is
        // app_id.not_matched or fingerprint.not_matched maps to the developer-error message; every
        // other exception gets the generic try-again text.
        if (exception is IOException) {
            viewHolder.errorText.setText(R.string.passport_error_network)
        } else if (exception is ApiErrorException) {
            if ("app_id.not_matched" == exception.message ||
                "fingerprint.not_matched" == exception.message
            ) {
                viewHolder.errorText.setText(R.string.passport_error_auth_sdk_developer_error)
            } else {
                viewHolder.errorText.setText(R.string.passport_am_error_try_again)
            }
        } else {
            viewHolder.errorText.setText(R.string.passport_am_error_try_again)
        }
    }

    override fun onToken(resultContainer: AuthResult) {
        // The result goes to the activity-scoped model instead of being handled here.
        authViewModel.commandData.value = resultContainer
    }

    override fun onReset() {
        // Only sets the loading flag on the shared model; this fragment's own views stay as they
        // are.
        authViewModel.loadingData.value = true
    }

    override fun onAccount(account: MasterAccount) {
        viewHolder.showProgress()
    }

    companion object {

        private const val NEW_DESIGN_ON = "new_design_on"

        /**
         * Puts the design flag into the same bundle as the login properties, so a single arguments
         * bundle carries both.
         */
        fun newInstance(properties: LoginProperties, newDesignOn: Boolean): LoginFragment {
            return LoginFragment().apply {
                arguments = properties.toBundle().apply {
                    putBoolean(NEW_DESIGN_ON, newDesignOn)
                }
            }
        }
    }
}
