package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Plain helpers of the deal forms (subscription, contract and number screens): reading texts and
 * amounts, the section headers, the bottom button, and posting a finished form.
 */
public final class DealForm {

    private DealForm() {
    }

    /**
     * The text, or "" for an empty or "null" one.
     */
    public static String text(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s) ? "" : s;
    }

    /**
     * The amount, or 0 for an empty or unreadable text.
     */
    public static BigDecimal money(String s) {
        try {
            return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * A watcher that runs change after every edit of the text.
     */
    public static TextWatcher afterChange(Runnable change) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                change.run();
            }
        };
    }

    /**
     * Shows or hides a section and names what a tap on its header does next.
     */
    public static void toggle(View layout, TextView tag) {
        layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tag.setText(layout.getVisibility() == View.GONE ? "展开" : "关闭");
    }

    /**
     * Opens or closes an animated section; its tag follows once the animation is done.
     */
    public static void expand(ExpandLayout layout, TextView tag) {
        layout.toggleExpand();
        tag.postDelayed(() -> tag.setText(layout.isExpand() ? "关闭" : "展开"), 300);
    }

    /**
     * Collapses the bottom button (liBottom) while the soft keyboard shrinks the layout
     * (root_view), and brings it back when the keyboard goes.
     */
    public static void foldBottom(Activity activity) {
        View bottom = activity.findViewById(R.id.liBottom);
        activity.findViewById(R.id.root_view).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - ob < -1) {
                bottom.setLayoutParams(bottomParams(0));
            } else if (b - ob > 1) {
                bottom.setLayoutParams(bottomParams(Utils.dp2px(activity, 45)));
            }
        });
    }

    private static RelativeLayout.LayoutParams bottomParams(int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Posts a form with the loading dialog and shows the answer. A success tells the lists to
     * reload (EventBus "888") and closes the screen. retried: the contract and number screens try
     * a failed post three times more and hand RESULT_OK back.
     */
    public static void submit(AppActivity<?> activity, Observable<BaseResponse> call, boolean retried) {
        Observable<BaseResponse> posted = call.compose(RxSchedulers.<BaseResponse>io_main());
        if (retried) {
            posted = posted.retryWhen(new RetryWithDelay(3, 2));
        }
        posted.doFinally(activity::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        activity.showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            EventBus.getDefault().post("888");
                            if (retried) {
                                activity.setResult(Activity.RESULT_OK);
                            }
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * What a screen does with an answer.
     */
    public interface Answer<R> {
        void on(R response);
    }

    /**
     * Fetches for a screen: the answer goes to answer, a failure only to the log. loading: the
     * loading dialog shows meanwhile.
     */
    public static <R extends BaseResponse> void load(AppActivity<?> activity, Observable<R> call, boolean loading, Answer<R> answer) {
        Observable<R> fetched = call.compose(RxSchedulers.<R>io_main());
        if (loading) {
            fetched = fetched.doFinally(activity::hideLoading);
        }
        fetched.as(AutoDispose.<R>autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new Observer<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loading) {
                            activity.showLoading();
                        }
                    }

                    @Override
                    public void onNext(R response) {
                        answer.on(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
