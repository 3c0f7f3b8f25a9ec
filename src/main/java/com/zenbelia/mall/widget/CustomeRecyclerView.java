package com.zenbelia.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks for the next page when the user has scrolled to its last item. The
 * listener decides itself whether there is more to load.
 */
public class CustomeRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;

    public CustomeRecyclerView(Context context) {
        super(context);
    }

    public CustomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the listener told when a scroll comes to rest at the last item; null removes it.
     */
    public void setLoadingData(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreListener != null && isAtLastItem()) {
            loadMoreListener.onLoadMore();
        }
    }

    private boolean isAtLastItem() {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        }
        return !canScrollVertically(1);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The same listener under the second name some screens use.
     */
    public interface LoadMoreListener extends OnLoadMoreListener {
    }
}
