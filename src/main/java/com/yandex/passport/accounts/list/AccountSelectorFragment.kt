/*
 * Shows a bottom sheet of saved accounts where the user can log in with one, remove one, or go on
 * to add another. newInstance packs the login track, the account list and the experiment flags
 * into the arguments, and onCreate and onCreateView read them back. onViewCreated wires the views
 * and subscribes observers to the view model; those observers reach back into the sheet through
 * the companion's static helpers. The hosting activity must implement AccountSelectorInteraction,
 * and updateViews must not run before onViewCreated, because it reads buttonNext.
 */
package com.yandex.passport.accounts.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.ViewModels
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.preferences.FrozenExperiments
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.fragment.BottomSheetFragment
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.ui.widget.ValueObserver
import java.util.Collections

class AccountSelectorFragment : BottomSheetFragment() {
    private lateinit var statefulReporter: DomikStatefulReporter
    internal lateinit var currentTrack: AuthTrack
    /**
     * Read from the arguments in onCreate and later replaced through setMasterAccounts.
     * updateViews sorts this list in place, so setMasterAccounts stores a mutable copy.
     */
    internal lateinit var masterAccounts: List<MasterAccount>
    internal lateinit var viewModel: AccountsViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var buttonNext: Button
    private lateinit var buttonAddAccountSingleMode: Button
    private lateinit var buttonAddAccountMultipleMode: View

    private lateinit var textMessage: View

    /**
     * Built in init, before any arguments exist. onAccountSelected and showRemoveAccountDialog are
     * passed in as its two account callbacks.
     */
    private val accountsAdapter: AccountsAdapter

    // Cancelling the dialog also closes the hosting activity.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    /**
     * Runs at construction, so it can rely only on the process-global component and not on
     * arguments or a context.
     */
    init {
        val component = DaggerWrapper.getPassportProcessGlobalComponent()
        accountsAdapter =
            AccountsAdapter(component.imageLoadingClient, this::onAccountSelected, this::showRemoveAccountDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = DaggerWrapper.getPassportProcessGlobalComponent()
        statefulReporter = component.statefulReporter
        // The sheet expects the bundle built by newInstance. A missing bundle or a missing track
        // fails at once with IllegalStateException instead of failing later in a view.
        val args = checkNotNull(arguments)
        masterAccounts = MasterAccount.MasterAccountArgs.listFromBundle(args)
        currentTrack = checkNotNull(args.getParcelable<AuthTrack>("track"))
        viewModel = ViewModels.obtain(this, AccountsViewModelCallable<Any>(this, component))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val freshExperiments: FrozenExperiments =
            FrozenExperiments.fromBundle(requireArguments())
        // Whichever layout the flag picks, it must contain every id looked up here and in
        // onViewCreated: text_message, recycler, both add-account buttons, button_next and
        // progress.
        val layoutId: Int = if (freshExperiments.isAccountSelectorRedesign) {
            R.layout.passport_bottom_dialog_account_selector_redesign
        } else {
            R.layout.passport_bottom_dialog_account_selector
        }
        val root: View = LayoutInflater.from(context).inflate(layoutId, container, false)
        root.setOnClickListener(CancelClickListener(this))
        textMessage = root.findViewById(R.id.text_message)
        recyclerView = root.findViewById(R.id.recycler)
        buttonAddAccountSingleMode = root.findViewById(R.id.button_other_account_single_mode)
        buttonAddAccountMultipleMode = root.findViewById(R.id.button_other_account_multiple_mode)
        // Only one of these two buttons is visible at a time, set by updateViews. The
        // single-account one adds directly, while the multiple-account one hands the list to the
        // activity.
        buttonAddAccountSingleMode.setOnClickListener(ClickListener(this))
        buttonAddAccountMultipleMode.setOnClickListener(SendAccountsListener(this))
        return root
    }

    override fun onStart() {
        super.onStart()
        // The screen event carries the account count as a string. For example, three accounts
        // gives count = "3".
        statefulReporter.openScreen(
            DomikStatefulReporter.Screen.CAROUSEL,
            Collections.singletonMap("count", masterAccounts.size.toString())
        )
        // Runs on every start, so the list is refreshed each time the sheet becomes visible again,
        // not only on first creation.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonNext = view.findViewById(R.id.button_next)
        buttonNext.setOnClickListener(FirstAccountClickListener(this))
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = accountsAdapter
        progressBar = view.findViewById(R.id.progress)
        ViewUtils.tintProgressBar(progressBar, R.color.passport_progress_bar)
        // Called only after buttonNext is assigned and the adapter is attached. It shows the
        // accounts from the arguments until the accounts observer delivers new ones.
        updateViews()
        viewModel.getAccounts().observe(viewLifecycleOwner, SelectorAccountsListObserver<Any>(this))
        viewModel.masterTokenLiveData.observeOnce(viewLifecycleOwner, AuthResultObserver<Any>(this))
        // The loading stream has two observers, this one and ProgressObserver below.
        viewModel.getLoading().observeSafely(viewLifecycleOwner, BooleanObserver<Any>(this) as ValueObserver<Boolean>)
        viewModel.masterAccountLiveData.observeOnce(viewLifecycleOwner, AccountSelectedObserver<Any>(this))
        viewModel.getEvents().observeOnce(viewLifecycleOwner, UserObserver<Any>(this))
        viewModel.getLoading().observeSafely(viewLifecycleOwner, ProgressObserver<Any>(this) as ValueObserver<Boolean>)
    }

    internal fun updateViews() {
        // With no accounts, the activity is asked to show its empty state and the adapter keeps
        // its current items. The visibility rules below still run, and they pick the
        // multiple-account layout because zero is not one.
        if (masterAccounts.isEmpty()) {
            getAccountSelectorInteraction().showNoAccounts()
        } else {
            // Sorts the list in place, which is why it must be mutable.
            Collections.sort(masterAccounts, AccountComparator())
            accountsAdapter.setItems(masterAccounts)
        }
        // With exactly one account, the Next button and the single-mode add button show while the
        // message and the multiple-mode button hide. With two or more accounts, the reverse holds.
        val isSingleAccount: Boolean = masterAccounts.size == 1
        buttonNext.visibility = if (isSingleAccount) View.VISIBLE else View.GONE
        textMessage.visibility = if (isSingleAccount) View.GONE else View.VISIBLE
        buttonAddAccountSingleMode.visibility = if (isSingleAccount) View.VISIBLE else View.GONE
        buttonAddAccountMultipleMode.visibility = if (isSingleAccount) View.GONE else View.VISIBLE
    }

    private fun onAccountSelected(account: MasterAccount) {
        // The selection is reported before the login starts, so it is recorded even if the login
        // then fails.
        statefulReporter.reportAccountSelected(account)
        viewModel.loginWithMasterAccount(account)
    }

    private fun showRemoveAccountDialog(account: MasterAccount) {
        statefulReporter.reportRemoveAccountClick()
        // A custom message from the visual properties replaces the default text.
        val deleteAccountMessage: String? =
            currentTrack.loginProperties.visualProperties.deleteAccountMessage
        val message: String =
            if (deleteAccountMessage == null) {
                getString(R.string.passport_delete_account_dialog_text, account.primaryDisplayName)
            } else {
                // The custom text is used as a format string whose only argument is the display
                // name. A pattern with no placeholder drops the name, and one that needs more
                // arguments throws IllegalFormatException.
                String.format(deleteAccountMessage, account.primaryDisplayName)
            }
        // The delete button hands the account to RemoveAccountDialogListener. The cancel button
        // has no listener, so it only closes the dialog.
        val dialog: AlertDialog =
            AlertDialog.Builder(
                    requireContext())
                .setTitle(R.string.passport_delete_account_dialog_title)
                .setMessage(
                    message
                ).setPositiveButton(R.string.passport_delete_account_dialog_delete_button,
                    RemoveAccountDialogListener(
                        this,
                        account
                    )
                )
                .setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, null)
                .create()
        dialog.show()
    }

