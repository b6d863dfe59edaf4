/*
 * Presents TvCategory items in an HD snippet list and ties every bound item to a shared LiveData
 * of the current category. bind passes each item to the base presenter and then registers the
 * holder's observer under the given lifecycle owner. unbind removes that observer before the base
 * unbind, so a recycled holder stops getting updates. Each holder loads the category logo and
 * title and starts with the fully saturated icon filter. It also owns a 300 ms animator that steps
 * the icon through the eleven saturation filters declared at the bottom of the class.
 */
package tv.category.snippet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.android.res.GlideImageLoader;
import app.android.res.ResourceUtilsKt;
import app.content2.ContentUtils;
import app.tv.model.TvCategory;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import view.ObserverDispatcher2;

/**
 * Представлением для отображения категории канала как отдельного объекта в списке
 */
public final class ChannelCategoryPresenter<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter {

    @LayoutRes
    public final int layoutRes = R.layout.hd_snippet_channel_category_content;

    /**
     * Owner under which every bound holder observes currentCategory; LiveData drops those
     * observers itself once this owner is destroyed.
     */
    public final LifecycleOwner lifecycleOwner;
    public final LiveData<TvCategory> currentCategory;

    public ChannelCategoryPresenter(@NonNull Function1<? super Context, ? extends D> decorate,
                                    @Nullable Function3<? super TvCategory, ? super View, ? super Boolean, Unit> focusAction,
                                    @Nullable Function1<? super TvCategory, Unit> clickAction,
                                    @NonNull LifecycleOwner lifecycleOwner,
                                    @NonNull LiveData<TvCategory> currentCategoryLiveData
    ) {
        super(decorate, focusAction, clickAction);

        this.lifecycleOwner = lifecycleOwner;
        this.currentCategory = currentCategoryLiveData;
    }

    @Override
    public void bind(@NonNull LifecycleItemViewHolder viewHolder, @NonNull Object item) {
        // Both casts throw ClassCastException for other items or holders; matches limits items to
        // TvCategory, and createViewHolder always builds a CategoryViewHolder.
        TvCategory category = (TvCategory) item;
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;

        super.bind(viewHolder, category);
        // Registered after super.bind. LiveData ignores a repeat observe with the same observer
        // and owner, and delivers the current value once the owner is started.
        currentCategory.observe(lifecycleOwner, categoryViewHolder.observer);
    }

    @Override
    public void unbind(@NonNull LifecycleItemViewHolder viewHolder) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // Removed before super.unbind so no category update reaches the holder while it is being
        // reset.
        currentCategory.removeObserver(categoryViewHolder.observer);

        super.unbind(viewHolder);
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return item instanceof TvCategory;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    @NonNull
    public HdSnippetPresenter.ViewHolder createViewHolder(@NonNull BaseHdSnippetDecorator decoratorView) {
        return new CategoryViewHolder<>(decoratorView);
    }

    public static final class CategoryViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder {

        public static final int defaultValue = 0;

        @NonNull
        public final ImageView categoryImage;

        @NonNull
        public final TextView categoryTitle;

        @NonNull
        public final View indicator;

        public final int cornerRadius;

        @NonNull
        public final ValueAnimator animator;

        @NonNull
        public final Observer<TvCategory> observer;

        public CategoryViewHolder(@NonNull BaseHdSnippetDecorator itemView) {
            super(itemView);

            // The int cast truncates the dimension to whole pixels, e.g. 12.7 becomes 12.
            this.cornerRadius = (int) ResourceUtilsKt.getDimension(this.itemView.getContext(),
                    R.dimen.hd_snippet_channel_category_corner_radius);
            this.categoryImage = itemView.findViewById(R.id.categoryIcon);
            // Starts at full saturation, the same filter as key 10, so the icon shows in colour
            // until the animator runs.
            this.categoryImage.setColorFilter(saturatedFilter);

            this.indicator = itemView.findViewById(R.id.indicator);
            this.categoryTitle = itemView.findViewById(R.id.categoryTitle);
            // mapOf over pairs keeps insertion order, so the keys come out 0 through 10 and the
            // animator runs from grey to full colour; Arrays.copyOf makes a same-length copy.
            int[] saturationLevels = CollectionsKt.toIntArray(filtersBySaturation.keySet());
            this.animator = ValueAnimator.ofInt(Arrays.copyOf(saturationLevels, saturationLevels.length));
            this.animator.setDuration(300);
            // Every animated int lies between 0 and 10 and so has a filter. For example, halfway
            // through the 300 ms run the value is about 5, which gives saturation 0.5.
            this.animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                this.categoryImage.setColorFilter(filtersBySaturation.get(value));
            });

            this.observer = new ObserverDispatcher2(this);
        }

        @Override
        public void bindItem(@NonNull Object item) {
            TvCategory category = (TvCategory) item;

            super.bindItem(category);
            // Requests the logo at the 160x160 size spec with the holder's corner radius, passing
            // logoRes along with the URL.
            UiUtilsKt.loadImageWithOption(categoryImage,
                    ContentUtils.withImageSizeSpec(category.logoUrl, "160x160"),
                    cornerRadius,
                    category.logoRes);
            this.categoryTitle.setText(category.title);
        }

        @Override
        public void unbind() {
            super.unbind();

            // Cancelling stops update callbacks from setting filters on a holder being recycled.
            // Any pending load on the icon is then cancelled before the image is reset.
            animator.cancel();
            GlideImageLoader.cancelLoad(categoryImage);
            UiUtilsKt.resetImage(categoryImage);
        }
    }

    /**
     * Saturation 0 renders the icon in greyscale; this filter is also the map's key 0 entry.
     */
    public static final ColorMatrixColorFilter desaturatedFilter
            = new ColorMatrixColorFilter(new ColorMatrix() {{
        setSaturation(0.0f);
    }});

    /**
     * Saturation 1 leaves colours unchanged; this filter is reused as key 10.
     */
    public static final ColorMatrixColorFilter saturatedFilter
            = new ColorMatrixColorFilter(new ColorMatrix() {{
        setSaturation(1.0f);
    }});

    // Precompute filters for pixel colors saturation[0-1] in precision of 0.1
    public static final Map<Integer, ColorMatrixColorFilter> filtersBySaturation = MapsKt.mapOf(new Pair[]{
            new Pair(0, desaturatedFilter),
            new Pair(1, new ColorMatrixColorFilter(new ColorMatrix() {{
                // Each key k maps to saturation k/10, e.g. key 3 gives 0.3. The float divisor
                // matters, since 1 / 10 in int arithmetic would be 0.
                setSaturation(1 / 10.0f);
            }})),
            new Pair(2, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(2 / 10.0f);
            }})),
            new Pair(3, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(3 / 10.0f);
            }})),
            new Pair(4, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(4 / 10.0f);
            }})),
            new Pair(5, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(5 / 10.0f);
            }})),
            new Pair(6, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(6 / 10.0f);
            }})),
            new Pair(7, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(7 / 10.0f);
            }})),
            new Pair(8, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(8 / 10.0f);
            }})),
            new Pair(9, new ColorMatrixColorFilter(new ColorMatrix() {{
                setSaturation(9 / 10.0f);
            }})),
            new Pair(10, saturatedFilter)
    });

    /**
     * Holds no state; its constructor ignores the marker argument, so null is accepted.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
