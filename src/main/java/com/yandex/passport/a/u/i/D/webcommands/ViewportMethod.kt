/*
 * Bridge command that resizes or repositions the popup web view from the page's arguments.
 * ViewportArgs reads the arguments once, at construction. execute either expands the view to
 * fullscreen or passes corner radius, margins, height and vertical placement to the container,
 * then always replies with an OK status.
 */
package com.yandex.passport.a.u.i.D.webcommands

import com.yandex.passport.auth.qr.WebViewContainer
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ResultHandler
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils
import com.yandex.passport.ui.widget.DensityUtils
import org.json.JSONObject

internal class ViewportMethod(
    args: JSONObject,
    resultHandler: ResultHandler,
    private val viewController: WebViewContainer,
    private val experiments: ExperimentsSchema
) : BridgeCall(args, resultHandler) {

    private val viewportArgs: ViewportArgs = ViewportArgs(args)

    override val method: BridgeCall.Method
        get() = BridgeCall.Method.SetPopupSizeMethod

    override fun execute() {
        // Animation needs both the experiment flag and the request's animate value, which defaults
        // to true when absent.
        val animate = experiments.isPopupAnimationEnabled() && viewportArgs.isAnimate
        if ("fullscreen" == viewportArgs.mode) {
            // Fullscreen mode ignores the size, margin and radius arguments.
            viewController.animateToMid(animate)
        } else {
            // A missing or unrecognised mode matches no branch and gives a null bias.
            val verticalBias = when (viewportArgs.mode) {
                "top" -> WebViewContainer.VerticalBias.Top
                "center" -> WebViewContainer.VerticalBias.Mid
                "bottom" -> WebViewContainer.VerticalBias.Bottom
                else -> null
            }
            // Margins and height are converted from dp to pixels, while the corner radius is
            // passed as given; null values stay null.
            viewController.updateViewState(viewportArgs.cornerRadius,
                viewportArgs.verticalMargins?.let { DensityUtils.dpToPx(it) },
                viewportArgs.horizontalMargins?.let { DensityUtils.dpToPx(it) },
                viewportArgs.height?.let { DensityUtils.dpToPx(it) },
                verticalBias,
                animate
            )
        }
        CommandStatusUtils.sendOkStatus(resultHandler)
    }

    class ViewportArgs(args: JSONObject) {
        val mode = args.optString("mode")
        val cornerRadius = JsonFloatUtils.getOptionalFloat(args, "corner_radius")
        val horizontalMargins = JsonFloatUtils.getOptionalFloat(args, "horizontal_margins")
        val verticalMargins = JsonFloatUtils.getOptionalFloat(args, "vertical_margins")
        val height = JsonFloatUtils.getOptionalFloat(args, "height")
        val isAnimate = args.optBoolean("animate", true)
    }
}
