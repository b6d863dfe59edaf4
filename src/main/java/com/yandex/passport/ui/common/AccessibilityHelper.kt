/*
 * Null-tolerant static helpers for sending accessibility events, moving accessibility focus and
 * making announcements on a view. Each companion helper does nothing when the view is null. The
 * instance only exposes the system accessibility manager.
 */
package com.yandex.passport.ui.common

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

class AccessibilityHelper(context: Context) {

    /**
     * The cast is to a nullable type, so this is null when the context returns no accessibility
     * service.
     */
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    companion object {

        fun sendFocusEvent(view: View?) {
            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
        }

        fun focusView(view: View?) {
            // The view takes accessibility focus first, and only then is the focused event sent
            // for it.
            view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        fun announceText(view: TextView?) {
            // The view's own text is what gets announced, after the focused event.
            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            view?.announceForAccessibility(view.text)
        }

        fun announce(view: View?, message: CharSequence) {
            view?.announceForAccessibility(message)
        }

        fun announce(view: TextView?) = announceText(view)
    }
}
