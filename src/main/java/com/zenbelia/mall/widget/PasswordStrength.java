/*
 * Draws a three-bar strength meter with a text label, and offers calls that show one, two, three
 * or no bars. Each constructor inflates the same layout and looks up the three bars and the label.
 * Each show method and reset sets all three bars and the label, so they can be called in any order
 * and the last call wins.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;

public class PasswordStrength extends LinearLayout {

    private TextView levelOneView;
    private TextView levelTwoView;
    private TextView levelThreeView;
    private TextView levelFourText;
    private View strengthView;

    public PasswordStrength(Context context) {
        super(context);
        initViews(context);
    }

    public PasswordStrength(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PasswordStrength(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Clears any existing children first, so the inflated meter is the only child.
        removeAllViews();
        // Inflated with no parent, so addView below attaches it with this LinearLayout's default
        // layout parameters.
        strengthView = View.inflate(context, R.layout.self_pwd_strength, null);
        levelOneView = (TextView) strengthView.findViewById(R.id.tv_one);
        levelTwoView = (TextView) strengthView.findViewById(R.id.tv_two);
        levelThreeView = (TextView) strengthView.findViewById(R.id.tv_three);
        levelFourText = (TextView) strengthView.findViewById(R.id.tv_four);
        // Runs before the meter is attached, so it first appears with no bars and a blank label.
        reset();
        addView(strengthView);
    }

    /**
     * @Title: 显示弱强度，就是一格
     */
    public void showWeakStrength() {
        levelOneView.setVisibility(VISIBLE);
        levelTwoView.setVisibility(INVISIBLE);
        levelThreeView.setVisibility(INVISIBLE);
        levelFourText.setText("弱");
    }

    /**
     * @Title: 显示中强度，就是二格
     */
    public void showMediumStrength() {
        levelOneView.setVisibility(VISIBLE);
        levelTwoView.setVisibility(VISIBLE);
        levelThreeView.setVisibility(INVISIBLE);
        levelFourText.setText("中");
    }

    /**
     * @Title: 显示安全强度，都是三格
     */
    public void showSafeStrength() {
        levelOneView.setVisibility(VISIBLE);
        levelTwoView.setVisibility(VISIBLE);
        levelThreeView.setVisibility(VISIBLE);
        levelFourText.setText("安全");
    }

    /**
     * @Title: 恢复初始状态，隐藏所有格子并清空文字
     */
    public void reset() {
        levelOneView.setVisibility(INVISIBLE);
        levelTwoView.setVisibility(INVISIBLE);
        levelThreeView.setVisibility(INVISIBLE);
        levelFourText.setText("");
    }
}
