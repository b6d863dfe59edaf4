package com.yandex.passport.auth.flow

import android.content.Context
import android.content.Intent
import com.yandex.passport.async.Task
import com.yandex.passport.ui.domik.tracks.AccountItem

/**
 * Looks up, off the main thread, the installed mail apps that can open the letter with the
 * sign-in link, and hands them to the callback sorted by label. An app is listed once, and only
 * when it can be launched.
 */
class MailAppChooserTask(
    private val context: Context,
    private val callback: (List<AccountItem>) -> Unit
) : BaseViewModel2() {

    fun start() = loadMailApps()

    fun loadMailApps() {
        loading.postValue(true)
        addCanceller(Task.runAsync {
            val packageManager = context.packageManager
            val mailApps = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
            val items = packageManager.queryIntentActivities(mailApps, 0)
                .mapNotNull { info ->
                    val packageName = info.activityInfo.packageName
                    packageManager.getLaunchIntentForPackage(packageName)?.let {
                        AccountItem(packageName, info.loadLabel(packageManager), it)
                    }
                }
                .distinctBy { it.packageName }
                .sortedBy { it.label.toString() }
            loading.postValue(false)
            callback(items)
        })
    }
}
