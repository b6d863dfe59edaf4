/*
 * Contract for page sizing in a pager: selection callbacks, per-position scale updates, size and
 * spacing lookups, and a rectangle computed from two coordinates.
 */
package app.pager;

import android.graphics.RectF;

/**
 * Настройка размеров страниц представлена контрактом
 */
public interface PageLayout {

    void onPageSelected(int position);

    void setScale(int position, float scale);

    void onPageDeselected(int position);

    int getPageIndex(int position);

    float getPageWidth(int position);

    float getPageSpacing(int position);

    float getPageHeight(int position);

    RectF getPageRect(float scrollY, float offset);
}
