package ru.syreno.tv.utils;

import kotlin.jvm.functions.Function1;

/**
 * Function1 with String and StartParams as type arguments; it adds no members.
 */
public interface StartParamsMap extends Function1<String, StartParams> {
}
