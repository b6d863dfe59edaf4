package app.content2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

import ru.syreno.domain.AppRequestBuilder;
import ru.syreno.domain.AppRequestOptions;

/**
 * Keeps every builder and option set of this manager in their App subclasses.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull Class aClass) {
        // Every builder is an AppRequestBuilder, which is why e() and l() can cast their results.
        return new AppRequestBuilder<>(b, this, aClass, d);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder e() {
        return (AppRequestBuilder) as(Bitmap.class).B_4(RequestManager.m);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public void p(@NonNull RequestOptions requestOptions) {
        // AppRequestOptions pass straight up; any other options are first handed to C on a new
        // AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.p(requestOptions);
        } else {
            super.p(new AppRequestOptions().C(requestOptions));
        }
    }
}
