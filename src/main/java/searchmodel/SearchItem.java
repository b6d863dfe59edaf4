package searchmodel;

/**
 * One item of a search result. ResultDispatcher's listener names it; no caller reads a member of
 * it yet.
 */
public final class SearchItem {
}
