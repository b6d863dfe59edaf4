/*
 * Implements the page layout from one scale config, holding a single current scale and one
 * reusable rectangle. Size, spacing and index lookups return config values whatever position is
 * passed, and setScale keeps only the last scale for every position. getPageRect centres a card on
 * its two arguments and widens or shifts it by the scale, using one formula for mode 0 and another
 * for every other mode. The selection callbacks do nothing.
 */
package app.pager;

import android.graphics.RectF;

import app.utils.SecurityUtilsKt;

import pagerconfig.PagerScaleConfig;

public final class PageLayoutImpl implements PageLayout {
    
    public final PagerScaleConfig page;

    /**
     * Output of getPageRect: every call overwrites and returns this same instance, so a caller
     * that needs to keep the rectangle must copy it before the next call.
     */
    public final RectF rect;

    public final float baseSize;

    public final int mode;

    public float scale;

    public PageLayoutImpl(PagerScaleConfig page, int mode) {
        switch (mode) {
            case 1: {
                this.mode = mode;
                this.page = page;
                RectF rectF = new RectF();
                this.rect = rectF;
                baseSize = page.baseSize;
                break;
            }
            default: {
                this.mode = mode;
                this.page = page;
                RectF rectF = new RectF();
                this.rect = rectF;
                baseSize = page.baseSize;
                break;
            }
        }
    }

    @Override
    public void setScale(int position, float scale) {
        switch (mode) {
            case 0: {
                this.scale = scale;
                break;
            }
            default:
                this.scale = scale;
                break;
        }
    }

    @Override
    public RectF getPageRect(float scrollY, float offset) {
        switch (mode) {
            case 0: {
                //noinspection UnnecessaryLocalVariable
                float index = offset;

                float baseSize = this.baseSize;

                RectF rect = this.rect;

                // The first argument acts as horizontal centre and the second as vertical centre.
                // The left edge moves right by baseSize times scale (never negative), and the
                // right edge moves by the same amount capped at baseSize; e.g. baseSize 100, scale
                // 0.5, cardWidth 40 and first argument 200 give left 230 and right 270.
                rect.left = (scrollY + SecurityUtilsKt.coerceAtLeastFloat(baseSize * scale, 0F)) - (page.cardWidth / 2.0F);
                rect.top = index - (page.cardHeight / 2.0F);

                float scrollScale = baseSize * scale;
                if (scrollScale > baseSize)
                    scrollScale = baseSize;

                rect.right = (scrollY + scrollScale) + (page.cardWidth / 2.0F);
                rect.bottom = index + (page.cardHeight / 2.0F);

                return rect;
            }
            default: {
                float centerX = scrollY;
                float centerY = offset;

                RectF pageRect = this.rect;

                PagerScaleConfig pageScaleInfo = page;
                pageRect.top = centerY - (pageScaleInfo.pageHeight / 2.0F);

                float size = baseSize;
                // Other modes split the scale at one half: up to 0.5 the right edge grows by
                // 2·size·scale, capped at size, and past it the left edge moves right by (scale −
                // 0.5)·2·size. E.g. with size 100, pageWidth 40 and centre 0, scale 0.25 gives
                // left −20 and right 70, while scale 0.75 gives left 30 and right 120.
                pageRect.right = centerX + (scale * size * 2.0F > size ? size : size * scale * 2.0F) + (pageScaleInfo.pageWidth / 2.0F);
                pageRect.bottom = centerY + (pageScaleInfo.pageHeight / 2.0F);

                float shiftedX = centerX + SecurityUtilsKt.coerceAtLeastFloat((scale - 0.5F) * size * 2, 0F);
                PagerScaleConfig scaleConfig = pageScaleInfo;
                pageRect.left = shiftedX - (scaleConfig.pageWidth / 2.0F);

                return this.rect;
            }
        }
    }

    @Override
    public float getPageHeight(int position) {
        switch (mode) {
            case 0:
                return page.pageHeight;
            default:
                return this.page.pageHeight;
        }
    }

    @Override
    public float getPageWidth(int position) {
        switch (mode) {
            case 0:
                return page.pageWidth;
            default:
                return this.page.pageWidth;
        }
    }

    @Override
    public int getPageIndex(int position) {
        switch (mode) {
            case 0:
                return page.index;
            default:
                return this.page.index;
        }
    }

    @Override
    public float getPageSpacing(int position) {
        switch (mode) {
            case 0:
                return page.spacing;
            default:

                return this.page.spacing;
        }
    }

    @Override
    public void onPageDeselected(int position) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
