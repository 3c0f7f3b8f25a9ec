package com.zenbelia.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose touch paging can be switched off.
 */
public class NoScrollViewPager extends ViewPager {

	// While true, touch events are not handled, so the pager cannot be swiped.
	private boolean scrollable = true;

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	/**
	 * @param flag
	 *            true disables touch paging
	 */
	public void setScrollAble(boolean flag) {
		scrollable = flag;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false from both touch methods while scrollable is true means the pager neither
		// takes nor intercepts touches. Swipes then go to child views, and the pager never pages
		// by touch.
		return scrollable ? false : super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Paging by touch is off by default, because scrollable starts true. It works only after
		// setScrollAble(false).
		return scrollable ? false : super.onInterceptTouchEvent(ev);
	}

}
