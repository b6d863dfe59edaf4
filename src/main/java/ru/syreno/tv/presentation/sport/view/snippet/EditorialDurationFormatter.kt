/*
 * Formats an editorial item's duration, cut to an Int, as text for a given context, and returns
 * null when the duration is null.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import android.content.Context
import app.android.res.formatDuration
import ru.syreno.data.model.sport.SportItem

class EditorialDurationFormatter(
    private val item: SportItem.Editorial,
) : (Context) -> String? {
    override fun invoke(context: Context): String? =
        item.duration?.toInt()?.let { durationSeconds ->
            context.formatDuration(durationSeconds)
        }
}
