/*
 * Captures the generic type List<ExpInfo> so Gson can deserialize it despite erasure.
 */
package app.di5;

import java.util.List;

import app.experiments.ExpInfo;

public final class ListTypeToken extends com.google.gson.reflect.TypeToken<List<ExpInfo>> {}
