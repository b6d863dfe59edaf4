package ui.touch

import android.view.View

// TouchGroup as the helper views build it: over the view's hit rect, with init run on the new group.
fun TouchGroup(view: View, init: TouchGroup.() -> Unit = {}): TouchGroup = TouchGroup(view, null, false, init, 6)
