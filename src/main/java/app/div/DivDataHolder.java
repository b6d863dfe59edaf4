/*
 * Groups shared div data state: a concurrent cache keyed by name, per-name callback lists, a
 * DispatchHandler bound to this holder, and a lookup scope.
 */
package app.div;

import android.os.Handler;
import android.os.Looper;

import app.core2.DispatchHandler;

import kotlin.Unit;

import com.yandex.div.data.a_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class DivDataHolder {

    public final ConcurrentHashMap<String, a_2> divDataCache;

    public final Map<String, List<Function1<a_2, Unit>>> pendingCallbacks;

    public final DispatchHandler dataObserver;

    public final DivDataScope scope;

    public DivDataHolder() {
        new Handler(Looper.getMainLooper());
        divDataCache = new ConcurrentHashMap<>();
        pendingCallbacks = new LinkedHashMap<>();
        dataObserver = new DispatchHandler(this);
        // The scope is handed the cache map itself, so values added to divDataCache are found by
        // scope.find.
        scope = new DivDataScope(divDataCache);
    }
}
