/*
 * Kotlin two-argument function from a Context and an Integer to a String.
 */
package app.android.res;

import android.content.Context;

public interface StringResolver extends kotlin.jvm.functions.Function2<Context, Integer, String> {
}
