package com.zenbelia.mall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView that shows a number by counting up to it from zero, behind a prefix such as "¥". The
 * count keeps the number of decimals of the given text and ends on exactly that text. Text that is
 * no number is shown as it is.
 */
public class NumberAnimTextView extends TextView {

    private static final long DURATION = 1000;

    private String numberString = "";
    private String prefixString = "";
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the number to count up to and starts counting; null shows nothing after the prefix.
     */
    public void setNumberString(String number) {
        numberString = number == null ? "" : number;
        start();
    }

    /**
     * Sets the text shown in front of the number and restarts the count with it.
     */
    public void setPrefixString(String prefix) {
        prefixString = prefix == null ? "" : prefix;
        start();
    }

    private void start() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(numberString.trim());
        } catch (NumberFormatException e) {
            setText(prefixString + numberString);
            return;
        }
        final int scale = Math.max(end.scale(), 0);
        final String finalText = prefixString + numberString;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = end.multiply(new BigDecimal(animation.getAnimatedFraction()))
                        .setScale(scale, RoundingMode.DOWN);
                setText(prefixString + value.toPlainString());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(finalText);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Ending jumps to the final text, so a view shown again is not left mid-count.
            animator.end();
            animator = null;
        }
    }
}
