/*
 * Puts a page view and a content view built by the subclass into one FrameLayout, built on the
 * first inflateView and returned on later calls. Values set before the views exist are kept in the
 * pending fields and replayed once inflation finishes.
 */
package app.view.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.screen.PageView;
import app.screen.Presenter;
import app.screen.ViewState;

public abstract class SnippetViewHolder<S extends ViewState<T>, T> implements Presenter<S, T> {

    @NotNull
    public final PageView<T> presenter;

    @NotNull
    public final S decorator;

    public View rootView;

    public Float pendingAlpha;

    public Float pendingContentAlpha;

    @Nullable
    public View contentView;

    public SnippetViewHolder(@NotNull S decorator, @NotNull PageView<T> presenter) {
        this.decorator = decorator;
        this.presenter = presenter;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setAlpha(float value) {
        // Without a content view the value is parked in pendingAlpha; once the view exists it is
        // applied directly and the pending value is dropped.
        View obj = contentView;
        if (obj != null) {
            obj.setAlpha(value);
            pendingAlpha = null;
        }
        if (obj != null) {
            return;
        }
        pendingAlpha = Float.valueOf(value);
    }

    @Override
    public void setScale(float value) {
        // Writes the value as alpha on the page view's view, parking it in pendingContentAlpha
        // while that view is null.
        View obj = getPageView().getView();
        if (obj != null) {
            obj.setAlpha(value);
            pendingContentAlpha = null;
        }
        if (obj != null) {
            return;
        }
        pendingContentAlpha = Float.valueOf(value);
    }

    public abstract View createViewInner(ViewGroup parent);

    @Override
    @NotNull
    public PageView<T> getPageView() {
        return presenter;
    }

    @Override
    public S getState() {
        return decorator;
    }

    @Override
    public View inflateView(ViewGroup parent) {
        if (rootView != null) {
            return rootView;
        }

        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // The content view is added first and the page view second, so the page view is drawn on
        // top.
        frameLayout.addView(contentView = createViewInner(frameLayout));
        frameLayout.addView(getPageView().createView(frameLayout));

        // Replay comes after both views are attached, so setAlpha finds the content view and
        // clears its pending value.
        Float alpha = pendingAlpha;
        if (alpha != null) {
            setAlpha(alpha);
        }

        Float contentAlpha = pendingContentAlpha;
        if (contentAlpha != null) {
            setScale(contentAlpha);
        }

        rootView = frameLayout;
        return frameLayout;
    }
}
