/*
 * Groups an optional handler, a result listener and an optional filter, and declares the three
 * callback interfaces they use. The constructor only stores the values.
 */
package app.results;

import java.util.List;

import connect.SearchItem;
import connectapi.ConnectControl;

public final class ResultDispatcher {
    public final Filter filter;
    public final ResultListener resultListener;
    public Handler2 handler;

    /**
     * Bit 0x2 of the mask forces handler to null and bit 0x8 forces filter to null, whatever
     * values were passed. For example, mask 10 (0x2 | 0x8) leaves both null.
     */
    public ResultDispatcher(boolean setupOnCreate, Handler2 handler, final ResultListener resultListener, Filter filter, int mask) {
        if((mask & 0x2) != 0) {
            handler = null;
        }
        if((mask & 8) != 0) {
            filter = null;
        }
        this.handler = handler;
        // The listener argument is kept as given.
        this.resultListener = resultListener;
        this.filter = filter;
    }

    public interface Handler2 {
        void updateMusicPlayer(boolean active);
    }

    public interface Filter {
    }

    public interface ResultListener {
        void onResult(final ConnectControl control, final List<SearchItem> list);
    }
}
