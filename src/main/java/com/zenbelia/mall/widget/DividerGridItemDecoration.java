/*
 * Gives every RecyclerView item a 1-pixel offset on its left, right and bottom, and a top offset
 * only to the item at layout position 0.
 */
package com.zenbelia.mall.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线Decoration
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerSize = 1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //设置 上下左右分割线的大小
        outRect.left = dividerSize;
        outRect.right = dividerSize;
        outRect.bottom = dividerSize;

        //设置第一行的头部分割线大小,其他行无头部分割线
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = dividerSize;
        } else {
            outRect.top = 0;
        }
    }
}
