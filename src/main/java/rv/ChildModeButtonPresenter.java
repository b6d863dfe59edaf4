/*
 * Shows a child-mode button whose name and avatar follow two LiveData sources. Both are observed
 * from the constructor against a lifecycle fetched through the supplied function, while the views
 * exist only after createView2 inflates the layout. Until then the update methods do nothing.
 * createView2 applies the values current at that moment, so a value set earlier is not lost.
 */
package rv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import app.view.base.LazyView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class ChildModeButtonPresenter extends LazyView<String> {
    public ImageView avatarView;
    public final LiveData<String> avatarUrlData;
    public final String defaultName;
    public final LiveData<String> nameData;
    public TextView titleView;

    public ChildModeButtonPresenter(kotlin.jvm.functions.Function0<? extends Lifecycle> lifecycleProvider, LiveData<String> nameData, String str, LiveData<String> avatarUrlData) {
        Intrinsics.checkNotNullParameter(nameData, "value");
        Intrinsics.checkNotNullParameter(avatarUrlData, "avatarUrl");
        this.nameData = nameData;
        this.defaultName = str;
        this.avatarUrlData = avatarUrlData;
        // Names are applied through updateName directly, while avatar URLs go through a
        // DispatchingObserver wrapping this presenter.
        nameData.observe(new LifecycleOwnerAdapter(lifecycleProvider), this::updateName);
        avatarUrlData.observe(new LifecycleOwnerAdapter(lifecycleProvider), new observers2.DispatchingObserver(this));
    }

    /**
     * The avatar is made visible before loading, so it is visible even when the URL is null.
     */
    public final void updateAvatar(String str) {
        ImageView imageView = this.avatarView;
        if (imageView != null) {
            UiUtilsKt.setVisibleOrInvisible(imageView, true);
        }
        ImageView imageView2 = this.avatarView;
        if (imageView2 != null) {
            UiUtilsKt.loadImage(imageView2, str, 0);
        }
    }

    /**
     * Example: null or "" shows defaultName, while "Kid" shows "Kid". Before createView2 runs, the
     * call has no effect.
     */
    public final void updateName(String str) {
        TextView textView = this.titleView;
        if (textView != null) {
            // An empty name falls back to the default one
            if (str == null || str.length() <= 0) {
                str = null;
            }
            textView.setText(str == null ? this.defaultName : str);
        }
    }

    @Override // app.view.base.LazyView
    public View createView2(ViewGroup parent) {
        View childBtn = UiUtilsKt.inflateLayout(parent, R.layout.hd_child_mode_button, false);
        TextView textView = (TextView) childBtn.findViewById(androidx.emoji.R.id.title);
        // The title always gets the fixed enter-name string; the name goes to the separate text
        // view.
        textView.setText(parent.getContext().getText(R.string.hd_child_mode_enter_name));
        this.titleView = (TextView) childBtn.findViewById(androidx.emoji.R.id.text);
        this.avatarView = (ImageView) childBtn.findViewById(R.id.avatar);
        updateName(this.nameData.getValue());
        updateAvatar(this.avatarUrlData.getValue());
        return childBtn;
    }
}
