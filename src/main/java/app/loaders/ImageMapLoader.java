package app.loaders;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.ListMappers;

import ru.syreno.data.utils.ObservableUtilsKt;

import sources.BoundMapper;
import sources.CollectionLambdas;

import urls.UrlUtils;

public final class ImageMapLoader implements Function1 {
    // Emitted in place of an image that failed to load
    public static final Pair<String, ColorDrawable> EMPTY_ENTRY;
    public final Function1<String, Observable<Drawable>> drawableLoader;

    static {
        ColorDrawable drawable = new ColorDrawable();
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
            ArrayList loads = new ArrayList<>(list.size());
            for (String s : (ArrayList<String>) list) {
                loads.add(drawableLoader.invoke(UrlUtils.toSecuredUrl(s)).n(new BoundMapper(s)).s(EMPTY_ENTRY));
            }
            observable = Observable.I(loads, ListMappers.ZIP_ENTRIES, false, 1).n(CollectionLambdas.PAIRS_TO_MAP);
        }
        return observable == null ? ObservableUtilsKt.toObservable(MapsKt.emptyMap()) : observable;
    }
}
