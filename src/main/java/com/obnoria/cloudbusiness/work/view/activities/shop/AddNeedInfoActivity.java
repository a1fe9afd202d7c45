/*
 * Builds a form of custom need fields fetched from the server, fills it from any values passed in,
 * and on submit either saves the values to an existing business or forwards them to the next step
 * of adding one. initData picks the title from the "tag" extra, reads earlier values into listBean
 * and calls getNeedList. The response fills mDatas and drives buildNeedRows, which inflates one
 * row per field by type (text, single-choice picker, multi-choice grid, date) and records the
 * editable views in inputViews keyed by defined_id. onViewClicked walks mDatas again in the same
 * order, checks required fields and serialises the values with Gson. A tag of 123 sends them to
 * updateBusiness; any other tag passes them, with every other extra received, on to
 * AddFollowInfoActivity.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopNeed;
import com.obnoria.cloudbusiness.work.entity.ToNeed;
import com.obnoria.cloudbusiness.work.entity.UpNeed;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增商家-需求信息
 */

public class AddNeedInfoActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not used for adding rows: buildNeedRows looks ll_container up again with findViewById each
     * time.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Its layout changes, such as the soft keyboard opening or closing, drive the height of
     * liBottom through the listener set in initData.
     */
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.btn_sub)
    Button btnSub;

    /**
     * Collapsed to zero height or restored to 45dp by the layout listener in initData.
     */
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    /**
     * Field definitions from getNeedList, in server order. For type 3 fields, the OptionBean
     * selected flags here also hold the checkbox state that onViewClicked reads on submit.
     */
    List<ShopNeed> mDatas = new ArrayList<>();

    /**
     * Pairs with the addActivity call in initData, so the application's activity list does not
     * keep this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // A tag of 123 marks the edit flow; the same test in onViewClicked chooses between saving
        // directly and moving on to AddFollowInfoActivity.
        if (getIntent().getIntExtra("tag", 0) == 123) {
            setTitle("修改需求信息");
            btnSub.setText("保存");
        } else {
            setTitle("新增商家");
        }

        BaseApplication.getInstance().addActivity(this);
        // Earlier values as ShopDetail.NeedListBean entries; when the extra is absent this is
        // null, and every lookup against listBean below then does nothing.
        listBean = (ArrayList<ShopDetail.NeedListBean>) getIntent().getSerializableExtra("need_list");
        setToobarHasBack(true);
        // Treats a shrinking root view as the keyboard opening and hides the bottom bar, then
        // restores the bar when the root grows back.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Example: if the bottom edge moves from 1920 to 1100 pixels, dis is -820, so the
                // bar collapses to height 0; moving back gives +820, so it returns to 45dp.
                int dis = bottom - oldBottom;
                // A change of one pixel or less either way falls through both branches and leaves
                // the bar as it is.
                if (dis < -1) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(params);
                } else if (dis > 1) {
                    // Each branch builds new params with ALIGN_PARENT_BOTTOM, so the bar stays
                    // pinned to the bottom of rootView at either height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(params);

                }
            }
        });

        // The rows can only be built after the field list arrives, so the form starts empty until
        // getNeedList succeeds.
        getNeedList();
    }

    /**
     * Loads the need field definitions for the current project and builds the form rows from them.
     */
    private void getNeedList() {
        // The project id is sent as a string. The call is retried through RetryWithDelay(3, 2),
        // and AutoDispose ties the subscription to this activity's lifecycle, so no callback
        // reaches the views after the activity ends.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getNeedList(Constants.projectId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ShopNeed>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and is closed by doFinally, which
                        // runs on success, error or disposal.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ShopNeed>> response) {
                        // Only code 200 is treated as success; any other code shows the server's
                        // message and leaves the form unbuilt.
                        if (response.getCode() == 200) {
                            // Replaces the field list rather than adding to it. buildNeedRows
                            // still appends new rows to ll_container without removing existing
                            // ones.
                            mDatas.clear();
                            mDatas.addAll(response.getData());

                            buildNeedRows();
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures reach here only after the retries are used
                        // up, and only the exception message is shown.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Inflates one row per field in mDatas. Each row type reuses fixed view ids from its layout.
     * findViewById returns the first match in the activity, so the name and input views of each
     * new row are given new ids right after it is added. That way the next row of the same type is
     * the only one still carrying the layout ids, and its lookups find its own views.
     */
    private void buildNeedRows() {
        // An empty list adds no rows, and onViewClicked then submits empty lists.
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                // Type 1 is a free-text field backed by an EditText.
                if (mDatas.get(i).getType() == 1) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    // The row is inflated without a parent, and its ll_one view is appended to
                    // ll_container, so rows appear in mDatas order.
                    View layoutView = layoutInflater.inflate(R.layout.item_one, null);
                    LinearLayout view = layoutView.findViewById(R.id.ll_one);
                    LinearLayout container = findViewById(R.id.ll_container);
                    container.addView(view);

                    TextView name = findViewById(R.id.name1);
                    // Renaming the label stops the next type 1 row's lookup of name1 from finding
                    // this one.
                    name.setId(mDatas.get(i).getDefined_id());
                    // A value of 1 marks the field as required: an asterisk drawable is drawn
                    // before the label, and onViewClicked rejects an empty value.
                    if (mDatas.get(i).getIs_must() == 1) {
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
                    }
                    name.setText(mDatas.get(i).getDefined_name());

                    final EditText input1 = findViewById(R.id.input1);
                    // The input is renamed to defined_id + 11, and onViewClicked reads it back
                    // from inputViews by defined_id.
                    input1.setId(mDatas.get(i).getDefined_id() + 11);
                    inputViews.put(mDatas.get(i).getDefined_id(), input1);

                    // Prefills from the first listBean entry with the same defined_id; fields with
                    // no match start empty.
                    if (listBean != null && listBean.size() > 0) {
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                input1.setText(listBean.get(j).getValue());
                                break;
                            }
                        }
                    }

                } else if (mDatas.get(i).getType() == 2) {
                    // Type 2 is a single choice shown as a TextView that opens a picker; its tag
                    // holds the option value sent on submit.
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View layoutView = layoutInflater.inflate(R.layout.item_two, null);
                    LinearLayout view = layoutView.findViewById(R.id.ll_two);
                    LinearLayout container = findViewById(R.id.ll_container);
                    container.addView(view);

                    TextView name = findViewById(R.id.name2);
                    // The label gets the bare defined_id, like the other row types.
                    name.setId(mDatas.get(i).getDefined_id());
                    if (mDatas.get(i).getIs_must() == 1) {
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
                    }
                    name.setText(mDatas.get(i).getDefined_name());

                    final TextView input2 = findViewById(R.id.input2);
                    // The picker field is renamed to defined_id + 22, and onViewClicked reads it
                    // back from inputViews.
                    input2.setId(mDatas.get(i).getDefined_id() + 22);
                    inputViews.put(mDatas.get(i).getDefined_id(), input2);

                    if (listBean != null && listBean.size() > 0) {
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                input2.setText(listBean.get(j).getValue());
                                // The stored option_list becomes the tag, so a prefilled choice is
                                // submitted unchanged even if the picker is never opened.
                                input2.setTag(listBean.get(j).getOption_list());
                                break;
                            }
                        }
                    }

                    // A final copy of the loop index lets the click listener reach this field's
                    // options after the loop has finished.
                    final int finalI = i;
                    input2.setOnClickListener(v -> {
                        // The picker lists this field's options, and option1 is the index of the
                        // chosen entry in that list.
                        PickViewUtils.showConditionPick(this, "", mDatas.get(finalI).getOption(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                input2.setText(mDatas.get(finalI).getOption().get(option1).getPickerViewText());
                                // The tag is replaced by the chosen option's id, which
                                // onViewClicked later sends as the option value.
                                input2.setTag(mDatas.get(finalI).getOption().get(option1).getOption_id());
                            }
                        });
                    });

                } else if (mDatas.get(i).getType() == 3) {
                    // Type 3 is a multi-choice field shown as a two-column grid of checkboxes, one
                    // per option.
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View layoutView = layoutInflater.inflate(R.layout.item_three, null);
                    LinearLayout view = layoutView.findViewById(R.id.ll_three);
                    LinearLayout container = findViewById(R.id.ll_container);
                    container.addView(view);

                    RecyclerView input3 = findViewById(R.id.rv);
                    // The RecyclerView itself is not put in inputViews; on submit the choices are
                    // read from the option beans' selected flags.
                    input3.setId(mDatas.get(i).getDefined_id());
                    input3.setLayoutManager(new GridLayoutManager(this, 2));

                    // Preselects options from the stored value. It is split on commas and each
                    // option whose picker text equals a piece is marked selected. Example: "A,C"
                    // against options A, B, C selects A and C.
                    if (listBean != null && listBean.size() > 0) {
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                // Unlike the other types this loop has no break, so every listBean
                                // entry with this defined_id adds its selections.
                                String[] values = listBean.get(j).getValue().split(",");
                                for (int k = 0; k < mDatas.get(i).getOption().size(); k++) {
                                    for (int h = 0; h < values.length; h++) {
                                        if (mDatas.get(i).getOption().get(k).getPickerViewText().equals(values[h])) {
                                            mDatas.get(i).getOption().get(k).setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    final int finalI = i;
                    // The adapter is given the same option list held in mDatas, so checkbox
                    // changes land on the beans that onViewClicked reads.
                    input3.setAdapter(new BaseQuickAdapter<ShopNeed.OptionBean, BaseViewHolder>(R.layout.listitem_checkbox, mDatas.get(i).getOption()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ShopNeed.OptionBean item) {
                            CheckBox rb = helper.itemView.findViewById(R.id.rd);
                            // The listener is removed before setChecked, so a recycled holder does
                            // not fire the listener left from its previous item while being bound.
                            rb.setOnCheckedChangeListener(null);
                            rb.setChecked(item.isSelected());
                            rb.setText(item.getPickerViewText());

                            rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                // The flag is set both through item and through the list at the
                                // holder's adapter position; both go to the list the adapter was
                                // built on.
                                item.setSelected(isChecked);
                                if (isChecked) {
                                    mDatas.get(finalI).getOption().get(helper.getAdapterPosition()).setSelected(true);
                                    Log.e(TAG, "convert: " + mDatas.get(finalI).getOption().get(helper.getAdapterPosition()).isSelected());
                                } else {
                                    mDatas.get(finalI).getOption().get(helper.getAdapterPosition()).setSelected(false);
                                }
                                rb.setChecked(isChecked);
                            });
                        }
                    });

                    // The label is looked up after the grid is set up but is still renamed, so
                    // later type 3 rows find their own name3.
                    TextView name = findViewById(R.id.name3);
                    name.setId(mDatas.get(i).getDefined_id());
                    if (mDatas.get(i).getIs_must() == 1) {
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
                    }
                    name.setText(mDatas.get(i).getDefined_name());
                } else if (mDatas.get(i).getType() == 4) {
                    // Type 4 is a date field shown as a TextView that opens a time picker.
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View layoutView = layoutInflater.inflate(R.layout.item_four, null);
                    LinearLayout view = layoutView.findViewById(R.id.ll_four);
                    LinearLayout container = findViewById(R.id.ll_container);
                    container.addView(view);

                    TextView name = findViewById(R.id.name4);
                    name.setId(mDatas.get(i).getDefined_id());
                    if (mDatas.get(i).getIs_must() == 1) {
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
                    }
                    name.setText(mDatas.get(i).getDefined_name());

                    final TextView input4 = findViewById(R.id.input4);
                    // The date field is renamed to defined_id + 444, and onViewClicked reads it
                    // back from inputViews.
                    input4.setId(mDatas.get(i).getDefined_id() + 444);
                    inputViews.put(mDatas.get(i).getDefined_id(), input4);

                    // Prefills the date text from the first matching listBean entry, as typed rows
                    // 1 and 2 do.
                    if (listBean != null && listBean.size() > 0) {
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                input4.setText(listBean.get(j).getValue());
                                break;
                            }
                        }
                    }

                    // The date is kept only as the text formatted by DateUtil.dateToString;
                    // onViewClicked submits that text as it is.
                    input4.setOnClickListener(v -> {
                        PickViewUtils.showTimePick(this, "",
                                false, new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        input4.setText(DateUtil.dateToString(date));
                                    }
                                });
                    });

                }
            }
        }

    }

    /**
     * Called from onSubscribe in both network calls and closed again by hideLoading in their
     * doFinally.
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
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);

    }

    /**
     * Supplies the layout resource that AppActivity inflates for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_add_need_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind wires the @BindView fields and the @OnClick handler to the views in the
        // inflated layout.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * No presenter or model is used; both network calls are made directly from this activity.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * Handles the back arrow and the submit button. Submit collects one entry per field in mDatas
     * order, stops at the first required field left empty, then either saves or moves on.
     */
    @OnClick({R.id.toolbar_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        // upNeeds carries each field's existing need_id for the edit flow; toNeeds has no id and
        // is forwarded in the add flow.
        ArrayList<ToNeed> toNeeds = new ArrayList<>();
        ArrayList<UpNeed> upNeeds = new ArrayList<>();
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Leaves without saving; nothing entered on this screen is kept.
                finish();
                break;
            case R.id.btn_sub:
                toNeeds.clear();
                String id;
                // For types 1, 2 and 4 the view is found through inputViews by defined_id, the key
                // buildNeedRows stored it under.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getType() == 1) {
                        final EditText input = (EditText) inputViews.get(mDatas.get(i).getDefined_id());
                        // The return here skips both the save and the navigation, so a single
                        // empty required field blocks the whole submit.
                        if (mDatas.get(i).getIs_must() == 1) {
                            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                                showMessage(mDatas.get(i).getDefined_name() + "为必填！");
                                return;
                            }
                        }

                        // Reset for each field, id stays null when listBean has no entry for the
                        // field, so it is sent without a need_id.
                        id = null;
                        if (listBean != null && listBean.size() > 0) {
                            for (int j = 0; j < listBean.size(); j++) {
                                if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                    id = listBean.get(j).getNeed_id() + "";
                                    break;
                                }
                            }
                        }

                        // Free text is sent with the option value "0" and the trimmed text as its
                        // value.
                        upNeeds.add(new UpNeed(mDatas.get(i).getDefined_id() + "", "0", input.getText().toString().trim(), id));
                        toNeeds.add(new ToNeed(mDatas.get(i).getDefined_id() + "", "0", input.getText().toString().trim()));
                    }
                    if (mDatas.get(i).getType() == 2) {
                        // The view is read as a TextView, its text is the chosen option name and
                        // its tag is the option value.
                        final TextView input = inputViews.get(mDatas.get(i).getDefined_id());
                        if (mDatas.get(i).getIs_must() == 1) {
                            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                                showMessage(mDatas.get(i).getDefined_name() + "为必填！");
                                return;
                            }
                        }

                        id = null;
                        if (listBean != null && listBean.size() > 0) {
                            for (int j = 0; j < listBean.size(); j++) {
                                if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                    id = listBean.get(j).getNeed_id() + "";
                                    break;
                                }
                            }
                        }

                        // A picker with no tag is left out of both lists; this happens when the
                        // field is not required, has no stored value and was never chosen.
                        if (input.getTag() != null) {
                            upNeeds.add(new UpNeed(mDatas.get(i).getDefined_id() + "", input.getTag().toString(), input.getText().toString().trim(), id));
                            toNeeds.add(new ToNeed(mDatas.get(i).getDefined_id() + "", input.getTag().toString(), input.getText().toString().trim()));
                        }
                    }
                    if (mDatas.get(i).getType() == 3) {
                        // Type 3 values are built from the selected option beans, not from any
                        // view.
                        StringBuilder optionIds = new StringBuilder();
                        StringBuilder optionNames = new StringBuilder();
                        optionIds.setLength(0);
                        optionIds.delete(0, optionIds.length());

                        optionNames.setLength(0);
                        optionNames.delete(0, optionIds.length());

                        ArrayList<ShopNeed.OptionBean> selectedOptions = new ArrayList<>();
                        for (int k = 0; k < mDatas.get(i).getOption().size(); k++) {
                            if (mDatas.get(i).getOption().get(k).isSelected()) {
                                selectedOptions.add(mDatas.get(i).getOption().get(k));
                            }
                        }
                        // Joins ids and names in option order, comma separated. Example: selected
                        // options with ids 5 and 8 and names X and Y give "5,8" and "X,Y".
                        for (int k = 0; k < selectedOptions.size(); k++) {
                            if (k == 0) {
                                optionNames.append(selectedOptions.get(k).getOption_name() + "");
                                optionIds.append(selectedOptions.get(k).getOption_id() + "");
                            } else {
                                optionNames.append("," + selectedOptions.get(k).getOption_name());
                                optionIds.append("," + selectedOptions.get(k).getOption_id());
                            }
                        }

                        // A required multi-choice field with nothing checked gives an empty names
                        // string and stops the submit.
                        if (mDatas.get(i).getIs_must() == 1) {
                            if (TextUtils.isEmpty(optionNames.toString().trim())) {
                                showMessage(mDatas.get(i).getDefined_name() + "为必填！");
                                return;
                            }
                        }

                        id = null;
                        if (listBean != null && listBean.size() > 0) {
                            for (int j = 0; j < listBean.size(); j++) {
                                if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                    id = listBean.get(j).getNeed_id() + "";
                                    break;
                                }
                            }
                        }

                        // The joined ids go in the option slot and the joined names in the value
                        // slot.
                        upNeeds.add(new UpNeed(mDatas.get(i).getDefined_id() + "", optionIds.toString(), optionNames.toString(), id));
                        toNeeds.add(new ToNeed(mDatas.get(i).getDefined_id() + "", optionIds.toString(), optionNames.toString()));
                    }
                    if (mDatas.get(i).getType() == 4) {
                        final TextView input = inputViews.get(mDatas.get(i).getDefined_id());
                        if (mDatas.get(i).getIs_must() == 1) {
                            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                                showMessage(mDatas.get(i).getDefined_name() + "为必填！");
                                return;
                            }
                        }

                        id = null;
                        if (listBean != null && listBean.size() > 0) {
                            for (int j = 0; j < listBean.size(); j++) {
                                if (listBean.get(j).getDefined_id() == mDatas.get(i).getDefined_id()) {
                                    id = listBean.get(j).getNeed_id() + "";
                                    break;
                                }
                            }
                        }

                        // Dates are sent like free text, with option value "0" and the date text
                        // as value.
                        upNeeds.add(new UpNeed(mDatas.get(i).getDefined_id() + "", "0", input.getText().toString().trim(), id));
                        toNeeds.add(new ToNeed(mDatas.get(i).getDefined_id() + "", "0", input.getText().toString().trim()));
                    }
                }
                // Only the edit flow sends upNeeds; the add flow sends toNeeds to the next screen.
                if (getIntent().getIntExtra("tag", 0) == 123) {//修改商家
                    updateBusiness(new Gson().toJson(upNeeds));
                } else {
                    // Passes every extra received from the previous step along unchanged, adds
                    // need_list as the JSON of toNeeds, and keeps the tag so the next screen sees
                    // the same flow.
                    startActivity(new Intent(this, AddFollowInfoActivity.class)
                            .putExtra("comment", getIntent().getStringExtra("comment"))
                            .putExtra("tag", getIntent().getIntExtra("tag", 0))
                            .putExtra("format_list_name", getIntent().getStringExtra("format_list_name"))
                            .putExtra("format_list", getIntent().getStringExtra("format_list"))
                            .putExtra("source_list", getIntent().getStringExtra("source_list"))
                            .putExtra("lease_size", getIntent().getStringExtra("lease_size"))
                            .putExtra("lease_money", getIntent().getStringExtra("lease_money"))
                            .putExtra("business_name", getIntent().getStringExtra("business_name"))
                            .putExtra("business_type", getIntent().getStringExtra("business_type"))
                            .putExtra("business_name_short", getIntent().getStringExtra("business_name_short"))
                            .putExtra("province", getIntent().getStringExtra("province"))
                            .putExtra("city", getIntent().getStringExtra("city"))
                            .putExtra("district", getIntent().getStringExtra("district"))
                            .putExtra("resource_list", getIntent().getStringExtra("resource_list"))
                            .putExtra("address", getIntent().getStringExtra("address"))
                            .putExtra("contact_list", getIntent().getStringExtra("contact_list"))
                            .putExtra("need_list", new Gson().toJson(toNeeds)));
                }
                break;
        }
    }

    /**
     * Saves the need JSON to the business named by the business_id extra, then closes this screen.
     */
    private void updateBusiness(String need) {
        // Only business_id and the need JSON are given; the other arguments are null.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateBusiness(getIntent().getStringExtra("business_id"),
                        null, null, null, null, null, null, null, null, null,
                        null, null, need, null, null, null, null
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On code 200 the "updateA" string is posted on the default EventBus
                        // before finishing, so subscribers can refresh; any other code shows the
                        // server's message and keeps the screen open.
                        if (response.getCode() == 200) {
                            EventBus.getDefault().post("updateA");
                            finish();
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached after the retries are used up; the screen stays open so the user
                        // can submit again.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Earlier need values for the edit flow, matched to fields by defined_id. It also supplies the
     * need_id sent with each field in upNeeds.
     */
    ArrayList<ShopDetail.NeedListBean> listBean;

    /**
     * Maps defined_id to the input view of each type 1, 2 and 4 row, filled by buildNeedRows and
     * read by onViewClicked. Type 3 fields have no entry here.
     */
    private final SparseArray<TextView> inputViews = new SparseArray<>();
}
