/*
 * Lets selectors pick a presenter by item match or view type.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;

public interface Presenter2 {
    boolean matches(@NonNull Object item);
    int getViewType();
}
