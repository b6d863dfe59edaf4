/*
 * Picks a presenter either by view type, through a SparseArray built once in the constructor, or
 * by item, by asking each presenter in array order whether it matches.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Pair;

public abstract class MultiTypePresenterSelector<T extends Presenter2> extends FallbackItemProvider {

    public final T[] presenters;
    public final SparseArray<T> presentersByType;

    @SuppressWarnings("unchecked")
    public MultiTypePresenterSelector(@NonNull T... presenters) {
        this.presenters = presenters;
        // Презентеры, сгруппированные по типу view
        ArrayList<Pair<Integer, T>> pairs = new ArrayList<>(presenters.length);
        for (T presenter : presenters) {
            pairs.add(new Pair<>(presenter.getViewType(), presenter));
        }
        SparseArray<T> array = new SparseArray<>(pairs.size());
        for (Pair<Integer, T> pair : pairs) {
            // When two presenters share a view type the later one overwrites the earlier, so
            // findItem gives the last one while findItemFor may give the first.
            array.put(pair.getFirst(), pair.getSecond());
        }
        presentersByType = array;
    }

    @Override
    public T findItem(int viewType) {
        // An unknown view type gives null.
        return presentersByType.get(viewType);
    }

    @Override
    @Nullable
    public T findItemFor(@NotNull Object item, int lastLookupPosition) {
        // The first match wins, so a catch-all presenter placed early hides all later ones; with
        // no match the result is null.
        for (T presenter : presenters) {
            if (presenter.matches(item)) {
                return presenter;
            }
        }

        return null;
    }
}
