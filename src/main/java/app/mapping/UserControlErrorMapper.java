/*
 * Maps an authorizer error kind to the public UserControlEventListener.ErrorType of the same name;
 * besides the shared kinds, this set includes TOKEN_ERROR.
 */
package app.mapping;

import com.yandex.music.sdk.api.user.UserControlEventListener;
import com.yandex.music.sdk.authorizer.AuthorizerEventListener;
import kotlin.NoWhenBranchMatchedException;

public final class UserControlErrorMapper {

	// Processes

	public static final UserControlEventListener.ErrorType toUserControlErrorType(AuthorizerEventListener.ErrorType errorType) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "<this>");
		switch (errorType) {
			case SERVER_ERROR:
				return UserControlEventListener.ErrorType.SERVER_ERROR;
			case HTTP_ERROR:
				return UserControlEventListener.ErrorType.HTTP_ERROR;
			case IO_ERROR:
				return UserControlEventListener.ErrorType.IO_ERROR;
			case DATA_ERROR:
				return UserControlEventListener.ErrorType.DATA_ERROR;
			case TOKEN_ERROR:
				return UserControlEventListener.ErrorType.TOKEN_ERROR;
			case UNKNOWN:
				return UserControlEventListener.ErrorType.UNKNOWN;
		}
		// Thrown when no case matched, so an authorizer error kind without a mapping fails instead
		// of returning null.
		throw new NoWhenBranchMatchedException();
	}
}
