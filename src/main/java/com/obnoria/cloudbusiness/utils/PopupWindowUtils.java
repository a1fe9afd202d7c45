/*
 * Shows a list of option items in a PopupWindow positioned relative to an anchor view. While it is
 * open, the host Activity window is dimmed to half opacity, and full opacity is restored on
 * dismiss. showPopWindow inflates and fills the content, asks calculatePopWindowPos for the
 * vertical position above or below the anchor, and pairs setWindowAlpha calls across show and
 * dismiss. The Context passed in must be an Activity.
 */
package com.obnoria.cloudbusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.OptionDialogItemGroup;
import com.obnoria.cloudbusiness.utils.widget.OptionDialogItemView;

import java.util.ArrayList;

public class PopupWindowUtils {
    //动态设置 宽，高,并设置到控件中
    public static PopupWindow showPopWindow(Context context, View anchor, int x, int y, ArrayList<OptionDialogItemView.Item> items, OptionDialogItemGroup.OnItemClickListener onItemClickListener){
        PopupWindow popupWindow = new PopupWindow(context);
        View contentview = LayoutInflater.from(context).inflate(R.layout.content_popwindow, null, false);
        OptionDialogItemGroup itemGroup = contentview.findViewById(R.id.mPopupWindowOptionContainer);
        itemGroup.setUpData(items,onItemClickListener);
        popupWindow.setContentView(contentview);
        // Width is a fixed 400 pixels regardless of screen density, while height follows the
        // content.
        int memberViewPopupWindowWidth = 400;
        // 宽
        popupWindow.setWidth(memberViewPopupWindowWidth);
        // 高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0);
        // A transparent ColorDrawable gives the window a background, which outside-touch dismissal
        // needs on older Android releases.
        popupWindow.setBackgroundDrawable(colorDrawable);
        // 点击外部消失
        popupWindow.setOutsideTouchable(true);
        // 获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied after showAtLocation. The cast throws if context is
                // not an Activity.
                setWindowAlpha((Activity) context,1.0f);//还原背景透明度
            }
        });
        // The computed x is replaced because, with Gravity.END, the x offset counts from the right
        // edge, so x is the gap to the right side. y is added to the computed top, so a computed
        // 300 with y 10 gives 310.
        int[] position = calculatePopWindowPos(anchor,contentview);
        position[0] = x;
        position[1] = position[1]+y;
        popupWindow.showAtLocation(anchor, Gravity.TOP|Gravity.END, position[0], position[1]);
        setWindowAlpha((Activity) context,0.5f);//背景变暗
        return popupWindow;
    }

    /**
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff,yOff坐标
     */
    public static int[] calculatePopWindowPos (final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // MeasureSpec value 0 is UNSPECIFIED, so the content reports its natural size rather than
        // a size limited by the screen.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();


        // Space below the anchor is the screen height minus the anchor's top minus its height.
        // With a 1920 screen, an anchor top of 1700 and a height of 100, that leaves 120, so a
        // 300-high window goes above at 1700-300=1400. An anchor top of 200 instead places it
        // below at 300.
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is screenWidth - windowWidth in both branches, which right-aligns the window.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }


    //设置添加屏幕的背景透明度
    public static void setWindowAlpha(Activity context, float bgAlpha) {
        // alpha applies to the whole Activity window, where lower values are more transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }
}
