/*
 * Creates PlayerSettingsViewModel from a PlayerSettings parcelable stored in the fragment's
 * arguments under PLAYER_SETTINGS_KEY. The fragment's arguments are read at create() time, not at
 * construction, so they must be set before the view model is first requested.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import player.settings.PlayerSettingsFragment;
import ru.syreno.domain.model.PlayerSettings;
import ru.syreno.domain.viewmodel.PlayerSettingsViewModel;

public final class PlayerSettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PlayerSettingsFragment fragment;

    public PlayerSettingsViewModelFactory(PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T result;
        if (modelClass.equals(PlayerSettingsViewModel.class)) {
            Bundle arguments = fragment.getArguments();
            // A fragment with no arguments bundle, or one without this key, yields null here
            // instead of throwing.
            Parcelable argument = arguments == null ? null : arguments.getParcelable("PLAYER_SETTINGS_KEY");
            // A parcelable of some other type under the same key counts as absent, so it also
            // leads to the exception below.
            PlayerSettings playerSettings = argument instanceof PlayerSettings ? (PlayerSettings) argument : null;
            if (playerSettings == null) {
                // The message is built from the Intent class name and the key, and the same
                // exception covers all three cases: no bundle, no key and wrong type.
                String message = androidx.constraintlayout.motion.widget.a_2.a(Intent.class.getSimpleName(), " must has ",
                        "PlayerSettings", " extra by key ", "PLAYER_SETTINGS_KEY");
                throw new IllegalArgumentException(message);
            }
            result = (T) new PlayerSettingsViewModel(playerSettings, hk.a_2.a(), xk.a_2.c, null);
        } else {
            result = super.create(modelClass);
        }
        return result;
    }
}
