/*
 * Collects one follow-up record for a customer group and submits it through WorkService.addFollow,
 * optionally with a voice recording. The follow-type and customer-level grids are filled from the
 * static configuration in Constants, and picking a level sets the next-follow date to today plus
 * that level's value_time in days. On commit, checkSelfInfo runs each field through check, which
 * stores accepted values in mDataMap; the commit branch then reads levelId, follow_type,
 * value_time and the remind time back out of that map. Recording happens in a popup: a long press
 * starts a countdown and RecordUtil recording, and lifting the finger or the countdown finishing
 * stops it.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.PermissionUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RecordUtil;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.CustomPopupWindow;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.view.adapter.LevelAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.TypeAdapter;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChangeFollowActivity extends AppActivity {


    /**
     * 跟进目的
     */
    public static final String KEY_FOLLOW_AIM = "follow_aim";
    /**
     * These keys double as mDataMap keys: check stores each validated field under them, and
     * KEY_FOLLOW_TYPE and KEY_FOLLOW_LEVEL share their strings with the keys checkSelfInfo writes
     * directly, so the later write replaces the earlier one.
     */
    public static final String KEY_FOLLOW_TYPE = "follow_type";
    public static final String KEY_FOLLOW_NEXT_TIME = "follow_next_time";
    public static final String KEY_FOLLOW_LEVEL = "follow_level";
    public static final String KEY_FOLLOW_REMIND_TIME = "follow_remind_time";
    public static final String KEY_FOLLOW_CONTENT = "follow_content";
    public static final String KEY_FOLLOW_REMIND_AIM = "follow_remind_aim";
    @BindView(R.id.edt_aim)
    EditText edtAim;
    @BindView(R.id.rv_list_type)
    RecyclerView rvListType;
    @BindView(R.id.edt_next_time)
    EditText edtNextTime;
    @BindView(R.id.rv_list_level)
    RecyclerView rvListLevel;
    @BindView(R.id.edt_remind_time)
    EditText edtRemindTime;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.edt_remind_content)
    EditText edtRemindContent;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_play_container)
    LinearLayout llPlayContainer;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_delete_record)
    ImageView ivDeleteRecord;


    private List<CommonConfigEntity.ParamBean> mFollowTypeList = new ArrayList<>();// 跟进方式列表
    private List<BasicConfigEntity> mUserLevelList = new ArrayList<>();// 客户等级列表
    private LevelAdapter mLevelAdapter;
    /**
     * Filled only by checkSelfInfo and check, then read back when committing. Entries are added or
     * overwritten but never removed, so a skipped optional field keeps whatever it held from an
     * earlier commit attempt.
     */
    private Map<String, String> mDataMap = new HashMap<>();
    private Context mContext;
    private CustomPopupWindow mPopRecord;
    private File mFile;
    private String mGroupId;
    /**
     * True from the moment the countdown subscribes until recording stops; the popup's touch
     * interceptor acts on a finger release only while this is true.
     */
    private boolean isRecord = false;
    /**
     * Kept so both the finger release and onDestroy can cancel the running countdown.
     */
    private Disposable mCountDown;

    @Override
    protected int initView() {
        return R.layout.activity_change_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Must be set before initList, which builds its GridLayoutManagers and adapters with this
        // context.
        mContext = this;
        setTitle("跟进记录");
        setToobarHasBack(true);
        BaseApplication.getInstance().addActivity(this);
        // Sent as the first argument of both addFollow calls.
        mGroupId = getIntent().getStringExtra("group_id");
        initList();
        // Pre-fills the next-follow date with today, so committing without touching it still sends
        // a value.
        edtNextTime.setText(DateUtil.dateToString(System.currentTimeMillis()));
    }

    private void initList() {
        // The customer levels are the list at index 1 of the basic configuration; if no
        // configuration is loaded, the level list stays empty, the grid shows nothing, and
        // checkSelfInfo stops at the missing level.
        if (Constants.sBasicConfigEntity != null && !Constants.sBasicConfigEntity.isEmpty())
            mUserLevelList = Constants.sBasicConfigEntity.get(1);
        if (Constants.sCommonConfigEntity != null) {
            // Follow types come from the common configuration's _$23 bean. Only a non-empty list
            // gets a layout manager and adapter, so otherwise the type grid stays unset and no
            // type can be chosen.
            CommonConfigEntity._$23Bean typeList = Constants.sCommonConfigEntity.get_$23();
            if (typeList != null)
                if (typeList.getParam() != null && !typeList.getParam().isEmpty()) {
                    mFollowTypeList = typeList.getParam();
                    rvListType.setLayoutManager(new GridLayoutManager(mContext, 2));
                    TypeAdapter mTypeAdapter = new TypeAdapter(R.layout.item_select_project_role, mFollowTypeList);
                    rvListType.setAdapter(mTypeAdapter);
                    // Keeps at most one type checked: the clicked view's selection is toggled,
                    // every other item is cleared, and the clicked item takes the view's new
                    // state. With A checked, tapping B checks B and clears A; tapping B again
                    // leaves nothing checked, so checkSelfInfo finds no type.
                    mTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        view.setSelected(!view.isSelected());
                        for (int i = 0; i < mFollowTypeList.size(); i++) {
                            if (i != position)
                                mFollowTypeList.get(i).setChecked(false);
                        }
                        mFollowTypeList.get(position).setChecked(view.isSelected());
                        adapter.notifyDataSetChanged();
                    });
                }
        }

        rvListLevel.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLevelAdapter = new LevelAdapter(R.layout.item_select_project_role, mUserLevelList);
        rvListLevel.setAdapter(mLevelAdapter);
        // Same single-choice toggle as the type grid, but each tap also recomputes the next-follow
        // date from the tapped level, even when that tap deselects it.
        mLevelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.setSelected(!view.isSelected());
            for (int i = 0; i < mUserLevelList.size(); i++) {
                if (i != position)
                    mUserLevelList.get(i).setSelected(false);
            }
            mUserLevelList.get(position).setSelected(view.isSelected());
            adapter.notifyDataSetChanged();
            /*
            设置当前时间加上配置时长
             */
            Calendar c = Calendar.getInstance();
            String value = mUserLevelList.get(position).getValue_time();
            // value_time is a whole number of days; an empty value or the literal "null" counts as
            // 0.
            int valueTime = TextUtils.isEmpty(value) || "null".equals(value) ? 0 : Integer.parseInt(value);
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Parsing today's string with the yyyy-MM-dd pattern gives the start of that day.
                // Adding the days and formatting back yields a plain date, e.g. a value_time of
                // "7" shows the date seven days on. A parse failure leaves the field unchanged.
                c.setTime(format.parse(DateUtil.dateToString(System.currentTimeMillis())));
                c.add(Calendar.DATE, valueTime);
                edtNextTime.setText(format.format(c.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    protected BaseModel createModel() {
        // No model is used; submission goes straight through RetrofitManager.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposed before teardown so no further countdown ticks write to the popup's views once
        // the screen is gone.
        if (mCountDown != null) mCountDown.dispose();
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.edt_next_time, R.id.edt_remind_time, R.id.tv_commit, R.id.iv_record, R.id.iv_play, R.id.iv_delete_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_next_time:
                // The next-follow picker writes its result with DateUtils, a different helper from
                // the DateUtil used for the default value.
                PickViewUtils.showTimePick(this, "下次跟进时间", false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        edtNextTime.setText(DateUtils.dateToString(date));
                    }
                });
                break;

            case R.id.edt_remind_time:
                // The remind-time picker receives the current next-follow text, and the chosen
                // moment is shown to the minute as yyyy-MM-dd HH:mm.
                PickViewUtils.showTimePick(this, "提醒时间", edtNextTime.getText().toString(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        edtRemindTime.setText(format.format(date));
                    }
                });
                break;

            case R.id.iv_record:
                // Recording needs audio and external-storage permission; the popup is only built
                // once both are granted.
                PermissionUtils.request(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void getPermissionSuccess() {
                        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_record2, null);
                        TextView tvTime = popView.findViewById(R.id.tv_time);
                        TextView tvTitle = popView.findViewById(R.id.tv_title);
                        // This local shadows the ivRecord field; it is the popup's microphone
                        // icon, which the touch interceptor and the long-press listener both act
                        // on.
                        ImageView ivRecord = popView.findViewById(R.id.iv_record);
                        mPopRecord = new CustomPopupWindow.PopupWindowBuilder(getBaseContext())
                                .setView(popView)
                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                .setTouchable(true) // 设置PopupWindow可触摸
                                .setOutsideTouchable(true)
                                .setTouchIntercepter(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // Releasing the finger
                                        // ends the recording only while one is running, and
                                        // returning true consumes that release. Any other touch
                                        // returns false so the popup handles it as usual.
                                        if (MotionEvent.ACTION_UP == event.getAction()) {
                                            if (isRecord) {
                                                // Disposing the countdown means onComplete never
                                                // runs, so this branch repeats its stop work: stop
                                                // the recorder, dismiss, clear isRecord and refresh
                                                // the play controls.
                                                if (mCountDown != null) mCountDown.dispose();
                                                ivRecord.setImageResource(R.drawable.voice);
                                                setImageViewTint(ivRecord, ContextCompat.getDrawable(mContext, R.drawable.voice), R.color.orange);
                                                RecordUtil.getInstance().stopMediaRecord();
                                                tvTitle.setText("长按开始");
                                                mPopRecord.dissmiss();
                                                isRecord = false;
                                                checkPlayVisible();
                                                return true;
                                            }
                                        }
                                        return false;
                                    }
                                })
                                .enableOutsideTouchableDissmiss(true)
                                .setFocusable(true)
                                .create();
                        // Anchored to the comment field and shown at the bottom, across the full
                        // width.
                        mPopRecord.showAtLocation(edtComment, Gravity.BOTTOM, 0, 0);
                        // A long press, not a tap, starts recording; returning true consumes the
                        // press so no ordinary click follows.
                        ivRecord.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                LogUtils.e("onLongClick");
                                // Each value the countdown emits is shown as the seconds left.
                                // When it completes, recording stops on its own, so 30 is the
                                // longest recording this popup allows.
                                RxSchedulers.countDown(30)
                                        .compose(RxSchedulers.io_main())
                                        .subscribe(new Observer<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                setImageViewTint(ivRecord, ContextCompat.getDrawable(mContext, R.drawable.voice), R.color.specialColor);
                                                tvTitle.setText("松开完成");
                                                // Recording starts only once the subscription
                                                // exists, so the disposable is already stored when a
                                                // finger release arrives to cancel it.
                                                mCountDown = d;
                                                isRecord = true;
                                                RecordUtil.getInstance().startMediaRecord();
                                            }

                                            @Override
                                            public void onNext(Integer integer) {
                                                tvTime.setText("剩余 " + integer + "秒");
                                            }


                                            @Override
                                            public void onError(Throwable e) {
                                                // On error the recording is stopped and the popup
                                                // closed, but the play controls are not refreshed
                                                // here.
                                                showMessage(e.getMessage());
                                                RecordUtil.getInstance().stopMediaRecord();
                                                mPopRecord.dissmiss();
                                                isRecord = false;
                                            }

                                            @Override
                                            public void onComplete() {
                                                RecordUtil.getInstance().stopMediaRecord();
                                                mPopRecord.dissmiss();
                                                isRecord = false;
                                                // Shows the play and delete controls if the recorder
                                                // left a file behind.
                                                checkPlayVisible();
                                            }
                                        });
                                return true;
                            }
                        });
                    }

                    @Override
                    public void getPermissionFail() {
                        showMessage("请先授予录音相关权限");
                    }
                });
                break;
            case R.id.iv_play:
                // Plays whatever RecordUtil currently holds; the button is only visible after
                // checkPlayVisible has found a file.
                RecordUtil.getInstance().startPlay();
                break;
            case R.id.iv_delete_record:
                // Deletes the file named by RecordUtil and then hides the play controls if it is
                // gone.
                FileUtils.getInstance().delete(RecordUtil.getFileName());
                checkPlayVisible();
                break;
            case R.id.tv_commit:
                // Nothing is sent unless every required field passes; checkSelfInfo has already
                // shown the message for the first failure.
                if (checkSelfInfo()) {
                    Calendar c = Calendar.getInstance();
                    LogUtils.e(mDataMap.get("value_time") + " -------");
                    // The submitted next-follow time is the shown next-follow text. Only when it is
                    // empty is it the current moment plus the selected level's value_time in days.
                    // checkSelfInfo has already turned an empty or literal "null"
                    // value_time into "0".
                    c.add(Calendar.DATE, Integer.parseInt(mDataMap.get("value_time")));
                    String nextTime = edtNextTime.getText().toString().trim();
                    if (TextUtils.isEmpty(nextTime))
                        nextTime = DateUtils.dateToString(c.getTime());
                    // The request form depends on the recording: with no file name, or a name
                    // whose file is missing, the plain form call is used, otherwise the multipart
                    // call.
                    if (RecordUtil.getFileName() == null)
                        mFile = null;
                    else {
                        mFile = new File(RecordUtil.getFileName());
                        // A recording name exists but its file is gone, so the commit goes on
                        // without a recording.
                        if (!mFile.exists()) {
                            mFile = null;
                        }
                    }
                    // Arguments in order: group id, level id, aim text, follow type id,
                    // next-follow time, remind time, remind content, comment and the visit_id
                    // extra from the starting intent.
                    if (mFile == null)
                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                .addFollow(mGroupId, mDataMap.get("levelId"), edtAim.getText().toString().trim(),
                                        mDataMap.get("follow_type"), nextTime, mDataMap.get(KEY_FOLLOW_REMIND_TIME), edtRemindContent.getText().toString(), edtComment.getText().toString().trim(), getIntent().getStringExtra("visit_id"))
                                .compose(RxSchedulers.io_main())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new Observer<BaseResponse<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> response) {
                                        // Only code 200 counts as success: the caller gets the
                                        // refresh result code, the screen finishes, a string event
                                        // goes out on the default EventBus, and
                                        // BaseApplication.exit runs.
                                        if (response.getCode() == 200) {
                                            setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_FOLLOW, new Intent());
                                            finish();
                                            EventBus.getDefault().post("788");
                                            BaseApplication.getInstance().exit();
                                        } else
                                            showMessage(response.getMsg());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Falls back to a fixed failure text when the exception
                                        // carries no message.
                                        showMessage(e.getMessage() == null ? "提交失败" : e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    else {
                        // The recording is sent as a form part named "file" under its own file
                        // name; in this overload the part takes the place of the remind content
                        // and comment arguments.
                        RequestBody audioBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", mFile.getName(), audioBody);
                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                .addFollow(mGroupId, mDataMap.get("levelId"), edtAim.getText().toString().trim(),
                                        mDataMap.get("follow_type"), nextTime, mDataMap.get(KEY_FOLLOW_REMIND_TIME), part, getIntent().getStringExtra("visit_id"))
                                .compose(RxSchedulers.io_main())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new Observer<BaseResponse<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> response) {
                                        // On code 200 this path sets the refresh result, posts the
                                        // event and calls exit.
                                        if (response.getCode() == 200) {
                                            setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_FOLLOW, new Intent());
                                            EventBus.getDefault().post("788");
                                            BaseApplication.getInstance().exit();
                                        } else
                                            showMessage(response.getMsg());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showMessage(e.getMessage() == null ? "提交失败" : e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
                break;
        }
    }

    /*
    播放按钮可见性检查
     */
    private void checkPlayVisible() {
        // Set to INVISIBLE rather than GONE, so the container keeps its space in the layout while
        // hidden.
        llPlayContainer.setVisibility(FileUtils.getInstance().fileExists(RecordUtil.getFileName()) ? View.VISIBLE : View.INVISIBLE);
        LogUtils.e(FileUtils.getInstance().fileExists(RecordUtil.getFileName()) + "???");
    }

    private void setImageViewTint(ImageView imageView, Drawable drawable, int color) {
        // The icon is always the voice drawable, wrapped so the tint applies to that copy; color
        // is a color resource id, resolved before tinting.
        Drawable tintDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.voice));
        DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(mContext, color));

        imageView.setImageDrawable(tintDrawable);
    }

    private boolean checkSelfInfo() {
        // Fields are checked in screen order, and the first failure shows its message and returns,
        // so fields after it are not stored in mDataMap on that attempt.
        if (!check(KEY_FOLLOW_AIM, edtAim.getText().toString().trim(), "请选择跟进目的", false))
            return false;
        if (mFollowTypeList == null) {
            showMessage("请选择跟进方式");
            return false;
        }
        String typeId = null;
        // If more than one type were checked, the last one would win; the single-choice listener
        // normally leaves at most one.
        for (int i = 0; i < mFollowTypeList.size(); i++) {
            if (mFollowTypeList.get(i).isChecked()) {
                typeId = mFollowTypeList.get(i).getId() + "";
                mDataMap.put("follow_type", typeId);
            }
        }
        // An empty type list or no checked item leaves typeId null, which check reports as a
        // missing type.
        if (!check(KEY_FOLLOW_TYPE, typeId, "请选择跟进方式", false))
            return false;

        if (mUserLevelList == null) {
            showMessage("请选择客户等级");
            return false;
        }
        String levelName = null;
        for (int i = 0; i < mUserLevelList.size(); i++) {
            if (mUserLevelList.get(i).isSelected()) {
                String levelId = mUserLevelList.get(i).getConfig_id() + "";
                levelName = mUserLevelList.get(i).getConfig_name() + "";
                String value = mUserLevelList.get(i).getValue_time();
                mDataMap.put("follow_level", mUserLevelList.get(i).getConfig_name());
                LogUtils.e(mUserLevelList.get(i).getConfig_name());
                // Normalizing here lets the commit branch call Integer.parseInt on value_time
                // without special cases.
                if (TextUtils.isEmpty(value) || "null".equals(value))
                    mDataMap.put("value_time", "0");
                else mDataMap.put("value_time", value);
                mDataMap.put("levelName", levelName);
                mDataMap.put("levelId", levelId);
            }
        }
        // Passing the check also stores levelName under KEY_FOLLOW_LEVEL, replacing the plain
        // config name written inside the loop.
        if (!check(KEY_FOLLOW_LEVEL, levelName, "请选择客户等级", false))
            return false;
        // The comment, next-follow time and remind content may be empty; check then lets them pass
        // without storing anything.
        if (!check(KEY_FOLLOW_CONTENT, edtComment.getText().toString().trim(), "", true))
            return false;
        if (!check(KEY_FOLLOW_NEXT_TIME, edtNextTime.getText().toString().trim(), "", true))
            return false;
        // The remind time is required, and the value stored here is what both addFollow calls
        // send.
        if (!check(KEY_FOLLOW_REMIND_TIME, edtRemindTime.getText().toString().trim(), "请选择下次提醒日期", false))
            return false;
        if (!check(KEY_FOLLOW_REMIND_AIM, edtRemindContent.getText().toString().trim(), "", true))
            return false;
        return true;
    }

    /*
    通用检查 并存储记录
     */
    private boolean check(String key, String string, String msg, boolean canSkip) {
        // Null or empty input passes silently when canSkip is true, and otherwise shows msg and
        // fails. Non-empty input is stored under key and passes, e.g. check(KEY_FOLLOW_AIM,
        // "visit", …) stores "visit" under "follow_aim" and returns true.
        if (TextUtils.isEmpty(string))
            if (canSkip)
                return true;
            else {
                showMessage(msg);
                return false;
            }
        else {
            mDataMap.put(key, string);
            return true;
        }
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message from validation and from the server is shown as a short toast.
        ToastUtil.getInstance().showShortToast(message);
    }
}
