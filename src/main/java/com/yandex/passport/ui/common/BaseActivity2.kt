package com.yandex.passport.ui.common

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the SDK's activities.
 */
open class BaseActivity2 : AppCompatActivity()
