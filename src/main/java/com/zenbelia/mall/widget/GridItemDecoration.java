/*
 * Reserves space for a divider drawable before each item except position 0: above it for
 * orientation 1, left of it for orientation 0. onDrawOver then paints the drawable above and to
 * the left of every visible child, on top of the items. A null divider turns off both steps.
 */
package com.zenbelia.mall.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *GridView 条目一个小分隔符
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider; //分隔线Drawable

    private int orientation; //方向。0 横向  1 纵向

    public GridItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        // Position 0 gets no offset, and orientation values other than 0 or 1 get none either.
        if (parent.getChildLayoutPosition(view) < 1) {  //如果是第一个则没有上或左分隔线
            return;
        }

        if (orientation == 1) {
            // The offset equals the drawable's intrinsic size, and a drawable without one reports
            // -1.
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == 0) {
            outRect.left = divider.getIntrinsicWidth();
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        int childCount = parent.getChildCount();
        int width = parent.getWidth();

        // Drawing does not check orientation: both bands are painted for every child, including
        // the first.
        for (int i = 0; i < childCount; i++) {  //遍历所有的view，绘制左侧和上方的分隔线
            View childView = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int left = parent.getPaddingLeft() + childView.getPaddingLeft();

            // The top band ends at the child's top minus its top margin and spans from the left
            // padding sum to the full parent width.
            int bottom = childView.getTop() - params.topMargin; // 上方分隔线的底部位于view顶部
            int top = bottom - divider.getIntrinsicHeight();

            int leftTop = childView.getTop() + params.topMargin; //左侧分隔线的top值是view顶部位置
            int leftBottom = childView.getBottom() + params.bottomMargin;
            int right = childView.getLeft() - params.leftMargin;

            // The left band ends at the child's left edge minus its left margin and is the
            // drawable's intrinsic width wide.
            int left1 = right - divider.getIntrinsicWidth();
            divider.setBounds(left1, leftTop, right, leftBottom);
            divider.draw(canvas);

            // The same drawable is reused, so its bounds must be set again before the second draw.
            divider.setBounds(left, top, width, bottom);
            divider.draw(canvas);

        }
    }
}
