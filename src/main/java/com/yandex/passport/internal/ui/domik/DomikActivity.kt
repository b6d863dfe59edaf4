package com.yandex.passport.internal.ui.domik

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.a.u.i.di.DomikComponent
import com.yandex.passport.a.u.i.di.DomikModule
import com.yandex.passport.a.u.i.login.DomikSmartLockFragment
import com.yandex.passport.account.AccountFilter
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.internal.preferences.FrozenExperiments
import com.yandex.passport.internal.ui.domik.card.WebCardData
import com.yandex.passport.internal.ui.fragment.BackStackActivity
import com.yandex.passport.ui.widget.ValueObserver

/**
 * Hosts the screens of the sign-in flow. It builds the flow's component from the login
 * properties, the accounts and the frozen experiments of its intent, and shows each screen the
 * common view model navigates to.
 */
class DomikActivity : BackStackActivity() {

    lateinit var domikComponent: DomikComponent

    lateinit var commonViewModel: CommonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras ?: Bundle()
        val masterAccounts = extras.getParcelableArrayList<MasterAccount>(KEY_MASTER_ACCOUNTS) ?: arrayListOf()
        val loginProperties = if (LoginProperties.hasLoginProperties(extras)) {
            LoginProperties.fromBundle(extras)
        } else {
            // A web auth link names only the account: the flow is for that account's environment.
            val account = extras.getParcelable<MasterAccount>(KEY_MASTER_ACCOUNT)!!
            LoginProperties.LoginPropertiesBuilder()
                .setFilter(AccountFilter(account.uid.environment, null, false, true, true, true, false, false))
                .selectAccount(account.uid)
                .build()
        }
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        domikComponent = ComponentProvider.getComponent().createSubComponent(
            DomikModule(loginProperties, commonViewModel, masterAccounts, FrozenExperiments.fromBundle(extras))
        )
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        commonViewModel.navigationLiveData.observeOnce(this, ValueObserver { entry -> pushScreen(entry) })
        // The flow starts once: a recreated activity keeps its back stack.
        if (savedInstanceState == null) {
            val webCardData = when {
                extras.containsKey(KEY_WEB_AUTH_URI) -> WebCardData.WebUrlPushData(
                    extras.getParcelable<MasterAccount>(KEY_MASTER_ACCOUNT)!!.uid,
                    extras.getParcelable(KEY_WEB_AUTH_URI)!!,
                    extras.getBoolean(KEY_REQUIRE_WEB_AUTH)
                )
                intent.data != null -> WebCardData.AuthQrCardData(intent.data!!)
                else -> null
            }
            // The login screen asks the account actions for the saved account through this one.
            supportFragmentManager.beginTransaction()
                .add(DomikSmartLockFragment.newInstance(AuthTrack.create(loginProperties)), DomikSmartLockFragment.TAG)
                .commit()
            domikComponent.domikRouter.startFromExtras(extras, null, masterAccounts, webCardData)
        }
    }

    companion object {
        private const val KEY_MASTER_ACCOUNTS = "master-accounts"
        private const val KEY_MASTER_ACCOUNT = "master-account"
        private const val KEY_WEB_AUTH_URI = "web-auth-uri"
        private const val KEY_REQUIRE_WEB_AUTH = "require-web-auth"

        /**
         * Opens the sign-in flow with the given properties.
         */
        @JvmStatic
        fun createIntent(context: Context, loginProperties: LoginProperties): Intent =
            Intent(context, DomikActivity::class.java).putExtras(loginProperties.toBundle()!!)

        /**
         * Opens the flow with the accounts the device holds to choose from. The flow finds the
         * selected account through the properties; whether it was selected and whether the
         * account may be changed are the screens' own to decide.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            loginProperties: LoginProperties,
            masterAccounts: List<MasterAccount>,
            selectedAccount: MasterAccount?,
            hasSelectedAccount: Boolean,
            isAccountChangingAllowed: Boolean,
            frozenExperiments: FrozenExperiments
        ): Intent = createIntent(context, loginProperties)
            .putParcelableArrayListExtra(KEY_MASTER_ACCOUNTS, ArrayList(masterAccounts))
            .putExtras(frozenExperiments.toBundle())

        /**
         * Opens the flow for a card link (the intent's data) with the accounts relevant to it,
         * the current one selected.
         */
        @JvmStatic
        fun createAuthIntent(
            context: Context,
            loginProperties: LoginProperties,
            cardUri: Uri,
            relevantAccounts: List<MasterAccount>,
            currentAccount: MasterAccount?,
            frozenExperiments: FrozenExperiments
        ): Intent = createIntent(
            context, loginProperties, relevantAccounts, currentAccount, currentAccount != null, true, frozenExperiments
        ).setData(cardUri)

        /**
         * Opens the flow on a web auth link sent to the account, to confirm the sign-in it asks
         * for.
         */
        @JvmStatic
        fun createWebAuthIntent(
            context: Context,
            webAuthUri: Uri,
            masterAccount: MasterAccount,
            frozenExperiments: FrozenExperiments,
            requireWebAuth: Boolean
        ): Intent = Intent(context, DomikActivity::class.java).apply {
            putExtra(KEY_WEB_AUTH_URI, webAuthUri)
            putExtra(KEY_MASTER_ACCOUNT, masterAccount)
            putExtra(KEY_REQUIRE_WEB_AUTH, requireWebAuth)
            putExtras(frozenExperiments.toBundle())
        }

        /**
         * The flow's progress flag and message as the merged observer classes
         * (observers.ObserverDispatcher2, observers2.DispatchingObserver) hand them on. Nothing
         * here observes them with this activity: it has no progress or message view of its own
         * (each screen shows its own), so neither changes what it shows.
         */
        @JvmStatic
        fun p(activity: DomikActivity, isProgress: Boolean?) {
        }

        @JvmStatic
        fun s(activity: DomikActivity, message: String?) {
        }
    }
}
