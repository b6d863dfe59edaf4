/*
 * Mutable holder that pairs a fixed widget URL with an optional error callback and a config slot,
 * both set after construction.
 */
package payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.plus.pay.model.webwidget.WebViewHolder;

public final class WidgetHolder {

    @NonNull
    public final String url;

    @Nullable
    public ErrorListener errorListener;

    public WebViewHolder config;

    public WidgetHolder(@NonNull String url) {
        this.url = url;
    }

    public interface ErrorListener {

        void onError();
    }
}
