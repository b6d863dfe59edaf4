package com.yandex.passport.ui.domik.tracks

import android.content.Intent

/**
 * An installed app that can open the letter with the sign-in link: its name as shown and the intent
 * that opens it.
 */
data class AccountItem(
    val packageName: String,
    val label: CharSequence,
    val launchIntent: Intent
)
