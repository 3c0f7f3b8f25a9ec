/*
 * Stand-in for com.jaeger.ninegridimageview.NineGridImageView (NineGridImageView 1.1.x, not served by
 * Maven): a ViewGroup that lays out up to nine ImageViews as square cells of a three-column grid.
 * The adapter makes and fills the ImageViews; a click on one calls the adapter's onItemImageClick
 * with its index and the whole list. With no images the view is gone.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    /**
     * Fixed at nine images and three columns here; the library takes the maximum from setMaxSize
     * or a layout attribute and derives the column count from the number of images.
     */
    private static final int MAX_SIZE = 9;
    private static final int COLUMN_COUNT = 3;

    private int mRowCount;
    /**
     * Always 0 here; the library sets the gap from a layout attribute or setGap.
     */
    private int mGap = 0;
    private int mGridSize;

    private final List<ImageView> mImageViewList = new ArrayList<>();
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        mRowCount = (lists.size() + COLUMN_COUNT - 1) / COLUMN_COUNT;
        int oldViewCount = getChildCount();
        if (oldViewCount > lists.size()) {
            removeViews(lists.size(), oldViewCount - lists.size());
        }
        mImgDataList = lists;
        for (int i = 0; i < lists.size(); i++) {
            ImageView imageView = getImageView(i);
            if (imageView == null) {
                return;
            }
            if (i >= oldViewCount) {
                addView(imageView, generateDefaultLayoutParams());
            }
            mAdapter.onDisplayImage(getContext(), imageView, lists.get(i));
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        if (mAdapter == null) {
            return null;
        }
        final ImageView imageView = mAdapter.generateImageView(getContext());
        mImageViewList.add(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList);
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (mImgDataList != null && mImgDataList.size() > 0) {
            mGridSize = (contentWidth - mGap * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
            height = mGridSize * mRowCount + mGap * (mRowCount - 1);
            int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(mGridSize, 0), MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / COLUMN_COUNT;
            int column = i % COLUMN_COUNT;
            int left = (mGridSize + mGap) * column + getPaddingLeft();
            int top = (mGridSize + mGap) * row + getPaddingTop();
            getChildAt(i).layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
