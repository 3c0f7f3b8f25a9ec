/*
 * Shows a logo image that spins endlessly as a loading indicator, with show and hide toggles. The
 * layout is inflated into this frame at construction, and the rotation is created and started
 * right away, whatever the visibility.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenbelia.mall.R;

public class ProgressLogoView extends FrameLayout {
	ImageView rotateImage;
	RotateAnimation rotateAnimation;

	public ProgressLogoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ProgressLogoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ProgressLogoView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		View.inflate(getContext(), R.layout.view_progress_logo, this);
		rotateImage = (ImageView) findViewById(R.id.progress_logo_rotate);
		// Rotates from 0 to 360 degrees around the image's centre once every 1000 ms, repeating
		// forever.
		rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(1000);
		rotateImage.setAnimation(rotateAnimation);
		rotateAnimation.start();
	}

	public void show() {
		// isShown is also false when an ancestor is hidden or the view is detached; in that case
		// VISIBLE is set again.
		if (!isShown()) {
			setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		// Checks the view's own visibility, so GONE is set even when an ancestor is hidden or the
		// view is detached.
		if (getVisibility() != View.GONE) {
			setVisibility(View.GONE);
		}
	}
}
