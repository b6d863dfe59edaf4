/*
 * Turns a ChatSupportContext into an Observable of a String by calling createSupportChatLink on
 * the API service with the stored apiVersion and supportType. That call's stream is wrapped by
 * handleApiErrors with apiProcessor, then by unwrapApiResponse with errorAdapter and
 * networkErrorReporter, and each item it emits is mapped by ResultMapper.unwrapResult.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResultMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import chat.ChatSupportContext;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ChatSupportRequest implements kotlin.jvm.functions.Function1<ChatSupportContext, io.reactivex.Observable<String>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final int supportType;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    public ChatSupportRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, int supportType, ErrorAdapter errorAdapter, HttpLogger httpLogger) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.supportType = supportType;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
    }

    @Override
    public io.reactivex.Observable<String> invoke(ChatSupportContext chatSupportContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatSupportContext, "chatSupportContext");
        // Nothing is cached between calls: each invoke asks apiProvider for the service again and
        // builds a new stream, and a null context fails the check above before the service is
        // touched.
        io.reactivex.Observable request = ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().createSupportChatLink(this.apiVersion, this.supportType, chatSupportContext), this.apiProcessor);
        return ObservableUtilsKt.unwrapApiResponse(request, this.errorAdapter, this.networkErrorReporter).map(ResultMapper.unwrapResult);
    }
}
