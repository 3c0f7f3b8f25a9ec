/*
 * A ViewGroup that places children left to right and starts a new row when the next child would
 * pass the right padding edge. Children in a row are separated by horizontalSpacing, and rows by
 * verticalSpacing. onMeasure measures the visible children and sums the row heights, stopping once
 * the row count exceeds maxLines. onLayout repeats the same wrap rule from the measured sizes and
 * gives children past maxLines zero bounds.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.mall.R;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    // 默认间隔值
    private int horizontalSpacing;

    private int verticalSpacing;

    // 最大行数
    private int maxLines;


    public FlowLayout(Context context) {
        super(context);
        initDefaults(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    /**
     * These values match the fallbacks readAttributes uses when an attribute is absent.
     */
    private void initDefaults(Context context) {

        horizontalSpacing = 20;
        verticalSpacing = 20;
        maxLines = Integer.MAX_VALUE;
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        // Indices 0, 1 and 2 are positions in the R.styleable.FlowLayout array and must line up
        // with the attribute order there.
        horizontalSpacing = a.getDimensionPixelSize(0, 20);
        verticalSpacing = a.getDimensionPixelSize(1, 20);
        maxLines = a.getInt(2, Integer.MAX_VALUE);

        a.recycle();
    }

    /**
     * 测量viewgroup的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 从左侧布局开始
        int width = getPaddingLeft();

        int height = getPaddingTop();

        // 当前行高
        int currentLineHeight = 0;

        // 布局宽度
        final int selfWidth = resolveSize(100, widthMeasureSpec);

        // 行计数器
        int lineCount = 1;


        for (int i = 0; i < getChildCount(); i++) { // 遍历子View

            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // 创建子View的测量规则
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width)
                    , getChildMeasureSpec(heightMeasureSpec,
                    0, child.getLayoutParams().height));

            int childWidth = child.getMeasuredWidth();

            int childHeight = child.getMeasuredHeight();

            // 测量换行处理
            if (width + childWidth + getPaddingRight() > selfWidth) {

                lineCount++;

                // Stopping here keeps the measured height to maxLines rows; the remaining children
                // are not measured in this pass.
                if (lineCount > maxLines) {
                    break;
                }

                width = getPaddingLeft();

                height += currentLineHeight + verticalSpacing;

                currentLineHeight = childHeight;
            }

            // The max is taken after the wrap check, so a child that wraps only counts toward the
            // height of its own row. onLayout does the same, so both passes agree.
            currentLineHeight = Math.max(childHeight, currentLineHeight);

            width += childWidth + horizontalSpacing;
        }

        // The last row's top, plus its tallest child, plus the bottom padding gives the content
        // height, which is then resolved against the height spec.
        int parentHeight = 0 + height + currentLineHeight + getPaddingBottom();

        // 设置viewgoroup的测量大小
        setMeasuredDimension(selfWidth, resolveSize(parentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 布局开始
        int left = getPaddingLeft();

        int top = getPaddingTop();

        // 流式布局的宽度
        final int selfWidth = r - l;

        // 当前行的最大高度
        int currentLineHeight = 0;

        // 行计数器
        int lineCount = 1;

        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // This is the same wrap rule as onMeasure, so the rows match the measured height.
            if (left + childWidth + getPaddingRight() > selfWidth) {

                lineCount++;

                left = getPaddingLeft();

                top += currentLineHeight + verticalSpacing;

                currentLineHeight = childHeight;
            }

            // The check comes after the wrap and the loop keeps going, so every child on a row
            // beyond maxLines gets empty bounds.
            if (lineCount > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }

            currentLineHeight = Math.max(childHeight, currentLineHeight);

            child.layout(left, top, left + childWidth, top + childHeight);

            left += childWidth + horizontalSpacing;
        }
    }
}