    internal fun getAccountSelectorInteraction(): AccountSelectorInteraction {
        // Throws if the fragment is detached or if the host activity does not implement
        // AccountSelectorInteraction.
        return activity as AccountSelectorInteraction
    }

    internal fun sendAccountsToInteraction() {
        statefulReporter.reportAddAccountClick()
        // Passes the same list that the adapter shows, already sorted once updateViews has run.
        getAccountSelectorInteraction().showAccounts(masterAccounts)
    }

    private fun showToast(@StringRes stringId: Int) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show()
    }

    internal fun handleError(errorEvent: EventError) {
        // The view model's error mapper turns the event's error code into a string resource, which
        // is shown as a long toast before the error is reported.
        showToast(viewModel.getErrorMapper().getMessage(errorEvent.errorCode))
        statefulReporter.reportEventError(errorEvent)
    }

    internal fun setLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift. Next
        // stays disabled for as long as loading is true.
        progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        buttonNext.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        val CLASS_NAME: String = AccountSelectorFragment::class.java.canonicalName!!

        // The sheet's members as its Java listeners and observers read them.
        @JvmStatic fun getInteraction(fragment: AccountSelectorFragment) = fragment.getAccountSelectorInteraction()

        @JvmStatic fun getMasterAccounts(fragment: AccountSelectorFragment) = fragment.masterAccounts

        @JvmStatic fun setMasterAccounts(fragment: AccountSelectorFragment, accounts: List<MasterAccount>) {
            // Copies the list into a mutable one so the in-place sort in updateViews can reorder
            // it without touching the caller's list.
            fragment.masterAccounts = accounts.toMutableList()
        }

        @JvmStatic fun getViewModel(fragment: AccountSelectorFragment) = fragment.viewModel

        @JvmStatic fun getTrack(fragment: AccountSelectorFragment) = fragment.currentTrack

        @JvmStatic fun refreshViews(fragment: AccountSelectorFragment) = fragment.updateViews()

        @JvmStatic fun sendAccounts(fragment: AccountSelectorFragment) = fragment.sendAccountsToInteraction()

        @JvmStatic fun dispatchLoading(fragment: AccountSelectorFragment, loading: Boolean) = fragment.setLoading(loading)

        @JvmStatic fun dispatchError(fragment: AccountSelectorFragment, error: EventError) = fragment.handleError(error)

        @JvmStatic fun dispatchAccountSelected(fragment: AccountSelectorFragment, account: MasterAccount) =
            fragment.onAccountSelected(account)

        /**
         * Merges three bundles into one flat arguments bundle. Because putAll overwrites existing
         * entries, a key shared between them keeps only the last value written.
         */
        fun newInstance(
            loginProperties: LoginProperties,
            masterAccounts: List<MasterAccount>,
            frozenExperiments: FrozenExperiments
        ): AccountSelectorFragment {
            val instance: AccountSelectorFragment = AccountSelectorFragment()
            val bundle = Bundle()
            bundle.putAll(
                AuthTrack.create(loginProperties)
                    .toBundle()
            )
            bundle.putAll(MasterAccount.MasterAccountArgs.listToBundle(masterAccounts))
            bundle.putAll(frozenExperiments.toBundle())
            instance.arguments = bundle
            return instance
        }
    }
}
