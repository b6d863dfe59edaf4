package app.debug;

/** Debug switches of the catalog parsers; all are off unless a debug build turns them on. */
public final class TrackParsingFlags {
    /** When set, CatalogParser records the reader's path while it parses each track. */
    public static volatile boolean recordReaderPath;

    private TrackParsingFlags() {
    }
}
