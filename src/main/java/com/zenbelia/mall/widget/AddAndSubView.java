/*
 * A quantity stepper that inflates a layout holding add and subtract areas around a count text
 * view. The count exists only as that view's text: setCount writes it and getCount parses it back
 * on every read. Taps on the add and subtract areas change the count by one and then notify the
 * listener installed by setOptions. A tap is skipped when DoubleClickGuard reports a fast double
 * click, unless ignoreClickGuard is set. setColorGary re-enables both areas and can then grey out
 * and block one or both.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DoubleClickGuard;

public class AddAndSubView extends LinearLayout {
    public LinearLayout addLayout;
    public LinearLayout subLayout;
    TextView countView;
    OnCountChangeListener listener;
    /**
     * When true, taps bypass DoubleClickGuard so every tap is acted on; it is set only through
     * setOptions.
     */
    boolean ignoreClickGuard;
    private TextView subButton;
    private TextView addButton;

    public AddAndSubView(Context context) {
        super(context);
        initView(context);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_addandsub, this);

        addLayout = (LinearLayout) this.findViewById(R.id.add_num);
        subLayout = (LinearLayout) this.findViewById(R.id.remove_num);
        countView = (TextView) this.findViewById(R.id.goods_count);
        addButton = (TextView) this.findViewById(R.id.addandsub_add_btn);
        subButton = (TextView) this.findViewById(R.id.addandsub_sub_btn);

        addLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickGuard.isFastDoubleClick() || ignoreClickGuard) {
                    // The count is read back from the text, so text "3" becomes 4; unparsable text
                    // reads as 0, so add writes 1.
                    setCount(getCount() + 1);
                    if (listener != null) {
                        // The listener receives the value re-read after setCount, which is the new
                        // count.
                        listener.onCountChanged(getCount());
                    }
                }
            }
        });

        subLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickGuard.isFastDoubleClick() || ignoreClickGuard) {
                    // A count of 1 or less, including 0 from unparsable text, is never
                    // decremented; a short toast is shown instead, so this button cannot take the
                    // count below 1.
                    if (getCount() <= 1) {
                        Toast.makeText(getContext(), "不能小于1", Toast.LENGTH_SHORT).show();
                    } else {
                        setCount(getCount() - 1);
                        if (listener != null) {
                            listener.onCountChanged(getCount());
                        }
                    }
                }
            }
        });

        countView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickGuard.isFastDoubleClick() || ignoreClickGuard) {
                    // A tap on the count is reported only when the count is nonzero and a listener
                    // exists.
                    if (getCount() != 0 && listener != null)
                        listener.onCountClick(getCount());
                }
            }
        });
    }

    /**
     * No range check is made here, so callers can set 0 or negative values directly.
     */
    public void setCount(int count) {
        countView.setText(count + "");
    }

    /**
     * The text is trimmed and parsed; empty or non-numeric text, or a value outside int range,
     * throws NumberFormatException, which is swallowed so the result stays 0.
     */
    public int getCount() {
        int count = 0;
        String countString = countView.getText().toString().trim();

        try {
            count = Integer.valueOf(countString);
        } catch (NumberFormatException e) {
        }

        return count;
    }

    /**
     * Until this is called the listener is null, so taps change the count without notifying
     * anyone.
     */
    public void setOptions(boolean ignoreClickGuard, final OnCountChangeListener l) {
        this.ignoreClickGuard = ignoreClickGuard;
        this.listener = l;
    }

    /**
     * Only the clickable flags change; backgrounds and touch listeners are left as they are.
     */
    public void setClikable(boolean flag) {
        this.addLayout.setClickable(flag);
        this.subLayout.setClickable(flag);
    }

    /**
     * Each call first restores normal drawables, clickability and pass-through touch listeners on
     * both areas, so earlier calls do not pile up. Case 11 then blocks add, -11 blocks subtract
     * and 22 blocks both; any other value leaves both enabled.
     */
    public void setColorGary(int color) {
        this.addLayout.setClickable(true);
        this.subLayout.setClickable(true);
        this.addButton.setBackgroundResource(R.drawable.goods_details_plus);
        this.subButton.setBackgroundResource(R.drawable.goods_details_minus);
        addLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        subLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        switch (color) {
            case 11:
                this.addButton.setBackgroundResource(R.drawable.goods_details_plus_gary);
                // Returning true consumes every touch, so the click listener never runs, on top of
                // setClickable(false).
                addLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        return true;
                    }
                });
                this.addLayout.setClickable(false);


                break;
            case -11:
                this.subButton.setBackgroundResource(R.drawable.goods_details_minus_gary);
                subLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        return true;
                    }
                });
                this.subLayout.setClickable(false);
                break;

            case 22:
                this.subButton.setBackgroundResource(R.drawable.goods_details_minus_gary);
                this.addButton.setBackgroundResource(R.drawable.goods_details_plus_gary);
                addLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        return true;
                    }
                });
                subLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        return true;
                    }
                });
                this.subLayout.setClickable(false);
                this.addLayout.setClickable(false);
                break;
        }
    }

    /**
     * onCountChanged fires after each add or subtract step with the new count, and onCountClick
     * fires when the nonzero count text is tapped.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int count);

        void onCountClick(int count);
    }
}
