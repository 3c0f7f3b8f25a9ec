/*
 * A LinearLayout that inflates an error layout with an icon and a text; setType swaps both to one
 * of three drawable and string pairs.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;

/**
 * 错误页面
 */
public class ErrorView extends LinearLayout {

    /**
     * setType uses these fields, which are set only by initView; the one- and two-argument
     * constructors call it.
     */
    private ImageView iconView;

    private TextView textView;


    public ErrorView(Context context) {
        super(context);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {
        // inflate attaches the layout to this view, so the findViewById calls that follow find the
        // children inside it.
        inflate(getContext(), R.layout.error_layout, this);
        iconView = (ImageView) findViewById(R.id.iv_error);
        textView = (TextView) findViewById(R.id.tv_error);
    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        // Only types 9, 1 and 7 change the view; any other value leaves the icon and text as the
        // layout or a previous call set them.
        switch (type) {
            case 9:
                // 商品
                iconView.setImageResource(R.drawable.ic_error_shangpin);
                textView.setText(R.string.error_shangpin);
                break;

            case 1:
                // 搜索
                iconView.setImageResource(R.drawable.ic_error_sousuo);
                textView.setText(R.string.error_sousuo);
                break;

            case 7:
                // 订单
                iconView.setImageResource(R.drawable.ic_error_dingdan);
                textView.setText(R.string.error_dingdan);
                break;

            default:
                break;
        }
    }
}
