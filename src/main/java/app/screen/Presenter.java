/*
 * Page presenter contract: inflates and exposes a view, holds a typed state, and takes alpha and
 * scale.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;

public interface Presenter<S extends ViewState<T>, T> {

    PageView<T> getPageView();

    S getState();

    View getView();

    View inflateView(ViewGroup parent);

    void setAlpha(float f);

    void setScale(float f);
}
