/*
 * Shrinks a TextView's font until its text fits the view's inner area, and optionally trims the
 * start of the text behind an ellipsis when even the minimum size overflows. Size and text changes
 * set needsResize, and onLayout then calls resizeText with the space left after compound padding.
 * setText also calls resizeText straight away. resizeText tries candidate sizes through
 * measureTextHeight, which lays the text out on a copied paint using the view's current line
 * spacing. defaultTextSize follows every setTextSize call, including the one resizeText itself
 * makes.
 */
package ru.yandex.tellavik.gui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ru.syreno.zeasn.tv.R;

class AutoResizeTextView extends TextView {

    public interface AutoResizeListener {

    }

    /**
     * Set when the size or text changes, so the next onLayout resizes even if the bounds did not
     * change.
     */
    public boolean needsResize = false;

    /**
     * Upper bound in pixels; zero or less means no cap beyond defaultTextSize.
     */
    public float maxTextSize = 0;
    /**
     * Floor in pixels that the shrinking loop never goes below.
     */
    public float minTextSize = 20;
    public float defaultTextSize;
    public float lineSpacingMultiplier = 0.9f;
    public float lineSpacingExtra = 0f;
    public boolean ellipsize = true;
    public AutoResizeListener resizeListener;

    @SuppressWarnings("unused")
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @SuppressWarnings("unused")
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultTextSize = getTextSize();
    }


    /**
     * Returns the pixel height of the text laid out at the given width and size. The paint is
     * copied so the view's own paint keeps its size.
     */
    public final int measureTextHeight(CharSequence text, TextPaint paint, int maxWidth, float textSize) {
        TextPaint painter = new TextPaint(paint);
        painter.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, painter, maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

    public void resizeText(int availableWidth, int availableHeight) {
        CharSequence text = getText();

        // There is nothing to fit for empty text or a non-positive area. defaultTextSize is still
        // zero while the superclass constructor runs setText, before this class's constructor
        // assigns it.
        if (text == null || text.length() == 0 || availableHeight <= 0 || availableWidth <= 0 || defaultTextSize == 0) {
            return;
        }

        // Measures the text as it will be displayed after the transformation method is applied.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }

        TextPaint textPaint = getPaint();
        textPaint.getTextSize();
        // Starting size examples: defaultTextSize 40 with maxTextSize 30 gives 30; maxTextSize 0
        // gives 40.
        float targetTextSize = maxTextSize > 0 ? Math.min(defaultTextSize, maxTextSize) : defaultTextSize;
        int textHeight = measureTextHeight(text, textPaint, availableWidth, targetTextSize);

        // Steps down by 2 px and clamps at minTextSize. From 30 with floor 20 it tries 28, 26, and
        // so on down to 20; with floor 21, the step from 22 lands on 21, not 20.
        while (textHeight > availableHeight && targetTextSize > minTextSize) {
            targetTextSize = Math.max(targetTextSize - 2, minTextSize);
            textHeight = measureTextHeight(text, textPaint, availableWidth, targetTextSize);
        }

        // Trimming happens only when the floor has been reached and the text still overflows.
        if (ellipsize && targetTextSize == minTextSize && textHeight > availableHeight) {
            TextPaint painter = new TextPaint(textPaint);
            StaticLayout layout = new StaticLayout(text, painter, availableWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

            if (layout.getLineCount() > 0) {
                // getLineForVertical returns the line at the bottom edge; a result below zero
                // means not even one line fits, so the text is cleared.
                int lastLine = layout.getLineForVertical(availableHeight) - 1;

                if (lastLine < 0) {
                    setText("");
                } else {
                    String newText = text.toString();
                    // Drops one leading character per pass and re-measures until the remainder
                    // fits or is empty.
                    while (textHeight > availableHeight && newText.length() > 0) {
                        newText = newText.substring(1, newText.length());
                        textHeight = measureTextHeight(newText, getPaint(), availableWidth, targetTextSize);
                    }
                    // The ellipsis takes the place of the first three remaining characters, or of
                    // all of them if fewer remain. This setText call re-enters resizeText through
                    // the override below.
                    setText("..." + newText.subSequence(Math.min(3, newText.length()), newText.length()));
                }
            }
        }

        // Goes through this class's setTextSize override, so defaultTextSize also becomes
        // targetTextSize.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        if (resizeListener != null) {
            // A non-null listener must be a FragmentTextCallback, or this cast throws
            // ClassCastException.
            FragmentTextCallback callback = (FragmentTextCallback ) resizeListener;

            BaseSpeakFragment fragment = callback.fragment;
            if (fragment.partialResultText != null) {
                Resources resources = fragment.getResources();
                // isDismissed limits the padding change to once per callback: it happens the first
                // time the size drops below the main text size dimension.
                if (targetTextSize < resources.getDimensionPixelSize(R.dimen.ysk_main_text_size)
                        && !callback.isDismissed) {

                    callback.isDismissed = true;
                    int padding = resources.getDimensionPixelOffset(R.dimen.ysk_small_text_side_padding);
                    callback.fragment.partialResultText.setPadding(padding, padding, padding, padding);
                }
            }
        }

        needsResize = false;
    }

    /**
     * Resize the text when the layout changed or a resize is pending
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            // The limits exclude compound padding, which includes the space taken by any compound
            // drawables.
            int heightLimit = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            int widthLimit = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // Only flags the resize; the work happens in the following onLayout.
            needsResize = true;
        }
    }


    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsResize = true;
        // Restores the unshrunk size and caps further fitting there. Calling super.setTextSize
        // bypasses this class's override, so defaultTextSize itself is left unchanged.
        if (defaultTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            maxTextSize = defaultTextSize;
        }
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels, so defaultTextSize is always in px whatever unit the caller
        // used.
        defaultTextSize = getTextSize();
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        defaultTextSize = getTextSize();
    }


    @Override
    public void setLineSpacing(float add, float multiplier) {
        super.setLineSpacing(add, multiplier);
        // Stored so that measurements use the same spacing the view draws with.
        lineSpacingMultiplier = multiplier;
        lineSpacingExtra = add;
    }


    @Override
    public void setText(final CharSequence text, final BufferType type) {
        super.setText(text, type);
        // Uses plain padding, unlike onLayout. Before the first layout the width is zero, so
        // resizeText returns at once.
        int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }


}
