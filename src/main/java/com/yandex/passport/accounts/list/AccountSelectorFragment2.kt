/*
 * Shows the stored accounts as a list so the user can sign in with one, remove one, or add
 * another. The account list travels in the fragment arguments: newInstance writes it, onCreateView
 * reads it into masterAccounts, and updateAccountList sorts it and hands it to the adapter. The
 * adapter is built in init with onAccountSelected and showRemoveAccountDialog as its item
 * callbacks. onCreateView must run before onViewCreated and sendScreenParams, because both read
 * fields that onCreateView assigns. onStart asks the view model to reload every time the screen
 * starts.
 */
package com.yandex.passport.accounts.list

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.hosts.Preconditions.checkNotNull
import java.util.Collections
import java.util.concurrent.Callable

internal class DomikAccountSelectorFragment :
    BaseDomikFragment<AccountsViewModel, AuthTrack>() {
    /**
     * Assigned in the init block at the end of the class, because its callbacks are method
     * references bound to this instance.
     */
    private val adapter: AccountsAdapter
    /**
     * Read from the arguments in onCreateView and sorted in place by updateAccountList; reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var masterAccounts: List<MasterAccount>
    private lateinit var recyclerView: RecyclerView
    private lateinit var otherAccountButton: View

    override val reporterScreen: DomikStatefulReporter.Screen
        get() {
            return DomikStatefulReporter.Screen.CAROUSEL
        }

    /**
     * The count is sent as a string, so three accounts produce "count" -> "3".
     */
    override fun sendScreenParams() {
        statefulReporter.openScreen(
            DomikStatefulReporter.Screen.CAROUSEL,
            Collections.singletonMap("count", masterAccounts.size.toString())
        )
    }

    /**
     * The reporter is stored before the view model is returned, so every later report call in this
     * class uses the component's reporter.
     */
    override fun createViewModel(component: PassportComponent): AccountsViewModel {
        this.statefulReporter = component.statefulReporter
        return domikComponent.accountsViewModel
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments must be present; newInstance adds the account list to them.
        masterAccounts = MasterAccount.MasterAccountArgs.listFromBundle(checkNotNull(arguments) as Bundle)
        val resources = domikComponent.layouts

        // The layout id comes from domikComponent.layouts rather than a fixed resource, and
        // attachToRoot is false because the fragment returns the view itself.
        val view =
            LayoutInflater.from(context).inflate(resources.accountSelectorLayoutId, container, false)
        recyclerView = view.findViewById(R.id.recycler)
        otherAccountButton = view.findViewById(R.id.button_other_account_multiple_mode)
        otherAccountButton.setOnClickListener(
            OtherAccountClickListener(
                this
            )
        )
        setupView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView was assigned in onCreateView, which runs before this method.
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        // All three observers use the view lifecycle, so they stop when the view is destroyed and
        // are registered again for the next view.
        viewModel.accounts.observe(getViewLifecycleOwner(), AccountsListObserver(this))
        viewModel.masterTokenLiveData.observe(viewLifecycleOwner, MasterTokenObserver(this))
        viewModel.masterAccountLiveData.observe(
            viewLifecycleOwner,
            MasterAccountObserver(this)
        )
    }

    /**
     * Passes true to startAuth, whereas updateAccountList passes false when no accounts remain.
     */
    fun startAddAccount() {
        statefulReporter.reportAddAccountClick()
        domikComponent.domikRouter.startAuth(true)
    }

    /**
     * With an empty list, the screen moves straight to auth and the adapter is left unchanged.
     * Otherwise the list is sorted with AccountComparator before the adapter receives it.
     */
    fun updateAccountList() {
        if (masterAccounts.isEmpty()) {
            domikComponent.domikRouter.startAuth(false)
        } else {
            Collections.sort<MasterAccount>(masterAccounts, AccountComparator())
            adapter.setItems(masterAccounts)
        }
    }

    /**
     * A custom message format from the visual properties takes precedence, with the display name
     * as its only argument. Without one, the string resource is used. The cancel button has no
     * listener, so it only dismisses the dialog.
     */
    private fun showRemoveAccountDialog(masterAccount: MasterAccount) {
        statefulReporter.reportRemoveAccountClick()
        val place = currentTrack.loginProperties.visualProperties
        val format = place.deleteAccountMessage
        val message: String = if (format == null) getString(
            R.string.passport_delete_account_dialog_text,
            masterAccount.primaryDisplayName
        )
        else java.lang.String.format(format, masterAccount.primaryDisplayName)
        val dialog: Dialog =
            AlertDialog.Builder(requireContext()).setTitle(R.string.passport_delete_account_dialog_title)
                .setMessage(message).setPositiveButton(
                    R.string.passport_delete_account_dialog_delete_button,
                    RemoveAccountClickListener(this, masterAccount)
                )
                .setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, null)
                .create()
        dialog.show()
        trackDialog(dialog)
    }

    override fun handleErrorCode(errorCode: String): Boolean {
        return true
    }

    fun showToast(@StringRes messageId: Int) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
    }

    /**
     * The adapter calls this on a tap. The selection is reported before the login starts.
     */
    private fun onAccountSelected(masterAccount: MasterAccount) {
        statefulReporter.reportAccountSelected(masterAccount)
        viewModel.loginWithMasterAccount(masterAccount)
    }

    /**
     * The error code is mapped to a string resource through the view model's errors and shown as a
     * long toast, and then it is reported.
     */
    override fun showError(errorCode: EventError) {
        showToast(viewModel.errors.getMessage(errorCode.errorCode))
        statefulReporter.reportEventError(errorCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, so the !! cannot fail here.
         */
        @JvmField
        val TAG: String = DomikAccountSelectorFragment::class.java.canonicalName!!

        /**
         * baseNewInstance builds the fragment with an AuthTrack made from loginProperties and
         * returns the base type, hence the cast. The account list is then added to the arguments
         * it created.
         */
        fun newInstance(loginProperties: LoginProperties, masterAccounts: List<MasterAccount>) : DomikAccountSelectorFragment {
            val fragment: DomikAccountSelectorFragment = baseNewInstance(
                AuthTrack.create(loginProperties),
                Callable { DomikAccountSelectorFragment() }
            ) as DomikAccountSelectorFragment
            fragment.getArguments()!!.putAll(MasterAccount.MasterAccountArgs.listToBundle(masterAccounts))
            return fragment
        }
    }

    /**
     * Runs after the property declarations above, so adapter is set before any lifecycle method
     * can use it.
     */
    init {
        adapter = AccountsAdapter(
            DaggerWrapper.getPassportProcessGlobalComponent().imageLoadingClient,
            this::onAccountSelected,
            this::showRemoveAccountDialog
        )
    }
}
