/*
 * Observer narrowed so onChanged takes a value annotated non-null.
 */
package com.yandex.passport.ui.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public interface ValueObserver<T> extends Observer<T> {
    @Override
    void onChanged(@NonNull T t);
}
