/*
 * Receives a card link as intent data and LoginProperties as extras, both set by createIntent();
 * onCreate gives the link and the component to a view model, observes its result and starts the
 * sign-in only on first creation.
 */
package com.yandex.passport.internal.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.ViewModels
import com.yandex.passport.accounts.listeners.LinkHandlingObserver
import com.yandex.passport.accounts.listeners.LinkHandlingViewModel
import com.yandex.passport.accounts.listeners.LinkHandlingViewModelFactory
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.ui.common.BaseActivity2

/**
 * Opens a card link (the intent's data): the device's accounts relevant to the sign-in are loaded,
 * and the sign-in flow starts with them and the link.
 */
class LinksHandlingActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when the component has not been set yet.
        val component = ComponentProvider.getComponent()
        // The extras must be present, or the !! throws; createIntent always sets them.
        val loginProperties = LoginProperties.fromBundle(intent.extras!!)
        val viewModel: LinkHandlingViewModel = ViewModels.obtain(this, LinkHandlingViewModelFactory<Any>(component, intent.data!!))
        viewModel.result.observe(this, LinkHandlingObserver<Any>(this, component, loginProperties))
        // On recreation savedInstanceState is non-null, so the login is not started again, while
        // the observer above is still attached anew.
        if (savedInstanceState == null) {
            viewModel.startLogin(loginProperties)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, loginProperties: LoginProperties, cardUri: Uri): Intent =
            Intent(context, LinksHandlingActivity::class.java)
                .setData(cardUri)
                .putExtras(loginProperties.toBundle()!!)
    }
}
