package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器，用于嵌在 ScrollView 中的 RecyclerView：列表随内容撑开全部行，
 * 自身不再纵向滚动，滚动交给外层。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        // GridLayoutManager measures with its children, so a wrap_content RecyclerView is as
        // tall as all its rows.
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
