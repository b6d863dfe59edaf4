package ui.selection

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import org.koin.core.context.GlobalContext

/** A mode a display can show, by its size in pixels. */
class DisplayMode(val size: Point)

/**
 * Every mode of every display of the device, through the app's context that Koin holds; null
 * before Koin starts or when the displays can't be read.
 */
fun ContentLoader(): List<DisplayMode>? = runCatching {
    val context = GlobalContext.getOrNull()?.get<Context>() ?: return null
    (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays.flatMap { display ->
        display.supportedModes.map { DisplayMode(Point(it.physicalWidth, it.physicalHeight)) }
    }
}.getOrNull()
