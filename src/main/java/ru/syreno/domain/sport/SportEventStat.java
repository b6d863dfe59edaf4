/*
 * An empty final subclass of BaseObserver typed to Object, adding no members of its own.
 */
package ru.syreno.domain.sport;

import app.android.res.BaseObserver;

public final class SportEventStat extends BaseObserver<Object> {
}
