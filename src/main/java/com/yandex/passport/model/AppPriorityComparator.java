package com.yandex.passport.model;

import java.util.Comparator;

/**
 * A comparator that orders {@link SsoApplication} instances in reverse order of their priority.
 */
public final class AppPriorityComparator<T> implements Comparator<T> {

    @Override
    public int compare(T p1, T p2) {
        // p2 is passed first to give reverse priority order. Elements that are not SsoApplication
        // fail the cast.
        return Integer.compare(((SsoApplication) p2).getPriority(), ((SsoApplication) p1).getPriority());
    }
}
