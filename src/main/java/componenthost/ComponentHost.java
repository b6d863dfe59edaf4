/*
 * Gives a component its Android context, the listeners it reports to, and whether it is enabled.
 */
package componenthost;

import android.content.Context;

import video.FrameSinkListener;

public interface ComponentHost {
    Context getContext();

    DataListener getPresenter();

    FrameSinkListener getSettings();

    boolean isEnabled();
}
