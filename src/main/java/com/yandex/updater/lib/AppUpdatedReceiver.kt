package com.yandex.updater.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.c_2
import qj.UpdateManager

/**
 * Handles the broadcast sent after this app's package has been replaced.
 */
class AppUpdatedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only ACTION_MY_PACKAGE_REPLACED is handled. Other actions are ignored.
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Lazily creates the shared instance with double-checked locking.
            val updateManager = UpdateManager.instance ?: synchronized(UpdateManager::class.java) {
                UpdateManager.instance ?: UpdateManager(context).also { UpdateManager.instance = it }
            }
            val controller = updateManager.controller
            // The follow-up work runs on the controller's executor, not on the onReceive thread.
            controller.environment.executors.executor().execute(c_2(controller))
        }
    }
}
