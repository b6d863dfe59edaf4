/*
 * Opens the "PERSON" page for links with scheme kpatv and authority person, and requires an
 * integer personId query parameter. An optional filmId is passed on as a second navigation
 * argument. A successful navigation is recorded in stat and fallback and returns true. A missing
 * or non-numeric personId is reported with a reason and gives false.
 */
package deeplink

import app.analytics.DeepLinkAnalytics
import android.content.Intent
import android.net.Uri
import app.android.res.NavigationHelper
import app.android.res.Navigator
import ru.syreno.domain.evgen.DeepLinkDestination
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.PersonId
import ru.syreno.domain.stat.DeepLinkStat

class PersonDeepLinkHandler(
    private val stat: DeepLinkStat,
    private val fallback: DeepLinkAnalytics,
) : BaseDeepLinkHandler() {

    override fun getSchemes(): Collection<SchemeAndAuthority> {
        return SUPPORTED_SCHEMES
    }

    override fun handleUri(
        navigator: Navigator,
        isNewTask: Boolean,
        requestCode: Int,
        deepLink: Intent,
        uri: Uri,
        callback: DeepLinkCallback?,
    ): Boolean {
        // filmId is not validated, so its raw string goes into FilmId and into the stat event.
        val filmId = uri.getQueryParameter("filmId")

        return uri.getQueryParameter("personId")?.let { idStr ->
            val id = idStr.toIntOrNull()

            // navResult is null only when toIntOrNull fails, for example on personId=12a.
            val navResult = id?.let { personId ->
                val params = mutableListOf<Any>()

                // Arguments go in order, with PersonId first and FilmId second only when present.
                params.add(PersonId(personId))
                filmId?.let { params.add(FilmId(it)) }

                NavigationHelper.navigate(
                    navigator = navigator,
                    page = "PERSON",
                    isNewTask = isNewTask,
                    requestCode = requestCode,
                    intent = deepLink,
                    args = *params.toTypedArray()
                )

                stat.trackPerson(personId = personId, filmId = filmId, uri = uri)

                fallback.trackNavigated(DeepLinkDestination.PERSON, uri)

                true
            }

            // Reached for a personId that is present but not a number.
            navResult ?: run {
                stat.trackPersonWithReason(uri, "Param \"personId\" is \"$idStr\" and not a number")
                fallback.trackError(uri)
                false
            }
        } ?: run {
            // Reached when the personId parameter is absent altogether.
            stat.trackPersonWithReason(uri, "Param \"personId\" is not found")
            fallback.trackError(uri)
            false
        }
    }

    companion object {
        private val SUPPORTED_SCHEMES = listOf(
            SchemeAndAuthority("kpatv", "person")
        )
    }
}
