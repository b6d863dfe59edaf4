/*
 * Immutable snapshot of one resource: its content, whether it is loading, and any error. The
 * four-argument constructor lets callers replace arguments with defaults through a bit mask.
 * isSuccess reports success only when all three fields agree on a finished, error-free load.
 */
package app.state2;

import java.util.Objects;

/**
 * Состояние ресурса
 */
public final class ResourceState<T> {

	public final T content;
	public final boolean loading;
	public final Throwable error;

	// Set bits of defaultsMask replace an argument with its default: 1 content, 2 loading, 4 error.
	public ResourceState(T content, boolean loading, Throwable error, int defaultsMask) {
		// Example: mask 6 sets bits 2 and 4, so content is kept while loading becomes false and
		// error null; mask 7 resets all three.
		T contentValue = (defaultsMask & 1) != 0 ? null : content;
		boolean loadingValue = (defaultsMask & 2) != 0 ? false : loading;
		Throwable errorValue = (defaultsMask & 4) != 0 ? null : error;
		this.content = contentValue;
		this.loading = loadingValue;
		this.error = errorValue;
	}

	public final boolean isSuccess() {
		Object it = this.content;
		// A state with content that is still loading, or one that has an error, is not a success.
		return it != null && !this.loading && this.error == null;
	}

	public ResourceState() {
		// Mask 7 gives null content, loading false and null error, so isSuccess is false.
		this(null, false, null, 7);
	}

	public String toString() {
		return (new StringBuilder()).append("State(content=").append(this.content).append(", loading=").append(this.loading).append(", error=").append(this.error).append(')').toString();
	}

	public int hashCode() {
		T content = this.content;
		// Combines content, loading (1 or 0) and error with multiplier 31, in the same field order
		// equals checks.
		int i = (content == null ? 0 : content.hashCode()) * 31 + (this.loading ? 1 : 0);
		i = i * 31;
		Throwable error = this.error;
		return i + (error == null ? 0 : error.hashCode());
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ResourceState)) {
			return false;
		} else {
			ResourceState<?> that = (ResourceState<?>) other;
			if (!Objects.equals(this.content, that.content)) {
				return false;
			} else if (this.loading != that.loading) {
				return false;
			} else {
				return Objects.equals(this.error, that.error);
			}
		}
	}
}
