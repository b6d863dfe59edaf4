/*
 * Builds a static lookup table, filled once when the class loads, that gives each of ten listed
 * PageType constants a case number from 1 to 10 by ordinal. Every other constant stays at 0.
 */
package app.analytics;

import ru.syreno.domain.presentation.PageType;

public final class PageTypeMappings {
    public static final int[] $SwitchMap$ru$kinopoisk$domain$presentation$PageType;

    static {
        // The array is sized to every PageType constant, so any constant not listed below reads as
        // 0 rather than going out of range.
        int[] ordinals = new int[PageType.values().length];
        ordinals[PageType.MY_FILMS.ordinal()] = 1;
        ordinals[PageType.STORE.ordinal()] = 2;
        ordinals[PageType.SEARCH.ordinal()] = 3;
        ordinals[PageType.FAVORITES.ordinal()] = 4;
        ordinals[PageType.PERSONAL_CONTENT.ordinal()] = 5;
        ordinals[PageType.PURCHASES.ordinal()] = 6;
        ordinals[PageType.SPORT.ordinal()] = 7;
        ordinals[PageType.MUSIC.ordinal()] = 8;
        ordinals[PageType.PROFILE.ordinal()] = 9;
        ordinals[PageType.TV.ordinal()] = 10;
        $SwitchMap$ru$kinopoisk$domain$presentation$PageType = ordinals;
    }
}
