/*
 * Shows and edits the signed-in user's profile. The form is filled from the profile cached in
 * UserManager, or fetched from UserService when nothing is cached. Pickers and
 * ChangeUserInfoActivity results update the views and a set of pending fields. changeInfo sends
 * the pending fields together with the name and description text in one request. A head-image
 * upload runs through upLoadImg, showHeadImg and changeHeadImg, and ends in that same changeInfo
 * call.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.PhotoActivity;
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.UserInfoBean;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;

public class UserInfoActivity extends AppActivity {

    /**
     * These values are sent to ChangeUserInfoActivity under the "code" extra. onActivityResult
     * compares them with the returned resultCode to decide which field to update.
     */
    public static final int CODE_NAME=1;
    public static final int CODE_DES=2;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.civ_yunsuan_code)
    CustomInfoView civYunsuanCode;
    @BindView(R.id.civ_name)
    CustomInfoView civName;
    @BindView(R.id.civ_tel)
    CustomInfoView civTel;
    @BindView(R.id.civ_gender)
    CustomInfoView civGender;
    @BindView(R.id.civ_birthday)
    CustomInfoView civBirthday;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_addrress)
    RelativeLayout rlAddrress;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Gender to submit. It stays 0 until the gender picker sets 1 for 男 or 2 for 女; getUserInfo
     * never copies the stored sex here. changeInfo sends it as a string, so an unpicked gender
     * goes out as "0".
     */
    private int mGenderId;
    /**
     * Birthday to submit. It is null until the date picker runs; getUserInfo only shows the stored
     * birth date and does not copy it here.
     */
    private String mBirthday;
    /**
     * Server path of the head image. Only changeHeadImg sets it, after an upload succeeds, so a
     * changeInfo made from the commit button before that sends null.
     */
    private String headUrl;
    /**
     * Codes of the picked province, city and district entries. All three stay null unless the
     * address picker is used, and changeInfo sends them as they are.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    private String mAddressCode;

    @Override
    protected int initView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar is set up before the form is filled. No network call happens when a profile
        // is already cached.
        setTitle("个人信息");
        setToobarHasBack(true);
        getUserInfo();
    }

    /**
     * Uses the cached profile when UserManager returns one. Otherwise it requests the profile,
     * caches it and fills the same views from the response. Both branches apply identical display
     * rules, so a change to one must be mirrored in the other.
     */
    private void getUserInfo() {
        UserInfoBean user = UserManager.getInstance().getUserInfo(this);
        if (user != null) {
            civYunsuanCode.setRightText(user.getAccount());
            civName.setRightText(user.getName());
            civTel.setRightText(user.getTel());
            // Sex 0 leaves the gender row unchanged. 1 shows 男 and any other non-zero value shows
            // 女.
            if (user.getSex() != 0) {
                civGender.setRightText(user.getSex() == 1 ? "男" : "女");
            }
            civBirthday.setRightText(user.getBirth());
            tvDes.setText(user.getSlef_desc());
            // The stored head image is a path relative to Constants.BASE_URL. def_head is the
            // placeholder.
            ImageLoader.getInstance().displayCircle(Constants.BASE_URL + user.getHead_img(), ivHead, R.drawable.def_head);

            // The region lookup runs only for a non-empty province. codeToString gets level 1, 2
            // and 3 for province, city and district, and the three names are joined with "-".
            if (!user.getProvince().isEmpty()) {
                String provinceName = RegionManager.getInstance().codeToString(1, user.getProvince());
                String cityName = RegionManager.getInstance().codeToString(2, user.getCity());
                String districtName = RegionManager.getInstance().codeToString(3, user.getDistrict());
                tvAddress.setText(provinceName + "-" + cityName + "-" + districtName);
            }
        } else {
            // RxSchedulers.io_main moves the request off the main thread and delivers results on
            // it. AutoDispose disposes the subscription when this activity's lifecycle ends.
            RetrofitManager.getInstance().getRetrofit()
                    .create(UserService.class)
                    .getUserInfo()
                    .compose(RxSchedulers.io_main())
                    .doFinally(() -> hideLoading())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog opened here is closed by doFinally after success, error
                            // or disposal.
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                            if (userInfoBeanBaseResponse.getCode() == 200) {
                                UserInfoBean data = userInfoBeanBaseResponse.getData();
                                // Caching the profile first means the next visit takes the cached
                                // branch without a request.
                                UserManager.getInstance().putUserInfo(mContext, data);

                                civYunsuanCode.setRightText(data.getAccount());
                                civName.setRightText(data.getName());
                                civTel.setRightText(data.getTel());
                                if (data.getSex() != 0) {
                                    civGender.setRightText(data.getSex() == 1 ? "男" : "女");
                                }
                                civBirthday.setRightText(data.getBirth());
                                tvDes.setText(data.getSlef_desc());
                                ImageLoader.getInstance().displayCircle(Constants.BASE_URL + data.getHead_img(), ivHead, R.drawable.def_head);

                                if (!data.getProvince().isEmpty()) {
                                    String provinceName = RegionManager.getInstance().codeToString(1, data.getProvince());
                                    String cityName = RegionManager.getInstance().codeToString(2, data.getCity());
                                    String districtName = RegionManager.getInstance().codeToString(3, data.getDistrict());
                                    tvAddress.setText(provinceName + "-" + cityName + "-" + districtName);
                                }

                            } else {
                                // A non-200 code shows the server message and leaves the views
                                // unfilled.
                                showMessage(userInfoBeanBaseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage("获取个人信息失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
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
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every bound click and dispatches on the view id.
     */
    @OnClick({R.id.iv_head, R.id.rl_addrress, R.id.civ_tel, R.id.tv_commit,R.id.rl_des,R.id.civ_name,R.id.civ_gender,R.id.civ_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Request code 1456 opens PhotoActivity without cropping. onActivityResult handles
                // the picked images by resultCode, not by this request code.
                Intent intent = new Intent(this, PhotoActivity.class);
                intent.putExtra("crop", false);
                startActivityForResult(intent, 1456);
                break;
            case R.id.tv_commit:
                changeInfo();
                break;
            case R.id.civ_name:
                // Name and description editing share ChangeUserInfoActivity. "title" labels the
                // screen and "code" says which field is edited.
                startActivityForResult(new Intent(this,ChangeUserInfoActivity.class).putExtra("title","姓名").putExtra("code",CODE_NAME),0);
                break;
            case R.id.rl_des:
                startActivityForResult(new Intent(this,ChangeUserInfoActivity.class).putExtra("title","个人说明").putExtra("code",CODE_DES),0);
                break;
            case R.id.rl_addrress:
                PickViewUtils.selectRegion(this, "所在地", new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three indexes are positions in RegionManager's province list, that
                        // province's city list and that city's district list. For example, (0, 1,
                        // 2) picks the third district of the second city of the first province.
                        RegionBean.DynamicBean dynamicBean = RegionManager.getInstance().getProvinceList().get(options1);
                        RegionBean.DynamicBean.CityBean cityBean = dynamicBean.getCity().get(options2);
                        RegionBean.DynamicBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(options3);
                        tvAddress.setText(dynamicBean.getName() + " - " + cityBean.getName() + " - " + districtBean.getName());

                        mProvinceCode = dynamicBean.getCode();
                        mCityCode = cityBean.getCode();
                        mDistrictCode = districtBean.getCode();

                        mAddressCode = mDistrictCode + "-" +mCityCode + "-" +  mDistrictCode;
                    }
                });
                break;
            case R.id.civ_gender:
                // The list order fixes the mapping. Index 0 is 男 and becomes 1; index 1 is 女 and
                // becomes 2.
                ArrayList<String> genders=new ArrayList<>();
                genders.add("男");
                genders.add("女");
                PickViewUtils.showStringPick(this, "选择性别", genders, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String str = genders.get(options1);
                        civGender.setRightText(str);
                        if (str.equals("男")){
                            mGenderId=1;
                        }else {
                            mGenderId=2;
                        }

                    }
                });

                break;
            case R.id.civ_birthday:
                PickViewUtils.showTimePick(this, "出生日期", true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted by DateUtils, shown, and kept for the next
                        // changeInfo.
                        mBirthday = DateUtils.dateToString(date);
                        civBirthday.setRightText(mBirthday);

                    }
                });

                break;
                default:
                    break;
        }
    }

    /**
     * Sends every editable field in one request. Name and description are read from the views, and
     * the rest come from the pending fields. Code 200 sets RESULT_OK and finishes the activity;
     * the server message is shown in both cases.
     */
    private void changeInfo() {
        RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                .changeAgentInfo(headUrl,civName.getTvRight().getText().toString().trim(),mGenderId+"",mBirthday,
                        mProvinceCode,mCityCode,mDistrictCode,tvDes.getText().toString().trim())
                .doFinally(()->hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode()==200){
                            setResult(RESULT_OK);
                            finish();
                        }
                        showMessage(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Dispatches on resultCode, not on requestCode. Image results start an upload; CODE_NAME and
     * CODE_DES copy the returned "data" extra into the view and into the cached profile. The
     * profile is written back to UserManager after the switch, whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UserInfoBean user = UserManager.getInstance().getUserInfo(this);
        switch (resultCode) {
            case PhotoActivity.RESULT_IMAGES:
                // Only the first picked image is used.
                ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("images");
                String originalPath = images.get(0).getOriginalPath();
                if (originalPath != null && !TextUtils.isEmpty(originalPath)) {
                    // The extension is taken after the last '.' (a name without one gives the whole
                    // path), and only an exact "gif" is rejected.
                    String extension = originalPath.substring(originalPath.lastIndexOf(".") + 1);
                    if (extension.equals("gif")) {
                        showMessage("暂不支持上传GIF格式图片");
                        return;
                    }

                    upLoadImg(originalPath);
                }
                break;
            case CODE_NAME:
                String name = data.getStringExtra("data");
                civName.setRightText(name);
                if (user != null) {
                    user.setName(name);
                }
                break;
            case CODE_DES:
                String des=data.getStringExtra("data");
                tvDes.setText(des);
                if (user != null) {
                    user.setSlef_desc(des);
                }

                break;
        }
        UserManager.getInstance().putUserInfo(this, user);


    }

    /**
     * Uploads the file as the "headimg" form part. On code 200 the returned data is the new head
     * image path, which is passed to showHeadImg.
     */
    private void upLoadImg(String filePath) {
        // map the picker's virtual storage root onto the real external storage path
        String path = filePath.replace("external_storage_root", "storage/emulated/0");

        File file = new File(path);
        if (!file.exists()) {
            showMessage("照片不存在");
            return;

        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("headimg", file.getName(), requestBody);
        RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                .upLoad("headimg", part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whether or not the upload succeeded.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            String headImg = response.getData().toString();
                            showHeadImg(headImg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so a failed upload shows no message. doFinally
                        // still closes the dialog.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the new image cropped to a circle, with def_head on error. It then calls
     * changeHeadImg, which submits the whole profile and can finish the activity.
     */
    private void showHeadImg(String headImg) {
        Glide.with(this).load(Constants.BASE_URL + headImg).apply(new RequestOptions().circleCrop()
                .error(R.drawable.def_head))
                .into(ivHead);
        changeHeadImg(headImg);
        // A cached profile gets the new head image at once, without waiting for the changeInfo result.
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo(this);
        if (userInfo != null) {
            userInfo.setHead_img(headImg);
            UserManager.getInstance().putUserInfo(this, userInfo);
        }
    }


    /**
     * Stores the path for the request and submits at once, so an upload also saves whatever other
     * fields are pending at that moment.
     */
    public void changeHeadImg(String img){
        headUrl=img;
        changeInfo();
    }

}
