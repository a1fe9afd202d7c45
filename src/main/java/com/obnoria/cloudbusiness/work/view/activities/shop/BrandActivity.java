/*
 * Keeps two separate lists. mDatas is the current result set shown by the adapter. selects holds
 * the checked brands and survives every reload, because check marks are recomputed by resource_id
 * each time a row is bound. initData wires up the toolbar, the list, the search box and its
 * watcher, then loads the unfiltered list. Each successful getBrandList call replaces the contents
 * of mDatas wholesale.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.Brand;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the brands (业态品牌) of a merchant. The brands already chosen come in as "oldDatas" and
 * start checked; typing in the search box and searching narrows the list through getBrandList.
 * Tapping a row checks or unchecks it, and "确定" returns every checked brand as the ArrayList
 * under "data" with RESULT_OK.
 */
public class BrandActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initData before the first request, which getBrandList's onNext relies on when it
     * calls notifyDataSetChanged.
     */
    BaseQuickAdapter<Brand, BaseViewHolder> mAdapter;
    /**
     * Refilled in place on each load, so the adapter, which was given this instance, keeps seeing
     * current data.
     */
    ArrayList<Brand> mDatas = new ArrayList<>();
    /**
     * The checked brands, kept across searches.
     */
    ArrayList<Brand> selects = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_brand;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择品牌");
        setToobarHasBack(true);
        setToolbarRightText("确定");
        // Null when the caller passed no extra, in which case nothing starts checked.
        ArrayList<Brand> oldDatas = (ArrayList<Brand>) getIntent().getSerializableExtra("oldDatas");
        if (oldDatas != null) {
            selects.addAll(oldDatas);
        }
        setToolbarRightClickListener(v -> {
            // Flags every returned brand as checked before handing the list back; brands that were
            // shown but not checked are not returned at all.
            for (Brand brand : selects) {
                brand.setIs_check(true);
            }
            setResult(RESULT_OK, new Intent().putExtra("data", selects));
            finish();
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.listitem_brand, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Brand item) {
                // A row counts as checked when a brand with the same resource_id is in selects, so
                // a fresh object from a new search still shows as chosen.
                helper.setText(R.id.tv_name, item.getResource_name())
                        .setText(R.id.tv_address, item.getFormat_name())
                        .setChecked(R.id.cb_item, indexOf(item) != -1);
                // The row takes the tap, so the box only shows the state.
                helper.getView(R.id.cb_item).setClickable(false);
            }
        });
        // The adapter shows this view whenever mDatas is empty, for example after a search with no
        // matches. It is inflated against the list's parent to get layout params but is not
        // attached there.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Brand brand = mDatas.get(position);
            // Toggles the tapped brand. If a brand with the same resource_id sits at index 2 of
            // selects, that entry is removed; otherwise the row's object is appended. Only the
            // tapped row is redrawn.
            int index = indexOf(brand);
            if (index == -1) {
                selects.add(brand);
            } else {
                selects.remove(index);
            }
            mAdapter.notifyItemChanged(position);
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                // The keyboard is hidden before the trimmed text is searched; an empty box sends
                // an empty string here, not null.
                getBrandList(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings the whole list back.
                if (s.toString().trim().isEmpty()) {
                    // Fires on any edit that leaves the box blank, including whitespace only, and
                    // reloads the unfiltered list without the search key being pressed.
                    getBrandList(null);
                }
            }
        });
        getBrandList(null);
    }

    /**
     * Position of a brand among the checked ones, matched by resource_id; -1 when unchecked.
     */
    private int indexOf(Brand brand) {
        // Linear scan, so each row bind costs one pass over selects; a checked entry with a null
        // resource_id never matches anything.
        for (int i = 0; i < selects.size(); i++) {
            if (selects.get(i).getResource_id() != null && selects.get(i).getResource_id().equals(brand.getResource_id())) {
                return i;
            }
        }
        return -1;
    }

    private void getBrandList(String search) {
        // retryWhen resubscribes upstream according to RetryWithDelay. Because doFinally sits
        // after it, loading is hidden once, when the last attempt ends or the subscription is
        // disposed, not between retries. AutoDispose ties the subscription to this activity's
        // lifecycle.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getBrandList(Constants.projectId, search)
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<Brand>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<Brand>> response) {
                        // Only code 200 replaces the list; any other code keeps the old rows and
                        // shows the server's message. A null data payload still clears the list,
                        // which shows the empty view.
                        if (response.getCode() == 200) {
                            mDatas.clear();
                            if (response.getData() != null) {
                                mDatas.addAll(response.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only once retrying has given up, and it shows the exception's
                        // own message.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
