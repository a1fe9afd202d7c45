package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener: called when a pull-up, reaching the end
 * of the list, or autoLoadMore() starts loading the next page. The listener ends it with
 * finishLoadMore() or finishLoadMoreWithNoMoreData().
 */
public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
