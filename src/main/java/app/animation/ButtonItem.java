/*
 * Describes the buttons of a button block and builds them. ButtonItem holds what every button
 * shares (icon drawable or resource, alignment, weight, focus and click handlers), and each of six
 * final subclasses adds one kind of content. ButtonBuilder collects settings through chained
 * setters, and build() makes the subclass matching the first content set in a fixed priority
 * order. ButtonFactory starts builders from one piece of content. Since ButtonItem and
 * ButtonBuilder are both ButtonProviders, a caller can pass either a ready button or a builder
 * that is built only when invoked.
 */
package app.animation;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import ru.syreno.tv.presentation.base.view.ButtonAlign;

/**
 * Класс, описывающий кнопку, которая будет отображена в кнопочном блоке.
 *
 * Кнопка сама является [ButtonProvider], поэтому [ButtonItem.invoke] возвращает ее же.
 */
public abstract class ButtonItem implements ButtonProvider {
    /**
     * Shared static factory, so a button can be started as ButtonItem.factory.withTextRes(...)
     * without creating a factory each time.
     */
    public static final ButtonFactory factory = new ButtonFactory(null);

    public final int weight;
    /**
     * When built by ButtonBuilder, at most one of icon and iconRes is non-null, because each icon
     * setter clears the other.
     */
    public final Drawable icon;

    public final Integer iconRes;
    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick;
    public final Function2<View, Boolean, kotlin.Unit> onFocus;
    public final ButtonAlign align;

    /**
     * Takes handlers already narrowed to the exact View and Boolean types. Subclasses check align
     * for null only after this call returns, but a null align still aborts their construction.
     */
    public ButtonItem(Drawable drawable, Integer num, ButtonAlign buttonAlign, int i, Function2 function2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this.icon = drawable;
        this.iconRes = num;
        this.align = buttonAlign;
        this.weight = i;
        this.onFocus = function2;
        this.onClick = function1;
    }

    /**
     * Lets a finished button stand wherever a ButtonProvider is expected; invoking it yields this
     * same instance, not a new one.
     */
    @Override
    public ButtonItem invoke() {
        return this;
    }

    /**
     * Класс для описания кнопки, контент - разметка из ресурса.
     */
    public static final class FallbackLayoutButton extends ButtonItem {
        public final int layoutResId;

        /**
         * Like every subclass, construction fails if align is null; the content value itself is
         * not null-checked here.
         */
        public FallbackLayoutButton(int i, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i2, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i2, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.layoutResId = i;
        }
    }

    /**
     * Класс для описания кнопки, контент [View].
     */
    public static final class ViewLayoutButton extends ButtonItem {
        public final View layoutView;

        public ViewLayoutButton(View view, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.layoutView = view;
        }
    }

    /**
     * Класс для описания кнопки, контент - разметка из ресурса.
     */
    public static final class LayoutResButton extends ButtonItem {
        public final int layoutRes;

        public LayoutResButton(int i, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i2, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i2, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.layoutRes = i;
        }
    }

    /**
     * Класс для описания кнопки, контент [View].
     */
    public static final class ViewButton extends ButtonItem {
        public final View view;

        public ViewButton(View view, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.view = view;
        }
    }

    /**
     * Класс для описания кнопки, контент - текст из ресурса.
     */
    public static final class TextResButton extends ButtonItem {
        public final int textRes;

        public TextResButton(int i, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i2, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i2, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.textRes = i;
        }
    }

    /**
     * Класс для описания кнопки, контент - текст.
     */
    public static final class TextButton extends ButtonItem {
        public final CharSequence text;

        public TextButton(CharSequence text, Drawable drawable, Integer num, ButtonAlign buttonAlign, int i, Function2<? super View, ? super Boolean, kotlin.Unit> function2, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            super(drawable, num, buttonAlign, i, function2, function1, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonAlign, "align");
            this.text = text;
        }
    }

    /**
     * Класс-билдер для [ButtonItem].
     */
    public static final class ButtonBuilder implements ButtonProvider {
        public Drawable icon;
        @DrawableRes
        public Integer iconRes;
        public CharSequence text;
        @StringRes
        public Integer textRes;
        public View view;
        @LayoutRes
        public Integer layoutRes;
        @LayoutRes
        public Integer fallbackLayoutRes;
        public View layoutView;
        public kotlin.jvm.functions.Function2<? super View, ? super Boolean, kotlin.Unit> onFocus;
        public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onClick;
        /**
         * weight starts at 0, and align starts at ButtonAlign's default in both constructors.
         */
        public int weight;
        public ButtonAlign align;

        /**
         * Both constructors do the same thing; ButtonFactory uses the one taking the marker
         * argument.
         */
        public ButtonBuilder() {
            Objects.requireNonNull(ButtonAlign.Companion);
            this.align = ButtonAlign.Companion.getDEFAULT();
        }

        public ButtonBuilder(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            Objects.requireNonNull(ButtonAlign.Companion);
            this.align = ButtonAlign.Companion.getDEFAULT();
        }


        /**
         * Задать ресурс иконки кнопки.
         */
        public final ButtonBuilder setIconRes(@DrawableRes int i) {
            // Clearing the drawable makes the last icon setter called win; for example, setIcon(d)
            // followed by setIconRes(r) leaves only r.
            this.icon = null;
            this.iconRes = Integer.valueOf(i);
            return this;
        }

        /**
         * Задать [Drawable] иконки кнопки.
         */
        public final ButtonBuilder setIcon(Drawable drawable) {
            // A null drawable fails here; clearing iconRes keeps the two icon sources exclusive.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "background");
            this.icon = drawable;
            this.iconRes = null;
            return this;
        }

