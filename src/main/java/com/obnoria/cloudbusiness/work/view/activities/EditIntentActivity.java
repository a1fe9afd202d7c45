/*
 * Lets the user edit the intention fields recorded for one property. It loads the field
 * configuration for that property, builds one row per field, prefills each row from the values
 * passed in, and on submit sends each field back to the server. initData reads the intent extras
 * and starts getListInfo. A successful answer fills mDatas and calls set, which builds the rows
 * inside ll_container. set gives each row's input the view id config_id plus property_id, and
 * update finds the inputs again by that same sum, so both places must compute it alike. update
 * checks the required fields, then issues one add or update request per field and counts them in
 * mPendingRequests, so the last successful answer closes the screen with a refresh result.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AddNeedBean;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles four field types: 1 is free text, 2 is a single choice from a picker, 3 is a multiple
 * choice shown as a checkbox grid, and 4 is a date from a time picker. Fields of any other type
 * get no row and are not sent.
 */
public class EditIntentActivity extends AppActivity {
    /**
     * Value id of the first entry of the need_list extra, set in initData.
     */
    String mConfigId;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Field configuration returned by getIntentList. Only the list of its first element is used,
     * both to build rows and to submit. It is empty until the load succeeds, and update does
     * nothing while it is empty.
     */
    ArrayList<NeedBean> mDatas = new ArrayList<>();
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    /**
     * Values already saved for this property, passed in as need_list. Rows are matched to them by
     * config_name, and their need_id decides whether a field is updated or added.
     */
    ArrayList<ComeUserDetailEntity.NeedBean.ListBean> listBean;
    /**
     * Property whose fields are loaded and edited. It is sent with every add and update request.
     */
    String propertyId;
    /**
     * The add and update requests of the last submit that have not yet succeeded. The screen closes
     * when none is left.
     */
    private int mPendingRequests;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Reads propertyName, need_list and propertyId from the launching intent. The field load is
     * asynchronous, so the rows appear only after getListInfo answers.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改需求");
        tvTag.setText("意向物业-"+getIntent().getStringExtra("propertyName"));
        setToobarHasBack(true);
        // Hide the bottom bar while the soft keyboard is shown
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the root's bottom edge moves up by more than one pixel, the bottom bar
                // collapses to height 0; when it moves down by more than one pixel, the bar is
                // restored to 55 dp. For example, a bottom going from 1920 to 1100 gives change
                // -820 and hides the bar. Changes from -1 to 1 leave the bar as it is.
                int change = bottom - oldBottom;
                if (change < -1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(layoutParams);
                } else if (change > 1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mContext,55));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(layoutParams);
                }
            }
        });
        // The cast requires need_list to have been put as a serializable ArrayList of ListBean.
        listBean=  (ArrayList<ComeUserDetailEntity.NeedBean.ListBean>) getIntent().getSerializableExtra("need_list");
        propertyId=getIntent().getStringExtra("propertyId");
        getListInfo(propertyId);
        // listBean.get(0) requires need_list to hold at least one entry.
        mConfigId=listBean.get(0).getValue_id();
    }

    /**
     * Requests the field configuration for the given property id. The subscription is tied to the
     * activity's lifecycle through AutoDispose, so an answer that arrives after the screen is gone
     * is not handled.
     */
    private void getListInfo(String id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getIntentList(id)
                .compose(RxSchedulers.<BaseResponse<List<NeedBean>>>io_main())
                .as(AutoDispose.<BaseResponse<List<NeedBean>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<NeedBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<NeedBean>> listBaseResponse) {
                        // Only code 200 counts as success. The old contents of mDatas are cleared
                        // before the new list is added, and then set builds the rows from it.
                        if (listBaseResponse.getCode()==200){
                            List<NeedBean> data = listBaseResponse.getData();
                            mDatas.clear();
                            mDatas.addAll(data);
                            set();
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are logged and the user is told the load
                        // failed. No rows are built in that case.
                        LogUtils.e(e.getMessage());
                        showMessage("加载失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Builds one row per field of the first element of mDatas, in list order, and appends each row
     * to ll_container. Each row is inflated from the layout for its type, and its views are then
     * found through the activity by their layout ids.
     */
    private void set() {
        if (mDatas.size()>0){
            for (int i = 0; i < mDatas.get(0).getList().size(); i++) {
                if (mDatas.get(0).getList().get(i).getType() == 1) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    // The view with id ll_one in the inflated layout is added to the container.
                    // This puts it into the activity's view tree, so the findViewById calls below
                    // can reach it.
                    LinearLayout v = (LinearLayout) inflater.inflate(R.layout.item_one, null);
                    LinearLayout llContainer = findViewById(R.id.ll_container);
                    LinearLayout llOne = v.findViewById(R.id.ll_one);
                    llContainer.addView(llOne);
                    // findViewById returns the first match in the tree. Earlier type 1 rows
                    // already had their name1 and input1 views given other ids, so this lookup
                    // finds the row just added.
                    TextView name = findViewById(R.id.name1);
                    // The label takes the field's config_id as its view id and is found again by
                    // that id on the next line.
                    name.setId(mDatas.get(0).getList().get(i).getConfig_id());
                    // is_must equal to 1 marks a required field with an asterisk drawn to the left
                    // of the label. update checks the same flag on submit.
                    if (mDatas.get(0).getList().get(i).getIs_must()==1){
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x,0,0,0);
                    }
                    TextView tv = findViewById(mDatas.get(0).getList().get(i).getConfig_id());
                    tv.setText(mDatas.get(0).getList().get(i).getConfig_name());
                    EditText input1 = findViewById(R.id.input1);
                    // The input's id becomes config_id plus property_id, which is the key update
                    // uses to read it back. For example, config_id 12 and property_id 3 give the
                    // id 15.
                    input1.setId(mDatas.get(0).getList().get(i).getConfig_id() + mDatas.get(0).getList().get(i).getProperty_id());
                    // Prefills the first saved value whose config_name equals this field's name.
                    // With no match, the input stays empty.
                    if (listBean!=null&&listBean.size()>0){
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                                input1.setText(listBean.get(j).getValue());
                                break;
                            }
                        }
                    }
                } else if (mDatas.get(0).getList().get(i).getType() == 2) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    LinearLayout v = (LinearLayout) inflater.inflate(R.layout.item_two, null);
                    LinearLayout llContainer = findViewById(R.id.ll_container);
                    LinearLayout llOne = v.findViewById(R.id.ll_two);
                    llContainer.addView(llOne);
                    TextView name = findViewById(R.id.name2);
                    name.setId(mDatas.get(0).getList().get(i).getConfig_id());
                    if (mDatas.get(0).getList().get(i).getIs_must()==1){
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x,0,0,0);
                    }
                    TextView tv = findViewById(mDatas.get(0).getList().get(i).getConfig_id());
                    tv.setText(mDatas.get(0).getList().get(i).getConfig_name());
                    // Type 2 uses a TextView that the user fills only through the picker set up
                    // below.
                    TextView input1 = findViewById(R.id.input2);
                    input1.setId(mDatas.get(0).getList().get(i).getConfig_id() + mDatas.get(0).getList().get(i).getProperty_id());
                    if (listBean!=null&&listBean.size()>0){
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                                input1.setText(listBean.get(j).getValue());
                                break;
                            }
                        }
                    }
                    // i is copied into an effectively final local so the click listener can use
                    // it.
                    int finalI1 = i;
                    input1.setOnClickListener(view -> {
                        // Opens a picker over this field's options. The chosen first-level index
                        // selects the option whose text goes into the field.
                        PickViewUtils.showConditionPick(this, "", mDatas.get(0).getList().get(finalI1).getOption(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The text written is the option's picker text. update later
                                // matches the field's text against the option names.
                                input1.setText(mDatas.get(0).getList().get(finalI1).getOption().get(options1).getPickerViewText());
                            }
                        });
                    });
                } else if (mDatas.get(0).getList().get(i).getType() == 3) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    LinearLayout v = (LinearLayout) inflater.inflate(R.layout.item_three, null);
                    LinearLayout llContainer = findViewById(R.id.ll_container);
                    LinearLayout llOne = v.findViewById(R.id.ll_three);
                    llContainer.addView(llOne);

                    // The list is renamed to config_id right after the lookup, so the next type 3
                    // row's rv lookup finds its own list.
                    RecyclerView rv = findViewById(R.id.rv);
                    rv.setId(mDatas.get(0).getList().get(i).getConfig_id());
                    // The option grid shows two checkboxes per row.
                    rv.setLayoutManager(new GridLayoutManager(this, 2));
                    // Marks as selected each option whose picker text equals one of the
                    // comma-separated pieces of a saved value with the same config_name. For
                    // example, a saved value of A,B selects options A and B. Unlike the other
                    // types, every matching saved entry is applied, not only the first.
                    if (listBean!=null&&listBean.size()>0){
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                               String[] split = listBean.get(j).getValue().split(",");
                               for (int k = 0; k < mDatas.get(0).getList().get(i).getOption().size(); k++) {
                                   for (int l = 0; l < split.length; l++) {
                                       if (mDatas.get(0).getList().get(i).getOption().get(k).getPickerViewText().equals(split[l])){
                                           mDatas.get(0).getList().get(i).getOption().get(k).setSelected(true);
                                       }
                                   }
                               }

                            }
                        }
                    }
                    int finalI = i;
                    // The adapter is given this field's option list. The options' selected flags
                    // drive the checkboxes, and update reads the same flags on submit.
                    rv.setAdapter(new BaseQuickAdapter<NeedBean.ListBean.OptionBean, BaseViewHolder>(R.layout.listitem_checkbox, mDatas.get(0).getList().get(finalI).getOption()) {
                        @Override
                        protected void convert(BaseViewHolder helper, NeedBean.ListBean.OptionBean item) {
                            CheckBox rd = helper.itemView.findViewById(R.id.rd);
                            rd.setChecked(item.isSelected());
                            rd.setText(item.getPickerViewText());
                            // Each change sets the selected flag on the bound item. Through the
                            // adapter position, it also sets the flag on the option at the same
                            // index in mDatas.
                            rd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                item.setSelected(isChecked);
                                if (isChecked){
                                    mDatas.get(0).getList().get(finalI).getOption().get(helper.getAdapterPosition()).setSelected(true);
                                    Log.e(TAG, "convert: "+ mDatas.get(0).getList().get(finalI).getOption().get(helper.getAdapterPosition()).isSelected());
                                } else {
                                    mDatas.get(0).getList().get(finalI).getOption().get(helper.getAdapterPosition()).setSelected(false);
                                }
                                rd.setChecked(isChecked);
                                Log.e(TAG, "convert: "+mDatas.get(0).getList().get(finalI).getOption().get(helper.getAdapterPosition()).isSelected()+">>>"+mDatas.get(0).getList().get(finalI).getOption().get(helper.getAdapterPosition()).getPickerViewText());
                            });
                        }
                    });
                    TextView name = findViewById(R.id.name3);
                    name.setId(mDatas.get(0).getList().get(i).getConfig_id());
                    if (mDatas.get(0).getList().get(i).getIs_must()==1){
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x,0,0,0);
                    }
                    TextView tv = findViewById(mDatas.get(0).getList().get(i).getConfig_id());
                    tv.setText(mDatas.get(0).getList().get(i).getConfig_name());
                } else if (mDatas.get(0).getList().get(i).getType() == 4) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    LinearLayout v = (LinearLayout) inflater.inflate(R.layout.item_four, null);
                    LinearLayout llContainer = findViewById(R.id.ll_container);
                    LinearLayout llOne = v.findViewById(R.id.ll_four);
                    llContainer.addView(llOne);
                    TextView name = findViewById(R.id.name4);
                    name.setId(mDatas.get(0).getList().get(i).getConfig_id());
                    if (mDatas.get(0).getList().get(i).getIs_must()==1){
                        name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x,0,0,0);
                    }
                    TextView tv = findViewById(mDatas.get(0).getList().get(i).getConfig_id());
                    tv.setText(mDatas.get(0).getList().get(i).getConfig_name());
                    // Type 4 holds a date that the user sets only through the time picker.
                    TextView input1 = findViewById(R.id.input4);
                    input1.setId(mDatas.get(0).getList().get(i).getConfig_id() + mDatas.get(0).getList().get(i).getProperty_id());
                    if (listBean!=null&&listBean.size()>0){
                        for (int j = 0; j < listBean.size(); j++) {
                            if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                                input1.setText(listBean.get(j).getValue());
                                break;
                            }
                        }
                    }
                    input1.setOnClickListener(view -> {
                        PickViewUtils.showTimePick(this, "", new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The picked date is written as text by DateUtil.dateToString, and
                                // update sends that text unchanged.
                                input1.setText(DateUtil.dateToString(date));
                            }
                        });
                    });
                }
            }
        }

    }
    /**
     * Converts density-independent pixels to pixels by multiplying by the screen density and
     * dropping the fraction. For example, 55 dp at density 2.75 gives 151.25, which becomes 151.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dp);
    }
    /**
     * This screen uses no model or presenter: createModel returns null and createPresenter does
     * nothing.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {
        // Shows the loading dialog. edit calls this when each update request is subscribed.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog. edit calls this when each update request ends.
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        // Every user-facing message goes out as a short toast, including server messages, load and
        // submit failures, and required-field errors.
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected int initView() {
        // Layout the base activity uses for this screen.
        return R.layout.activity_edit_intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click handler. The activity's content view
        // must already be set at this point.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sub)
    public void onClick() {
        // The submit button runs update.
        update();
    }

    /**
     * Makes two passes over the fields of the first element of mDatas. The first pass checks every
     * required field and stops at the first empty one, showing its name with a required message,
     * so nothing is sent unless all required fields pass. The second pass sends each field. If the
     * configuration has not loaded, the method returns at once.
     */
    private void update() {
        if (this.mDatas.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.mDatas.get(0).getList().size(); i++) {
            if (this.mDatas.get(0).getList().get(i).getType()==1){
                // Reads the input back by the config_id plus property_id id given to it in set.
                EditText editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                if (this.mDatas.get(0).getList().get(i).getIs_must() == 1) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showMessage(this.mDatas.get(0).getList().get(i).getConfig_name() + "为必填！");
                        return;
                    }
                }
            }
            if (this.mDatas.get(0).getList().get(i).getType()==2){
                TextView editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                if (this.mDatas.get(0).getList().get(i).getIs_must() == 1) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showMessage(this.mDatas.get(0).getList().get(i).getConfig_name() + "为必填！");
                        return;
                    }
                }
            }
            // A type 3 field counts as filled when at least one of its options is selected.
            if (this.mDatas.get(0).getList().get(i).getType()==3){
                StringBuilder names=new StringBuilder();
                StringBuilder ids=new StringBuilder();
                names.setLength(0);
                names.delete(0,names.length());
                ids.setLength(0);
                ids.delete(0,names.length());
                ArrayList<NeedBean.ListBean.OptionBean> optionBeans=new ArrayList<>();
                for (int j = 0; j < this.mDatas.get(0).getList().get(i).getOption().size(); j++) {
                    if (this.mDatas.get(0).getList().get(i).getOption().get(j).isSelected()){
                        optionBeans.add(this.mDatas.get(0).getList().get(i).getOption().get(j));
                    }
                }
                for (int j = 0; j < optionBeans.size(); j++) {
                    if (j==0){
                        names.append(""+ optionBeans.get(j).getOption_name());
                        ids.append(""+ optionBeans.get(j).getOption_id());
                    } else {
                        names.append(","+ optionBeans.get(j).getOption_name());
                        ids.append(","+ optionBeans.get(j).getOption_id());
                    }

                }
                if( this.mDatas.get(0).getList().get(i).getIs_must() == 1){
                    if (TextUtils.isEmpty(names.toString().trim())){
                        showMessage(this.mDatas.get(0).getList().get(i).getConfig_name()+"为必填！");
                        return;
                    }
                }
            }
            if (this.mDatas.get(0).getList().get(i).getType()==4){
                TextView editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                if (this.mDatas.get(0).getList().get(i).getIs_must() == 1) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showMessage(this.mDatas.get(0).getList().get(i).getConfig_name() + "为必填！");
                        return;
                    }
                }
            }

        }
        // Reset so that only this submit's requests are counted.
        mPendingRequests = 0;
        for (int i = 0; i < this.mDatas.get(0).getList().size(); i++) {
            if (this.mDatas.get(0).getList().get(i).getType()==1){
                EditText editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                // The saved entry for this field is found by config_name; when several match, the
                // need_id of the last one is used. An empty need_id means nothing is saved for
                // this field yet, so the field is added; otherwise the saved entry is updated.
                String needId = "";
                for (int j = 0; j < listBean.size(); j++) {
                    if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                        needId = listBean.get(j).getNeed_id();
                    }
                }
                if (TextUtils.isEmpty(needId)){
                    AddNeedBean addNeedBean = new AddNeedBean();
                    addNeedBean.setConfig_id(this.mDatas.get(0).getList().get(i).getConfig_id() + "");
                    addNeedBean.setProperty_id(propertyId);
                    addNeedBean.setValue(editText.getText().toString().trim());
                    // Free text has no option, so value_id is sent as 0.
                    addNeedBean.setValue_id("0");
                    addIntentNoNeedId(getIntent().getStringExtra("group_id"),new Gson().toJson(addNeedBean));
                }else {
                    edit(needId, propertyId,""+ this.mDatas.get(0).getList().get(i).getConfig_id() , "0", editText.getText().toString().trim(),null);
                }
            }
            if (this.mDatas.get(0).getList().get(i).getType()==2){
                TextView editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                // A type 2 field is sent only when its text equals one of the option names, and
                // that option's id goes as value_id. With no match, for example an optional field
                // left empty, no request is made for the field.
                for (int j = 0; j < this.mDatas.get(0).getList().get(i).getOption().size(); j++) {
                    if (editText.getText().toString().equals(this.mDatas.get(0).getList().get(i).getOption().get(j).getOption_name())){
                        String id = this.mDatas.get(0).getList().get(i).getOption().get(j).getOption_id() + "";
                        String value = editText.getText().toString();
                        String needId = "";
                        for (int k = 0; k < listBean.size(); k++) {
                            if (listBean.get(k).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                                needId = listBean.get(k).getNeed_id();
                            }
                        }
                        if (TextUtils.isEmpty(needId)){
                            AddNeedBean addNeedBean = new AddNeedBean();
                            addNeedBean.setConfig_id(this.mDatas.get(0).getList().get(i).getConfig_id() + "");
                            addNeedBean.setProperty_id(propertyId);
                            addNeedBean.setValue(value);
                            addNeedBean.setValue_id(id);
                            addIntentNoNeedId(getIntent().getStringExtra("group_id"),new Gson().toJson(addNeedBean));
                        }else {
                            edit(needId,propertyId,""+ this.mDatas.get(0).getList().get(i).getConfig_id(),id,value,null);
                        }
                        break;
                    }
                }
            }
            if (this.mDatas.get(0).getList().get(i).getType()==3){
                StringBuilder names=new StringBuilder();
                StringBuilder ids=new StringBuilder();
                names.setLength(0);
                names.delete(0,names.length());
                ids.setLength(0);
                ids.delete(0,names.length());
                ArrayList<NeedBean.ListBean.OptionBean> optionBeans=new ArrayList<>();
                for (int j = 0; j < this.mDatas.get(0).getList().get(i).getOption().size(); j++) {
                    if (this.mDatas.get(0).getList().get(i).getOption().get(j).isSelected()){
                        optionBeans.add(this.mDatas.get(0).getList().get(i).getOption().get(j));

                    }
                }
                // Selected option names and ids are joined with commas in option order. For
                // example, selecting option 4 named A and option 7 named B gives the value A,B and
                // the value_id 4,7. With nothing selected, both are empty strings and the field is
                // still sent.
                for (int j = 0; j < optionBeans.size(); j++) {
                    if (j==0){
                        Log.e(TAG, "update: "+optionBeans.get(j).getOption_name() );
                        names.append(""+ optionBeans.get(j).getOption_name());
                        ids.append(""+ optionBeans.get(j).getOption_id());
                    } else {
                        Log.e(TAG, "update: "+optionBeans.get(j).getOption_name() );
                        names.append(","+ optionBeans.get(j).getOption_name());
                        ids.append(","+ optionBeans.get(j).getOption_id());
                    }

                }
                if (TextUtils.isEmpty(names.toString().trim())){
                    names.append("");
                    ids.append("");
                }
                String needId = "";
                for (int k = 0; k < listBean.size(); k++) {
                    if (listBean.get(k).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                        needId=listBean.get(k).getNeed_id();
                    }
                }
                if (TextUtils.isEmpty(needId)){
                    AddNeedBean addNeedBean = new AddNeedBean();
                    addNeedBean.setConfig_id(this.mDatas.get(0).getList().get(i).getConfig_id() + "");
                    addNeedBean.setProperty_id(propertyId);
                    addNeedBean.setValue(names.toString());
                    addNeedBean.setValue_id(ids.toString());
                    addIntentNoNeedId(getIntent().getStringExtra("group_id"),new Gson().toJson(addNeedBean));
                }else {
                    edit(needId,propertyId,""+ this.mDatas.get(0).getList().get(i).getConfig_id(),ids.toString(),names.toString(),null);
                }
            }
            // A date field is sent like free text, with value_id 0.
            if (this.mDatas.get(0).getList().get(i).getType()==4){
                TextView editText = findViewById(this.mDatas.get(0).getList().get(i).getConfig_id() + this.mDatas.get(0).getList().get(i).getProperty_id());
                String needId = "";
                for (int j = 0; j < this.listBean.size(); j++) {
                    if (listBean.get(j).getConfig_name().equals(mDatas.get(0).getList().get(i).getConfig_name())){
                        needId=listBean.get(j).getNeed_id();
                    }
                }
                if (TextUtils.isEmpty(needId)){
                    AddNeedBean addNeedBean = new AddNeedBean();
                    addNeedBean.setConfig_id(this.mDatas.get(0).getList().get(i).getConfig_id() + "");
                    addNeedBean.setProperty_id(propertyId);
                    addNeedBean.setValue(editText.getText().toString().trim());
                    addNeedBean.setValue_id("0");
                    addIntentNoNeedId(getIntent().getStringExtra("group_id"),new Gson().toJson(addNeedBean));
                }else {
                    edit(needId, propertyId,""+ this.mDatas.get(0).getList().get(i).getConfig_id() , "0", editText.getText().toString().trim(),null);
                }
            }
        }
        // With no request to wait for, the screen closes at once. Otherwise the last successful
        // answer closes it, so no request is dropped with the screen.
        closeWhenAnswered();
    }

    /**
     * Sets result 2 and closes the screen once no request of the submit is left.
     */
    private void closeWhenAnswered() {
        // Runs once after all requests of the submit are issued and again after each successful
        // answer. A failed answer leaves the count above zero, so the screen stays open for
        // another submit.
        if (mPendingRequests == 0) {
            setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_INTENT,new Intent());
            finish();
        }
    }

    /**
     * Adds one field value under the group given by the group_id extra. The JSON of a single
     * AddNeedBean is wrapped in brackets, so the server receives a JSON array with one element;
     * for example, an object {...} is sent as [{...}].
     */
    private void addIntentNoNeedId(String groupId, String data) {
        String s = "[" + data + "]";
        // Counted before subscribing, so the count already includes this request by the time its
        // answer is handled.
        mPendingRequests++;
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .addIntent(groupId,s)
                .compose(RxSchedulers.<BaseResponse<String>>io_main())
                .as(AutoDispose.<BaseResponse<String>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> sBaseResponse) {
                        // The last success closes the screen. Any other code shows the server
                        // message.
                        if (sBaseResponse.getCode()==200){
                            mPendingRequests--;
                            closeWhenAnswered();
                        } else {
                            showMessage(sBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The count is not lowered on failure, so the screen stays open.
                        LogUtils.e(e.getMessage());
                        showMessage("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates the saved entry need_id with the field's config id, value id and value; update
     * always passes null for attr_id. Like addIntentNoNeedId, it counts itself in mPendingRequests
     * before subscribing.
     */
    public void edit(String needId, String propertyId, String id,String valueId,String value,String attr_id){
        mPendingRequests++;
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateIntent(needId,propertyId,id,valueId,value,attr_id)
                .doFinally(()->{
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main())
                .doFinally(()->{hideLoading();})
                .as(AutoDispose.<BaseResponse<String>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each update request shows the loading dialog when subscribed. The
                        // doFinally placed after compose closes the dialog when the request ends
                        // by success, failure or disposal.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> sBaseResponse) {
                        // The last 200 response closes the screen. Responses with other codes show
                        // the server message.
                        if (sBaseResponse.getCode()==200){
                            mPendingRequests--;
                            closeWhenAnswered();
                        } else {
                            showMessage(sBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are logged and reported to the user.
                        LogUtils.e(e.getMessage());
                        // As with adds, a failed update leaves the pending count unchanged, so the
                        // screen does not close.
                        showMessage("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
