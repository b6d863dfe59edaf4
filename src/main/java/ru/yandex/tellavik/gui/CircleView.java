/*
 * Draws a single filled circle in the yellow dialog colour, centred on the middle of the bottom
 * edge, so only its upper half shows; animators change radius and redraw it.
 */
package ru.yandex.tellavik.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import ru.syreno.zeasn.tv.R;

class CircleView extends View {

        @NonNull
        public final Paint paint = new Paint();

        public float radius;

        public CircleView(final Context context, final AttributeSet nonNullAttributeSet) {
            this(context, nonNullAttributeSet, 0);
        }

        public CircleView(final Context context, final AttributeSet nonNullAttributeSet, int style) {
            super(context, nonNullAttributeSet, style);

            paint.setStyle(Paint.Style.FILL);

            paint.setColor(getResources().getColor(R.color.ysk_recognizer_dialog_yellow));
        }

        @Override
        public void onDraw(final Canvas canvas) {
            // A zero radius defaults to one third of the view height on the first draw.
            if (radius == 0f) {
                radius = getHeight() / 3;
            }

            // The centre sits at y = getHeight(), so the lower half falls outside the view.
            canvas.drawCircle(getWidth() / 2, getHeight(), radius, paint);
        }

    }
