/*
 * createIntent puts the uid's bundle and the track id into the extras, and onCreate reads them
 * back, builds the view model and registers the account, track and event observers. On first
 * creation a confirmation dialog appears, and accepting it posts true to trackLiveData, which the
 * track observer watches. A relogin replaces uid with the uid that came back and switches the
 * account observer to relogin mode. That account is then sent to the track with authorizeWithTrack
 * once the observer has switched back to normal mode. The companion's static members expose the
 * private state and these steps to callers that hold the activity.
 */
package com.yandex.passport.internal.ui.authwithtrack

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.R
import com.yandex.passport.a.u.authtrack.AccountObserver
import com.yandex.passport.a.u.authtrack.SendAuthToTrackViewModel
import com.yandex.passport.a.u.authtrack.TrackAuthObserver
import com.yandex.passport.a.u.authtrack.TrackResultObserver
import com.yandex.passport.a.u.authtrack.TrackViewModelFactory
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.account.ViewModels
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.ui.common.BaseActivity2
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.ui.relogin.RelogActivity

/**
 * Signs another device in with an account of this one: the other device shows a server track (a
 * QR code), and once the user agrees the account of the uid is sent to it. An account whose token
 * the server no longer takes is signed in again first. The activity ends with the uid sent.
 */
class SendAuthToTrackActivity : BaseActivity2() {

    private lateinit var viewModel: SendAuthToTrackViewModel

    /**
     * This starts as the uid from the intent and is replaced by the uid a successful relogin
     * returns.
     */
    private var uid: Uid? = null

    /**
     * This is null when the intent has no track id extra; onReloginAccountReceived then throws on
     * its !!.
     */
    private var trackId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        uid = Uid.factory.fromBundle(extras)
        trackId = extras.getString(KEY_TRACK_ID)
        viewModel = ViewModels.obtain(this, TrackViewModelFactory<Any>(ComponentProvider.getComponent()))
        // The account observer starts in normal mode, so an account that arrives ends the screen.
        observeAccount(false)
        viewModel.trackLiveData.observe(this, TrackAuthObserver<Any>(this))
        viewModel.getEvents().observe(this, TrackResultObserver<Any>(this))
        // The dialog is shown only on first creation, and nothing here shows it again after the
        // activity is recreated.
        if (savedInstanceState == null) {
            // Declining or cancelling finishes without setResult, so the caller gets the default
            // RESULT_CANCELED.
            AlertDialog.Builder(this)
                .setTitle(R.string.passport_passport_secure_enter_by_qr)
                .setPositiveButton(R.string.passport_accept_auth_button) { _, _ -> viewModel.trackLiveData.value = true }
                .setNegativeButton(R.string.passport_delete_account_dialog_cancel_button) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .show()
        }
    }

    /** An account that comes after a relogin is sent to the track again; any other ends the screen. */
    private fun observeAccount(relogin: Boolean) {
        // Old observers are removed first, so only one account observer, carrying the current
        // relogin flag, ever receives the account.
        viewModel.accountLiveData.removeObservers(this)
        viewModel.accountLiveData.observe(this, AccountObserver<Any>(this, relogin))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_RELOGIN) {
            return
        }
        // The flow goes on only after a successful relogin that returned a uid. A cancelled
        // relogin, or one with no extras, ends the screen.
        if (resultCode == RESULT_OK && data?.extras != null) {
            val reloggedUid = Uid.factory.fromBundle(data.extras!!)
            uid = reloggedUid
            // Relogin mode is set before authorizeUid, so the account that call produces is sent
            // on to the track rather than ending the screen.
            observeAccount(true)
            viewModel.authorizeUid(reloggedUid)
        } else {
            finish()
        }
    }

    companion object {
        private const val KEY_TRACK_ID = "track_id"
        private const val REQUEST_RELOGIN = 1

        /**
         * The track id goes into the same extras as the uid's bundle, under the key onCreate
         * reads.
         */
        @JvmStatic
        fun createIntent(context: Context, uid: Uid, trackId: String): Intent =
            Intent(context, SendAuthToTrackActivity::class.java)
                .putExtras(uid.toBundle())
                .putExtra(KEY_TRACK_ID, trackId)

        @JvmStatic
        fun getViewModel(activity: SendAuthToTrackActivity) = activity.viewModel

        @JvmStatic
        fun getUid(activity: SendAuthToTrackActivity) = activity.uid

        @JvmStatic
        fun getTrackId(activity: SendAuthToTrackActivity) = activity.trackId

        @JvmStatic
        fun onAccountReceived(activity: SendAuthToTrackActivity, account: MasterAccount) {
            // The result holds only the uid's bundle of the account that was sent.
            activity.setResult(RESULT_OK, Intent().putExtras(account.uid.toBundle()))
            activity.finish()
        }

        @JvmStatic
        fun onReloginAccountReceived(activity: SendAuthToTrackActivity, account: MasterAccount) {
            // Returning to normal mode first lets the account that follows authorizeWithTrack end
            // the screen instead of starting this step again.
            activity.observeAccount(false)
            activity.viewModel.authorizeWithTrack(account.uid, activity.trackId!!)
        }

        @JvmStatic
        fun startRelogin(activity: SendAuthToTrackActivity, uid: Uid) {
            // REQUEST_RELOGIN routes the relogin's answer to onActivityResult.
            activity.startActivityForResult(RelogActivity.createIntent(activity, uid), REQUEST_RELOGIN)
        }

        @JvmStatic
        fun showError(activity: SendAuthToTrackActivity, error: EventError) {
            // Both pressing OK and cancelling finish with no result set, so any shown error ends
            // the flow.
            AlertDialog.Builder(activity)
                .setMessage(activity.viewModel.errorMessages.getMessage(error.errorCode))
                .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
                .setOnCancelListener { activity.finish() }
                .show()
        }
    }
}
