package com.zenbelia.mall.widget.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenbelia.mall.R;

/**
 * The app's load-more row for list adapters: a spinner while the next page loads, a note when
 * loading failed, and an end note when there is nothing more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
