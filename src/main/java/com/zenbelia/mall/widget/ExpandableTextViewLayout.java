/*
 * Shows text folded to three lines with a switch below that unfolds and folds it. setText resets
 * to folded and asks for layout; the next onMeasure measures the full text once, and only when it
 * needs more than three lines does it fold the text, show the switch and measure again. Taps on
 * the switch change only the line limit, which triggers a new measure without repeating the check.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Long text shown folded to a few lines, with a switch below it to unfold and fold it again. The
 * switch shows only when the text needs more lines than the folded view has.
 */
public class ExpandableTextViewLayout extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    /**
     * True after setText; onMeasure clears it so the line count is checked once per text.
     */
    private boolean needsCheck = true;

    public ExpandableTextViewLayout(Context context) {
        super(context);
        init(context);
    }

    public ExpandableTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setVisibility(GONE);
        toggleView.setText("展开");
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing maxLines relayouts the view, but needsCheck is already false, so
                // onMeasure measures without recounting lines.
                collapsed = !collapsed;
                toggleView.setText(collapsed ? "展开" : "收起");
                contentView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
            }
        });
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text folded.
     */
    public void setText(CharSequence text) {
        collapsed = true;
        needsCheck = true;
        toggleView.setText("展开");
        contentView.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is gone needsCheck stays true, so the check runs once it becomes visible.
        if (!needsCheck || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsCheck = false;
        // Measure the whole text first to learn how many lines it takes.
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example a text of two lines keeps the switch hidden and no line limit.
        if (contentView.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        // Folding the text and showing the switch change the height, so the children are measured
        // a second time.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
