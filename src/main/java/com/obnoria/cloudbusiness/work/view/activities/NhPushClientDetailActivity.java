/*
 * Shows one client's needs, fetched by the "client_id" intent extra: a purchase-purpose label, a
 * visit image, visit time, visitor count and a list of key/value rows parsed from a JSON content
 * string. initData first sets up the image options and the list's layout manager, then subscribes
 * to the service call. The observer fills the views on the main thread. The inner DATA class
 * carries each parsed pair to the list adapter. The loading dialog opens when the subscription
 * starts and closes in doFinally, whatever the outcome.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ClientNeed;
import com.obnoria.module_core.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NhPushClientDetailActivity extends AppActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.src1)
    ImageView src1;
    @BindView(R.id.tv_vis_num)
    TextView tvVisNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.buy)
    TextView buy;
    /**
     * Rebuilt on every successful response that has non-empty content, so until then the list has
     * no adapter.
     */
    BaseQuickAdapter<DATA, BaseViewHolder> madapter;
    /**
     * Placeholder and error drawable for the visit image; it is built in initData before the
     * request, because onNext applies it.
     */
    RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the layout whose id initView returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_nh_push_client_detail;
    }

    /**
     * No presenter or model is used; the request is made directly in initData.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("客户需求");
        setToobarHasBack(true);
        options = new RequestOptions()
                .placeholder(R.drawable.default_2)
                .error(R.drawable.default_2);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Network work runs on the io scheduler and results arrive on the main thread. doFinally
        // closes the dialog after success, error or disposal, and AutoDispose ends the
        // subscription at the lifecycle event that matches the one it started in.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getClientNeed(getIntent().getStringExtra("client_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ClientNeed>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ClientNeed> response) {
                        // Only code 200 fills the views; any other code toasts the server message
                        // instead.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().getNeed_info() != null) {
                                // Linear scan of the shared config parameter list for the entry
                                // whose id equals buy_purpose, e.g. purpose 3 with ids 1,2,3 picks
                                // the third entry's text. If several entries match, the last one
                                // wins; if none match, the label keeps its layout text.
                                for (int i = 0; i < Constants.sCommonConfigEntity.get_$12().getParam().size(); i++) {
                                    if (Constants.sCommonConfigEntity.get_$12().getParam().get(i).getId() == response.getData().getNeed_info().getBuy_purpose()) {
                                        buy.setText("置业目的：" + Constants.sCommonConfigEntity.get_$12().getParam().get(i).getParam());
                                    }
                                }
                                // The image path is relative and is appended to BASE_URL; Glide
                                // shows default_2 while loading or on failure.
                                Glide.with(NhPushClientDetailActivity.this).load(Constants.BASE_URL + response.getData().getNeed_info().getVisit_img_url()).apply(options).into(src1);
                                tvTime.setText("到访时间：" + (TextUtils.isEmpty(response.getData().getNeed_info().getVisit_time()) ? "" : response.getData().getNeed_info().getVisit_time()));
                                // A count of 0 is shown as one person, e.g. 0 → "1人", 4 → "4人".
                                tvVisNum.setText("到访人数：" + (response.getData().getNeed_info().getVisit_num() == 0 ? "1人" : response.getData().getNeed_info().getVisit_num() + "人"));
                                if (!TextUtils.isEmpty(response.getData().getNeed_info().getContent())) {
                                    Gson gson = new Gson();
                                    List<DATA> datas = new ArrayList<>();
                                    Map map = new HashMap();
                                    // Backslashes are stripped first, so escaped JSON such as
                                    // {\"a\":\"b\"} parses as {"a":"b"}. Passing map.getClass()
                                    // makes Gson build a HashMap, so row order follows its
                                    // iteration order, not the JSON order.
                                    map = gson.fromJson(response.getData().getNeed_info().getContent().replace("\\", ""), map.getClass());
                                    for (Object o : map.entrySet()) {
                                        Map.Entry entry = (Map.Entry) o;
                                        System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                                        // The DATA constructor takes the value first and the key
                                        // second.
                                        datas.add(new DATA((String) entry.getValue(), (String) entry.getKey()));
                                    }
                                    // A new adapter is made for each response and replaces any
                                    // earlier one on rv.
                                    madapter = new BaseQuickAdapter<DATA, BaseViewHolder>(R.layout.item_need, datas) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, DATA dat) {
                                            // Each row reads as "key：value".
                                            helper.setText(R.id.tv, dat.getKey() + "：" + dat.getValue());
                                        }
                                    };
                                    rv.setAdapter(madapter);
                                }
                            }
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * One parsed key/value pair for a list row. It is an inner (non-static) class, so each
     * instance holds a reference to the activity.
     */
    public class DATA {
        String value;
        String key;

        public DATA(String value, String key) {
            this.value = value;
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
