package com.obnoria.cloudbusiness.todo.view.activityes;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class NewsActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int initView() {
        return R.layout.activity_news;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through NewsActivity_ViewBinding by searching the window's
        // decor view, and throws if any of the six ids is missing or has another view type.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);
        // A missing extra gives null, which TextView shows as empty text.
        tvContent.setText(getIntent().getStringExtra("content"));
        setTitle(getIntent().getStringExtra("title"));
        // TextUtils.isEmpty treats null and "" alike, so no request is sent without a usable id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            // AutoDispose disposes the subscription at the lifecycle event that ends the state it
            // was made in, such as ON_DESTROY for a subscription made during onCreate, so no
            // response is handled after that.
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 200) {
                                EventBus.getDefault().post("0x123");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }
}
