/*
 * Routes a deep-link intent to the handler registered for the exact scheme and authority of its
 * URI. The router is itself a DeepLinkHandler, and its key set is the union of what its handlers
 * claim. Handlers must be added through register before handle can reach them. UTM tags are stored
 * only after a successful handling, and a link with no matching handler is reported to both the
 * stat tracker and fallback analytics.
 */
package deeplink

import app.analytics.DeepLinkAnalytics
import android.content.Intent
import app.utils2.AppHelpers
import app.android.res.Navigator
import ru.syreno.domain.stat.DeepLinkStat
import utm.MutableUtmProvider

class DeepLinkRouter(
    private val uriHistory: MutableUtmProvider,
    private val stat: DeepLinkStat,
    private val fallback: DeepLinkAnalytics,
) : DeepLinkHandler {

    /**
     * Each scheme-and-authority pair maps to one handler, but one handler may own several pairs.
     */
    private val handlers = mutableMapOf<SchemeAndAuthority, DeepLinkHandler>()

    override fun getSchemes(): Collection<SchemeAndAuthority> {
        return handlers.keys
    }

    override fun handle(
        navigator: Navigator,
        isNewTask: Boolean,
        requestCode: Int,
        deepLink: Intent,
        callback: DeepLinkCallback?,
    ): Boolean {
        val uri = deepLink.data
        // The result is null when the data, scheme, authority or a matching handler is absent;
        // otherwise it is the handler's own Boolean. So a handler returning false does not trigger
        // the not-found report below.
        val result = uri?.scheme?.let { scheme ->
            uri.authority?.let { authority ->
                handlers[SchemeAndAuthority(scheme, authority)]?.let { handler ->
                    handler.handle(navigator, isNewTask, requestCode, deepLink, callback).also { handled ->
                        if (handled) {
                            uri.let(AppHelpers::parseUtmTags).let(uriHistory::setUtms)
                        }
                    }
                }
            }
        }

        // Only reported when no handler is registered for the link
        if (result == null) {
            // Pairs with a null value are left out of the event
            stat.tracker.reportEventWithPairs(
                "E:DeepLink",
                *listOf("uri" to deepLink.data?.toString(), "reason" to "Handler for deepLink is not found")
                    .filter { it.second != null }
                    .toTypedArray()
            )
            fallback.trackError(deepLink.data)
        }

        // Both null (no handler) and false become false.
        return result == true
    }

    fun register(handler: DeepLinkHandler) {
        for (schemeAndAuthority in handler.getSchemes()) {
            // check throws IllegalStateException on a duplicate pair; pairs stored earlier in this
            // loop stay registered.
            check(!handlers.containsKey(schemeAndAuthority)) {
                "Handler for scheme ${schemeAndAuthority.scheme} authority ${schemeAndAuthority.authority} is already registered"
            }
            handlers[schemeAndAuthority] = handler
        }
    }
}
