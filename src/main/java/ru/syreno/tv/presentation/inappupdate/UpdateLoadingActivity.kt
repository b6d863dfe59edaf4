/*
 * Runs the in-app update from a loading screen with retry and close buttons, driven by the
 * injected UpdateLoadingViewModel. onCreate installs the status observer and the launch hook
 * before calling startUpdate, so the first status change and the launch request both have a
 * receiver. The launch uses a fixed request code, and any non-OK result for that code sets the
 * status back to idle.
 */
package ru.syreno.tv.presentation.inappupdate

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.ButtonItem
import app.callbacks2.UiState
import javax.inject.Inject
import observers.ObserverDispatcher2
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.presentation.base.view.HorizontalButtonsGroup
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.zeasn.tv.R

class UpdateLoadingActivity : BaseFragmentActivity() {
    val loadingProgressPrefix by lazyNoSync { getString(R.string.in_app_update_loading_progress_prefix) }

    lateinit var loadingTitle: TextView
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView
    lateinit var errorMessage: TextView
    lateinit var actionsGroup: HorizontalButtonsGroup

    @Inject
    lateinit var viewModel: UpdateLoadingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_loading)

        loadingTitle = findViewById(R.id.loading_title)
        progressBar = findViewById(R.id.progress_bar)
        progressText = findViewById(R.id.progress_text)
        errorMessage = findViewById(R.id.error_message)
        actionsGroup = findViewById(R.id.actions_group)

        actionsGroup.setButtons(
            ButtonItem.ButtonBuilder(null).apply {
                textRes = R.string.in_app_update_loading_retry
                // Retry repeats the same startUpdate call as the first attempt.
                onClick = { viewModel.startUpdate() }
            },
            ButtonItem.ButtonBuilder(null).apply {
                textRes = R.string.in_app_update_loading_close
                // If the view model has no navigator, this button does nothing.
                onClick = { viewModel.navigator?.close() }
            }
        )

        viewModel.updateStatusLiveData.observe(this, ObserverDispatcher2(this))
        // Passing REQUEST_CODE_UPDATE here routes the update screen's result back to
        // onActivityResult.
        viewModel.updateCondition = { updater -> updater.launchUpdate(this, REQUEST_CODE_UPDATE, null) }
        viewModel.startUpdate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result, meaning any code other than RESULT_OK, resets the status
        // to Idle. Successful results and results for other request codes are left alone.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != RESULT_OK) {
            viewModel.updateStatusLiveData.postValue(UiState.Idle.IDLE)
        }
    }

    companion object {
        private const val REQUEST_CODE_UPDATE = 1002
    }
}
