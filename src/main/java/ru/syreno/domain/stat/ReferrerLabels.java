/*
 * Builds two static lookup tables that turn referrer types and path types into the text labels
 * sent with statistics events. Both tables are filled once, in the static initializer, by copying
 * arrays of pairs into EnumMaps. ReferrerParams reads them when it builds referrer parameters, so
 * a type missing here yields a null label there.
 */
package ru.syreno.domain.stat;

import java.util.EnumMap;

import kotlin.Pair;

import ru.syreno.domain.model.FilmPathType;
import ru.syreno.domain.model.FilmReferrerType;

public final class ReferrerLabels {

    /**
     * Holds labels for eight referrer types. A type not listed in the pairs below has no entry, so
     * get returns null for it.
     */
    public static final EnumMap<FilmReferrerType, String> referrerLabels;

    /**
     * Holds labels for five path types: PERSON, DIRECTOR, CONTENT, TARGET and QUERY.
     */
    public static final  EnumMap<FilmPathType, String> pathLabels;

    static {
        Pair<FilmReferrerType, String>[] referrerPairs = new Pair[]{
                new Pair<FilmReferrerType, String>(FilmReferrerType.MAIN, "Main"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.SELECTION, "Selection"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.SEARCH, "Search"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.PURCHASES, "Purchases"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.DIRECT, "Direct"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.DEEPLINK, "DeepLink"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.LAUNCHER, "Launcher"),
                new Pair<FilmReferrerType, String>(FilmReferrerType.OTHER, "Other")
        };
        // EnumMap stores entries by enum ordinal, so lookups are indexed and iteration follows the
        // enum's declaration order.
        EnumMap<FilmReferrerType, String> referrerMap = new EnumMap<>(FilmReferrerType.class);
        for (Pair<FilmReferrerType, String> pair : referrerPairs) {
            // put overwrites an existing key, so if a type were listed twice the later label would
            // win.
            referrerMap.put(pair.getFirst(), pair.getSecond());
        }
        referrerLabels = referrerMap;

        Pair<FilmPathType, String>[] pathPairs = new Pair[]{
                new Pair<FilmPathType, String>(FilmPathType.PERSON, "Person"),
                new Pair<FilmPathType, String>(FilmPathType.DIRECTOR, "Director"),
                new Pair<FilmPathType, String>(FilmPathType.CONTENT, "Content"),
                new Pair<FilmPathType, String>(FilmPathType.TARGET, "Target"),
                new Pair<FilmPathType, String>(FilmPathType.QUERY, "Query")
        };
        // Built the same way as the referrer map, but keyed by path type.
        EnumMap<FilmPathType, String> pathMap = new EnumMap<>(FilmPathType.class);
        for (Pair<FilmPathType, String> pair : pathPairs) {
            pathMap.put(pair.getFirst(), pair.getSecond());
        }
        pathLabels = pathMap;
    }
}
