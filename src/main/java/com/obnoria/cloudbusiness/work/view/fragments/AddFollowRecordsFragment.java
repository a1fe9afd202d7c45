/*
 * A fragment hosted by AddComeActivity that collects a follow-up record and submits it together
 * with the customer and need data the activity already holds. initData reads the activity's
 * dataMap and level list. initList builds two single-choice grids: one for customer level and one
 * for follow type, the latter read from the global common config. A long press in a bottom popup
 * records audio for up to a 30-step countdown. On commit, checkSelfInfo validates the inputs and
 * writes them into the shared map, then one of two WorkService.addUser calls is made, with or
 * without the recording. A 200 response deletes the recording, posts an EventBus event and
 * finishes the activity.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PermissionUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RecordUtil;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.CustomPopupWindow;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AddNeedBean;
import com.obnoria.cloudbusiness.work.entity.AddUserBean;
import com.obnoria.cloudbusiness.work.view.activities.AddComeActivity;
import com.obnoria.cloudbusiness.work.view.adapter.LevelAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.TypeAdapter;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/*
添加跟进记录
 */

public class AddFollowRecordsFragment extends BaseFragment {
    @BindView(R.id.rv_list_level)
    RecyclerView rvListLevel;
    @BindView(R.id.rv_list_type)
    RecyclerView rvListType;
    @BindView(R.id.edt_aim)
    EditText edtAim;
    @BindView(R.id.edt_next_time)
    EditText edtNextTime;
    @BindView(R.id.edt_remind_time)
    EditText edtRemindTime;
    @BindView(R.id.edt_remind_content)
    EditText edtRemindContent;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_play_container)
    LinearLayout llPlayContainer;
    @BindView(R.id.iv_delete_record)
    ImageView ivDeleteRecord;

    /**
     * Set to true in the countdown's onSubscribe and back to false on finger release, completion
     * or error; the popup's touch interceptor only stops recording while it is true.
     */
    private boolean isRecord = false;  //是否正在录音
    /**
     * Subscription of the running 30-step countdown; disposing it on release or in onDestroy keeps
     * onNext and onComplete from firing afterwards.
     */
    private Disposable mCountDown;

    private CustomPopupWindow mPopRecord;  //录音框

    /**
     * The container passed to initView, reused both as the parent for inflating the record popup
     * and as the anchor it is shown against.
     */
    private ViewGroup mViewGroup;

    private LevelAdapter mLevelAdapter;  //客户等级适配器

    /**
     * Stays null when the common config has no follow-type params; checkSelfInfo then reports that
     * no follow type is chosen.
     */
    private List<CommonConfigEntity.ParamBean> mFollowTypeList;  //字典获取--跟进方式集合
    /**
     * The activity's own list object, so selection flags set here are also seen by the activity.
     */
    private List<BasicConfigEntity> mUserLevelList;  //客户等级集合

    public static final AddFollowRecordsFragment newInstance() { //实例化AddFollowRecordsFragment
        return new AddFollowRecordsFragment();
    }
    /**
     * 获取跟进数据-----------------------------------------------------------------
     */

    private Map<String, String> mDataMap;  //跟进数据
    /**
     * These are used as whole map keys in mDataMap, not as prefixes; check() stores each non-empty
     * input under one of them.
     */
    public static final String KEY_FOLLOW_NEXT_TIME = "follow_next_time";  //跟进时间前缀
    public static final String KEY_FOLLOW_AIM = "follow_aim";  //跟进目的前缀
    public static final String KEY_FOLLOW_TYPE = "follow_type";  //跟进方式前缀
    public static final String KEY_FOLLOW_LEVEL = "follow_level";  //客户等级前缀
    public static final String KEY_FOLLOW_REMIND_TIME = "follow_remind_time";  //下次提醒时间前缀
    public static final String KEY_FOLLOW_REMIND_AIM = "follow_remind_aim";  //下次提醒目的前缀
    public static final String KEY_FOLLOW_CONTENT = "follow_content";  //跟进内容前缀

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    public void setData(Object o) {

    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so the record popup has a parent and an anchor view later.
        mViewGroup = container;
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_add_follow_records, container, false);
    }

    /**
     * Must run after the views are bound. It pulls shared state from AddComeActivity, so the
     * fragment only works inside that activity, since the cast fails otherwise.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //初始化上一个界面传递过来的数据
        mDataMap = ((AddComeActivity) getActivity()).dataMap;
        // 获取客户等级
        mUserLevelList = ((AddComeActivity) getActivity()).mUserLevelList;
        //初始化客户等级Item选择状态
        for (int i = 0; i < mUserLevelList.size(); i++) {
            // Clears any level left selected from an earlier pass over the same shared objects, so
            // no level starts preselected.
            mUserLevelList.get(i).setSelected(false);
        }

        // Built before the default date is set so the adapters exist; the default next-follow text
        // is the full current time string, not the date-only form the level click writes.
        initList();
        //默认跟进时间为现在的系统时间
        edtNextTime.setText(DateUtil.dateToString(System.currentTimeMillis()));
    }
    /**
     * Sets up the level grid from the activity's list and, only when the global config supplies
     * them, the follow-type grid; both use the same item layout and two columns.
     */
    private void initList() {
        //客户等级
        rvListLevel.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 客户等级列表适配器
        mLevelAdapter = new LevelAdapter(R.layout.item_select_project_role, mUserLevelList);
        // The adapter is given the shared list itself, so flag changes made in the click handler
        // show up after notifyDataSetChanged.
        rvListLevel.setAdapter(mLevelAdapter);
        // Keeps up to 50 item views cached off-screen instead of rebinding them.
        rvListLevel.setItemViewCacheSize(50);

        // Single choice with toggle. Clicking an unselected item selects it and clears the others.
        // Clicking the selected item again leaves nothing selected, yet the next-follow date below
        // is still recomputed.
        mLevelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //根据点击设置 选择的客户等级
            view.setSelected(!view.isSelected());
            // Clears every other item's flag so at most one level is flagged at a time.
            for (int i = 0; i < mUserLevelList.size(); i++) {
                if (i != position) {
                    mUserLevelList.get(i).setSelected(false);
                }
            }
            // The model flag copies the view's toggled state, and checkSelfInfo later reads it to
            // find the chosen level.
            mUserLevelList.get(position).setSelected(view.isSelected());

            // A full refresh redraws every item from its model flag, which also resets the views
            // that were cleared above.
            adapter.notifyDataSetChanged();

            // Starts from the current moment; the parse below resets it to the start of today.
            Calendar calendar=Calendar.getInstance();
            // An empty or "null" value_time counts as 0 days; any other must be an integer string.
            String value = mUserLevelList.get(position).getValue_time();
            // Example: a value_time of "7" gives time 7, so the next-follow field shows the date
            // seven days after today in yyyy-MM-dd form, with no time part.
            int time = TextUtils.isEmpty(value) || "null".equals(value) ? 0 : Integer.parseInt(value);
            try {
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                // Relies on DateUtil.dateToString producing text that begins with a yyyy-MM-dd
                // date; parse reads only that leading date, so whole days are added from the start
                // of today.
                calendar.setTime(sdf.parse(DateUtil.dateToString(System.currentTimeMillis())));
                calendar.add(Calendar.DATE,time);
                edtNextTime.setText(sdf.format(calendar.getTime()));

            } catch (ParseException e) {
                // On a parse failure the next-follow field keeps whatever text it already had.
                e.printStackTrace();
            }
        });

        //获取全局变量公共字典数据
        if (Constants.sCommonConfigEntity != null) {
            //获取跟进方式
            CommonConfigEntity._$23Bean type = Constants.sCommonConfigEntity.get_$23();
            // Builds the follow-type grid only for a non-null, non-empty param list; otherwise
            // rvListType gets no adapter and mFollowTypeList stays null.
            if (type != null && type.getParam() != null && !type.getParam().isEmpty()) {
                mFollowTypeList = type.getParam();
                for (int i = 0; i < mFollowTypeList.size(); i++) {
                    // These param objects belong to the global config, so their checked flags are
                    // reset here to drop any choice left over from elsewhere.
                    mFollowTypeList.get(i).setChecked(false);
                }

                //跟进方式
                rvListType.setLayoutManager(new GridLayoutManager(getContext(), 2));  //设置布局管理者

                //跟进方式列表适配器
                TypeAdapter typeAdapter = new TypeAdapter(R.layout.item_select_project_role, mFollowTypeList);
                // Same 50-view off-screen cache as the level grid.
                rvListType.setItemViewCacheSize(50);
                rvListType.setAdapter(typeAdapter);  //设置跟进方式适配器

                // Same toggle and single-choice rule as the level grid, but choosing a type does
                // not change any date.
                typeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    //根据点击设置 选择的跟进方式
                    view.setSelected(!view.isSelected());
                    for (int i = 0; i < mFollowTypeList.size(); i++) {
                        if (i != position) {
                            mFollowTypeList.get(i).setChecked(false);
                        }
                    }
                    // checkSelfInfo reads this checked flag to find the selected type id.
                    mFollowTypeList.get(position).setChecked(view.isSelected());
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(getActivity());  //展示加载框
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog(); //隐藏加载框
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showLongToast(message); //提示信息
    }

    /**
     * Handles every bound control: the two date pickers, opening the recorder, commit, playback
     * and deleting the recording.
     */
    @OnClick({R.id.edt_next_time, R.id.edt_remind_time, R.id.iv_record, R.id.iv_play, R.id.tv_commit,R.id.iv_delete_record})
    public void onViewClicked(View view) {//点击事件
        switch (view.getId()) {
            case R.id.edt_next_time:
                // The picked date is formatted by DateUtils, a different helper from the DateUtil
                // used for the default text, so the field's format can differ depending on how it
                // was set.
                PickViewUtils.showTimePick(getContext(), "下次跟进时间", false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        edtNextTime.setText(DateUtils.dateToString(date));
                    }
                });  //选择下次跟进时间
                break;
            case R.id.edt_remind_time:
                // The current next-follow text is passed into the picker; the chosen moment is
                // written back in yyyy-MM-dd HH:mm form.
                PickViewUtils.showTimePick(getContext(), "提醒时间", edtNextTime.getText().toString(), (date, v) -> {
                    //获取提醒时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    edtRemindTime.setText(simpleDateFormat.format(date));//格式化选择的时间.并显示
                });
                break;
            // Both audio and storage permissions are requested; the recorder popup opens only if
            // the whole request succeeds.
            case R.id.iv_record:
                //录音上传
                //先申请录音权限
                PermissionUtils.request(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionUtils.PermissionCallBack() {
                            // Builds a new popup on each successful request; the local ivRecord is
                            // the popup's button and shadows the fragment's field of the same
                            // name.
                            @Override
                            public void getPermissionSuccess() {
                                //打开录音框
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_record2, mViewGroup, false);
                                // These views live inside the popup and are updated by the touch
                                // and countdown callbacks below.
                                TextView tvTime = view.findViewById(R.id.tv_time);
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                ImageView ivRecord = view.findViewById(R.id.iv_record);

                                //这里打开录音框
                                mPopRecord = new CustomPopupWindow
                                        .PopupWindowBuilder(getContext())
                                        .setView(view)
                                        .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                        .setTouchable(true) //是否可触碰
                                        .setOutsideTouchable(true)
                                        .setTouchIntercepter(new View.OnTouchListener() {
                                            // Finger release ends a recording started by the long
                                            // press, before the countdown has run out.
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                // Acts only on ACTION_UP while recording; every
                                                // other touch falls through to the normal handling.
                                                if (MotionEvent.ACTION_UP == event.getAction() && isRecord) { //录音时
                                                    // Disposing first keeps onComplete from stopping the
                                                    // recorder and dismissing the popup a second time.
                                                    if (mCountDown != null) mCountDown.dispose();
                                                    ivRecord.setImageResource(R.drawable.voice);
                                                    // The tint helper replaces the image set just above
                                                    // with a freshly tinted voice drawable, using the
                                                    // idle orange colour.
                                                    setImageViewTint(ivRecord, ContextCompat.getDrawable(getContext(), R.drawable.voice), R.color.orange);
                                                    //停止录音

                                                    RecordUtil.getInstance().stopMediaRecord();
                                                    // Resets the hint text for the next long press,
                                                    // since the popup view is otherwise unchanged.
                                                    tvTitle.setText("长按开始");
                                                    mPopRecord.dissmiss();
                                                    // Cleared after stopping so a later ACTION_UP in
                                                    // this popup does nothing.
                                                    isRecord = false;
                                                    // Shows the play row if the recorder left a file
                                                    // behind.
                                                    checkPlayVisible();
                                                    // Consuming the release keeps it from reaching other
                                                    // touch handling.
                                                    return true;
                                                }
                                                // Passes every other event on unchanged.
                                                return false;
                                            }
                                        })
                                        .enableOutsideTouchableDissmiss(true)//点击弹窗外关闭
                                        .setFocusable(true)
                                        .create();
                                // Anchored at the bottom of the container saved in initView.
                                mPopRecord.showAtLocation(mViewGroup, Gravity.BOTTOM, 0, 0);

                                // Recording starts on a long press, and the countdown caps its
                                // length at 30 ticks.
                                ivRecord.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        // Debug log marking that the long press fired.
                                        LogUtils.e("onLongClick");

                                        //录音时对录音按钮的操作
                                        RxSchedulers.countDown(30)
                                                .compose(RxSchedulers.io_main())
                                                .subscribe(new Observer<Integer>() {
                                                    // Runs at subscribe time, so recording begins before
                                                    // the first tick arrives.
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        // Switches the button to the recording colour while
                                                        // the finger is held.
                                                        setImageViewTint(ivRecord, ContextCompat.getDrawable(getContext(), R.drawable.voice), R.color.specialColor);
                                                        tvTitle.setText("松开完成");
                                                        // Stored so finger release and onDestroy can cancel
                                                        // the countdown.
                                                        mCountDown = d;
                                                        // Lets the touch interceptor know a recording is in
                                                        // progress.
                                                        isRecord = true;

                                                        //开始录音
                                                        RecordUtil.getInstance().startMediaRecord();

                                                    }

                                                    // Each tick reports the seconds left, which is shown
                                                    // in the popup.
                                                    @Override
                                                    public void onNext(Integer secondsLeft) {
                                                        // Example: a tick of 12 shows "剩余 12秒".
                                                        tvTime.setText("剩余 " + secondsLeft + "秒");
                                                    }

                                                    // On a countdown error the recorder is stopped and
                                                    // the popup closed, but the play row is not
                                                    // refreshed here.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Shows the throwable's own message text.
                                                        showMessage(e.getMessage());
                                                        // Stops the recorder before the popup is closed.
                                                        RecordUtil.getInstance().stopMediaRecord();
                                                        //这里关闭录音框
                                                        mPopRecord.dissmiss();
                                                        // Cleared so a later release in the popup is
                                                        // ignored.
                                                        isRecord = false;
                                                    }

                                                    // Reached when the full countdown runs out while the
                                                    // finger is still down; recording ends just as it
                                                    // does on release.
                                                    @Override
                                                    public void onComplete() {
                                                        // Ends the recording once the countdown has run out.
                                                        RecordUtil.getInstance().stopMediaRecord();
                                                        //这里关闭录音框
                                                        mPopRecord.dissmiss();
                                                        // Cleared before refreshing, so the following
                                                        // ACTION_UP does nothing.
                                                        isRecord = false;
                                                        // Updates the play row after recording ends by
                                                        // timeout.
                                                        checkPlayVisible();
                                                    }
                                                });
                                        // Consuming the long press stops a plain click from also
                                        // firing on the button.
                                        return true;
                                    }

                                });

                            }

                            // Any refused permission only shows a toast, and no popup is opened.
                            @Override
                            public void getPermissionFail() {
                                //没有录音权限
                                showMessage("请先授予录音相关权限");
                            }
                        });
                break;
            // Validation comes first because checkSelfInfo is what writes the follow type, level
            // and value_time into mDataMap, which the request below reads.
            case R.id.tv_commit: //提交跟进
                //检查跟进信息
                if (checkSelfInfo()) {
                    //获取到用户所有信息
                    List<AddUserBean> mUserBeanList = ((AddComeActivity) getActivity()).mUserBeanList; //获取用户信息
                    //用户信息
                    String clientListJson = new Gson().toJson(mUserBeanList);


                    // Both lists are serialized to JSON strings and sent as plain form values.
                    List<AddNeedBean> mAddNeedBeanList = ((AddComeActivity) getActivity()).mAddNeedBeanList; //获取对接需求信息
                    //用户所填对接需求信息
                    String needListJson = new Gson().toJson(mAddNeedBeanList);
                    // Used only as the fallback next-follow time when the field is empty.
                    Calendar calendar = Calendar.getInstance();
                    // Debug log of the stored day offset.
                    LogUtils.e(mDataMap.get("value_time")+" -------");
                    // The next follow time sent to the server is the shown next-follow text. Only
                    // when it is empty is it today plus the chosen level's value_time in days.
                    // checkSelfInfo has already turned a missing or "null" value_time into "0".
                    calendar.add(Calendar.DATE, Integer.parseInt(mDataMap.get("value_time")));
                    // Trimmed so a field holding only spaces counts as empty and falls back to the
                    // computed date.
                    String nextTime = edtNextTime.getText().toString().trim();
                    // Example: an empty field with value_time "3" sends the date three days from
                    // now, formatted by DateUtils.
                    if (TextUtils.isEmpty(nextTime))
                        nextTime = DateUtils.dateToString(calendar.getTime());
                    // Debug log of both JSON payloads.
                    LogUtils.e(clientListJson + "\n" + needListJson);

                    //获取文件全名称
                    if (RecordUtil.getFileName() == null) {
                        // No recorded file name means the request is sent without audio.
                        mFile = null;
                    } else {
                        // The path comes from RecordUtil, so it is the most recent recording
                        // whether or not it was made on this screen.
                        mFile = new File(RecordUtil.getFileName());
                        // A recording name whose file is gone sends the follow-up without one.
                        if (!mFile.exists()) {
                            // This is also the path taken after the delete button removes the file
                            // but leaves its name set.
                            mFile = null;
                        }
                    }


                    // The two requests differ only at the end of the argument list: the audio
                    // request ends with the file part, and the text-only request ends with the
                    // visit_id intent extra followed by the visit time.
                    if (mFile != null) {
                        //携带文件类型请求
                        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
                        // The part's field name "file" is what the request sends the audio under.
                        MultipartBody.Part sound_status = MultipartBody.Part.createFormData("file", mFile.getName(), fileRequestBody);
                        // Aim and comment are read straight from the edit texts, not from
                        // mDataMap; the visit time falls back to DateUtil.getNowSS() when the map
                        // has none.
                        RetrofitManager.getInstance()
                                .getRetrofit()
                                .create(WorkService.class)//接口
                                .addUser(((AddComeActivity) getActivity()).sock_id,
                                        mDataMap.get("projectId"),
                                        clientListJson,
                                        mDataMap.get("follow_level"),
                                        mDataMap.get("province"),
                                        mDataMap.get("city"),
                                        mDataMap.get("district"),
                                        nextTime,

                                        mDataMap.get("follow_remind_time"),
                                        mDataMap.get("cognitive_type1"),
                                        mDataMap.get("cognitive_type2"),
                                        1,
                                        mDataMap.get("customer_type"),
                                        needListJson,
                                        mDataMap.get("follow_type"),
                                        edtAim.getText().toString().trim(),
                                        edtComment.getText().toString().trim(),
                                        TextUtils.isEmpty(mDataMap.get("client_visit_time"))?DateUtil.getNowSS():mDataMap.get("client_visit_time"),
                                        sound_status
                                )
                                .doFinally(() -> hideLoading())
                                .compose(RxSchedulers.io_main())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new Observer<BaseResponse<String>>() {
                                               // Subscribes on the main thread via io_main, so the
                                               // loading dialog can be shown here.
                                               @Override
                                               public void onSubscribe(Disposable d) {
                                                   // Closed by the doFinally above once the call ends
                                                   // or is disposed.
                                                   showLoading();
                                               }

                                               // Only a code of 200 has any effect; any other code
                                               // leaves the screen open and shows no message.
                                               @Override
                                               public void onNext(BaseResponse<String> o) {
                                                   //数据回调
                                                   if (o.getCode() == 200) {
                                                       // The uploaded recording is removed so the next
                                                       // follow-up does not send it again.
                                                       if (mFile != null && mFile.exists()) {
                                                           mFile.delete();
                                                       }
                                                       // Posts the string event "788" on the default
                                                       // EventBus before the activity closes.
                                                       EventBus.getDefault().post("788");
                                                       // Finishes the whole AddComeActivity, not just this
                                                       // fragment.
                                                       getActivity().finish();
                                                   }
                                               }

                                               // A transport or parse failure shows the throwable's
                                               // message, or "提交失败" when it has none.
                                               @Override
                                               public void onError(Throwable e) {
                                                   LogUtils.e(e.getMessage());
                                                   // Keeps the screen open so the user can retry.
                                                   showMessage(e.getMessage() == null ? "提交失败" : e.getMessage());
                                               }

                                               @Override
                                               public void onComplete() {

                                               }
                                           }

                                );

                    } else {
                        //提交跟进不携带音频
                        if (TextUtils.isEmpty(edtComment.getText().toString().trim())) {
                            // A comment is required only when no recording is attached; with
                            // audio, an empty comment is allowed.
                            showMessage("请输入跟进内容");
                            // Returns before the request, so no loading dialog is shown.
                            return;
                        }
                        // Same fields as the audio request, plus the visit_id extra from the
                        // activity's intent, which may be null if the intent lacks it.
                        RetrofitManager.getInstance()
                                .getRetrofit()
                                .create(WorkService.class)//接口
                                .addUser(((AddComeActivity) getActivity()).sock_id,
                                        mDataMap.get("projectId"),
                                        clientListJson,
                                        mDataMap.get("follow_level"),
                                        mDataMap.get("province"),
                                        mDataMap.get("city"),
                                        mDataMap.get("district"),
                                        nextTime,
                                        mDataMap.get("follow_remind_time"),
                                        mDataMap.get("cognitive_type1"),
                                        mDataMap.get("cognitive_type2"),
                                        1,
                                        mDataMap.get("customer_type"),
                                        needListJson,
                                        mDataMap.get("follow_type"),
                                        edtAim.getText().toString().trim(),
                                        edtComment.getText().toString().trim(),
                                        getActivity().getIntent().getStringExtra("visit_id"),
                                        TextUtils.isEmpty(mDataMap.get("client_visit_time"))?DateUtil.getNowSS():mDataMap.get("client_visit_time")
                                )
                                .doFinally(() -> hideLoading())
                                .compose(RxSchedulers.io_main())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new Observer<BaseResponse<String>>() {
                                               // Same loading and result handling as the audio
                                               // request.
                                               @Override
                                               public void onSubscribe(Disposable d) {
                                                   showLoading();
                                               }

                                               @Override
                                               public void onNext(BaseResponse<String> o) {
                                                   //数据回调
                                                   if (o.getCode() == 200) {
                                                       if (mFile != null && mFile.exists()) {
                                                           mFile.delete();
                                                       }
                                                       EventBus.getDefault().post("788");
                                                       getActivity().finish();
                                                   }
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   LogUtils.e(e.getMessage());
                                                   showMessage(e.getMessage() == null ? "提交失败" : e.getMessage());
                                               }

                                               @Override
                                               public void onComplete() {

                                               }
                                           }
                                );


                    }

                }
                // Nothing is sent if checkSelfInfo fails; it has already shown the reason.
                break;
            // Plays whatever recording RecordUtil currently holds.
            case R.id.iv_play://播放
                //开始播放录音
                RecordUtil.getInstance().startPlay();
                break;
            case R.id.iv_delete_record://删除录音
                // Deletes the file but keeps RecordUtil's file name, so a later commit finds a
                // name with no file and sends without audio.
                FileUtils.getInstance().delete(RecordUtil.getFileName());
                // Hides the play row now that the file is gone.
                checkPlayVisible();
                break;
        }
    }

    //录音文件
    private File mFile;

    //检查是否有录音文件
    private void checkPlayVisible() {
        // The callbacks from the popup and countdown can arrive when the bound view is null; in
        // that case the method does nothing.
        if (llPlayContainer == null) {
            return;
        }
        // INVISIBLE keeps the row's space in the layout, so the form does not shift when a
        // recording appears or is removed.
        llPlayContainer.setVisibility(FileUtils.getInstance().fileExists(RecordUtil.getFileName()) ? View.VISIBLE : View.INVISIBLE);
        // Debug log of whether the recording file exists.
        LogUtils.e(FileUtils.getInstance().fileExists(RecordUtil.getFileName()) + "???");
    }

    //检查跟进信息
    private boolean checkSelfInfo() {
        //检查跟进目的
        if (!check(KEY_FOLLOW_AIM, edtAim.getText().toString().trim(), "请输入跟进目的", false)) {
            // Checks in form order and stops at the first failure, so only one toast is shown. Aim
            // is required.
            return false;
        }
        //检查跟进方式
        if (mFollowTypeList == null) {
            // A null list means the config supplied no types, so there is nothing to choose from.
            showMessage("请选择跟进方式");
            return false;
        }
        // Stays null when no item is checked, which makes the check below fail.
        String selectTypeId = null;
        // With the single-choice click rule at most one item is checked; if more were checked, the
        // last one would win.
        for (int i = 0; i < mFollowTypeList.size(); i++) {
            if (mFollowTypeList.get(i).isChecked()) {
                // The id is turned into a string for the map.
                selectTypeId = mFollowTypeList.get(i).getId() + "";
                mDataMap.put(KEY_FOLLOW_TYPE, selectTypeId);
            }
        }
        // Only the toast can come from here, since the map entry was already written inside the
        // loop when a type was found.
        if (!check(KEY_FOLLOW_TYPE, selectTypeId, "请选择跟进方式", false)) {
            return false;
        }

        //检查客户等级
        if (mUserLevelList == null) {
            // A null level list is reported the same way as no selection.
            showMessage("请选择客户等级");
            return false;
        }
        // Stays null when no level is selected, which fails the check below.
        String selectLevelId = null;
        String time=null;
        for (int i = 0; i < mUserLevelList.size(); i++) {
            // Writes both the level id and its day offset, so the commit's parseInt reads the
            // offset of the level chosen now.
            if (mUserLevelList.get(i).isSelected()) {
                selectLevelId = mUserLevelList.get(i).getConfig_id() + "";
                time=mUserLevelList.get(i).getValue_time();
                mDataMap.put(KEY_FOLLOW_LEVEL, selectLevelId);
                LogUtils.e(time);
                Log.e("xxxx", "checkSelfInfo: "+ mUserLevelList.get(i).getConfig_name());
                // An empty or literal "null" value_time is stored as "0", so the commit adds no
                // days.
                if (TextUtils.isEmpty(time)||"null".equals(time)){
                   mDataMap.put("value_time","0");
                }else {
                    mDataMap.put("value_time",time);
                }



            }
        }
        // Fails with a toast when no level is flagged.
        if (!check(KEY_FOLLOW_LEVEL, selectLevelId, "请选择客户等级", false)) {
            return false;
        }

        // Next-follow time is optional here; an empty field stores nothing and the commit computes
        // a fallback date.
        if (!check(KEY_FOLLOW_NEXT_TIME, edtNextTime.getText().toString().trim(), "请选择跟进时间", true)) {
            return false;
        }
        // Remind time is required.
        if (!check(KEY_FOLLOW_REMIND_TIME, edtRemindTime.getText().toString().trim(), "请选择下次提醒日期", false)) {
            return false;
        }
        // Remind content is optional, so the empty message is never shown.
        if (!check(KEY_FOLLOW_REMIND_AIM, edtRemindContent.getText().toString().trim(), "", true)) {
            return false;
        }


        // Reached only when every required field passed, with mDataMap holding all the validated
        // values.
        return true;
    }

    //检查输入
    private boolean check(String key, String info, String errorMessage, boolean agree) {
        // Empty means null or zero length; callers pass trimmed text or a null id.
        if (TextUtils.isEmpty(info)) {
            // When agree is true an empty value passes without touching the map, so any value
            // stored earlier under that key stays.
            if (agree) {
                return true;
            }
            // Required and empty: the given message is shown and validation stops.
            showMessage(errorMessage);
            return false;
        } else {
            // Any non-empty value replaces the earlier entry under this key.
            mDataMap.put(key, info);
            return true;
        }
    }

    /**
     * 设置IMageView图标颜色
     *
     * @param imageView    imageView
     * @param drawable     未使用，始终使用 R.drawable.voice
     * @param colorRecover 需要设置的颜色
     */
    private void setImageViewTint(ImageView imageView, Drawable drawable, int colorRecover) {
        // Always loads a fresh voice drawable and wraps it with DrawableCompat so setTint works on
        // every supported API level.
        Drawable drawableAll = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.voice));
        // colorRecover is a colour resource id; it is resolved to a colour value before tinting.
        DrawableCompat.setTint(drawableAll, ContextCompat.getColor(getContext(), colorRecover));
        // Replaces whatever image the view showed before.
        imageView.setImageDrawable(drawableAll);
    }

    /**
     * Stops the countdown so its callbacks do not reach the popup or views after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        // Null until the first long press starts a countdown.
        if (mCountDown != null) mCountDown.dispose();
        super.onDestroy();
    }
}
