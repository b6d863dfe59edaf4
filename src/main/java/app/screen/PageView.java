/*
 * Contract for a page that builds, exposes and vertically aligns its view.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;

public interface PageView<T> {

    View createView(ViewGroup parent);

    View getView();

    void setTopAligned(boolean topAligned);
}
