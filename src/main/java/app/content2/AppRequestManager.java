/*
 * A Glide request manager that makes every request builder an AppRequestBuilder and every stored
 * RequestOptions an AppRequestOptions. Glide's asBitmap() and asDrawable() build through
 * as(Class), so overriding as() lets those two methods narrow their results by cast.
 * setRequestOptions converts plain options before handing them to Glide.
 */
package app.content2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import ru.syreno.domain.AppRequestBuilder;
import ru.syreno.domain.AppRequestOptions;

public class AppRequestManager extends RequestManager {

    /**
     * Passes all four collaborators unchanged to Glide's RequestManager.
     */
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull Class aClass) {
        // Every builder is an AppRequestBuilder, which is why asBitmap() and asDrawable() can cast their results.
        return new AppRequestBuilder<>(glide, this, aClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        // This cast holds only because as() returns an AppRequestBuilder. If as() built another
        // builder type, this line would throw ClassCastException.
        return (AppRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // AppRequestOptions pass straight up; any other options are first applied to a new
        // AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
