/*
 * Sets FLAG_SECURE on the window of the activity that owns the EditText for the lifecycle it
 * observes. On create it adds a layout listener that sets the flag; on destroy it removes the
 * listener and clears the flag.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenshotDisabler(private val editText: EditText) : LifecycleObserver {

    // FLAG_SECURE blocks screenshots of the window
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { findWindow()?.run { addFlags(WindowManager.LayoutParams.FLAG_SECURE) } }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The listener sets the flag again on every layout pass, so it returns if cleared while
        // attached.
        editText.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val viewTreeObserver = editText.viewTreeObserver
        viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        findWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The window is found only when the EditText's context is the Activity itself; a wrapped
     * context yields null, and the flag is never touched.
     */
    private fun findWindow(): Window? = (editText.context as? Activity)?.window
}
