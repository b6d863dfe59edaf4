/*
 * Base fragment that gets its view model in onCreate from ViewModels.obtain, with obtainViewModel
 * as the factory, so onCreate must have run before any view callback uses viewModel. Once the view
 * exists, the view model's error events go to handleEvent and its loading flag goes to setLoading.
 * View-model state is saved and restored together with the fragment's. Dialogs passed to
 * trackDialog are dismissed when the view is destroyed.
 */
package com.yandex.passport.internal.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.account.ViewModels;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.hosts.LayoutHelper;
import com.yandex.passport.hosts.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment bound to a {@link BaseViewModel2}. Dismisses the dialogs it tracks when its view is destroyed.
 */
public abstract class BaseFragment<V extends BaseViewModel2> extends Fragment {
    /**
     * Same as applyWindowInsets; both delegate to ViewUtils.
     */
    public static void applyInsets(View view) {
        ViewUtils.applyWindowInsets(view);
    }

    /**
     * @return true if fragment handles back press
     */
    public boolean isBlockingBack() {
        return false;
    }

    public boolean isDismissable() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    /**
     * Assigned in onCreate, so it is null before then despite the annotation.
     */
    @NonNull
    public V viewModel;

    public void setupErrorView(@NonNull View view, @Nullable TextView messageView) {
        ViewUtils.setupErrorView(view, messageView);
    }

    public void prepareView(@NonNull View view) {
        applyWindowInsets(view);
        // Posted so the pivot uses the laid-out height, putting the pivot of the view with id
        // animation at the bottom edge; the layout must contain that view.
        view.post(() -> view.findViewById(R.id.animation).setPivotY(view.getHeight()));
        // That view becomes visible 250 ms after prepareView is called.
        view.postDelayed(() -> view.findViewById(R.id.animation).setVisibility(View.VISIBLE), 250);
    }

    public void setupView(@NonNull View view) {
        setupErrorView(view, null);
    }

    public PassportComponent component;

    public static void applyWindowInsets(View view) {
        ViewUtils.applyWindowInsets(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component set before onCreate is kept; otherwise the global one is used.
        if (component == null) {
            component = ComponentProvider.getComponent();
        }
        viewModel = ViewModels.obtain(this, () -> obtainViewModel(component));
    }

    public abstract V obtainViewModel(@NonNull PassportComponent component);

    public final List<WeakReference<Dialog>> dialogs = new ArrayList<>();

    /**
     * Tracks the dialog so that it is dismissed when the view is destroyed.
     */
    @NonNull
    public Dialog trackDialog(@NonNull Dialog dialog) {
        // Held weakly so the list does not keep dialogs alive; dialogs already collected are
        // skipped at dismissal.
        dialogs.add(new WeakReference<>(dialog));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (WeakReference<Dialog> dialogRef : dialogs) {
            final Dialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // Cleared so a later view does not dismiss the same dialogs again.
        dialogs.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LayoutHelper.setup(view);
        super.onViewCreated(view, savedInstanceState);

        // Observers are bound to the view's lifecycle, not the fragment's, so they stop with the
        // view and are added again for each new view.
        viewModel.getEvents().observeOnce(getViewLifecycleOwner(), this::handleEvent);
        viewModel.getLoading().observeSafely(getViewLifecycleOwner(), this::setLoading);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // May receive null when there is no saved state.
        viewModel.restoreState(savedInstanceState);
    }

    public abstract void setLoading(boolean isLoading);

    public abstract void handleEvent(@NonNull EventError event);
}
