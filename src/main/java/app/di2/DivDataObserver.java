/*
 * Receives bind and unbind calls that pair a Div2View with DivData; EMPTY implements both as
 * no-ops for callers that need a non-null observer.
 */
package app.di2;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;

public interface DivDataObserver {
    DivDataObserver EMPTY = new DivDataObserver() {
        @Override
        public void onBind(Div2View divView, DivData data) {
        }

        @Override
        public void onUnbind(Div2View divView, DivData old) {
        }
    };

    void onBind(Div2View divView, DivData data);

    void onUnbind(Div2View div2View, DivData divData);
}
