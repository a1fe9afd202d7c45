/*
 * Lists companies from getCompanyList, minus any whose ids arrive in "selected_company", and lets
 * the user mark one row. Commit sends the marked company to WorkShiftSelectPeopleActivity. When
 * that returns RESULT_OK, its "company_list" and "people_list" extras go back to this screen's
 * caller with result code 1, and this screen finishes. Selection is a flag on each entity in
 * mDataList, which the adapter reads too.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftCompanyAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkShiftCompanListActivity extends AppActivity {

  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right)
  TextView toolbarRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.tv_commit)
  TextView tvCommit;

  private WorkShiftCompanyAdapter mCompanAdapter;
  /**
   * Ids of companies to hide, from the launching intent; null when the extra is absent.
   */
  private ArrayList<String> mSelectedCompanyList;
  private ArrayList<WorkShiftCompanyEntity> mDataList;
  /**
   * Set from the marked row on commit; as a field it keeps its last value between commits.
   */
  private String companyId;

  @Override
  protected BaseModel createModel() {
    return null;
  }

  @Override
  protected void createPresenter() {

  }

  @Override
  protected int initView() {
    return R.layout.activity_work_shift_compan_list;
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    setTitle("选择轮岗");
    setToobarHasBack(true);
    mSelectedCompanyList = getIntent().getStringArrayListExtra("selected_company");

    initList();
    getCompanyList();
  }

  private void initList() {
    rvList.setLayoutManager(new LinearLayoutManager(this));
    // Keeps up to 100 off-screen rows cached without rebinding.
    rvList.setItemViewCacheSize(100);
    mDataList = new ArrayList<>();
    mCompanAdapter = new WorkShiftCompanyAdapter(R.layout.item_company_list, mDataList);
    rvList.setAdapter(mCompanAdapter);

    // Clearing every flag before setting the tapped one keeps at most one row selected; the whole
    // list is then redrawn.
    mCompanAdapter.setOnItemClickListener((adapter, view, position) -> {
      for (int i = 0; i < mDataList.size(); i++) {
        mDataList.get(i).setSelected(false);
      }
      mDataList.get(position).setSelected(true);
      adapter.notifyDataSetChanged();
    });
  }

  /**
   * 获取公司列表
   */
  private void getCompanyList() {
    RetrofitManager.getInstance().getRetrofit()
        .create(WorkService.class)
        .getCompanyList(Constants.projectId)
        .doFinally(() -> {
          hideLoading();
        })
        .compose(RxSchedulers.io_main())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new Observer<BaseResponse<List<WorkShiftCompanyEntity>>>() {
          @Override
          public void onSubscribe(Disposable d) {
            showLoading();
          }

          @Override
          public void onNext(BaseResponse<List<WorkShiftCompanyEntity>> listBaseResponse) {
            // Only code 200 fills the list; other codes show the server's msg.
            if (listBaseResponse.getCode() == 200) {
              getCompanyListSuccess(listBaseResponse.getData());
            } else {
              showMessage(listBaseResponse.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            showMessage("获取公司列表失败");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 获取公司列表成功
   */
  private void getCompanyListSuccess(List<WorkShiftCompanyEntity> data) {
    // For each hidden id only the first matching entry is removed, and break exits before index k
    // can go stale; for [A, B, C] with "selected_company" [B] the list becomes [A, C].
    mDataList.clear();
    mDataList.addAll(data);
    if (mSelectedCompanyList!=null && !mSelectedCompanyList.isEmpty()) {
      for (int j = 0; j < mSelectedCompanyList.size(); j++) {
        String companyId = mSelectedCompanyList.get(j);
        for (int k = 0; k < mDataList.size(); k++) {
          if (mDataList.get(k).getCompany_id().equals(companyId)) {
            mDataList.remove(k);
            break;
          }
        }
      }
    }
    mCompanAdapter.notifyDataSetChanged();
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
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.tv_commit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_commit:
        // Collects every marked row, at most one under the click logic; companyId ends as the id
        // of the last marked row.
        ArrayList<WorkShiftCompanyEntity> list = new ArrayList();
        for (int i = 0; i < mDataList.size(); i++) {
          if (mDataList.get(i).isSelected()) {
            companyId = mDataList.get(i).getCompany_id();
            list.add(mDataList.get(i));
          }
        }
        // A null or empty id stops the commit with a toast.
        if (companyId == null || companyId.isEmpty()) {
          showMessage("请选择轮岗公司");
          return;
        }
        startActivityForResult(new Intent(this, WorkShiftSelectPeopleActivity.class)
                .putExtra("company_id", companyId)
                .putExtra("company_list", list),
            0);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other result codes leave this screen open; code 1 sent back equals
    // WorkShiftActivity.result_refresh.
    if (resultCode == Activity.RESULT_OK) {
      ArrayList<WorkShiftCompanyEntity> companyEntities =
          (ArrayList<WorkShiftCompanyEntity>) data.getSerializableExtra("company_list");
      ArrayList<?> peopleEntities =
          (ArrayList<?>) data.getSerializableExtra("people_list");
      setResult(1,
          new Intent()
              .putExtra("people_list", peopleEntities)
              .putExtra("company_list", companyEntities)
      );
      finish();
    }
  }
}
