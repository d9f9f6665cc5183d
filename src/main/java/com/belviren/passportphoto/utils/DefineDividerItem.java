/*
 * Works with a RecyclerView in two phases. getItemOffsets reserves space around each item from the
 * divider's intrinsic height or width. onDraw then paints the divider into the gap above or to the
 * left of each attached child. The orientation field chooses which pair of helpers runs in both
 * phases, and it starts as vertical. mBounds is scratch state shared by every draw pass.
 */
package com.belviren.passportphoto.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves space for a divider drawable around list items and paints it there. The divider is
 * given at construction.
 */
public class DefineDividerItem extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation = LinearLayoutManager.VERTICAL;
    /**
     * Reused for every child on every draw, so drawing allocates nothing. Its contents are only
     * meaningful within one loop iteration.
     */
    private final Rect mBounds = new Rect();
    /**
     * The default -1 is RecyclerView's no-position value, so ordinary items do not match it.
     */
    private int mSpecialPosition = -1;
    /**
     * Total extra space given to the special item. Example: an offset of 40 with a 2-pixel divider
     * gives a top inset of 2 and a bottom inset of 38, so the total is still 40.
     */
    private int mSpecialOffset = 0;

    public DefineDividerItem(@NonNull Drawable divider) {
        this.divider = divider;
    }

    /**
     * Horizontal mirror of the vertical case. Each item reserves the divider width on its left,
     * which is where drawHorizontal paints the divider.
     */
    private void setHorizontalOffsets(Rect outRect, int widthSize, int childPosition, int lastPosition) {
        // The final item gets the divider width on both sides.
        if (childPosition == lastPosition) {
            outRect.set(widthSize, 0, widthSize, 0);
        } else {
            outRect.set(widthSize, 0, 0, 0);
        }
    }

    /**
     * Every item gets the divider height above it, matching where drawVertical paints. The last
     * item also gets that height below it, so the list ends with a divider-sized gap.
     */
    private void setVerticalOffsets(Rect outRect, int heightSize, int childPosition, int lastPosition) {
        if (childPosition == lastPosition) {
            outRect.set(0, heightSize, 0, heightSize);
        } else {
            if (childPosition == mSpecialPosition) {
                outRect.set(0, heightSize, 0, mSpecialOffset - heightSize);
            } else {
                outRect.set(0, heightSize, 0, 0);
            }
        }
    }

    /**
     * Clips to the parent's padded area so dividers do not draw into the padding. For each
     * attached child, it paints the divider in the strip just left of the child, measured back
     * from the right edge of the child's decorated bounds.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        canvas.clipRect(parent.getPaddingLeft(), top,
                parent.getRight() - parent.getPaddingRight(), bottom);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right;
            final int width = child.getMeasuredWidth();
            final int left = right - width;
            // Example for a child with no right margin: a decorated right edge of 300, a child
            // width of 100 and a divider width of 4 give left = 200, so the divider covers 196 to
            // 200, which is the reserved left inset.
            divider.setBounds(left - divider.getIntrinsicWidth(), top, left, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Draws horizontal padding for the divider relative to the parent RecyclerView padding,
        // if present.
        canvas.save();
        // left and right also serve as the divider's horizontal bounds, so each divider spans the
        // full padded width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        canvas.clipRect(left, parent.getPaddingTop(), right,
                parent.getHeight() - parent.getPaddingBottom());

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int bottom = mBounds.bottom;
            final int height = child.getMeasuredHeight();
            final int top = bottom - height;
            // Example: a decorated bottom of 500, a child height of 120 and a 2-pixel divider give
            // a divider spanning 378 to 380, just above the child. Nothing is painted in the extra
            // gap below the last item or the special item.
            divider.setBounds(left, top - divider.getIntrinsicHeight(), right, top);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 返回某一个位置的item周边的间隙（item本身的高度或者宽度+上下左右间隙=矩形区域）
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        /**
         * 获取分割线控件的尺寸，然后将其设置到每一个Item控件周边，此方法将会在measure和layout方法调用之前调用
         */
        final int childPosition = parent.getLayoutManager().getPosition(view);
        // A layout manager and an adapter must both be set, because neither is checked for null
        // here. The adapter position is compared with the adapter's count, so the last item is
        // found even when only part of the list is attached. For example, with 10 items,
        // lastPosition is 9.
        final int lastPosition = parent.getAdapter().getItemCount() - 1;

        if (orientation == LinearLayoutManager.VERTICAL) {
            setVerticalOffsets(outRect, divider.getIntrinsicHeight(), childPosition, lastPosition);
        } else {
            setHorizontalOffsets(outRect, divider.getIntrinsicWidth(), childPosition, lastPosition);
        }
    }

    /**
     * 绘制分割线，因为此方法在绘制ItemView之前将会调用，如果此方法的绘制在ItemView上面的话，那么就会将ItemView内容覆盖掉
     *
     * @param canvas 画布，在此画布上进行绘制，RecyclerView的宽度，高度
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Skipped while no layout manager is set. This pass runs before the children draw, so the
        // dividers sit beneath item content.
        if (parent.getLayoutManager() != null && divider != null) {
            // 在这里进行绘制
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawVertical(canvas, parent);
            } else {
                drawHorizontal(canvas, parent);
            }
        }

    }
}
