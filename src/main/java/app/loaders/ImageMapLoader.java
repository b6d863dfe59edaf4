/*
 * Turns a collection of image URLs into an Observable emitting one map from URL to Drawable.
 * Non-empty URLs are normalized by UrlMapper, loaded through drawableLoader and zipped into one
 * list that becomes the map. A failed load contributes EMPTY_ENTRY, and input with no non-empty
 * URL yields an empty map at once.
 */
package app.loaders;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.text.UrlMapper;

public final class ImageMapLoader implements Function1 {
    // Emitted in place of an image that failed to load
    public static final Pair<String, ColorDrawable> EMPTY_ENTRY;
    public final Function1<String, Observable<Drawable>> drawableLoader;

    static {
        ColorDrawable drawable = new ColorDrawable();
        // All failures share this one key, so several failed loads collapse into a single map
        // entry.
        EMPTY_ENTRY = new Pair<>("", drawable);
    }

    public ImageMapLoader(Function1<? super String, ? extends Observable<Drawable>> drawableLoader) {
        this.drawableLoader = (Function1<String, Observable<Drawable>>) (Function1) drawableLoader;
    }

    @Override
    public Object invoke(Object o) {
        Iterable iterable = (Collection) o;
        Intrinsics.checkNotNullParameter(iterable, "urls");
        ArrayList list = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((String) next).length() > 0) {
                list.add(next);
            }
        }
        Observable observable = null;
        if (list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            ArrayList loads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String s : (ArrayList<String>) list) {
                // The key is the URL as given, not the normalized one, so callers can look results
                // up with their own strings.
                loads.add(drawableLoader.invoke(UrlMapper.normalizeUrl(s))
                        .map((io.reactivex.functions.Function<Object, Object>) drawable -> new Pair<>(s, drawable))
                        .onErrorReturnItem(EMPTY_ENTRY));
            }
            // Zip emits once, after every load's first item. A load completing with no item ends
            // it without a map, and a duplicate URL keeps its last drawable in toMap.
            observable = Observable.zipIterable(loads, (io.reactivex.functions.Function<Object[], Object>) entries -> java.util.Arrays.asList(entries), false, 1)
                    .map(entries -> MapsKt.toMap((Iterable) entries));
        }
        return observable == null ? ObservableUtilsKt.toObservable(java.util.Collections.emptyMap()) : observable;
    }
}
