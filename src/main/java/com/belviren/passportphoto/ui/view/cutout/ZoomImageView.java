/*
 * Draws the background through an image matrix built from a zoom factor and a translation. The
 * scale detector changes the zoom around the fingers' focus, onTouchEvent adds one-finger drags to
 * the translation, and applyMatrix clamps the translation, builds the matrix and passes the shown
 * part as fractions to the first ThumbnailImageView inside the thumbnail. A new drawable resets
 * zoom and translation. applyMatrix does nothing until a drawable and a non-zero size both exist,
 * so onSizeChanged applies it once the view has been laid out.
 */
package com.belviren.passportphoto.ui.view.cutout;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The custom background, stretched to the view. Two fingers zoom it (1x to 4x) and one finger
 * moves it, the image always covering the view. The thumbnail set here shows and hides with this
 * view, and a ThumbnailImageView in it frames the part shown.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom on top of the image stretched to the view, kept between 1 and MAX_ZOOM by onScale.
     */
    private float zoom = 1f;
    /** Translation of the zoomed image, between the view size minus the zoomed size and 0. */
    private float translateX;
    private float translateY;
    /**
     * Pointer position from the previous event, updated on every event so each move adds only its
     * own delta.
     */
    private float lastX;
    private float lastY;
    /**
     * Either a ThumbnailImageView or a group containing one; its visibility follows this view's
     * visibility.
     */
    private View thumbnail;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped first, so that the focus correction below uses the zoom that is actually
                // applied.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // Keeps the point between the fingers in place.
                translateX = detector.getFocusX() - (detector.getFocusX() - translateX) * newZoom / zoom;
                translateY = detector.getFocusY() - (detector.getFocusY() - translateY) * newZoom / zoom;
                zoom = newZoom;
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * The thumbnail view, or a layout holding one, that mirrors this view.
     */
    public void setThumbnail(View thumbnail) {
        this.thumbnail = thumbnail;
        // Copies the current visibility now, since later changes only arrive through
        // setVisibility; applyMatrix then sends the current viewport.
        thumbnail.setVisibility(getVisibility());
        applyMatrix();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (thumbnail != null) {
            thumbnail.setVisibility(visibility);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed at the top-left.
        zoom = 1f;
        translateX = 0;
        translateY = 0;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the drag below is skipped while it is scaling,
        // so a pinch does not also pan.
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            translateX += x - lastX;
            translateY += y - lastY;
            applyMatrix();
        }
        // After a finger lifts, the next move starts from the remaining finger.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true claims the whole gesture, so the later move events arrive here.
        return true;
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The clamp keeps the image covering the view: with width 1000 at zoom 2, translateX may
        // run from -1000 to 0.
        translateX = Math.max(width - width * zoom, Math.min(0, translateX));
        translateY = Math.max(height - height * zoom, Math.min(0, translateY));
        // Separate x and y scales stretch the drawable to the view's shape, and zoom then
        // multiplies both.
        matrix.setScale(zoom * width / drawable.getIntrinsicWidth(), zoom * height / drawable.getIntrinsicHeight());
        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
        ThumbnailImageView thumbnailImage = findThumbnailImage(thumbnail);
        if (thumbnailImage != null) {
            float shownWidth = width * zoom;
            float shownHeight = height * zoom;
            // Example: width 1000, zoom 2, translateX -500 gives left 500/2000 = 0.25 and right
            // 1500/2000 = 0.75, so the middle half is framed.
            thumbnailImage.setViewport(-translateX / shownWidth, -translateY / shownHeight,
                    (width - translateX) / shownWidth, (height - translateY) / shownHeight);
        }
    }

    private static ThumbnailImageView findThumbnailImage(View view) {
        // Searches depth-first and returns the first match; a null view, or one without such a
        // descendant, gives null.
        if (view instanceof ThumbnailImageView) {
            return (ThumbnailImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ThumbnailImageView found = findThumbnailImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
