/*
 * Shows a screen with a single update button that starts the in-app update flow through the
 * injected InAppUpdateFlowManager. The manager's result callback clears the button's focus and its
 * dismiss callback gives the focus back. onDestroy clears both callbacks, then unregisters and
 * drops the launcher.
 */
package ru.syreno.tv.presentation.inappupdate

import android.os.Bundle
import android.widget.Button
import inappupdate.InAppUpdateFlowManager
import javax.inject.Inject
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.scaleButtonOnFocus
import ru.syreno.zeasn.tv.R

class ForceUpdateActivity : BaseFragmentActivity() {

    @Inject
    lateinit var inAppUpdateFlowManager: InAppUpdateFlowManager

    lateinit var updateButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        // The lambdas read updateButton only when they run, which must happen after the button is
        // assigned below.
        inAppUpdateFlowManager.register(this,
            resultCallback = { updateButton.clearFocus() },
            dismissCallback = { updateButton.requestFocus() })

        updateButton = findViewById<Button>(R.id.update).apply {
            scaleButtonOnFocus(1.06f)
            setOnClickListener { inAppUpdateFlowManager.start(this@ForceUpdateActivity) }
            requestFocus()
        }
    }

    override fun onDestroy() {
        inAppUpdateFlowManager.apply {
            resultCallback = null
            dismissCallback = null
            launcher?.unregister()
            launcher = null
        }
        super.onDestroy()
    }
}
