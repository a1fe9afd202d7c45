/*
 * Shows the current on-duty agent and the people in the rotation, loaded from
 * WorkService.getWorkShiftDetail into a RecyclerView whose header holds the agent's details and a
 * countdown. The countdown is a CountDownTimer built from the duty's finish_time. When it finishes
 * it reloads the detail, and each successful load cancels the running timer before a new one can
 * be made. The header's come-down view opens a bottom popup offering dutyNext, a pick from the
 * person list in WorkShiftSelectComeDownActivity, or cancel. Reloads also follow a result_refresh
 * result code from launched screens and an EventBus string "0".
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.CustomPopupWindow;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkShiftActivity extends AppActivity {


  private TextView mTvHeadName;
  private TextView mTvHeadTel;
  private TextView mTvHeadStartTime;
  private TextView mTvHeadEndTime;
  private TextView mTvHeadSurplusTime;
  /**
   * Visible only when the stored "tel" preference equals the duty agent's phone.
   */
  TextView mHeadComeDown;
  private ImageView mIvHeadImg;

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

  /**
   * Result code that launched screens return to make this screen hide the come-down view and
   * reload; WorkShiftCompanListActivity sets the same value, 1.
   */
  public static final int result_refresh = 1;

  /**
   * Shared with mShiftAdapter and cleared and refilled in place, so the adapter keeps the same
   * reference; it is also passed whole to WorkShiftSelectComeDownActivity.
   */
  private ArrayList<WorkShiftDetailEntity.PersonBean> mDataList;
  private WorkShiftAdapter mShiftAdapter;
  /**
   * Rebuilt on every tap of mHeadComeDown; the popup option listeners dismiss whichever instance
   * is current.
   */
  private CustomPopupWindow mPopupWindow;
  /**
   * Last successfully loaded detail, null until the first load; the toolbar and popup handlers
   * check it before reading.
   */
  private WorkShiftDetailEntity mWorkShiftDetailEntity;
  /**
   * Countdown for the current duty, null when none exists, so timerCancel and timerStart can be
   * called at any point.
   */
  private CountDownTimer timer;
  /**
   * Static, so one value is shared by every instance of this activity; written just before each
   * new timer is built.
   */
  private static long mCountTime;
  /**
   * Set to true once a load returns a duty; this class never sets it back to false.
   */
  private boolean hasDuty ;


  /**
   * No model or presenter is used; this screen calls WorkService directly.
   */
  @Override
  protected BaseModel createModel() {
    return null;
  }

  @Override
  protected void createPresenter() {

  }

  @Override
  protected int initView() {
    return R.layout.activity_work_shift;
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    setTitle("轮岗");
    setToobarHasBack(true);
    // Registration here is paired with unregister in onDestroy.
    EventBus.getDefault().register(this);

    // The settings entry exists only when the launching intent sets "isCanSet" to true; absent, it
    // defaults to false.
    boolean isCanSet = getIntent().getBooleanExtra("isCanSet", false);
    if (isCanSet){
      setToolbarRightImgId(R.drawable.setupthe);
      setToolbarRightClickListener(view -> {
        // Before the first load succeeds, the settings screen opens without "dutyBean" or "people"
        // extras.
        if (mWorkShiftDetailEntity!=null){
          startActivityForResult(new Intent(this,WorkShiftSetActivity.class)
            .putExtra("dutyBean",mWorkShiftDetailEntity.getDuty())
            .putExtra("people",mWorkShiftDetailEntity.getPerson()),0);
        }else {
          startActivityForResult(new Intent(this,WorkShiftSetActivity.class),0);
        }
      });
    }
    // initList must run first because getDetailSuccess writes to mDataList, mShiftAdapter and the
    // header views it creates.
    initList();
    getWorkShiftDetail();
  }

  /**
   * 获取轮岗详情
   */
  final void getWorkShiftDetail() {
    // Loading shows on subscribe and hides in doFinally, which runs on success, error or disposal;
    // AutoDispose ends the subscription with the activity's lifecycle.
    RetrofitManager.getInstance().getRetrofit()
        .create(WorkService.class)
        .getWorkShiftDetail(Constants.projectId,"2")
        .doFinally(() -> {
          hideLoading();
        })
        .compose(RxSchedulers.io_main())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new Observer<BaseResponse<WorkShiftDetailEntity>>() {
          @Override
          public void onSubscribe(Disposable d) {
            showLoading();
          }

          @Override
          public void onNext(BaseResponse<WorkShiftDetailEntity> workShiftDetailBaseResponse) {
            // Only code 200 counts as success; any other code shows the server's msg and leaves
            // the list, header and timer as they were.
            if (workShiftDetailBaseResponse.getCode() == 200) {
              // Stops the old countdown before getDetailSuccess may build a new one, so two timers
              // never write the same label.
              timerCancel();
              getDetailSuccess(workShiftDetailBaseResponse.getData());
            } else {
              showMessage(workShiftDetailBaseResponse.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            showMessage("网络异常，请稍后重试");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Called on each timer tick with the remaining milliseconds.
   */
  public void formatTime(long time) {
    mTvHeadSurplusTime.setText(DateUtils.formatTime(time));
  }

  /**
   * Does nothing when no timer exists, so both the load path and onDestroy can call it.
   */
  public void timerCancel(){
    if (timer!=null) {
      timer.cancel();
      timer = null;
    }
  }
  /**
   * Starts only a timer that already exists; getDetailSuccess calls it right after building one.
   */
  public void timerStart(){
    if (timer!=null) {
      timer.start();
    }
  }
  /**
   * Replaces the list with the new people; the header is filled only when a duty exists, and with
   * a null duty it keeps its previous text.
   */
  private void getDetailSuccess(WorkShiftDetailEntity data) {
    mWorkShiftDetailEntity = data;
    WorkShiftDetailEntity.DutyBean dutyBean = data.getDuty();
    mDataList.clear();
    mDataList.addAll(data.getPerson());
    mShiftAdapter.notifyDataSetChanged();
    Log.e(TAG, "getDetailSuccess: "+PrefenceManager.getInstance().get("tel","0")+">>>>>"+(dutyBean != null ? dutyBean.getAgent_tel() : null));
    if (dutyBean != null) {

      // The preference defaults to "0" when unset, and equals is called on it, so a null agent tel
      // compares false and hides the view.
      if (PrefenceManager.getInstance().get("tel","0").equals(dutyBean.getAgent_tel())){
        mHeadComeDown.setVisibility(View.VISIBLE);
      } else {
        mHeadComeDown.setVisibility(View.GONE);
      }
      hasDuty = true;
      mTvHeadName.setText(dutyBean.getAgent_name());
      mTvHeadTel.setText(dutyBean.getAgent_tel());
      mTvHeadStartTime.setText("今日开始时间：" + dutyBean.getStart_time());
      mTvHeadEndTime.setText("今日结束时间：" + dutyBean.getEnd_time());
      // An exchange_time_min of 0 hides the remaining-time label; otherwise it shows 00:00:00 when
      // finish_time is zero or below, or counts down.
      if (dutyBean.getExchange_time_min() ==  0) {
        mTvHeadSurplusTime.setVisibility(View.GONE);
      } else {
        mTvHeadSurplusTime.setVisibility(View.VISIBLE);
        if (dutyBean.getFinish_time() <= 0){
          mTvHeadSurplusTime.setText("00:00:00");
        }else {
          // finish_time is read as seconds: for 60 the label starts at (60 + 3) * 1000 = 63000 ms
          // and the timer ticks every 1000 ms toward zero.
          mTvHeadSurplusTime.setText(DateUtils.formatTime((dutyBean.getFinish_time() + 3) * 1000));
          mCountTime = (dutyBean.getFinish_time() + 3) * 1000;
          timer = new CountDownTimer(mCountTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              formatTime(millisUntilFinished);
            }
            @Override
            public void onFinish() {
              // The reload cancels this finished timer and may start a new one from the fresh
              // finish_time.
              getWorkShiftDetail();
              mTvHeadSurplusTime.setText("00:00:00");
            }
          };
          timerStart();
        }
      }
      // The avatar URL is head_img appended to Constants.BASE_URL, with def_head as the fallback
      // image.
      ImageLoader.getInstance().display(Constants.BASE_URL + dutyBean.getHead_img(), mIvHeadImg, R.drawable.def_head);
    }
  }

  /**
   * The header is inflated with no parent and added as the adapter's header view, so it scrolls
   * with the rows, which use item_work_shift_child.
   */
  private void initList() {
    rvList.setLayoutManager(new LinearLayoutManager(this));
    mDataList = new ArrayList<>();
    mShiftAdapter = new WorkShiftAdapter(R.layout.item_work_shift_child, mDataList);
    View header = LayoutInflater.from(this).inflate(R.layout.header_work_shift, null);
    initHeader(header);
    mShiftAdapter.addHeaderView(header);
    rvList.setAdapter(mShiftAdapter);
  }

  private void initHeader(View header) {
    mTvHeadName = header.findViewById(R.id.tv_name);
    mTvHeadTel = header.findViewById(R.id.tv_tel);
    mTvHeadStartTime = header.findViewById(R.id.tv_start_time);
    mTvHeadEndTime = header.findViewById(R.id.tv_end_time);
    mTvHeadSurplusTime = header.findViewById(R.id.tv_surplus_time);
    mIvHeadImg = header.findViewById(R.id.iv_head);
    mHeadComeDown = header.findViewById(R.id.tv_come_down);


    // The popup content is inflated once here and reused by every popup instance built on later
    // taps.
    View view = LayoutInflater.from(mContext).inflate(R.layout.pop_work_shift_come_down, null);
    // Calls dutyNext only when a duty is loaded; on code 200 it hides the come-down view and
    // reloads, otherwise the tap just dismisses the popup.
    view.findViewById(R.id.tv_select_1).setOnClickListener(v -> {
      if (mPopupWindow != null) {
        mPopupWindow.dissmiss();
      }
      if (mWorkShiftDetailEntity != null) {
        if (mWorkShiftDetailEntity.getDuty()!=null) {
          RetrofitManager.getInstance()
            .getRetrofit()
            .create(WorkService.class)
            .dutyNext(Constants.projectId)
            .compose(RxSchedulers.io_main())
            .doFinally(() -> hideLoading())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(new Observer<BaseResponse<String>>() {
              @Override
              public void onSubscribe(Disposable d) {
                showLoading();
              }

              @Override
              public void onNext(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse.getCode() == 200) {
                  getWorkShiftDetail();
                  mHeadComeDown.setVisibility(View.GONE);
                } else {
                  showMessage(stringBaseResponse.getMsg());
                }
              }

              @Override
              public void onError(Throwable e) {
                showMessage("网络异常，请稍后重试");
              }

              @Override
              public void onComplete() {

              }
            });
        }
      }
    });
    // Sends the full person list and the duty agent id as a string; the chosen result comes back
    // through onActivityResult.
    view.findViewById(R.id.tv_select_2).setOnClickListener(v -> {
      if (mPopupWindow != null) {
        mPopupWindow.dissmiss();
      }
      if (mWorkShiftDetailEntity == null || mWorkShiftDetailEntity.getDuty() == null) {
        return;
      }
      startActivityForResult(new Intent(this, WorkShiftSelectComeDownActivity.class)
          .putExtra("data", mDataList)
          .putExtra("duty_agent_id", "" + mWorkShiftDetailEntity.getDuty().getDuty_agent_id())
          ,
          0);
    });
    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
      if (mPopupWindow != null) {
        mPopupWindow.dissmiss();
      }
    });
    // Builds a full-width popup with a darkened background and shows it at the bottom of the
    // screen.
    mHeadComeDown.setOnClickListener(v -> {
      mPopupWindow = new CustomPopupWindow
        .PopupWindowBuilder(this)
        .setView(view)
        .enableBackgroundDark(true)
        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setAnimationStyle(R.style.dialogBottom)
        .create();
      mPopupWindow.showAtLocation(header, Gravity.BOTTOM, 0, 0);
    });
  }

  /**
   * Opens the loading dialog through LoadingUtils; hideLoading closes it.
   */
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


  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is ignored, so a result_refresh from either the settings screen or the
    // selection screen triggers a reload.
    if (resultCode == result_refresh) {
      mHeadComeDown.setVisibility(View.GONE);
      getWorkShiftDetail();
    }
  }

  /**
   * Every String posted on the default EventBus arrives here; only "0" reloads.
   */
  @Subscribe
  public void onEvent(String message) {
    if (message.equals("0")) {
      // 更新列表数据
      getWorkShiftDetail();
    }
  }

  /**
   * Unregistering and cancelling the timer stop EventBus and the countdown from calling into the
   * destroyed activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    timerCancel();
  }
}
