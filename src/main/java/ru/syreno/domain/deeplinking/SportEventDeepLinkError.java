package ru.syreno.domain.deeplinking;

import deeplink.ExperimentsContainer;

/**
 * A sport event deep link that failed to load: the message, the button title and what the button
 * does.
 */
public final class SportEventDeepLinkError implements ExperimentsContainer {

    public enum Action {
        Retry,
        MoveToSport
    }

    public final String title;
    public final String actionTitle;
    public final Action action;

    public SportEventDeepLinkError(String title, String actionTitle, Action action) {
        this.title = title;
        this.actionTitle = actionTitle;
        this.action = action;
    }
}
