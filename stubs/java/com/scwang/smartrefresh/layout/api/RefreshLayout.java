package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the controls of a pull-to-refresh /
 * load-more container, as handed to its listeners. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the list starts loading the next page by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** While true, load-more is not started and the footer says there is nothing more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if the user had pulled down; false when refresh is off. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Ends loading and sets no-more-data. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
