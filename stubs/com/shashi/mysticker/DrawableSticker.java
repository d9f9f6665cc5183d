// Stand-in for com.shashi.mysticker: small working replacement (a drawable placed by a matrix)
package com.shashi.mysticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    final Drawable drawable;
    final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The sticker's bounds on the view. */
    RectF mappedBounds() {
        RectF rect = new RectF(drawable.getBounds());
        matrix.mapRect(rect);
        return rect;
    }
}
