/*
 * A FrameLayout that inflates a view holding a progress bar and an error text, both hidden at
 * first, and adds it as its only child. Tapping the error text calls the OnRetryListener set
 * through setInterface.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbelia.mall.R;

/**
 * 加载中 ，网络错误，无数据等等。。。
 */
public class AllStateView extends FrameLayout {
    private Context context;
    private View rootView;
    private ProgressBar progressBar;
    private TextView errorView;
    private int currentState;
    OnRetryListener retryListener;

    public AllStateView(Context context) {
        this(context, null, 0);
    }

    public AllStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Children are cleared first, so the inflated view ends up as the only child.
        removeAllViews(); //移除所有的view
        // With a null parent, the layout_ attributes on the XML root are not applied; addView
        // gives it FrameLayout's default params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_all_state, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.prograssBar);
        errorView = (TextView) rootView.findViewById(R.id.tv_net_error);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setInterface is called, taps on the error text do nothing.
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });

        addView(rootView);
    }


    /**
     * 网络错误的重试回调点击事件的回调
     */
    public void setInterface(OnRetryListener mListener) {
        retryListener = mListener;
    }

    public int getCurrentState() {
        return currentState;
    }


    interface OnRetryListener {
        void onRetry();
    }

}
