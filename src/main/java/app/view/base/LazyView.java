/*
 * Base for page views that build their view once. createView calls the subclass's createView2 only
 * while no view is cached, then returns that same view on later calls and ignores the new parent.
 */
package app.view.base;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.screen.PageView;
import app.screen.ViewGravityUtils;

public abstract class LazyView<T> implements PageView<T> {

    public View view;

    @Override
    public final View getView() {
        // Returns null until createView has run.
        return view;
    }

    @NotNull
    @Override
    public View createView(ViewGroup parent) {
        if (view != null) {
            return view;
        }
        return view = createView2(parent);
    }

    public abstract View createView2(ViewGroup parent);

    @Override
    public void setTopAligned(boolean value) {
        ViewGravityUtils.setTopAligned(this, value);
    }

}
