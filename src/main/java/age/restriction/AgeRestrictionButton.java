/*
 * Shows an age-restriction choice as a lazily built button whose description follows a LiveData
 * value. The constructor subscribes to that LiveData through a LambdaLifecycleOwner. createView2
 * inflates the layout, keeps the description TextView and renders the current value.
 * showAgeRestriction formats the list of restrictions against the chosen age and writes the result
 * into that view.
 */
package age.restriction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.view.base.LazyView;

import ru.syreno.tv.hd.presentation.child.profile.HdChildProfileUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import ui.observe.ChangeDispatcher;

public final class AgeRestrictionButton extends LazyView<Integer> {

    public final List<Integer> ageRestrictions;
    public final int defaultAge;
    public final LiveData<Integer> valueLiveData;
    /**
     * Null until createView2 runs, and showAgeRestriction does nothing while it is null, so values
     * that arrive before the view exists are only shown once createView2 reads the current value.
     */
    public TextView descriptionView;

    public AgeRestrictionButton(Function0<? extends Lifecycle> lifecycleProvider, LiveData<Integer> liveData, List<Integer> ageRestrictions, int defaultAge) {
        Intrinsics.checkNotNullParameter(liveData, "value");
        Intrinsics.checkNotNullParameter(ageRestrictions, "ageRestrictions");
        this.valueLiveData = liveData;
        this.ageRestrictions = ageRestrictions;
        this.defaultAge = defaultAge;
        // The observer's lifecycle comes from lifecycleProvider through LambdaLifecycleOwner,
        // which calls the provider on every getLifecycle request.
        liveData.observe(new LambdaLifecycleOwner(lifecycleProvider), new ChangeDispatcher(this));
    }

    public final void showAgeRestriction(Integer num) {
        TextView textView = this.descriptionView;
        if (textView != null) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // A null value falls back to defaultAge: with defaultAge 18 and num null, the text is
            // formatted for 18.
            textView.setText(HdChildProfileUtilsKt.formatAgeRestrictions(context, this.ageRestrictions, num == null ? this.defaultAge : num.intValue()));
        }
    }

    @Override
    public View createView2(ViewGroup parent) {
        View view = UiUtilsKt.inflateLayout(parent, R.layout.hd_child_mode_button, false);
        ((TextView) view.findViewById(R.id.title)).setText(parent.getContext().getText(R.string.hd_child_mode_enter_age_restriction));
        // Stored before the call below so that showAgeRestriction finds the view and fills it with
        // the current value.
        this.descriptionView = (TextView) view.findViewById(R.id.text);
        showAgeRestriction(this.valueLiveData.getValue());
        return view;
    }
}
