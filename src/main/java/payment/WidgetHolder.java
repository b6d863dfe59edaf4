package payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import settings.SettingsDelegate;

public final class WidgetHolder {

    @NonNull
    public final String url;

    /**
     * When this is null, WidgetWebViewClient only reports load errors and nothing else reacts.
     */
    @Nullable
    public ErrorListener errorListener;

    public SettingsDelegate config;

    public WidgetHolder(@NonNull String url) {
        this.url = url;
    }

    public interface ErrorListener {

        void onError();
    }
}
