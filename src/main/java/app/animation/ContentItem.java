/*
 * Content elements that carry a weight: plain text, an icon with a no-argument action, and a bare
 * icon item. Each subclass has a constructor taking a bit mask in which its own bit makes the
 * weight 1 instead of the value passed.
 */
package app.animation;

import androidx.annotation.DrawableRes;

/**
 * Базовый класс элементов контента с весом [weight].
 */
public abstract class ContentItem {
    public final int weight;

    public ContentItem(int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this.weight = i;
    }
    public final static class TextItem extends ContentItem {
        public final String text;
        /**
         * Bit 2 of mask selects weight 1. For example, new TextItem("a", 5, 2) has weight 1, while
         * the same call with mask 0 has weight 5.
         */
        public TextItem(String str, int weight, int mask) {
            super((mask & 2) != 0 ? 1 : weight, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
            this.text = str;
        }
    }
    public final static class ActionItem extends ContentItem {
        @DrawableRes
        public final int iconRes;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

        /**
         * Bit 4 of mask selects weight 1. For example, weight 3 with mask 4 gives 1, and with mask
         * 0 gives 3.
         */
        public ActionItem(int logo, kotlin.jvm.functions.Function0 function0, int weight, int mask) {
            super((mask & 4) != 0 ? 1 : weight, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "action");
            this.iconRes = logo;
            this.action = function0;
        }

        public ActionItem(@DrawableRes int logo, kotlin.jvm.functions.Function0<kotlin.Unit> function0, int weight) {
            super(weight, null);
            this.iconRes = logo;
            this.action = function0;
        }
    }
    public final static class IconItem extends ContentItem {
        public IconItem(int weight) {
            super(weight, null);
        }

        /**
         * Bit 1 of mask selects weight 1; other bits leave the weight as given.
         */
        public IconItem(int weight, int mask) {
            super((mask & 1) != 0 ? 1 : weight, null);
        }
    }
}
