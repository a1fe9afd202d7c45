/*
 * Shows the company staff directory as a paged list, filtered by department, post and search text;
 * tapping an item's child view opens the dialer with that person's number. initData sets up the
 * list, the refresh control and the search box, then starts a refresh, which loads page one
 * through getAddressBook. It also loads the company structure that feeds the department and post
 * pickers. The fields departmentId, postId, searchText and pageIndex are shared: pickers and
 * search change them and then refresh, and getAddressBook reads them at request time. pageIndex
 * also tells a response whether it answers a refresh or a load-more.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.AddressBookBean;
import com.obnoria.cloudbusiness.user.entity.DepartmentBean;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.view.adapter.AddressBookAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends AppActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.tv_select_department)
    TextView tvSelectDepartment;
    @BindView(R.id.tv_select_station)
    TextView tvSelectStation;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    /**
     * Stays null until getDepartment gets a code-200 reply, and the department picker does nothing
     * until then.
     */
    private List<DepartmentBean> mDepartmentList;
    private AddressBookAdapter mBookAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged changes what is shown.
     */
    private ArrayList<AddressBookBean.DataBean> mDataList;

    private AnimationDrawable mRefreshDrawable;
    private View mEmpty;
    /**
     * The posts of the currently chosen department, replaced each time a department is picked.
     */
    private List<DepartmentBean.PostListBean> mPostList;
    /**
     * Each starts null and is passed as-is to getCompanyStaff on every page request.
     */
    private String departmentId, postId, searchText;
    /**
     * The next page to request: reset to 1 on refresh and advanced only after a full page of 15
     * rows arrives.
     */
    private int pageIndex = 1;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("通讯录");
        setToobarHasBack(true);
        initList();

        initRefresh();

        initSearch();
        // Starting the refresh runs the refresh listener, which resets pageIndex and fetches the
        // first page.
        refreshLayout.autoRefresh();

        // The structure request runs independently of the staff list, so the pickers may become
        // usable after the first page appears.
        getDepartment();


    }

    private void getDepartment() {
        RetrofitManager.getInstance().getRetrofit()
                .create(UserService.class)
                .getCompanyStructure()

                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<DepartmentBean>>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> response) {
                        // Only code 200 stores the list; onError is empty, so after a network
                        // failure the department picker stays inert.
                        if (response.getCode() == 200) {
                            mDepartmentList = response.getData();
                        } else {
                            showMessage(response.getMsg());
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

    private void initSearch() {
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is accepted only on ACTION_DOWN so its key-up does not refresh again;
                // KEYCODE_SEARCH is not filtered by action, and returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //得到输入内容并刷新
                    searchText = edtSearch.getText().toString().trim();
                    // The new searchText is combined with the current department and post filters
                    // when page one is fetched.
                    refreshLayout.autoRefresh();

                    //隐藏键盘
                    hideKeyboard(edtSearch);
                    return true;

                }
                return false;
            }
        });

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard tied to this view's window; flag 0 requests no special hiding
        // behaviour.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));

        mDataList = new ArrayList<>();
        mBookAdapter = new AddressBookAdapter(R.layout.item_address_book, mDataList);

        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rvList.setAdapter(mBookAdapter);
        // position indexes mDataList, which is the adapter's own list; ACTION_DIAL only fills in
        // the dialer with the number and does not place the call.
        mBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mDataList.get(position).getTel());
            intent.setData(data);
            startActivity(intent);
        });

    }


    /**
     * 初始化刷新加载控件
     */
    private void initRefresh() {

        // Inflated once with no parent and reused as the adapter's empty view on every short first
        // page.
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        // Assumes the cloud image holds an AnimationDrawable; any other drawable makes this cast
        // throw.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets before fetching, so both the request and the response branch treat this as
            // page one.
            pageIndex = 1;
            mRefreshDrawable.start();
            getAddressBook();


        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more reuses pageIndex, which was already advanced when the last full page
            // arrived.
            getAddressBook();

        });
    }

    /**
     * 获取AddressBookList
     */
    private void getAddressBook() {
        RetrofitManager.getInstance().getRetrofit()
                .create(UserService.class)
                .getCompanyStaff(departmentId, postId, searchText, pageIndex)

                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<AddressBookBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AddressBookBean> response) {
                        if (response.getCode() == 200) {
                            AddressBookBean data = response.getData();
                            //刷新数据处理
                            if (pageIndex == 1) {
                                refreshLayout.finishRefresh(true);
                                mRefreshDrawable.stop();
                                //刷新成功后要将原数据清除
                                mDataList.clear();

                                // Fewer than 15 rows means the last page: with 7 rows, load-more
                                // is disabled and pageIndex stays 1; with 15, load-more stays on
                                // and pageIndex becomes 2.
                                if (data.getData().size() < 15) {

                                    refreshLayout.setNoMoreData(true);
                                    mBookAdapter.setEmptyView(mEmpty);

                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }

                            } else {
                                //加载更多数据处理
                                if (data.getData().size() < 15) {


                                    // Ends load-more and marks that no more data remains, so no
                                    // further page is requested.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                    pageIndex++;
                                }

                            }
                            // Runs after the clear on refresh, so page one replaces the list while
                            // later pages extend it.
                            mDataList.addAll(data.getData());
                            mBookAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(response.getMsg());
                            // A non-200 reply still has to stop whichever indicator is running, or
                            // the spinner and cloud animation keep going.
                            if (pageIndex == 1) {
                                refreshLayout.finishRefresh();
                                mRefreshDrawable.stop();
                            } else {
                                refreshLayout.finishLoadMore();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("网络请求失败");
                        // A failed request stops the matching indicator, marked as failed, and
                        // leaves pageIndex unchanged so a retry asks for the same page.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh(false);
                            mRefreshDrawable.stop();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected BaseModel createModel() {
        // This screen uses neither a model nor a presenter; it calls the service directly.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_address_book;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String msg) {
        ToastUtil.getInstance().showShortToast(msg);
    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler below.
        ButterKnife.bind(this);
    }


    /**
     * Only the department and post selectors are wired here; tv_select_company has no handler.
     */
    @OnClick({R.id.tv_select_department, R.id.tv_select_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_select_department:
                // Returns silently until the company structure has loaded.
                if (mDepartmentList == null || mDepartmentList.isEmpty())
                    return;
                PickViewUtils.showConditionPick(this, "选择部门", mDepartmentList,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String tx = mDepartmentList.get(options1).getDepartment_name();
                                // The id is converted to a String by concatenation because
                                // getCompanyStaff takes string filters.
                                departmentId = mDepartmentList.get(options1).getDepartment_id() + "";//保存当前选中部门id
                                tvSelectDepartment.setText(tx);//修改tv内容
                                mPostList = mDepartmentList.get(options1).getPostList();//获取当前部门岗位信息并保存
                                refreshLayout.autoRefresh();//刷新数据
                                // The previously chosen post belonged to the old department, so
                                // the post filter and its label are reset.
                                postId = null;//清空岗位选中id
                                tvSelectStation.setText("选择岗位");//清空岗位tv内容
                            }
                        });
                break;


            case R.id.tv_select_station:
                // Posts come from the chosen department, so the post picker cannot open before a
                // department is picked.
                if (departmentId == null) {
                    showMessage("请先选择部门");
                    return;
                }
                if (mPostList == null)
                    return;
                PickViewUtils.showConditionPick(this, "选择岗位", mPostList,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                                String tx = mPostList.get(options1).getPost_name();
                                // Refreshing with the new postId keeps the current departmentId
                                // and searchText as filters.
                                postId = mPostList.get(options1).getPost_id() + "";//保存当前选中岗位id
                                tvSelectStation.setText(tx);//修改tv内容
                                refreshLayout.autoRefresh();//刷新数据
                            }
                        });
                break;

        }
    }


}
