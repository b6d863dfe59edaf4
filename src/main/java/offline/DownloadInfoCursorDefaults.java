package offline;

/**
 * The default moves of a DownloadInfoCursor, for implementers that call them by name.
 */
public final class DownloadInfoCursorDefaults {
    private DownloadInfoCursorDefaults() {
    }

    /** Moves to the next position; false, and the position kept, past the last download. */
    public static boolean moveToNext(DownloadInfoCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }
}
