/*
 * Shows a plain list of the accounts passed in its intent extras and returns the tapped one to the
 * caller. Contract builds the launch intent through the companion's createIntent, which packs the
 * accounts, login properties and experiments into extras. onCreate reads the accounts back, and
 * selectAccount writes a DomikResult bundle as the result, which Contract.parseResult turns back
 * into an object.
 */
package com.yandex.passport.internal.ui.domik.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.R
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.preferences.FrozenExperiments
import com.yandex.passport.internal.ui.domik.DomikResult

/**
 * Lists the accounts it is given; the one picked comes back as a [DomikResult] in the result's
 * extras. Leaving without a pick cancels.
 */
class AccountSelectorActivity : Activity() {

    /**
     * Set in onCreate and kept in the same order as the list rows, so a row's position indexes it
     * directly.
     */
    private lateinit var masterAccounts: List<MasterAccount>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.passport_activity_account_selector)
        // An intent without extras throws IllegalStateException here, before any list is built.
        val extras = checkNotNull(intent.extras)
        masterAccounts = MasterAccount.MasterAccountArgs.listFromBundle(extras)
        val list = findViewById<ListView>(R.id.recycler)
        // An account with no display name is shown by its uid, written as a decimal number.
        list.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            masterAccounts.map { it.primaryDisplayName ?: it.uid.value.toString() }
        )
        list.setOnItemClickListener { _, _, position, _ -> selectAccount(masterAccounts[position]) }
    }

    private fun selectAccount(account: MasterAccount) {
        // The carousel login action marks how the account was chosen, and the second argument is
        // passed as null.
        val result = DomikResult.create(account, null, PassportLoginAction.CAROUSEL)
        setResult(RESULT_OK, Intent().putExtras(result.toBundle()))
        finish()
    }

    class Input(
        val loginProperties: LoginProperties,
        val accounts: List<MasterAccount>,
        val frozenExperiments: FrozenExperiments
    )

    /**
     * Opens the selector for the input's accounts; the result is the picked account's
     * [DomikResult], or null when none was picked.
     */
    class Contract : ActivityResultContract<Input, DomikResult?>() {
        override fun createIntent(context: Context, input: Input): Intent =
            createIntent(context, input.loginProperties, input.accounts, input.frozenExperiments)

        override fun parseResult(resultCode: Int, intent: Intent?): DomikResult? {
            val extras = intent?.extras
            // Leaving with back keeps the default RESULT_CANCELED, so that case and a result
            // without extras both yield null.
            return if (resultCode == Activity.RESULT_OK && extras != null) DomikResult.fromBundle(extras) else null
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            loginProperties: LoginProperties,
            masterAccounts: List<MasterAccount>,
            frozenExperiments: FrozenExperiments
        ): Intent = Intent(context, AccountSelectorActivity::class.java)
            .putExtras(MasterAccount.MasterAccountArgs.listToBundle(masterAccounts))
            .putExtras(checkNotNull(loginProperties.toBundle()))
            .putExtras(frozenExperiments.toBundle())
    }
}
