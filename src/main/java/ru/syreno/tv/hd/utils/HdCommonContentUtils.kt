/*
 * Holds view-binding helpers for content cards. formatAudiosOrSubtitles turns language names into
 * one display line. bindContentCardHeader shows either a logo or a text title, never both. For
 * short titles it measures the text to choose a text size. bindTvodWatchingTime fills a time
 * label, and the label's colour, icon and duration format depend on whether the time is important.
 */
package ru.syreno.tv.hd.utils

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.content.HdContentLogo
import app.content.HdContentTvodInfo
import layout.maxLineWidth
import app.android.res.formatDurationHoursDays
import res.formatDurationShort
import app.android.res.getColorCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getDrawableCompat
import app.android.res.getStyledInt
import app.android.res.getStyledResourceId
import app.android.res.obtainStyledByResId
import ru.syreno.tv.utils.setImageFitted
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * Capitalizes the first character of each entry and joins with ", ", so ["russian", "english"]
 * gives "Russian, English" and an empty list gives an empty string.
 */
internal fun formatAudiosOrSubtitles(
    audios: List<String>
) = audios.joinToString(separator = ", ") { it.capitalize() }

/**
 * A non-null logo wins over the text; if both are null, both views are hidden.
 */
internal fun bindContentCardHeader(logoView: ImageView, textView: TextView, logo: HdContentLogo?, text: String?) {
    if (logo != null) {
        val logoMaxWidth = logoView.context.getStyledInt(R.attr.contentCardHeaderLogoMaxWidth)
        val logoMaxHeight = logoView.context.getStyledInt(R.attr.contentCardHeaderLogoMaxHeight)
        // Passes the logo's own size together with the maximum size read from theme attributes.
        logoView.setImageFitted(logo.image, logo.width, logo.height, logoMaxWidth, logoMaxHeight)
        logoView.setVisible(true)
        // Clears text left from an earlier bind, so the hidden view keeps no stale title.
        textView.text = null
        textView.setVisible(false)
    } else {
        logoView.setImageDrawable(null)
        logoView.setVisible(false)
        if (text != null) {
            textView.text = text

            @StyleRes
            var textAppearance =
                textView.context.getStyledResourceId(R.attr.contentCardHeaderTextAppearanceSmall)
            // Only titles of at most 20 characters are measured for the large appearance; longer
            // titles keep the small one without measuring.
            if (text.length <= 20) {
                val largerTextAppearance =
                    textView.context.getStyledResourceId(R.attr.contentCardHeaderTextAppearanceLarge)
                // Reads the text size declared by the large appearance, falling back to 100f if it
                // is not set, so the measurement uses that size.
                val textSize = textView.context.obtainStyledByResId(
                    largerTextAppearance,
                    androidx.appcompat.R.styleable.TextAppearance
                ).use { ta ->
                    ta.typedArray.getDimension(androidx.appcompat.R.styleable.TextAppearance_android_textSize, 100f)
                }
                val maxTextWidth =
                    textView.context.getDimensionPixelSize(R.dimen.hd_content_header_width)
                // Each word goes on its own line; the large appearance is used only if the widest word fits
                val multilineText = text.replace(" ", "\n")
                val typeface = textView.typeface
                val paint = TextPaint().apply {
                    this.textSize = textSize
                    this.typeface = typeface
                }
                // An unbounded width means lines break only at the inserted newlines. API 23+ uses
                // the builder, and older releases use the constructor.
                val textLayout = if (Build.VERSION.SDK_INT >= 23) {
                    StaticLayout.Builder.obtain(multilineText, 0, multilineText.length, paint, Int.MAX_VALUE)
                        .setMaxLines(Int.MAX_VALUE)
                        .build()
                } else {
                    StaticLayout(multilineText, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                }
                // A width exactly equal to the limit still picks the large appearance.
                if (textLayout.maxLineWidth() <= maxTextWidth) {
                    textAppearance = largerTextAppearance
                }
            }

            // Runs for both outcomes of the size check and only after the text is set.
            TextViewCompat.setTextAppearance(textView, textAppearance)
            textView.setVisible(true)
        } else {
            textView.text = null
            textView.setVisible(false)
        }
    }
}

/**
 * Always makes the view visible. toStartWatching picks the template, and isImportant picks the
 * colour, icon and duration format.
 */
internal fun bindTvodWatchingTime(
    view: TextView,
    tvodInfo: HdContentTvodInfo
) {
    with(view) {
        setVisible(true)
        text = context.getString(
            when {
                tvodInfo.toStartWatching ->
                    R.string.hd_content_tvod_time_to_start_watching_template
                else -> R.string.hd_content_tvod_time_to_end_watching_template
            },
            when {
                // The colour and icon are set as side effects while the format argument is
                // computed, so both are in place before the text is assigned.
                tvodInfo.isImportant -> {
                    setTextColor(view.context.getColorCompat(R.color.bright_red))
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.context.getDrawableCompat(R.drawable.hd_ic_time_red),
                        null,
                        null,
                        null
                    )
                    // The short format is called with seconds disabled.
                    view.context.formatDurationShort(tvodInfo.hours, showSeconds = false)
                }
                else -> {
                    setTextColor(view.context.getColorCompat(R.color.white_80))
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.context.getDrawableCompat(R.drawable.hd_ic_time_white_80),
                        null,
                        null,
                        null
                    )
                    formatDurationHoursDays(view.context, tvodInfo.hours, true, true)
                }
            }
        )
    }
}
