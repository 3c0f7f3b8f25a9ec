package com.zenbelia.mall.widget.loadmore;

/**
 * The same load-more row as CustomLoadMoreView, under the name some list screens use.
 */
public class LoadMoreFooterView extends CustomLoadMoreView {
}
