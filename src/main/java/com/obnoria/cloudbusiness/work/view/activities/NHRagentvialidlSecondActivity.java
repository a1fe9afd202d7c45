/*
 * Confirms a client's visit as an Android screen. On start it fills defaults (current time, one
 * visitor, the third buy-purpose option) and starts two requests: one loads the client's need
 * info, which decides whether the report-type row is shown and required; the other loads the
 * project's advisers so one can be preselected. Taps in onClick open pickers that write into
 * shared fields, or launch PhotoActivity for one of two image slots, whose result flows through
 * compression, upload and updateImgSuccess. The submit button runs checkInput, which validates and
 * passes intent extras and fields to confirmValue; a 200 reply posts an EventBus event and calls
 * BaseApplication exit.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.app.common.PhotoActivity;
import com.obnoria.cloudbusiness.utils.CompressUtils;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.Advicer;
import com.obnoria.cloudbusiness.work.entity.ClientNeedInfo;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class NHRagentvialidlSecondActivity extends AppActivity {
    @BindView(R.id.buy_purpose)
    TextView buyPurpose;
    @BindView(R.id.et_advicer_wish)
    EditText etAdvicerWish;
    @BindView(R.id.property_advicer_wish_id)
    TextView propertyAdvicerWishId;
    @BindView(R.id.vis_num)
    TextView visNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.et_signatory1)
    EditText etSignatory1;
    @BindView(R.id.et_signatory2)
    EditText etSignatory2;
    @BindView(R.id.ll_signatory2)
    LinearLayout llSignatory2;
    @BindView(R.id.et_signatory3)
    EditText etSignatory3;
    @BindView(R.id.ll_signatory3)
    LinearLayout llSignatory3;
    @BindView(R.id.et_signatory4)
    EditText etSignatory4;
    @BindView(R.id.ll_signatory4)
    LinearLayout llSignatory4;
    @BindView(R.id.et_signatory5)
    EditText etSignatory5;
    @BindView(R.id.ll_signatory5)
    LinearLayout llSignatory5;
    @BindView(R.id.report_add_phone)
    ImageView reportAddPhone;
    @BindView(R.id.src1)
    ImageView src1;
    @BindView(R.id.src2)
    ImageView src2;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.sub)
    TextView sub;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.client_type)
    TextView clientType;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.ll_tv_wish)
    LinearLayout llTvWish;
    @BindView(R.id.ll_et_wish)
    LinearLayout llEtWish;
    /**
     * Holds 100444 until a buy purpose is read from config or picked; checkInput submits null
     * instead of a number while it still holds that value.
     */
    private int buy_purpose = 100444;
    /**
     * Zero means no visitor count chosen, which checkInput rejects; initData sets it to 1 so the
     * default passes without opening the picker.
     */
    private int visit_num = 0;
    /**
     * The two image URLs are the server paths set by updateImgSuccess and stay null until an
     * upload succeeds; propertyAdvicerWish holds the chosen adviser row's getRYXM value and is
     * submitted as advicer_wish.
     */
    private String verify_img_url, visit_img_url,propertyAdvicerWish;
    private List<CommonConfigEntity.ParamBean> visitNumList = new ArrayList<>();
    /**
     * ID of the chosen adviser row, submitted in the advicer_id position of confirmValue.
     */
    private String property_advicer_wish_id;
    /**
     * Set only by the getClientNeddInfo(ClientNeedInfo) overload and may stay null; both the
     * report-type picker and the report-type check in checkInput read it.
     */
    ClientNeedInfo needInfo;
    /**
     * Set only when a report type is picked, so it is submitted as null if the picker was never
     * used.
     */
    private String tag_id;
    /**
     * Adviser list from getAdvicerSuccess, reused by the adviser picker so its index maps back to
     * the same rows.
     */
    Advicer advicer;

    @Override
    protected BaseModel createModel() {
        // No model object is used; every request is built directly in this class.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_nhragentvialidl_second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in initData so the application's activity list does not
        // keep this screen after it is destroyed.
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("确认到访信息");
        setToobarHasBack(true);
        // Registers the screen with the application so it is part of the list that BaseApplication
        // keeps.
        BaseApplication.getInstance().addActivity(this);
        time.setText(DateUtil.getNow());
        // Picker options for the visitor count: index 0 maps to id 1 and index 4 to id 5, and the
        // id is what gets stored in visit_num.
        visitNumList.add(new CommonConfigEntity.ParamBean(1, "1人"));
        visitNumList.add(new CommonConfigEntity.ParamBean(2, "2人"));
        visitNumList.add(new CommonConfigEntity.ParamBean(3, "3人"));
        visitNumList.add(new CommonConfigEntity.ParamBean(4, "4人"));
        visitNumList.add(new CommonConfigEntity.ParamBean(5, "5人"));
        // Default of one visitor, matching the first list entry, so checkInput accepts it without
        // a pick.
        visNum.setText("1人");
        visit_num = 1;
        // Preselects the entry at index 2 of the get_$12 config list; if that lookup throws, the
        // exception is swallowed and buy_purpose keeps 100444, so checkInput sends null.
        try {
        buyPurpose.setText(Constants.sCommonConfigEntity.get_$12().getParam().get(2).getPickerViewText());
        buy_purpose=Constants.sCommonConfigEntity.get_$12().getParam().get(2).getId();
        }catch (Exception e){}
        options = new RequestOptions();
        options.placeholder(R.drawable.default_2);
        options.error(R.drawable.default_2);
        // Both lookups start here with ids from the launching intent and run concurrently; each
        // handler writes only its own fields, so they may finish in either order.
        getClientNeddInfo(getIntent().getStringExtra("client_id"));
        getAgentAdvicer(getIntent().getStringExtra("project_id"));
        // The free-text adviser row is hidden, leaving the adviser to be chosen through the picker
        // row.
        llEtWish.setVisibility(View.GONE);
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
    public void showMessage(String desc) {
        Log.e(TAG, "showMessage: " + desc);
        Toast.makeText(this, desc + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the layout views after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Loads the client's need info: loading is shown on subscribe and hidden in doFinally, and the
     * subscription is tied to this screen's lifecycle through AutoDispose. Only code 200 passes
     * data on; errors are only logged, leaving needInfo null, which makes checkInput skip the
     * report-type check.
     */
    public void getClientNeddInfo(String client_id) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getClientNeddInfo(client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ClientNeedInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ClientNeedInfo> value) {
                        if (value.getCode() == 200) {
                            // Calls the overload that takes a ClientNeedInfo, which stores it and
                            // sets the client row's visibility.
                            getClientNeddInfo(value.getData());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }


    /**
     * Submits the visit; the arguments are passed positionally, so their order must match
     * WorkService.confirmValue. A code of 200 leads to confirmValueSuccess, other codes show the
     * server message, and a network error shows a generic retry message.
     */
    public void confirmValue(String client_id, String client_name, String client_tel, String card_type, String card_num, String visit_num, String visit_time, String buy_purpose_id, String advicer_wish, String signatory, String card_img_url, String visit_img_url, String verify_img_url, String remark, String property_rel_id, String advicer_id, String tag_id) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .confirmValue(client_id, client_name, client_tel, card_type, card_num, visit_num, visit_time, buy_purpose_id, advicer_wish, signatory, card_img_url, visit_img_url, verify_img_url, remark, property_rel_id, advicer_id, tag_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        showMessage(value.getMsg());
                        if (value.getCode() == 200) {
                            // Only a 200 reply reaches the success path, which posts the event and
                            // exits.
                            confirmValueSuccess(value.getMsg());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads one picked photo. A missing file stops here with a message; otherwise the file is
     * compressed through CompressUtils and the compressed copy is posted as a multipart part named
     * "img". A 200 reply hands the returned data to updateImgSuccess as a string.
     */
    public void upLoadImg(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            showMessage("照片不存在");
            return;
        }
        CompressUtils.getInstance().compress(this, file, new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // The request body wraps the compressed file passed to onSuccess, not the
                // original, while the preview later decodes the original from localImagePath.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // 这里的partName是用img
                MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

                RetrofitManager.getInstance()
                        .getRetrofit()
                        .create(CommonServce.class)
                        .upLoad("img", body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxSchedulers.io_main())
                        .doFinally(() -> hideLoading())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse value) {
                                showMessage(value.getMsg());
                                if (value.getCode() == 200) {
                                    // The returned data object is turned into a string with
                                    // toString and treated as the server path of the image.
                                    updateImgSuccess(value.getData().toString());
                                } else {
                                    showMessage(value.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMessage(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // The compression failure path never reaches the doFinally of the upload chain, so
                // it closes the loading dialog itself.
                hideLoading();
                showMessage(e.getMessage());
            }
        });

    }

    /**
     * Loads the project's advisers with the same loading, threading and lifecycle handling as the
     * need-info request; a 200 reply goes to getAdvicerSuccess, other codes show the message, and
     * errors are only logged, leaving advicer null.
     */
    public void getAgentAdvicer(String project_id) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getAgentAdvicer(project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Advicer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Advicer> value) {
                        if (value.getCode() == 200) {
                            getAdvicerSuccess(value.getData());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Joins the names with commas and no spaces, so ["A", "B"] gives "A,B" and an empty list gives
     * an empty string.
     */
    private String getSignatory(ArrayList<String> arraylist) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arraylist.size(); i++) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(arraylist.get(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Reads all five signatory fields whether their rows are visible or not, trims each one and
     * keeps only the non-empty ones in field order.
     */
    public ArrayList<String> signatoryNames() {
        String signatory1 = null, signatory2 = null, signatory3 = null, signatory4 = null, signatory5 = null;
        if (!TextUtils.isEmpty(etSignatory1.getText().toString().trim())) {
            signatory1 = etSignatory1.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(etSignatory2.getText().toString().trim())) {
            signatory2 = etSignatory2.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(etSignatory3.getText().toString().trim())) {
            signatory3 = etSignatory3.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(etSignatory4.getText().toString().trim())) {
            signatory4 = etSignatory4.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(etSignatory5.getText().toString().trim())) {
            signatory5 = etSignatory5.getText().toString().trim();
        }
        // Blank fields leave no gaps: if only fields 1 and 3 hold text, the list has two entries,
        // field 1 first.
        ArrayList<String> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(signatory1)) {
            mList.add(signatory1);
        }
        if (!TextUtils.isEmpty(signatory2)) {
            mList.add(signatory2);
        }
        if (!TextUtils.isEmpty(signatory3)) {
            mList.add(signatory3);
        }
        if (!TextUtils.isEmpty(signatory4)) {
            mList.add(signatory4);
        }
        if (!TextUtils.isEmpty(signatory5)) {
            mList.add(signatory5);
        }
        return mList;
    }

    /**
     * Runs when the submit button is tapped; each failed check shows a message and sends nothing.
     */
    public void checkInput() {
        if (visit_num == 0) {
            showMessage("请选择到访人数！");
            return;
        }
        // A report type is required only when need info has arrived and holds at least one tag; if
        // the lookup failed or returned no tags, the check is skipped.
        if (needInfo!=null&&needInfo.getRule_type_tags().size() > 0 && TextUtils.isEmpty(clientType.getText().toString().trim())) {
            showMessage("请选择报备类型！");
            return;
        }
        Log.e(TAG, "checkInput: " + getIntent().getStringExtra("client_tel") + "---" + getIntent().getStringExtra("tel"));
        // Client identity, card and card image come from the launching intent's extras. The visit
        // time is read again here, so it can differ from the time shown since initData.
        // property_rel_id is always null, and buy_purpose is sent as null while it still holds
        // 100444.
        confirmValue(getIntent().getStringExtra("client_id"), getIntent().getStringExtra("client_name"), getIntent().getStringExtra("client_tel"), getIntent().getStringExtra("card_type"), getIntent().getStringExtra("card_num"), visit_num + "", DateUtil.getNow(), buy_purpose==100444?null:buy_purpose + "", propertyAdvicerWish, getSignatory(signatoryNames()), getIntent().getStringExtra("card_img_url"), visit_img_url, verify_img_url, remark.getText().toString().trim(), null, property_advicer_wish_id, tag_id);
    }

    /**
     * Preselects the first adviser row, then scans every row and switches to the one whose getID
     * equals the intent's advicer_id extra as a string. For extra 7 the match is "7"; a missing
     * extra gives "-1". If several rows match, the last one wins.
     */
    public void getAdvicerSuccess(Advicer mAdvicer) {
        advicer=mAdvicer;
        // A null result or an empty list leaves the adviser fields unset, and the adviser picker
        // then shows its no-adviser message.
        if (mAdvicer!=null&&mAdvicer.getRows().size()>0) {
            propertyAdvicerWishId.setText(mAdvicer.getRows().get(0).getPickerViewText());
            property_advicer_wish_id = mAdvicer.getRows().get(0).getID();
            propertyAdvicerWish=mAdvicer.getRows().get(0).getRYXM();
            for (int i = 0; i < mAdvicer.getRows().size(); i++) {
                if (("" + getIntent().getIntExtra("advicer_id", -1)).equals(mAdvicer.getRows().get(i).getID())) {
                    propertyAdvicerWishId.setText(mAdvicer.getRows().get(i).getPickerViewText());
                    property_advicer_wish_id = mAdvicer.getRows().get(i).getID();
                    propertyAdvicerWish=mAdvicer.getRows().get(i).getRYXM();
                }
            }
        }

    }

    private int imageSlot;
    private String localImagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The requestCode parameter holds the code passed to startActivityForResult (1266 for both
        // image slots), while the imageSlot field (18 or 20) records which slot the photo is for.
        if (requestCode == 1266 && resultCode == PhotoActivity.RESULT_IMAGES) {
            // Only the first returned image is used.
            ArrayList<TImage> mImages = (ArrayList<TImage>) data.getSerializableExtra("images");
            String url = mImages.get(0).getOriginalPath();
            if (url != null && !TextUtils.isEmpty(url)) {
                // The extension without its dot, so "/a/b.gif" yields "gif". A name without a dot
                // yields the whole path.
                String suffix = url.substring(url.lastIndexOf(".") + 1);
                if (suffix.equals("gif")) {
                    showMessage("暂不支持上传GIF格式图片");
                    return;
                }
                // Stores the original path before the upload starts so updateImgSuccess can decode
                // the preview from it once the server replies.
                localImagePath = url;
                upLoadImg(url);
            }
        }

    }

    public void updateImgSuccess(String url) {
        // The imageSlot field was set when the slot was tapped: 18 fills the visit image (src1)
        // and 20 fills the verify image (src2). The url argument is the server path that gets
        // submitted, while the preview is decoded from the local file in localImagePath.
        if (imageSlot == 18) {
            visit_img_url = url;
            Bitmap bitmap = getLoacalBitmap(localImagePath);
            src1.setImageBitmap(bitmap);
        }

        // Any other imageSlot value, including the starting 0, matches neither branch and leaves
        // both images unchanged.
        if (imageSlot == 20) {
            verify_img_url = url;
            Bitmap bitmap = getLoacalBitmap(localImagePath);
            src2.setImageBitmap(bitmap);
        }
    }

    /**
     * Posts the string "1" on the default EventBus, so subscribers taking a String receive it,
     * then calls BaseApplication exit.
     */
    public void confirmValueSuccess(String msg) {
        showMessage(msg);
        EventBus.getDefault().post("1");
        BaseApplication.getInstance().exit();
    }

    /**
     * Stores the need info and shows the client-type row only when it holds at least one rule type
     * tag; a null or tag-less result hides the row.
     */
    public void getClientNeddInfo(ClientNeedInfo needInfo) {
        this.needInfo = needInfo;
        if (needInfo != null && needInfo.getRule_type_tags().size() > 0) {
            llClient.setVisibility(View.VISIBLE);
        } else {
            llClient.setVisibility(View.GONE);
        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Decodes the file at the given path into a Bitmap; a missing file returns null, and
        // decodeStream also returns null when the bytes do not decode, so the caller may set a
        // null bitmap.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    RequestOptions options;

    /**
     * Dispatches every clickable view. Each picker callback indexes with options1 into the same
     * list that was shown, so the label and the stored id always come from the same entry.
     */
    @OnClick({R.id.buy_purpose, R.id.property_advicer_wish_id, R.id.vis_num, R.id.report_add_phone, R.id.src1, R.id.src2, R.id.sub, R.id.client_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_purpose:
                        // Stores both the label and the config id of the chosen purpose; picking
                        // any entry replaces the 100444 value.
                        PickViewUtils.showConditionPick(this, "请选择置业目的", Constants.sCommonConfigEntity.get_$12().getParam(), new OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                buyPurpose.setText(Constants.sCommonConfigEntity.get_$12().getParam().get(options1).getPickerViewText());
                                buy_purpose = Constants.sCommonConfigEntity.get_$12().getParam().get(options1).getId();
                            }
                        });

                break;
            case R.id.client_type:
                // With no need info or no tags, tapping the row does nothing.
                if (this.needInfo!=null&&this.needInfo.getRule_type_tags().size() > 0) {
                    PickViewUtils.showConditionPick(this, "请选择报备类型", this.needInfo.getRule_type_tags(), new OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            clientType.setText(needInfo.getRule_type_tags().get(options1).getTag_name());
                            // The tag id is kept as a string because confirmValue takes every
                            // field as a string.
                            tag_id = needInfo.getRule_type_tags().get(options1).getTag_id() + "";
                        }
                    });
                }
                break;
            case R.id.property_advicer_wish_id:
                        // With no adviser list loaded, a message is shown instead of an empty
                        // picker.
                        if (advicer!=null&&advicer.getRows().size()!=0) {
                            PickViewUtils.showConditionPick(this, "选择置业顾问", advicer.getRows(), new OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    propertyAdvicerWishId.setText(advicer.getRows().get(options1).getPickerViewText());
                                    property_advicer_wish_id = advicer.getRows().get(options1).getID();
                                    propertyAdvicerWish=advicer.getRows().get(options1).getRYXM();
                                }
                            });
                        }else {
                            showMessage("该项目暂未设置置业顾问！");
                        }
                break;
            case R.id.vis_num:
                PickViewUtils.showConditionPick(this, "请选择来访人数", visitNumList, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        visNum.setText(visitNumList.get(options1).getPickerViewText());
                        visit_num = visitNumList.get(options1).getId();
                    }
                });
                break;
            case R.id.report_add_phone:
                // Reveals the next hidden signatory row in order, 2 to 5; after all four are shown
                // further taps do nothing, and rows are never hidden again.
                if (llSignatory2.getVisibility() == View.GONE) {
                    llSignatory2.setVisibility(View.VISIBLE);
                } else if (llSignatory3.getVisibility() == View.GONE) {
                    llSignatory3.setVisibility(View.VISIBLE);
                } else if (llSignatory4.getVisibility() == View.GONE) {
                    llSignatory4.setVisibility(View.VISIBLE);
                } else if (llSignatory5.getVisibility() == View.GONE) {
                    llSignatory5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.src1:
                // Slot 18 is the visit image shown in src1; updateImgSuccess reads this value when
                // the upload returns.
                imageSlot = 18;
                // Both image slots launch the same photo screen with request code 1266. Only the
                // imageSlot field set just above tells the slots apart.
                startActivityForResult(new Intent(this, PhotoActivity.class), 1266);
                break;
            case R.id.src2:
                // Slot 20 is the verify image shown in src2.
                imageSlot = 20;
                startActivityForResult(new Intent(this, PhotoActivity.class), 1266);
                break;
            case R.id.sub:
                checkInput();
                break;
        }
    }

}
