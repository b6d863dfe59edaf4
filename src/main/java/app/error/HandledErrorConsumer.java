/*
 * RxJava error consumer that ignores HTTP errors whose status code is in handledCodes and sends
 * every other throwable to ErrorProcessor. Both variant values behave the same.
 */
package app.error;

import io.reactivex.functions.Consumer;

import kotlin.collections.ArraysKt;

import retrofit2.HttpException;

public final class HandledErrorConsumer implements Consumer {
    public final int variant;
    public final int[] handledCodes;
    public final ErrorProcessor processor;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                int[] iArr = this.handledCodes;
                ErrorProcessor errorProcessor = this.processor;
                Throwable th = (Throwable) obj;
                // For example, with handledCodes {401, 404} an HttpException with code 404 is
                // ignored, while code 500 or an IOException is processed; an empty array processes
                // everything.
                if (!(th instanceof HttpException) || !ArraysKt.contains(iArr, ((HttpException) th).code())) {
                    errorProcessor.process(th);
                    return;
                }
                return;
            default:
                int[] iArr2 = this.handledCodes;
                ErrorProcessor errorProcessor2 = this.processor;
                Throwable th2 = (Throwable) obj;
                if (!(th2 instanceof HttpException) || !ArraysKt.contains(iArr2, ((HttpException) th2).code())) {
                    errorProcessor2.process(th2);
                    return;
                }
                return;
        }
    }

    public HandledErrorConsumer(int[] iArr, ErrorProcessor errorProcessor, int i) {
        this.variant = i;
        this.handledCodes = iArr;
        this.processor = errorProcessor;
    }
}
