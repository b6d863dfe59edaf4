/*
 * createIntent packs the login properties, the environment and the track id into the extras, and
 * onCreate reads them back with the same keys. onCreate then obtains the view model, attaches one
 * observer for authorized data and one for error events, and starts authorizeByTrack on first
 * creation only. The companion's static members give callers that hold the activity its private
 * state and the three ways the screen can end: the account's uid, a relogin whose result is passed
 * on, or an error dialog.
 */
package com.yandex.passport.internal.ui.authbytrack

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.account.Environment
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.account.ViewModels
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.internal.parcel.TrackId
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.ui.authbytrack.AuthByTrackAuthorizedObserver
import com.yandex.passport.ui.authbytrack.AuthByTrackErrorObserver
import com.yandex.passport.ui.authbytrack.AuthByTrackViewModel
import com.yandex.passport.ui.authbytrack.TrackViewModelInitializer
import com.yandex.passport.ui.common.BaseActivity2
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.ui.relogin.RelogActivity

/**
 * Signs in with a server track (a QR code another device shows, a link): the track's account is
 * handed back once it fits the sign-in's properties; one that doesn't is signed in again first.
 * The activity ends with the account's uid; an error is shown and ends it.
 */
class AuthByTrackActivity : BaseActivity2() {

    private lateinit var eventReporter: EventReporter

    private lateinit var loginProperties: LoginProperties

    private lateinit var experimentsSchema: ExperimentsSchema

    private lateinit var trackId: TrackId

    private lateinit var viewModel: AuthByTrackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentProvider.getComponent()
        eventReporter = component.eventReporter
        experimentsSchema = component.experimentsSchema
        // The intent must carry extras, which createIntent provides; without them this throws.
        val extras = intent.extras!!
        loginProperties = LoginProperties.fromBundle(extras)
        // Both extras are required: the environment as a Parcelable under KEY_ENVIRONMENT and the
        // track id as a String under KEY_TRACK_ID. If either is missing, the !! throws.
        trackId = TrackId(extras.getParcelable(KEY_ENVIRONMENT)!!, extras.getString(KEY_TRACK_ID)!!)
        viewModel = ViewModels.obtain(this, TrackViewModelInitializer.INSTANCE)
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        viewModel.authorizedData.observe(this, AuthByTrackAuthorizedObserver<Any>(this))
        viewModel.getEvents().observe(this, AuthByTrackErrorObserver<Any>(this))
        // The authorization runs only on first creation, so restoring the activity does not send
        // the same track to the server a second time.
        if (savedInstanceState == null) {
            viewModel.authorizeByTrack(trackId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The relogin's result code and data become this activity's result unchanged, whether it
        // succeeded or not. Results for other request codes are ignored.
        if (requestCode == REQUEST_RELOGIN) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_TRACK_ID = "track_id"
        /**
         * This request code lets onActivityResult tell the relogin's answer apart from any other
         * result.
         */
        private const val REQUEST_RELOGIN = 1

        /**
         * The keys here must match the ones onCreate reads. The environment is read back with
         * getParcelable, so it must be passed as a Parcelable. If the properties produce no
         * bundle, toBundle()!! throws.
         */
        @JvmStatic
        fun createIntent(context: Context, loginProperties: LoginProperties, environment: Environment, trackId: String): Intent =
            Intent(context, AuthByTrackActivity::class.java)
                .putExtras(loginProperties.toBundle()!!)
                .putExtra(KEY_ENVIRONMENT, environment)
                .putExtra(KEY_TRACK_ID, trackId)

        /**
         * These accessors exist because the fields are private and callers are handed only the
         * activity.
         */
        @JvmStatic
        fun getEventReporter(activity: AuthByTrackActivity) = activity.eventReporter

        @JvmStatic
        fun getTrackId(activity: AuthByTrackActivity) = activity.trackId

        @JvmStatic
        fun getLoginProperties(activity: AuthByTrackActivity) = activity.loginProperties

        @JvmStatic
        fun getExperimentsSchema(activity: AuthByTrackActivity) = activity.experimentsSchema

        @JvmStatic
        fun finishWithAccount(activity: AuthByTrackActivity, account: MasterAccount) {
            // The result holds only the uid's bundle, not the whole account.
            activity.setResult(RESULT_OK, Intent().putExtras(account.uid.toBundle()))
            activity.finish()
        }

        @JvmStatic
        fun startRelogin(activity: AuthByTrackActivity, uid: Uid) {
            // Starting with REQUEST_RELOGIN makes onActivityResult pass the relogin's outcome on
            // and finish.
            activity.startActivityForResult(RelogActivity.createIntent(activity, uid), REQUEST_RELOGIN)
        }

        @JvmStatic
        fun showError(activity: AuthByTrackActivity, error: EventError) {
            // The message is looked up by error code in the view model's mapping. Both pressing OK
            // and cancelling the dialog finish the screen, and neither sets a result.
            AlertDialog.Builder(activity)
                .setMessage(activity.viewModel.errorMapping.getMessage(error.errorCode))
                .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
                .setOnCancelListener { activity.finish() }
                .show()
        }
    }
}
