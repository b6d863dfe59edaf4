/*
 * Walks a fixed in-memory list of Download objects through the DownloadInfoCursor interface.
 * moveToNext is delegated to DownloadInfoCursorDefaults, while moveToPosition and getCurrent work
 * directly on the list and the shared position field.
 */
package download.mapping;

import java.util.List;

import com.google.android.exoplayer2.offline.Download;
import offline.DownloadInfoCursor;
import offline.DownloadInfoCursorDefaults;

public final class ItemCursor implements DownloadInfoCursor {
    public final List<Download> items;
    public int position;

    // Bit 2 of the mask selects the default start position -1.
    public ItemCursor(List items, int position, int defaultsMask) {
        // For example, a mask of 2 starts the cursor before the first item, whatever position was
        // passed in.
        int startPosition = (defaultsMask & 2) != 0 ? -1 : position;
        this.items = items;
        this.position = startPosition;
    }

    @Override
    public void close() {
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean moveToNext() {
        return DownloadInfoCursorDefaults.moveToNext(this);
    }

    @Override
    public boolean moveToPosition(int position) {
        // Out-of-range targets leave the position unchanged. With three items, position 3 or -1
        // returns false.
        if (position < 0 || position >= this.items.size()) {
            return false;
        }
        this.position = position;
        return true;
    }

    @Override
    public Download getCurrent() {
        // List.get throws IndexOutOfBoundsException while the position is still -1 or otherwise
        // outside the list.
        return this.items.get(this.position);
    }
}
