package com.android.billingclient.api;

/**
 * Holds one object for the class that builds it: the experiments control that the music bridge
 * hands to the host controls, or the view model of the player settings panel.
 */
public final class e0_2 {
    public final Object b;

    public e0_2(Object b) {
        this.b = b;
    }
}
