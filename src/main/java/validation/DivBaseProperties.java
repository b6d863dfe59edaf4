/*
 * Declares the read-only properties a div element exposes: size, margins and paddings, alignment,
 * visibility, backgrounds and border, actions, tooltips, accessibility, focus and transition
 * animations. Several scalar properties come wrapped in Expression rather than as plain values,
 * while lists and nested objects are returned directly.
 */
package validation;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivAlignmentHorizontal;
import com.yandex.div2.DivAlignmentVertical;
import com.yandex.div2.DivAppearanceTransition;
import com.yandex.div2.DivBackground;
import com.yandex.div2.DivBorder;
import com.yandex.div2.DivChangeTransition;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivExtension;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivSize;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivVisibility;
import com.yandex.div2.DivVisibilityAction;

import java.util.List;

public interface DivBaseProperties {
    List<DivVisibilityAction> getVisibilityActions();

    Expression<Integer> getAlpha();

    /**
     * Margins and paddings share the DivEdgeInsets type, so only the getter tells them apart.
     */
    DivEdgeInsets getMargins();

    Expression<Integer> getColumnSpan();

    List<DivExtension> getExtensions();

    List<DivBackground> getBackgrounds();

    Expression<DivAlignmentVertical> getAlignmentVertical();

    DivSize getHeight();

    String getId();

    Expression<DivVisibility> getVisibility();

    DivSize getWidth();

    Expression<Double> getRotation();

    DivFocus getFocus();

    DivAccessibility getAccessibility();

    DivEdgeInsets getPaddings();

    List<DivAction> getActions();

    Expression<DivAlignmentHorizontal> getAlignmentHorizontal();

    List<DivTooltip> getTooltips();

    /**
     * Separate from the list from getVisibilityActions; this interface does not tie the two
     * together.
     */
    DivVisibilityAction getVisibilityAction();

    /**
     * Appearance and disappearance share one transition type, while getChangeTransition uses
     * DivChangeTransition.
     */
    DivAppearanceTransition getAppearanceAnimation();

    DivBorder getBorder();

    DivAppearanceTransition getDisappearanceAnimation();

    DivChangeTransition getChangeTransition();
}
