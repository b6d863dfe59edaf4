/*
 * Builds IxriDexEventListener instances that turn operation outcomes into user messages through
 * MusicSdkUiImpl. On success, the optional message resource is resolved and passed to the
 * storage's onResult; with a null resource nothing is shown. NOT_AUTH_USER runs the optional
 * onNotAuthorized callback and then the shared not-authorized handler. Every other error is mapped
 * by playbackErrorTypeMessage to a string and passed to the storage's onError, and types mapped to
 * null show nothing.
 */
package connect2;

import android.content.Context;

import com.yandex.music.sdk.api.ixridex.IxriDexEventListener;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class IxriDexListeners {

    public static IxriDexEventListener createIxriDexListener(
            final Context context,
            final Integer messageRes,
            final Function0<Unit> onNotAuthorized
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new IxriDexEventListener() {
            @Override
            public void onSuccess() {
                if (messageRes != null) {
                    int res = messageRes.intValue();
                    MusicSdkUiImpl.INSTANCE.getStorage().onResult(context.getString(res));
                }
            }

            @Override
            public void onError(IxriDexEventListener.ErrorType error) {
                Intrinsics.checkNotNullParameter(error, "error");
                switch (error) {
                    case NOT_AUTH_USER:
                        if (onNotAuthorized != null) {
                            // The caller's callback runs before the shared handler.
                            onNotAuthorized.invoke();
                        }
                        MusicSdkUiImpl.INSTANCE.getNotAuthorizedHandler().run();
                        break;
                    default:
                        String resultError = playbackErrorTypeMessage(context, error);
                        if (resultError != null) {
                            MusicSdkUiImpl.INSTANCE.getStorage().onError(resultError);
                        }
                }
            }
        };
    }

    private static String playbackErrorTypeMessage(
            Context context,
            IxriDexEventListener.ErrorType error
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(error, "error");
        switch (error) {
            // These types return null, so no message is shown for them; NOT_AUTH_USER never
            // reaches this method from the listener.
            case UNSUPPORTED_TRACK: return null;
            case WRONG_STATE: return null;
            case NOT_AUTH_USER: return null;
            case SERVER_ERROR: return context.getString(R.string.music_sdk_helper_like_error);
            case HTTP_ERROR: return context.getString(R.string.music_sdk_helper_like_error);
            // Only IO_ERROR gets the connection-error text; server, HTTP, data and unknown errors
            // share one message.
            case IO_ERROR: return context.getString(R.string.music_sdk_helper_like_connection_error);
            case DATA_ERROR: return context.getString(R.string.music_sdk_helper_like_error);
            case UNKNOWN: return context.getString(R.string.music_sdk_helper_like_error);
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
