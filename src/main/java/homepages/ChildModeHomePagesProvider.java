/*
 * A home-pages provider that adds nothing to BaseHomePagesProvider: it forwards its four
 * dependencies unchanged and inherits all of its behaviour.
 */
package homepages;

import app.featureflags.ProfileToggle;

import navdrawer.AvailablePagesProvider;

import config2.InvalidatableConfigSource;

import deeplink.IntentHolder;

import ru.syreno.tv.hd.presentation.home.BaseHomePagesProvider;

public final class ChildModeHomePagesProvider extends BaseHomePagesProvider {
    public ChildModeHomePagesProvider(ProfileToggle childModeFlag, InvalidatableConfigSource configProvider, AvailablePagesProvider availablePagesProvider, IntentHolder initialDeepLinkProvider) {
        // The arguments go to the base constructor in the same order they are received.
        super(childModeFlag, configProvider, availablePagesProvider, initialDeepLinkProvider);
    }
}
