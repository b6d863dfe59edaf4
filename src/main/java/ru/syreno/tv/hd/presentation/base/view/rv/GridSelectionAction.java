/*
 * Defines three interchangeable strategies for reacting when the selected view in an
 * HdVerticalGrid changes: align it at once, align it later through a posted runnable, or do
 * nothing. Callers pick a strategy and call select with the grid, the selected view and layout
 * facts. Each strategy uses a different subset of these arguments. Each strategy also keeps a
 * shared INSTANCE and holds no fields, so one object can serve any number of grids.
 */
package ru.syreno.tv.hd.presentation.base.view.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tv.rows.ScrollToSelectedRunnable;
import app.tv.rows.ScrollUtilsKt;

/**
 * Определяет варианты действий, производимых при изменении выбранного в данный момент элемента.
 */
public abstract class GridSelectionAction {

    /**
     * Private, so only the classes nested in this file can extend the type. This keeps the set of
     * strategies closed to these three.
     */
    private GridSelectionAction() {
    }

    /**
     * Выполняет действие с выбранным представлением [selected], находящимся на позиции [position].
     */
    public abstract void select(
            @NonNull HdVerticalGrid grid,
            @NonNull View selected,
            boolean isFromReselection,
            int position,
            int selectedViewHeight,
            @Nullable Boolean lastViewVisible,
            @Nullable Boolean prevViewVisible,
            boolean selectedChanged,
            @Nullable Function0<? extends View> prevViewProvider,
            @NonNull Function2<? super View, ? super Integer, Unit> lastViewProvider);

    /**
     * Действие, которое сразу выравнивает выбранное представление.
     */
    public static final class ImmediateSelection extends GridSelectionAction {
        /**
         * Shared instance with no fields. Objects made with the public constructor behave the
         * same.
         */
        public static final ImmediateSelection INSTANCE = new ImmediateSelection();

        public ImmediateSelection() {
            super();
        }

        @Override
        public void select(
                @NonNull HdVerticalGrid grid,
                @NonNull View selected,
                boolean isFromReselection,
                int position,
                int selectedViewHeight,
                @Nullable Boolean lastViewVisible,
                @Nullable Boolean prevViewVisible,
                boolean selectedChanged,
                @Nullable Function0<? extends View> prevViewProvider,
                @NonNull Function2<? super View, ? super Integer, Unit> lastViewProvider) {
            // Throws before any alignment if selected is null, even though the parameter is
            // annotated non-null for Java callers.
            Intrinsics.checkNotNullParameter(selected, "selected");

            // Aligns within this call and passes every argument through. isFromReselection is
            // inverted: a reselection passes false in that slot and a fresh selection passes true.
            ScrollUtilsKt.alignSelectedView(
                    grid,
                    selected,
                    position,
                    selectedViewHeight,
                    lastViewVisible,
                    prevViewVisible,
                    !isFromReselection,
                    selectedChanged,
                    prevViewProvider,
                    lastViewProvider
            );
        }
    }

    /**
     * Действие, которое откладывает выравнивание выбранного представления через [HdVerticalGrid#post].
     * Для позиции -1 ничего не делает.
     */
    public static final class PostedSelection extends GridSelectionAction {
        public static final PostedSelection INSTANCE = new PostedSelection();

        public PostedSelection() {
            super();
        }

        @Override
        public void select(
                @NonNull HdVerticalGrid grid,
                @NonNull View selected,
                boolean isFromReselection,
                int position,
                int selectedViewHeight,
                @Nullable Boolean lastViewVisible,
                @Nullable Boolean prevViewVisible,
                boolean selectedChanged,
                @Nullable Function0<? extends View> prevViewProvider,
                @NonNull Function2<? super View, ? super Integer, Unit> lastViewProvider) {
            // The null check runs before the position check, so a null view fails even when
            // position is -1.
            Intrinsics.checkNotNullParameter(selected, "selected");

            // A position of -1 returns without posting anything, so no runnable is queued for it.
            if (position == -1) {
                return;
            }

            // The runnable is queued on the grid through View.post and runs on the UI thread after
            // this call returns. It gets only the grid, view, change flag, position and height.
            // The visibility flags, isFromReselection and both providers are ignored by this
            // strategy.
            grid.post(new ScrollToSelectedRunnable(
                    grid,
                    selected,
                    selectedChanged,
                    position,
                    selectedViewHeight
            ));
        }
    }

    /**
     * Действие, которое не происходит.
     */
    public static final class NoSelection extends GridSelectionAction {
        /**
         * Shared instance for callers whose selection change must not move the grid.
         */
        public static final NoSelection INSTANCE = new NoSelection();

        public NoSelection() {
            super();
        }

        @Override
        public void select(
                @NonNull HdVerticalGrid grid,
                @NonNull View selected,
                boolean isFromReselection,
                int position,
                int selectedViewHeight,
                @Nullable Boolean lastViewVisible,
                @Nullable Boolean prevViewVisible,
                boolean selectedChanged,
                @Nullable Function0<? extends View> prevViewProvider,
                @NonNull Function2<? super View, ? super Integer, Unit> lastViewProvider) {
            // The only effect is the null check on selected. The grid and all other arguments are
            // left untouched.
            Intrinsics.checkNotNullParameter(selected, "selected");
        }
    }
}
