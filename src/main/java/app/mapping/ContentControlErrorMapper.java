/*
 * Maps an internal content-control error kind to the public ContentControlEventListener.ErrorType
 * of the same name, so callers of the public listener never see the internal enum.
 */
package app.mapping;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;
import kotlin.NoWhenBranchMatchedException;

public final class ContentControlErrorMapper {

	// Processes

	public static final ContentControlEventListener.ErrorType toContentControlErrorType(com.yandex.music.sdk.contentcontrol.ContentControlEventListener.ErrorType errorType) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "<this>");
		switch (errorType) {
			case SERVER_ERROR:
				return ContentControlEventListener.ErrorType.SERVER_ERROR;
			case HTTP_ERROR:
				return ContentControlEventListener.ErrorType.HTTP_ERROR;
			case IO_ERROR:
				return ContentControlEventListener.ErrorType.IO_ERROR;
			case DATA_ERROR:
				return ContentControlEventListener.ErrorType.DATA_ERROR;
			case UNKNOWN:
				return ContentControlEventListener.ErrorType.UNKNOWN;
		}
		// Thrown when no case matched, so an unmapped error kind fails loudly instead of yielding
		// null.
		throw new NoWhenBranchMatchedException();
	}
}
