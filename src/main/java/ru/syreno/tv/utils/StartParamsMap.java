package ru.syreno.tv.utils;

import app.functions.l_2;

/**
 * l_2 with String and StartParams as type arguments; it adds no members.
 */
public interface StartParamsMap extends l_2<String, StartParams> {
}
