/*
 * Shows a welcome screen whose title, subtitle and button captions come from the view model's
 * current entity, each replaced by a default string resource when the entity or field is null.
 * onViewCreated fills these texts, forwards the two button clicks to the view model, subscribes to
 * the background image before asking for it to load, and logs a show action.
 */
package ru.syreno.tv.hd.presentation.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.animation.ButtonItem
import app.animation.ButtonProvider
import music.hd.player.AnalyticsHelper
import ru.Marker
import ru.syreno.domain.viewmodel.music.HdMusicWelcomeViewModel
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class HdMusicWelcomeFragment : BaseFragment(), Marker {
    /**
     * Must be assigned before the view is created; onViewCreated reads it first and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var viewModel: HdMusicWelcomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_music_welcome, container, false)

    // Falls back to the string resource when no text is given.
    fun View.stringOrDefault(string: String?, @StringRes defaultRes: Int): String {
        // Only null triggers the lookup, which goes through the receiver view's context; any
        // non-null text is used as given.
        val publicDefaultString = string ?: context.getString(defaultRes)
        return publicDefaultString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).also {
            it.text = it.stringOrDefault(viewModel.currentEntity?.title, R.string.hd_music_welcome_screen_title_default)
        }
        view.findViewById<TextView>(R.id.subtitle).also {
            it.text = it.stringOrDefault(viewModel.currentEntity?.subtitle, R.string.hd_music_welcome_screen_subtitle_default)
        }
        view.findViewById<BaseButtonsGroup>(R.id.buttonGroup).also {
            // The OK button comes first, then cancel.
            it.setButtons(
                *arrayOf<ButtonProvider>(
                    ButtonItem.ButtonBuilder(null).apply {
                        text = it.stringOrDefault(viewModel.currentEntity?.okButtonCaption, R.string.hd_music_welcome_screen_ok_button_caption_default)
                        onClick = { viewModel.onOkClick() }
                    },
                    ButtonItem.ButtonBuilder(null).apply {
                        text = it.stringOrDefault(viewModel.currentEntity?.cancelButtonCaption, R.string.hd_music_welcome_screen_cancel_button_caption_default)
                        onClick = { viewModel.onCancelClick() }
                    }
                )
            )
        }
        // Attached before loadBackground is called; each drawable it emits replaces the background
        // image.
        observe(viewModel.backgroundLiveData) {
            view.findViewById<ImageView>(R.id.backgroundImg).setImageDrawable(it)
        }
        viewModel.loadBackground()
        // Logged once per view creation with the action key, the value show and the welcome-stat
        // reporter.
        AnalyticsHelper.logAction(ACTION_PARAM, "show", viewModel.musicWelcomeStat.reporter)
    }

    companion object {
        private const val ACTION_PARAM = "action"
    }
}
