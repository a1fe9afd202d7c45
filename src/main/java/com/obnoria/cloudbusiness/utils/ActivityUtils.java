package com.obnoria.cloudbusiness.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * function : Activity操作的工具类
 */

public class ActivityUtils {
    /**
     * 切换Fragment
     *
     * @param fragmentManager      fragment管理器
     * @param viewId               fragmentViewId
     * @param to                   显示
     * @param from                 隐藏
     * @param isSupportRevisibleId 标签ID
     * @return 显示的Fragment
     */
    public static Fragment switchFragment(FragmentManager fragmentManager, int viewId,
                                          Fragment to, Fragment from,
                                          String isSupportRevisibleId) {
        // Pending transactions run before the tag lookup, so a fragment added by an earlier commit
        // that has not executed yet is found instead of being added twice.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //提交执行的command
        fragmentManager.executePendingTransactions();
        //没有fragment  没有被添加
        if (fragmentManager.findFragmentByTag(isSupportRevisibleId) == null) {
            if (from != null) {//!=null 隐藏
                transaction.hide(from);
            }
            //添加 并显示
            transaction.add(viewId, to, isSupportRevisibleId);
        } else {
            //如果 被添加过
            if (from != null) {//隐藏from 显示to
                transaction.hide(from);
            }
            // The tag alone picks add or show, so to must be the fragment already registered under
            // that tag.
            transaction.show(to);
        }

        // commit runs later, not here, and throws if the host state is already saved.
        transaction.commit();
        return to;
    }


    /**
     * 跳转Activity
     */
    public static void startActivity(Context packageContext, Class<?> cls) {
        Intent intent = new Intent(packageContext, cls);
        packageContext.startActivity(intent);
    }



}
