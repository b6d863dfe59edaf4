/*
 * Pairs an infinite feed with a content control error type as a value object, comparing and
 * hashing both parts together.
 */
package contentcontrol.state;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import java.util.Objects;

import app.content3.InfiniteFeed;

public final class InfiniteFeedOrError {

    public final InfiniteFeed infiniteFeed;

    /**
     * Unlike infiniteFeed, this field can be reassigned after construction, and equals and
     * hashCode read its value at the time of each call.
     */
    public ContentControlEventListener.ErrorType error;

    public InfiniteFeedOrError(InfiniteFeed infiniteFeed, ContentControlEventListener.ErrorType error) {
        this.infiniteFeed = infiniteFeed;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof InfiniteFeedOrError))
            return false;
        InfiniteFeedOrError that = (InfiniteFeedOrError) o;
        return Objects.equals(infiniteFeed, that.infiniteFeed) && error == that.error;
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0, so an instance with both parts null hashes to 0 and equals any
        // other such instance.
        int result = infiniteFeed == null ? 0 : infiniteFeed.hashCode();
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InfiniteFeedOrError(infiniteFeed=");
        sb.append(infiniteFeed);
        sb.append(", error=");
        sb.append(error);
        sb.append(')');
        return sb.toString();
    }
}
