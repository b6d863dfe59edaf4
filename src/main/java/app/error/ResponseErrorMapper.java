/*
 * RxJava function that hands each Retrofit Response to ApiErrorHandling.handleErrorResponse
 * together with the ErrorProcessor and the handled status codes, and returns that call's result.
 * Both variant values do the same.
 */
package app.error;

import java.util.Arrays;

import io.reactivex.functions.Function;

import retrofit2.Response;

import app.util2.ApiErrorHandling;

public final class ResponseErrorMapper implements Function {
    public final int variant;
    public final ErrorProcessor processor;
    public final int[] handledCodes;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                ErrorProcessor errorProcessor = this.processor;
                int[] iArr = this.handledCodes;
                Response response = (Response) obj;
                // A fresh copy of handledCodes is passed on each call, so the stored array is
                // never shared with the callee.
                return ApiErrorHandling.handleErrorResponse(response, errorProcessor, Arrays.copyOf(iArr, iArr.length));
            default:
                ErrorProcessor errorProcessor2 = this.processor;
                int[] iArr2 = this.handledCodes;
                Response response2 = (Response) obj;
                return ApiErrorHandling.handleErrorResponse(response2, errorProcessor2, Arrays.copyOf(iArr2, iArr2.length));
        }
    }

    public ResponseErrorMapper(ErrorProcessor errorProcessor, int[] iArr, int i) {
        this.variant = i;
        this.processor = errorProcessor;
        this.handledCodes = iArr;
    }
}
