/*
 * Turns a DivBorder into drawing state for one View: corner radii in pixels, a stroke paint, and
 * two lazily built rounded-rectangle paths. One path clips the content, and the other is inset by
 * half the stroke width and is used to draw the stroke. The constructor computes this state once
 * and subscribes one shared callback to each border expression that is present. updateSize must
 * receive the view size before the paths mean anything. Both updateSize and applyBorder clear the
 * paths, and clipCanvas and drawStroke rebuild them on demand through updatePath. When no path
 * clipping is needed, clipping is handed to a BorderOutlineProvider instead.
 */
package app.div.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Px;

import com.android.billingclient.api.d0_2;
import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer$observeBorder$callback$1;
import com.yandex.div2.DivBorder;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivSizeUnit;
import com.yandex.div2.DivStroke;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.j_2;

import disposable.Subscribable;
import disposable.SubscriptionHelpers;

import obberel.DivUtils;

import app.ui.inflater.InflaterHolder;

import app.disposable.c_2;
import app.disposable.d_2;

import w7.g_2;

public final class BorderDrawer implements Subscribable {
    /**
     * Eight values, an x and a y radius per corner, in the top-left, top-right, bottom-right,
     * bottom-left order that Path.addRoundRect expects; these are the unclamped pixel radii, and
     * updatePath works on a copy.
     */
    public float[] cornerRadii;
    public final View view;
    public final DivBorder border;
    public final g_2 resolver;
    public final DisplayMetrics metrics;
    public final Paint strokePaint = new Paint();
    /**
     * The full view bounds from (0, 0); the clip path and the radius clamping are both built
     * against this rectangle.
     */
    public final RectF contentRect = new RectF();
    public final Path path = new Path();
    /**
     * The view bounds inset by half the stroke width on every side, so a stroke centred on this
     * rectangle ends exactly at the view edge.
     */
    public final RectF strokeBounds = new RectF();
    public final Path strokePath = new Path();
    /**
     * True only when the stroke width resolves to more than zero pixels; it gates drawStroke and
     * forces path clipping.
     */
    public boolean hasStroke;
    public final List<d_2> subscriptions = new ArrayList<>();
    /**
     * Set when the eight radii are not all equal to one reference value; a single-radius outline
     * cannot express that, so path clipping is used instead.
     */
    public boolean hasUnevenCorners;

