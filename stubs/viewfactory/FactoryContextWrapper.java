package viewfactory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the div SDK's context whose inflater makes the SDK's own views (the SDK is not in
 * the tree): its factory makes none, so the inflater makes every view itself.
 */
public interface FactoryContextWrapper {

    final class InflaterFactory implements LayoutInflater.Factory2 {
        public final FactoryContextWrapper wrapper;

        public InflaterFactory(FactoryContextWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    }
}
