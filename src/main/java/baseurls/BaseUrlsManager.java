package baseurls;

/**
 * The base URLs that the sources of one stream load from; release() lets go of what it holds once
 * no source of the stream is prepared.
 */
public interface BaseUrlsManager {
    void release();
}