        /**
         * Выбор контента для кнопки и составление параметров [ButtonItem], который будет использован при отображении.
         *
         * @return экземпляр описания кнопки, который будет использован при отображении.
         */
        public final ButtonItem build() {
            // Content priority is text, textRes, view, layoutRes, layoutView, then
            // fallbackLayoutRes; the first non-null one wins and the rest are ignored. For
            // example, a builder from withLayoutRes(L) that later gets text yields a TextButton,
            // and L is dropped. Icon, alignment, weight and handlers are copied into whichever
            // subclass is made.
            Drawable drawable = this.icon;
            Integer num = this.iconRes;
            ButtonAlign buttonAlign = this.align;
            int i = this.weight;
            kotlin.jvm.functions.Function2<? super View, ? super Boolean, kotlin.Unit> focus = this.onFocus;
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> click = this.onClick;
            // The method references adapt the wildcard-typed handlers to the exact View and
            // Boolean types the item fields declare; a null handler stays null rather than
            // becoming a wrapper.
            Function2<View, Boolean, kotlin.Unit> function2 = focus == null ? null : focus::invoke;
            kotlin.jvm.functions.Function1<View, kotlin.Unit> function1 = click == null ? null : click::invoke;
            ButtonItem textButton = this.text != null ? new TextButton(this.text, drawable, num, buttonAlign, i, function2, function1) : null;
            if (textButton == null && this.textRes != null) {
                textButton = new TextResButton(this.textRes.intValue(), drawable, num, buttonAlign, i, function2, function1);
            }
            if (textButton == null && this.view != null) {
                textButton = new ViewButton(this.view, drawable, num, buttonAlign, i, function2, function1);
            }
            if (textButton == null && this.layoutRes != null) {
                textButton = new LayoutResButton(this.layoutRes.intValue(), drawable, num, buttonAlign, i, function2, function1);
            }
            if (textButton == null && this.layoutView != null) {
                textButton = new ViewLayoutButton(this.layoutView, drawable, num, buttonAlign, i, function2, function1);
            }
            // fallbackLayoutRes is consulted last, so it only applies when every other content
            // field is absent.
            if (textButton == null) {
                Integer num2 = this.fallbackLayoutRes;
                textButton = num2 != null ? new FallbackLayoutButton(num2.intValue(), drawable, num, buttonAlign, i, function2, function1) : null;
            }
            if (textButton != null) {
                return textButton;
            }
            // Reached only when none of the six content fields was set, for example a builder made
            // with new ButtonBuilder() that was given only an icon.
            throw new IllegalStateException("Impossible case");
        }

        /**
         * Действие, исполняемое при нажатии на кнопку.
         */
        public final ButtonBuilder setOnClick(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            // Accepts null, which clears the handler; onClick(...) below makes the same
            // assignment.
            this.onClick = function1;
            return this;
        }

        public final ButtonBuilder onClick(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1) {
            this.onClick = function1;
            return this;
        }

        /**
         * Unlike setOnFocus, this accepts null, which clears the focus handler.
         */
        public final ButtonBuilder onFocus(kotlin.jvm.functions.Function2<? super View, ? super Boolean, kotlin.Unit> function2) {
            this.onFocus = function2;
            return this;
        }

        /**
         * Обработчик смены фокуса на этой кнопке.
         */
        public final ButtonBuilder setOnFocus(Function2<? super View, ? super Boolean, kotlin.Unit> function2) {
            // Rejects null; of the two focus setters, only onFocus(...) can clear the handler.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "onFocus");
            this.onFocus = function2;
            return this;
        }

        /**
         * Builds a new ButtonItem on every call, so a builder passed as a ButtonProvider reflects
         * field changes made before it is invoked. It throws like build() when no content is set.
         */
        @Override
        public ButtonItem invoke() {
            return build();
        }
    }

    /**
     * Фабричный класс для разных способов создания [ButtonItem].
     */
    public static final class ButtonFactory {
        /**
         * The factory is stateless; each method returns a fresh builder with one content field
         * preset.
         */
        public ButtonFactory() {
        }

        /**
         * Ресурс разметки [LayoutRes], который будет положен в кнопку; возвращает билдер для задания
         * параметров кнопки.
         */
        public final ButtonBuilder withLayoutRes(@LayoutRes int i) {
            // Stores the id as fallbackLayoutRes rather than layoutRes, so it has the lowest
            // priority in build(), and any other content set on the builder replaces it.
            ButtonBuilder buttonBuilder = new ButtonBuilder(null);
            buttonBuilder.fallbackLayoutRes = Integer.valueOf(i);
            return buttonBuilder;
        }

        /**
         * [View], который будет положен в кнопку; возвращает билдер для задания параметров кнопки.
         */
        public final ButtonBuilder withLayoutView(View view) {
            // Rejects a null view before creating the builder; the result is a ViewLayoutButton
            // unless higher-priority content is added.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "layoutView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "layoutView");
            ButtonBuilder buttonBuilder = new ButtonBuilder(null);
            buttonBuilder.layoutView = view;
            return buttonBuilder;
        }

        /**
         * Текст из ресурса, который будет показан в кнопке; возвращает билдер для задания параметров кнопки.
         */
        public final ButtonBuilder withTextRes(@StringRes int i) {
            // build() turns this into a TextResButton unless text is also set, since text takes
            // priority.
            ButtonBuilder buttonBuilder = new ButtonBuilder(null);
            buttonBuilder.textRes = Integer.valueOf(i);
            return buttonBuilder;
        }

        /**
         * Used for the static factory field; it behaves like the no-argument constructor.
         */
        public ButtonFactory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
