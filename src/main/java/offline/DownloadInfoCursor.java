package offline;

import com.google.android.exoplayer2.offline.Download;

/**
 * A cursor over downloads: it starts before the first one and moves by position.
 */
public interface DownloadInfoCursor {
    void close();

    int getPosition();

    boolean moveToNext();

    boolean moveToPosition(int position);

    Download getCurrent();
}
