package searchmodel;

/**
 * The query that a search result answers. ResultDispatcher's listener names it; no caller reads a
 * member of it yet.
 */
public final class SearchQuery2 {
}
