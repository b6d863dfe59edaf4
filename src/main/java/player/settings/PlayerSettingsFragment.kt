/*
 * Builds a Leanback guided-step list of player options: an optional non-focusable header row, then
 * one row per setting, checked where its position equals selectedIndex. viewModel must be assigned
 * before onCreate, which wraps it in renderer, and the list is built from renderer.b cast back to
 * PlayerSettingsViewModel. A click passes the row id, which is the option's position in settings,
 * to onOptionSelected, and onStart moves focus to the selected option.
 */
package player.settings

import android.os.Bundle
import androidx.leanback.widget.GuidedAction
import com.android.billingclient.api.e0_2
import ru.Marker
import ru.syreno.domain.viewmodel.PlayerSettingsViewModel
import ru.syreno.zeasn.tv.R
import androidx.leanback.app.GuidedStepSupportFragment as FragmentHostBase

/**
 * Player settings panel.
 */
class PlayerSettingsFragment : FragmentHostBase(), Marker {
    lateinit var viewModel: PlayerSettingsViewModel
    lateinit var renderer: e0_2

    /**
     * renderer is built before super.onCreate because the base class builds its actions there, and
     * onCreateActions reads renderer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        renderer = e0_2(viewModel)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.clear()

        val guidedActions = mutableListOf<GuidedAction>()

        if ((renderer.b as PlayerSettingsViewModel).playerSettings.header != null) {
            val action = GuidedAction.Builder()
                .title((renderer.b as PlayerSettingsViewModel).playerSettings.header)
                .multilineDescription(true)
                .infoOnly(true)
                .enabled(true)
                .focusable(false)
                .checked(false)
                .build()

            guidedActions.add(action)
        }

        (renderer.b as PlayerSettingsViewModel).playerSettings.settings?.forEachIndexed { index, option ->
            val action = GuidedAction.Builder()
                .id(index.toLong())
                .title(option as String)
                .checked(index == (renderer.b as PlayerSettingsViewModel).playerSettings.selectedIndex)
                .build()

            guidedActions.add(action)
        }

        actions.addAll(guidedActions)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        val optionIndex = action.id
        (renderer.b as PlayerSettingsViewModel).onOptionSelected(optionIndex)
    }

    override fun onStart() {
        super.onStart()
        // The header row shifts every option down by one, so with a header and selectedIndex 2 the
        // focused row is position 3.
        val infoOptionIndex = if (viewModel.playerSettings.header != null) 1 else 0
        val selectedOptionIndex = viewModel.playerSettings.selectedIndex + infoOptionIndex
        selectedActionPosition = selectedOptionIndex
    }

    override fun onProvideTheme(): Int {
        return R.style.Theme_Leanback_GuidedStep_PlayerSettings
    }
}
