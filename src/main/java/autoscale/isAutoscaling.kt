package autoscale

import app.android.res.DeviceFeatures
import ru.syreno.domain.utils.DeviceFeature

/**
 * The device scales the picture to the screen by itself.
 */
fun DeviceFeatures.isAutoscaling(): Boolean = DeviceFeature.AUTOSCALING in features
