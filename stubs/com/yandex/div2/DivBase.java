/*
 * Every getter gives a fixed value, so subclasses such as DivContainer report none of their own
 * properties: lists come back empty and all others null.
 */
package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

import java.util.Collections;
import java.util.List;

import validation.DivBaseProperties;

/**
 * Stand-in for the properties every div of the div SDK has (the SDK is not in the tree): a div
 * with none of them set, and no extensions, actions or tooltips.
 */
public abstract class DivBase implements DivBaseProperties {
    @Override
    public List<DivVisibilityAction> getVisibilityActions() {
        // Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public Expression<Integer> getAlpha() {
        return null;
    }

    @Override
    public DivEdgeInsets getMargins() {
        return null;
    }

    @Override
    public Expression<Integer> getColumnSpan() {
        return null;
    }

    @Override
    public List<DivExtension> getExtensions() {
        return Collections.emptyList();
    }

    @Override
    public List<DivBackground> getBackgrounds() {
        return Collections.emptyList();
    }

    @Override
    public Expression<DivAlignmentVertical> getAlignmentVertical() {
        return null;
    }

    @Override
    public DivSize getHeight() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Expression<DivVisibility> getVisibility() {
        return null;
    }

    @Override
    public DivSize getWidth() {
        return null;
    }

    @Override
    public Expression<Double> getRotation() {
        return null;
    }

    @Override
    public DivFocus getFocus() {
        return null;
    }

    @Override
    public DivAccessibility getAccessibility() {
        return null;
    }

    @Override
    public DivEdgeInsets getPaddings() {
        return null;
    }

    @Override
    public List<DivAction> getActions() {
        return Collections.emptyList();
    }

    @Override
    public Expression<DivAlignmentHorizontal> getAlignmentHorizontal() {
        return null;
    }

    @Override
    public List<DivTooltip> getTooltips() {
        return Collections.emptyList();
    }

    @Override
    public DivVisibilityAction getVisibilityAction() {
        return null;
    }

    @Override
    public DivAppearanceTransition getAppearanceAnimation() {
        return null;
    }

    @Override
    public DivBorder getBorder() {
        return null;
    }

    @Override
    public DivAppearanceTransition getDisappearanceAnimation() {
        return null;
    }

    @Override
    public DivChangeTransition getChangeTransition() {
        return null;
    }
}