    public BorderDrawer(DisplayMetrics displayMetrics, View view, g_2 expressionResolver, DivBorder divBorder) {
        this.metrics = displayMetrics;
        this.view = view;
        this.resolver = expressionResolver;
        this.border = divBorder;
        // Computes the paint, radii and clipping mode first, so the view is consistent before any
        // expression is observed.
        applyBorder(divBorder, expressionResolver);
        // One callback instance is shared by all nine observations below.
        DivBorderDrawer$observeBorder$callback$1 borderDrawerObserveBorderCallback1 = new DivBorderDrawer$observeBorder$callback$1(this, divBorder, expressionResolver);
        Expression<Integer> expression = divBorder.cornerRadius;
        d_2 disposableObserve = expression != null ? expression.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        // When the expression is absent, c_2::a is stored in its place, so the constructor adds
        // exactly nine entries through addSubscription.
        if (disposableObserve == null) {
            disposableObserve = c_2::a;
        }
        addSubscription(disposableObserve);
        DivCornersRadius divCornersRadius = divBorder.cornersRadius;
        Expression<Integer> expression2 = divCornersRadius != null ? divCornersRadius.topLeft : null;
        d_2 disposableObserve2 = expression2 != null ? expression2.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve2 == null) {
            disposableObserve2 = c_2::a;
        }
        addSubscription(disposableObserve2);
        DivCornersRadius divCornersRadius2 = divBorder.cornersRadius;
        Expression<Integer> expression3 = divCornersRadius2 != null ? divCornersRadius2.topRight : null;
        d_2 disposableObserve3 = expression3 != null ? expression3.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve3 == null) {
            disposableObserve3 = c_2::a;
        }
        addSubscription(disposableObserve3);
        DivCornersRadius divCornersRadius3 = divBorder.cornersRadius;
        Expression<Integer> expression4 = divCornersRadius3 != null ? divCornersRadius3.bottomRight : null;
        d_2 disposableObserve4 = expression4 != null ? expression4.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve4 == null) {
            disposableObserve4 = c_2::a;
        }
        addSubscription(disposableObserve4);
        DivCornersRadius divCornersRadius4 = divBorder.cornersRadius;
        Expression<Integer> expression5 = divCornersRadius4 != null ? divCornersRadius4.bottomLeft : null;
        d_2 disposableObserve5 = expression5 != null ? expression5.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve5 == null) {
            disposableObserve5 = c_2::a;
        }
        addSubscription(disposableObserve5);
        d_2 disposableObserve6 = divBorder.c.observe(expressionResolver, borderDrawerObserveBorderCallback1);
        addSubscription(disposableObserve6);
        DivStroke divStroke = divBorder.stroke;
        Expression<Integer> expression6 = divStroke != null ? divStroke.color : null;
        d_2 disposableObserve7 = expression6 != null ? expression6.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve7 == null) {
            disposableObserve7 = c_2::a;
        }
        addSubscription(disposableObserve7);
        DivStroke divStroke2 = divBorder.stroke;
        Expression<Integer> expression7 = divStroke2 != null ? divStroke2.width : null;
        d_2 disposableObserve8 = expression7 != null ? expression7.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve8 == null) {
            disposableObserve8 = c_2::a;
        }
        addSubscription(disposableObserve8);
        DivStroke divStroke3 = divBorder.stroke;
        Expression<DivSizeUnit> expression8 = divStroke3 != null ? divStroke3.unit : null;
        d_2 disposableObserve9 = expression8 != null ? expression8.observe(expressionResolver, borderDrawerObserveBorderCallback1) : null;
        if (disposableObserve9 == null) {
            disposableObserve9 = c_2::a;
        }
        addSubscription(disposableObserve9);
        // If the view is already laid out, the bounds are set now; otherwise contentRect stays
        // empty until updateSize is called, and a path built meanwhile clamps every radius to 0.
        float width = view.getWidth();
        float height = view.getHeight();
        if (width > 0.0f && height > 0.0f) {
            updateSize((int) width, (int) height);
        }
    }

    /**
     * Recomputes all border-derived state and clears both paths, so the next clipCanvas or
     * drawStroke rebuilds them from the new values.
     */
    public final void applyBorder(DivBorder divBorder, g_2 expressionResolver) {
        float strokeWidth = getStrokeWidth(divBorder.stroke);
        this.hasStroke = strokeWidth > 0.0f;
        this.strokePaint.setStrokeWidth(strokeWidth);
        Paint paint = this.strokePaint;
        DivStroke divStroke = divBorder.stroke;
        Expression<Integer> expression = divStroke != null ? divStroke.color : null;
        Integer numEvaluate = expression != null ? expression.evaluate(this.resolver) : null;
        // A missing stroke colour becomes 0, which is the fully transparent colour int.
        paint.setColor(numEvaluate != null ? numEvaluate.intValue() : 0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        DisplayMetrics displayMetrics = this.metrics;
        // Each corner uses its own radius from cornersRadius when set and otherwise falls back to
        // the shared cornerRadius, before converting dp to pixels; for example, topLeft 4 with
        // cornerRadius 8 gives 4 dp at top-left and 8 dp at the other three corners.
        DivCornersRadius divCornersRadius = divBorder.cornersRadius;
        Expression<Integer> expression2 = divCornersRadius != null ? divCornersRadius.topLeft : null;
        if (expression2 == null) {
            expression2 = divBorder.cornerRadius;
        }
        float fDpToPx = DivUtils.dpToPx(expression2 != null ? expression2.evaluate(expressionResolver) : null, displayMetrics);
        DivCornersRadius divCornersRadius2 = divBorder.cornersRadius;
        Expression<Integer> expression3 = divCornersRadius2 != null ? divCornersRadius2.topRight : null;
        if (expression3 == null) {
            expression3 = divBorder.cornerRadius;
        }
        float fDpToPx2 = DivUtils.dpToPx(expression3 != null ? expression3.evaluate(expressionResolver) : null, displayMetrics);
        DivCornersRadius divCornersRadius3 = divBorder.cornersRadius;
        Expression<Integer> expression4 = divCornersRadius3 != null ? divCornersRadius3.bottomLeft : null;
        if (expression4 == null) {
            expression4 = divBorder.cornerRadius;
        }
        float fDpToPx3 = DivUtils.dpToPx(expression4 != null ? expression4.evaluate(expressionResolver) : null, displayMetrics);
        DivCornersRadius divCornersRadius4 = divBorder.cornersRadius;
        Expression<Integer> expression5 = divCornersRadius4 != null ? divCornersRadius4.bottomRight : null;
        if (expression5 == null) {
            expression5 = divBorder.cornerRadius;
        }
        float fDpToPx4 = DivUtils.dpToPx(expression5 != null ? expression5.evaluate(expressionResolver) : null, displayMetrics);
        // Bottom-right (fDpToPx4) is placed before bottom-left (fDpToPx3) to follow the clockwise
        // corner order.
        this.cornerRadii = new float[]{fDpToPx, fDpToPx, fDpToPx2, fDpToPx2, fDpToPx4, fDpToPx4, fDpToPx3, fDpToPx3};
        float[] fArr = this.cornerRadii;
        // Compares every entry to the value returned by j_2.d0; if the entries are not all equal,
        // at least one must differ from any single reference, so hasUnevenCorners ends true, as in
        // the 4 dp / 8 dp example.
        float fReference = j_2.d0(fArr);
        float[] fArr2 = this.cornerRadii;
        int length = fArr2.length;
        int i = 0;
        boolean z = true;
        while (true) {
            if (i >= length) {
                break;
            }
            int i2 = i + 1;
            if (!Float.valueOf(fArr2[i]).equals(Float.valueOf(fReference))) {
                z = false;
                break;
            }
            i = i2;
        }
        this.hasUnevenCorners = !z;
        this.strokePath.reset();
        this.path.reset();
        // Outline.setRoundRect accepts only one radius, so outline clipping is chosen only when
        // the corners are even, there is no stroke and d0_2.o(view) is false; otherwise clipping
        // is left to clipCanvas.
        if (needsClipping()) {
            this.view.setClipToOutline(false);
        } else {
            this.view.setOutlineProvider(new BorderOutlineProvider(this));
            this.view.setClipToOutline(true);
        }
    }

    /**
     * Limits radius f to half the smaller side of an f2 by f3 box, and returns 0 when either side
     * is zero or negative; for example, radius 40 in a 100 by 60 box gives min(40, 30) = 30.
     */
    public final float clampCornerRadius(float f, float f2, float f3) {
        if (f3 <= 0.0f || f2 <= 0.0f) {
            return 0.0f;
        }
        float fMin = Math.min(f2, f3) / 2;
        if (f > fMin) {
            InflaterHolder inflaterHolder = InflaterHolder.INSTANCE;
        }
        return Math.min(f, fMin);
    }

    /**
     * Clips the canvas to the rounded content path, building the path first if a reset emptied it;
     * does nothing when the outline provider handles clipping.
     */
    public final void clipCanvas(Canvas canvas) {
        if (!needsClipping()) {
            return;
        }
        if (this.path.isEmpty()) {
            updatePath();
        }
        canvas.clipPath(this.path);
    }

    /**
     * Appends to both paths without resetting them, so it must run only while they are empty,
     * which clipCanvas and drawStroke ensure by checking path.isEmpty().
     */
    public final void updatePath() {
        float[] fArr = this.cornerRadii;
        // Works on a copy, so clamping and stroke insetting never alter cornerRadii, which the
        // outline provider still reads.
        float[] fArr2 = fArr != null ? (float[]) fArr.clone() : null;
        if (fArr2 == null) {
            return;
        }
        int length = fArr2.length;
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            int i3 = i2 + 1;
            fArr2[i2] = clampCornerRadius(fArr2[i2], this.contentRect.width(), this.contentRect.height());
            i2 = i3;
        }
        this.path.addRoundRect(this.contentRect, (float[]) fArr2.clone(), Path.Direction.CW);
        this.path.close();
        if (this.hasStroke) {
            // The stroke path lies half a stroke width inside the view, so each radius shrinks by
            // that amount, floored at 0, to keep the curves concentric; for example, radius 12
            // with a 4 px stroke becomes 10.
            float strokeWidth = getStrokeWidth(this.border.stroke) / 2.0f;
            int length2 = fArr2.length;
            while (i < length2) {
                int i4 = i + 1;
                fArr2[i] = Math.max(0.0f, fArr2[i] - strokeWidth);
                i = i4;
            }
            this.strokePath.addRoundRect(this.strokeBounds, fArr2, Path.Direction.CW);
            this.strokePath.close();
        }
    }

    /**
     * Skipped when the width resolved to zero or less; rebuilding is keyed on path, which
     * updatePath fills together with strokePath.
     */
    public final void drawStroke(Canvas canvas) {
        if (!this.hasStroke) {
            return;
        }
        if (this.path.isEmpty()) {
            updatePath();
        }
        canvas.drawPath(this.strokePath, this.strokePaint);
    }

    @Override
    public List<d_2> getSubscriptions() {
        return this.subscriptions;
    }

    /**
     * Chooses between canvas path clipping and outline clipping; both applyBorder and clipCanvas
     * rely on this value.
     */
    public final boolean needsClipping() {
        return this.hasUnevenCorners || this.hasStroke || d0_2.o(this.view);
    }

    /**
     * Call with the view's width and height in pixels whenever they change; for example, 100 by 50
     * with a 4 px stroke gives strokeBounds (2, 2, 98, 48) and contentRect (0, 0, 100, 50).
     */
    public final void updateSize(int i, int i2) {
        float strokeWidth = getStrokeWidth(this.border.stroke) / 2.0f;
        this.strokeBounds.set(strokeWidth, strokeWidth, i - strokeWidth, i2 - strokeWidth);
        this.contentRect.set(0.0f, 0.0f, i, i2);
        this.strokePath.reset();
        this.path.reset();
    }

    /**
     * Resolves the stroke width to whole pixels: DP and SP units go through their DivUtils
     * conversions, any other unit or no unit uses the raw value, and a missing stroke or width
     * yields 0.
     */
    @Px
    public final int getStrokeWidth(DivStroke divStroke) {
        int iEvaluate;
        DivSizeUnit divSizeUnit = null;
        Expression<DivSizeUnit> expression = divStroke != null ? divStroke.unit : null;
        if (expression != null) {
            divSizeUnit = expression.evaluate(this.resolver);
        }
        if (divSizeUnit == DivSizeUnit.DP) {
            iEvaluate = DivUtils.dpToPx(divStroke.width.evaluate(this.resolver), this.metrics);
        } else if (divSizeUnit == DivSizeUnit.SP) {
            iEvaluate = DivUtils.spToPx(divStroke.width.evaluate(this.resolver), this.metrics);
        } else {
            Expression<Integer> expression2 = divStroke != null ? divStroke.width : null;
            Integer numEvaluate = expression2 != null ? expression2.evaluate(this.resolver) : null;
            iEvaluate = numEvaluate != null ? numEvaluate.intValue() : 0;
        }
        return iEvaluate;
    }

    @Override
    public void addSubscription(d_2 disposable) {
        SubscriptionHelpers.subscribe(this, disposable);
    }

    @Override
    public void detach() {
        SubscriptionHelpers.unsubscribeAll(this);
    }

    @Override
    public void release() {
        SubscriptionHelpers.release(this);
    }
}
