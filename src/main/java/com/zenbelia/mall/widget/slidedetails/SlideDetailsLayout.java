package com.zenbelia.mall.widget.slidedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages on top of each other, like a goods page and its details below it. The first child
 * fills the layout; pulling up once it is scrolled to its end slides the second child in, and
 * pulling down at the top of the second slides the first back. A drag shorter than a fifth of the
 * height springs back. The listener hears each time the second page is slid in.
 */
public class SlideDetailsLayout extends ViewGroup {

    private static final float SWITCH_FRACTION = 0.2f;
    private static final long ANIMATION_DURATION = 300;

    private final int touchSlop;
    private NextPageListener nextPageListener;
    private boolean showingNext;
    private boolean dragging;
    private float downY;
    /** How far the pages are moved up, from 0 (first page) to the height (second page). */
    private float offset;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(NextPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (showingNext && animator == null && !dragging) {
            offset = height;
        }
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int top = i * height - (int) offset;
            child.layout(0, top, r - l, top + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || animator != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    View current = getChildAt(showingNext ? 1 : 0);
                    // Up from the first page once it cannot scroll further, down from the
                    // second once it is back at its top.
                    dragging = showingNext ? dy > 0 && !current.canScrollVertically(-1)
                            : dy < 0 && !current.canScrollVertically(1);
                    if (dragging) {
                        downY = ev.getY();
                    }
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        int height = getHeight();
        float base = showingNext ? height : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(height, base - (ev.getY() - downY)));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean farEnough = Math.abs(offset - base) > height * SWITCH_FRACTION;
                    slideTo(farEnough != showingNext);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void slideTo(final boolean next) {
        final boolean opening = next && !showingNext;
        showingNext = next;
        animator = ValueAnimator.ofFloat(offset, next ? getHeight() : 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                requestLayout();
                if (opening && nextPageListener != null) {
                    nextPageListener.onNextPage();
                }
            }
        });
        animator.start();
    }

    public interface NextPageListener {
        void onNextPage();
    }
}
