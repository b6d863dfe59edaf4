package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's slider (the SDK is not in the tree): its text style. */
public final class DivSlider extends DivBase {
    public static final class TextStyle {
        public final Expression<Integer> a;
        public final Expression<DivSizeUnit> b;
        public final Expression<DivFontWeight> c;
        public final DivPoint d;
        public final Expression<Integer> e;

        public TextStyle(Expression<Integer> fontSize, Expression<DivSizeUnit> fontSizeUnit, Expression<DivFontWeight> fontWeight, DivPoint offset, Expression<Integer> textColor) {
            this.a = fontSize;
            this.b = fontSizeUnit;
            this.c = fontWeight;
            this.d = offset;
            this.e = textColor;
        }
    }
}
