package requestmanager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The Glide request manager for the view, or null when its activity is finishing or gone, since
 * Glide refuses to start loads for those.
 */
fun requestManagerForView(view: View): RequestManager? {
    val activity = view.context.findActivity()
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
        return null
    }
    return Glide.with(view)
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
