package content;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;

/**
 * Content Control state.
 */
public interface ContentControlState {

    /**
     * @return sections and items
     */
    ContentListing getListing();

    /**
     * @return error type of the state
     */
    ContentControlEventListener.ErrorType getErrorType();

}
