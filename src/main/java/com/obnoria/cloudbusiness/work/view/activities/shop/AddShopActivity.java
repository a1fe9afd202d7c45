/*
 * Provides a shop-profile form that works in three modes, chosen by the integer "tag" extra: 123
 * edits a stored ShopDetail on the server, 124 edits a ShopList.DataBean and returns it to the
 * caller, and any other value creates a new shop. initData binds the contact and brand lists,
 * prefills fields in the edit modes, then starts network loads for the format tree, the source
 * tree and the post list. Pickers opened from onViewClicked write their chosen ids into shared
 * string fields such as format_list, source_list, province and business_type. Brand and contact
 * screens report back through onActivityResult. Submitting runs check(), which validates those
 * fields and then saves, returns or moves on to AddNeedInfoActivity.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.Brand;
import com.obnoria.cloudbusiness.work.entity.FormatList;
import com.obnoria.cloudbusiness.work.entity.PostEty;
import com.obnoria.cloudbusiness.work.entity.Res;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddShopActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sname)
    EditText etSname;
    @BindView(R.id.rv_client)
    RecyclerView rv_client;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_basic_from)
    TextView tvBasicFrom;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.add_brand_tags)
    ImageView addBrandTags;
    @BindView(R.id.brand_rv)
    RecyclerView brandRv;
    /**
     * Shows the contacts list as horizontal chips, each with its own delete button.
     */
    private BaseQuickAdapter<ShopDetail.Contact, BaseViewHolder> mContactAdapter;

    //经营业态 列表
    List<FormatList> formatList = new ArrayList<>();
    /**
     * Kept in step with formatList so the three-column picker can index by position:
     * formatList2.get(i) holds the children of formatList.get(i), and formatList3.get(i).get(j)
     * holds the children of formatList2.get(i).get(j).
     */
    List<List<FormatList.ChildrenBeanX>> formatList2 = new ArrayList<>();
    List<List<List<FormatList.ChildrenBeanX.ChildrenBean>>> formatList3 = new ArrayList<>();

    //认知途径 列表
    List<Res> res = new ArrayList<>();
    /**
     * Mirrors formatList2 and formatList3 for the source tree: res2.get(i) holds the children of
     * res.get(i), and res3.get(i).get(j) holds the grandchildren under that child.
     */
    List<List<Res.ChildrenBeanX>> res2 = new ArrayList<>();
    List<List<List<Res.ChildrenBeanX.ChildrenBean>>> res3 = new ArrayList<>();

    /**
     * Brands shown in brandRv; passed to BrandActivity as the current selection and replaced by
     * its result. It is an ArrayList so it can travel as a Serializable extra.
     */
    ArrayList<Brand> mDatas = new ArrayList<>();
    /**
     * Full brand list from the server, used only to match saved resource ids in mode 123.
     */
    List<Brand> brandList = new ArrayList<>();


    BaseQuickAdapter<Brand, BaseViewHolder> mAdapter;

    //岗位
    List<PostEty> postEtyList = new ArrayList<>();

    /**
     * Contacts backing mContactAdapter; filled from the edit source, appended by
     * AddContactActivity results, and serialized to JSON with Gson on save.
     */
    List<ShopDetail.Contact> contacts = new ArrayList<>();


    /**
     * format_list and source_list hold three ids joined by commas, top level first, e.g. "3,7,12";
     * the picker handlers fill in 0 for a level that has no entry.
     */
    String format_list;
    String source_list;
    /**
     * Comma-joined brand resource ids; null until brands are chosen (new mode) or copied from the
     * edit source, and check() rejects only null.
     */
    String resource_list;
    /**
     * province, city and district hold region codes, while the *Name fields hold the display names
     * from the same picker selection.
     */
    String province;
    String city;
    String district;
    String cityName;
    String provinceName;
    String districtName;
    /**
     * Business relation id kept as a string; the edit modes build it with + "", and the tv_ship
     * picker sets it from basics_id.
     */
    String business_type;

    /**
     * Set only in mode 123; updateBusiness reads its business id, and getBrandList reads its saved
     * resource ids.
     */
    ShopDetail shopDetail;
    /**
     * Set only in mode 124; check() writes the edited values back into this object and returns it.
     */
    private ShopList.DataBean shopInfo;

    @Override
    protected int initView() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected BaseModel createModel() {
        // This screen calls the service directly through RetrofitManager, so it has no model.
        return null;
    }

    @Override
    protected void createPresenter() {

    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen here, before initData touches any bound view.
        ButterKnife.bind(this);
    }
    @Override
    protected void initData(@Nullable  Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_client.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when the chip count changes.
        rv_client.setHasFixedSize(true);
        mContactAdapter = new BaseQuickAdapter<ShopDetail.Contact, BaseViewHolder>(R.layout.item_user_group, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, ShopDetail.Contact item) {
                helper.setText(R.id.tv_group_user_name, item.getContact());
                ((ImageView) helper.getView(R.id.iv_delete_group)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the holder's current layout position at click time, not the
                        // position from bind time, so it stays correct after earlier chips are
                        // deleted; a full refresh then redraws the list.
                        contacts.remove(helper.getLayoutPosition());
                        mContactAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rv_client.setAdapter(mContactAdapter);
        // Mode 123 edits an existing ShopDetail from the "shopDetail" extra and saves it straight
        // to the server.
        if (getIntent().getIntExtra("tag", 0) == 123) {
            setTitle("修改基本信息");
            tvSub.setText("保存");
            shopDetail = (ShopDetail) getIntent().getSerializableExtra("shopDetail");
            format_list = shopDetail.getFormat_list();
            source_list = shopDetail.getSource_list();
            resource_list = shopDetail.getResource_list();
            province = shopDetail.getProvince();
            city = shopDetail.getCity();
            district = shopDetail.getDistrict();
            provinceName = shopDetail.getProvince_name();
            cityName = shopDetail.getCity_name();
            districtName = shopDetail.getDistrict_name();
            // Concatenating with an empty string turns the business type into the String form that
            // check() and the server call expect.
            business_type = shopDetail.getBusiness_type() + "";


            etName.setText(shopDetail.getBusiness_name());
            etSname.setText(shopDetail.getBusiness_name_short());

            // The copied contacts share objects with shopDetail, so clearing post_name below also
            // changes them there.
            contacts.addAll(shopDetail.getContact_list());
            for (ShopDetail.Contact s : contacts) {
                // Gson leaves null fields out by default, so a cleared post_name is omitted from
                // the contacts JSON that updateBusiness sends.
                s.setPost_name(null);
            }
            mContactAdapter.notifyDataSetChanged();
            etArea.setText(shopDetail.getLease_size());
            etPrice.setText(shopDetail.getLease_money());
            tvShip.setText(shopDetail.getBusiness_type_name());
            tvFormat.setText(shopDetail.getFormat_name());
            tvFrom.setText(shopDetail.getSource_name());
            // Shows the region as province-city-district, the same format the region picker
            // writes.
            tvBasicFrom.setText(shopDetail.getProvince_name() + "-" + shopDetail.getCity_name() + "-" + shopDetail.getDistrict_name());
            etAddress.setText(shopDetail.getAddress());
            etContent.setText(shopDetail.getComment());
            // Brand rows for mode 123 come only after getBrandList matches the saved ids against
            // the server list.
            getBrandList();
        } else if (getIntent().getIntExtra("tag", 0) == 124) {
            setTitle("修改基本信息");
            tvSub.setText("保存");
            // Mode 124 reads the same "shopDetail" extra key but casts it to ShopList.DataBean, so
            // the caller must put that type under this key.
            shopInfo = (ShopList.DataBean) getIntent().getSerializableExtra("shopDetail");
            format_list = shopInfo.getFormat_list();
            source_list = shopInfo.getSource_list();
            resource_list = shopInfo.getResource_list();
            province = shopInfo.getProvince();
            city = shopInfo.getCity();
            district = shopInfo.getDistrict();
            provinceName = shopInfo.getProvince_name();
            cityName = shopInfo.getCity_name();
            districtName = shopInfo.getDistrict_name();
            business_type = shopInfo.getBusiness_type() + "";


            etName.setText(shopInfo.getBusiness_name());
            etSname.setText(shopInfo.getBusiness_name_short());

            // Unlike mode 123, post names are kept here, because these contacts go back inside
            // shopInfo rather than to updateBusiness.
            contacts.addAll(shopInfo.getContact_list());
            mContactAdapter.notifyDataSetChanged();
            etArea.setText(shopInfo.getLease_size());
            etPrice.setText(shopInfo.getLease_money());
            tvShip.setText(shopInfo.getBusiness_type_name());
            tvFormat.setText(shopInfo.getFormat_name());
            tvFrom.setText(shopInfo.getSource_name());
            tvBasicFrom.setText(shopInfo.getProvince_name() + "-" + shopInfo.getCity_name() + "-" + shopInfo.getDistrict_name());
            etAddress.setText(shopInfo.getAddress());
            etContent.setText(shopInfo.getComment());
            // Mode 124 builds brand rows directly from the saved resource names, without a server
            // call, using only id, format name and resource name.
            if (shopInfo.getResource_name_list() != null && shopInfo.getResource_name_list().size() > 0) {
                for (ShopDetail.ResourceNameListBean bean : shopInfo.getResource_name_list()) {
                    Brand resourceBean = new Brand();
                    resourceBean.setResource_id(bean.getResource_id());
                    resourceBean.setFormat_name(bean.getFormat_name());
                    resourceBean.setResource_name(bean.getResource_name());
                    mDatas.add(resourceBean);
                }

            }
        } else {
            // New-shop mode leaves every field empty, so check() will require each picker and the
            // brand screen to be used.
            setTitle("新增商家");
        }
        setToobarHasBack(true);
        // Registers this screen with the application's activity list; onDestroy removes it so the
        // list does not keep a finished activity.
        BaseApplication.getInstance().addActivity(this);
        // Tracks changes to the root view's bottom edge to hide the bottom bar while the soft
        // keyboard is up. Example: if the bottom moves from 1800 to 1000, distance1 is -800, so
        // the bar's height becomes 0; when it moves back it is set to 45dp again. Changes of 1
        // pixel or less are ignored.
        rootView.addOnLayoutChangeListener((view, i, i1, i2, bottom, i4, i5, i6, oldBottom) -> {
            int distance1 = bottom - oldBottom;
            if (distance1 < -1) {
                //键盘弹出
                RelativeLayout.LayoutParams liParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                liParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(liParams);
            } else if (distance1 > 1) {
                // Utils.dp2px converts 45dp to pixels for this screen's density, so the bar's
                // height matches across devices.
                RelativeLayout.LayoutParams liParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                liParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(liParams);
            }
        });

        brandRv.setLayoutManager(new LinearLayoutManager(this));
        brandRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Brand rows show resource name and format name, with the checkbox state taken from each
        // Brand's isIs_check flag.
        brandRv.setAdapter(mAdapter = new BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.listitem_brand, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Brand item) {
                helper.setText(R.id.tv_name, item.getResource_name())
                        .setGone(R.id.cb_item, false)
                        .setText(R.id.tv_address, item.getFormat_name())
                        .setChecked(R.id.cb_item, item.isIs_check());
            }

            @Override
            public int getItemViewType(int position) {
                // Returning the position gives every row its own view type, so a holder is never
                // reused for a different position.
                return position;
            }
        });

        // Three independent loads; their responses can arrive in any order, and each picker checks
        // its own list before it opens.
        getFormatList();
        getSourceList();
        getPostList();
    }

    /**
     * Loads the source tree for the current project and flattens it into res, res2 and res3 for
     * the three-column picker.
     */
    private void getSourceList() {
        // The chain sets IO and main-thread schedulers, retries through RetryWithDelay, hides the
        // loading dialog on any end, and is disposed with the activity's lifecycle through
        // AutoDispose.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getSourceList(Constants.projectId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<Res>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the shared loading dialog; doFinally above closes it on success,
                        // error or disposal.
                        showLoading();

                    }

                    @Override
                    public void onNext(BaseResponse<List<Res>> resList) {
                        if (resList.getCode() == 200) {
                            // Appends rather than replaces, so the lists stay aligned only if this
                            // runs once per screen, as initData does.
                            res.addAll(resList.getData());
                            for (int i = 0; i < res.size(); i++) {
                                // A top item without children gets one blank child and one blank
                                // grandchild, so res2 and res3 still gain exactly one entry for it
                                // and picker indices like res3.get(i).get(0).get(0) stay valid.
                                if (res.get(i).getChildren().size() == 0) {
                                    List<Res.ChildrenBeanX> listx = new ArrayList<>();
                                    Res.ChildrenBeanX childrenBeanXX = new Res.ChildrenBeanX();
                                    childrenBeanXX.setSource_name("");
                                    listx.add(childrenBeanXX);
                                    res2.add(listx);
                                    List<List<Res.ChildrenBeanX.ChildrenBean>> list3 = new ArrayList<>();
                                    List<Res.ChildrenBeanX.ChildrenBean> childrenBeans = new ArrayList<>();
                                    Res.ChildrenBeanX.ChildrenBean b = new Res.ChildrenBeanX.ChildrenBean();
                                    b.setSource_name("");
                                    childrenBeans.add(b);
                                    list3.add(childrenBeans);
                                    res3.add(list3);
                                } else {
                                    // The child list is shared by reference, not copied, so
                                    // res2.get(i) is the same list object the response holds.
                                    res2.add(res.get(i).getChildren());
                                    List<List<Res.ChildrenBeanX.ChildrenBean>> list2 = new ArrayList<>();
                                    for (int j = 0; j < res.get(i).getChildren().size(); j++) {
                                        // Each childless middle item likewise gets one blank
                                        // grandchild, keeping res3.get(i).get(j) non-empty for
                                        // every j.
                                        if (res.get(i).getChildren().get(j).getChildren().size() == 0) {
                                            List<Res.ChildrenBeanX.ChildrenBean> list3 = new ArrayList<>();
                                            Res.ChildrenBeanX.ChildrenBean b = new Res.ChildrenBeanX.ChildrenBean();
                                            b.setSource_name("");
                                            list3.add(b);
                                            list2.add(list3);
                                        } else {
                                            list2.add(res.get(i).getChildren().get(j).getChildren());
                                        }
                                    }

                                    res3.add(list2);
                                }
                            }
                        } else showMessage(resList.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both network failures and retries that are used up end here; the message
                        // is shown as a toast.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flattening as getSourceList, applied to the format tree, but this request is keyed by
     * company id rather than project id.
     */
    private void getFormatList() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getFormatList(Constants.sCompanyInfoBean.getCompany_id() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<FormatList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();

                    }

                    @Override
                    public void onNext(BaseResponse<List<FormatList>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            formatList.addAll(listBaseResponse.getData());
                            for (int i = 0; i < formatList.size(); i++) {
                                // Padding mirrors getSourceList: one blank child and one blank
                                // grandchild with empty format names, so every top index has
                                // entries in formatList2 and formatList3.
                                if (formatList.get(i).getChildren().size() == 0) {
                                    List<FormatList.ChildrenBeanX> list = new ArrayList<>();
                                    FormatList.ChildrenBeanX e = new FormatList.ChildrenBeanX();
                                    e.setFormat_name("");
                                    list.add(e);
                                    formatList2.add(list);
                                    List<List<FormatList.ChildrenBeanX.ChildrenBean>> lista = new ArrayList<>();
                                    List<FormatList.ChildrenBeanX.ChildrenBean> list2 = new ArrayList<>();
                                    FormatList.ChildrenBeanX.ChildrenBean c = new FormatList.ChildrenBeanX.ChildrenBean();
                                    c.setFormat_name("");
                                    list2.add(c);
                                    lista.add(list2);
                                    formatList3.add(lista);
                                } else {
                                    formatList2.add(formatList.get(i).getChildren());
                                    List<List<FormatList.ChildrenBeanX.ChildrenBean>> list1 = new ArrayList<>();
                                    for (int j = 0; j < formatList.get(i).getChildren().size(); j++) {
                                        // A childless middle item gets a single blank grandchild,
                                        // so formatList3.get(i).get(j) always has at least one
                                        // entry.
                                        if (formatList.get(i).getChildren().get(j).getChildren().size() == 0) {
                                            List<FormatList.ChildrenBeanX.ChildrenBean> list = new ArrayList<>();
                                            FormatList.ChildrenBeanX.ChildrenBean cb = new FormatList.ChildrenBeanX.ChildrenBean();
                                            cb.setFormat_name("");
                                            list.add(cb);
                                            list1.add(list);
                                        } else {
                                            list1.add(formatList.get(i).getChildren().get(j).getChildren());
                                        }

                                    }

                                    formatList3.add(list1);
                                }

                            }
                        } else showMessage(listBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void contactTelCheck(String phone) {
        String businessId = null;
        if (getIntent().getIntExtra("tag", 0) == 123) {
            businessId = shopDetail.getBusiness_id();

        }
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .contactTelCheck(Constants.projectId + "", phone, businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            if (getIntent().getIntExtra("tag", 0) == 123) {
                                updateBusiness(phone);
                            } else
                                startActivity(new Intent(AddShopActivity.this, AddNeedInfoActivity.class)
                                        .putExtra("format_list", format_list)
                                        .putExtra("format_list_name", tvFormat.getText().toString().trim())
                                        .putExtra("tag", getIntent().getIntExtra("tag", 0))
                                        .putExtra("source_list", source_list)
                                        .putExtra("lease_size", etArea.getText().toString().trim())
                                        .putExtra("lease_money", etPrice.getText().toString().trim())
                                        .putExtra("business_name", etName.getText().toString().trim())
                                        .putExtra("business_type", business_type)
                                        .putExtra("business_name_short", etSname.getText().toString().trim())
                                        .putExtra("contact_tel", phone)
                                        .putExtra("province", province)
                                        .putExtra("city", city)
                                        .putExtra("district", district)
                                        .putExtra("resource_list", resource_list)
                                        .putExtra("comment", etContent.getText().toString().trim())
                                        .putExtra("address", etAddress.getText().toString().trim())
                                );
                        } else showMessage(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the edited shop to the server under shopDetail's business id; it is used only in mode
     * 123. Two parameters are passed as null, and the contacts go as a Gson JSON array.
     */
    private void updateBusiness(String phone) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateBusiness(shopDetail.getBusiness_id(), format_list, source_list,
                        etArea.getText().toString().trim(),
                        etPrice.getText().toString().trim(),
                        etName.getText().toString().trim(), business_type,
                        etSname.getText().toString().trim(), province, city, district, resource_list, null, null,
                        etContent.getText().toString().trim(),
                        etAddress.getText().toString(),
                        new Gson().toJson(contacts)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 200) {
                            // On success it broadcasts the string event "updateA" on the default
                            // EventBus so subscribers can refresh, then closes this screen.
                            EventBus.getDefault().post("updateA");
                            finish();
                        } else showMessage(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * One handler for all clickable views; each branch either opens a picker that writes into
     * shared fields or starts another screen.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_ship, R.id.iv_add_contact, R.id.tv_basic_from, R.id.tv_format, R.id.tv_from, R.id.add_brand_tags, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_sub:
                // check() validates the form and, if everything passes, saves, returns a result or
                // moves on, depending on the mode.
                check();
                break;
            case R.id.add_brand_tags:
                // Request code 108 is matched in onActivityResult, which replaces mDatas and
                // rebuilds resource_list.
                startActivityForResult(new Intent(this, BrandActivity.class).putExtra("oldDatas", mDatas), 108);
                break;
            case R.id.tv_from:
                // Empty until getSourceList succeeds, so opening the picker is refused while the
                // tree is missing or still loading.
                if (res.size() == 0) {
                    showMessage("请联系管理员配置认知途径！");
                } else {
                    PickViewUtils.showCognitivePickfour(this, "认知途径", res, res2, res3, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Builds the label from the selected levels, skipping blank padded
                            // levels; e.g. picking ids 3, 7, 12 named A, B, C gives text A/B/C and
                            // source_list "3,7,12", while a padded child adds nothing to the text
                            // but its id still goes into source_list.
                            if (res.size() > 0 && res2.size() > 0 && res3.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(res.get(options1).getPickerViewText());
                                if (!TextUtils.isEmpty(res2.get(options1).get(options2).getPickerViewText())) {
                                    stringBuilder.append("/");
                                    stringBuilder.append(res2.get(options1).get(options2).getPickerViewText());
                                }
                                if (!TextUtils.isEmpty(res3.get(options1).get(options2).get(options3).getPickerViewText())) {
                                    stringBuilder.append("/");
                                    stringBuilder.append(res3.get(options1).get(options2).get(options3).getPickerViewText());
                                }
                                tvFrom.setText(stringBuilder.toString());
                                source_list = res.get(options1).getSource_id() + ","
                                        + res2.get(options1).get(options2).getSource_id() + ","
                                        + res3.get(options1).get(options2).get(options3).getSource_id();
                            } else if (res.size() > 0 && res2.size() > 0) {
                                tvFrom.setText(res.get(options1).getPickerViewText() + "/" + res2.get(options1).get(options2).getPickerViewText());
                                source_list = res.get(options1).getSource_id() + ","
                                        + res2.get(options1).get(options2).getSource_id() + ",0";
                            } else if (res.size() > 0) {
                                tvFrom.setText(res.get(options1).getPickerViewText());
                                source_list = res.get(options1).getSource_id() + ",0,0";
                            }

                        }
                    });
                }


                break;
            case R.id.tv_basic_from:

                // Option indices point into RegionManager's province list, that province's cities,
                // and that city's districts, in that order.
                PickViewUtils.selectRegion(this, "所属区域", new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        RegionBean.DynamicBean dynamicBean = RegionManager.getInstance().getProvinceList().get(options1);
                        province = dynamicBean.getCode();
                        provinceName = dynamicBean.getName();
                        RegionBean.DynamicBean.CityBean cityBean = dynamicBean.getCity().get(options2);
                        city = cityBean.getCode();
                        cityName = cityBean.getName();
                        RegionBean.DynamicBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(options3);
                        district = districtBean.getCode();
                        districtName = districtBean.getName();
                        tvBasicFrom.setText(dynamicBean.getName() + "-" + cityBean.getName() + "-" + districtBean.getName());
                    }
                });
                break;
            case R.id.iv_add_contact:
                // Request code 1 is matched in onActivityResult; the post list is empty if
                // getPostList has not answered yet or has failed.
                startActivityForResult(new Intent(this, AddContactActivity.class).putExtra("postList", (Serializable) postEtyList), 1);
                break;
            case R.id.tv_ship:

                // Scans the shop base configuration for entries whose basics_type equals 4; each
                // match with children opens a picker, and each match without children shows a
                // toast.
                for (int i = 0; i < Constants.shopBaseConfig.size(); i++) {
                    if (Constants.shopBaseConfig.get(i).getBasics_type() == 4) {
                        ArrayList<ShopBaseConfig.ChildrenBean> list = new ArrayList<>();
                        list.addAll(Constants.shopBaseConfig.get(i).getChildren());
                        if (list.size() > 0) {
                            PickViewUtils.showConditionPick(this, "经营关系", list, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    tvShip.setText(list.get(options1).getPickerViewText());
                                    // Stores the chosen option's basics_id as the business type
                                    // string that check() requires.
                                    business_type = list.get(options1).getBasics_id() + "";
                                }
                            });
                        } else showMessage("请联系管理员做基础配置！");

                    }
                }
                break;
            case R.id.tv_format:
                // Empty until getFormatList succeeds; the picker is not opened without data.
                if (formatList.size() == 0) {
                    showMessage("请联系管理员配置经营业态！");
                } else {
                    PickViewUtils.showCognitivePickthree(this, "经营业态", formatList, formatList2, formatList3, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            if (formatList.size() > 0 && formatList2.size() > 0 && formatList3.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                // Unlike the source picker, the top-level name is also skipped
                                // when empty, so the label may start with a slash if only lower
                                // levels have names.
                                if (!TextUtils.isEmpty(formatList.get(options1).getPickerViewText())) {
                                    stringBuilder.append(formatList.get(options1).getPickerViewText());
                                }

                                if (!TextUtils.isEmpty(formatList2.get(options1).get(options2).getPickerViewText())) {
                                    stringBuilder.append("/");
                                    stringBuilder.append(formatList2.get(options1).get(options2).getPickerViewText());
                                }
                                if (!TextUtils.isEmpty(formatList3.get(options1).get(options2).get(options3).getPickerViewText())) {
                                    stringBuilder.append("/");
                                    stringBuilder.append(formatList3.get(options1).get(options2).get(options3).getPickerViewText());
                                }


                                tvFormat.setText(stringBuilder.toString());
                                // Joins the three selected format ids top first, e.g. "2,5,9",
                                // including the ids of padded blank levels.
                                format_list = formatList.get(options1).getFormat_id() + "," + formatList2.get(options1).get(options2).getFormat_id() + "," +
                                        formatList3.get(options1).get(options2).get(options3).getFormat_id();
                            } else if (formatList.size() > 0 && formatList2.size() > 0) {
                                tvFormat.setText(formatList.get(options1).getPickerViewText() + "/" + formatList2.get(options1).get(options2).getPickerViewText());
                                format_list = formatList.get(options1).getFormat_id() + "," +
                                        formatList2.get(options1).get(options2).getFormat_id() + ",0";
                            } else if (formatList.size() > 0) {
                                tvFormat.setText(formatList.get(options1).getPickerViewText());
                                format_list = formatList.get(options1).getFormat_id() + ",0,0";
                            }

                        }
                    });

                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initData.
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * Used in mode 123 only: loads every brand for the project and keeps, in mDatas, those whose
     * resource id matches one saved in shopDetail. No loading dialog is shown.
     */
    private void getBrandList() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getBrandList(Constants.projectId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {

                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<Brand>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<Brand>> value) {
                        if (value.getCode() == 200) {
                            // Both lists are cleared first, so a repeated call replaces the rows
                            // instead of adding duplicates.
                            brandList.clear();
                            mDatas.clear();
                            brandList.addAll(value.getData());
                            // The outer loop runs over the saved ids, so mDatas follows the saved
                            // order, and a saved id that matches several server brands adds each
                            // of them.
                            for (int i = 0; i < shopDetail.getResource_name_list().size(); i++) {
                                for (int j = 0; j < brandList.size(); j++) {
                                    if (shopDetail.getResource_name_list().get(i).getResource_id().equals(brandList.get(j).getResource_id())) {
                                        mDatas.add(brandList.get(j));
                                    }

                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else showMessage(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast; name, at least one
     * contact, area, price, relation, format, source and brand ids are required.
     */
    private void check() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("请填写商家名称！");
            return;
        }
        if (contacts.size() == 0) {
            showMessage("请添加联系人！");
            return;
        }

        if (TextUtils.isEmpty(etArea.getText().toString().trim())) {
            showMessage("请填写承租面积！");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            showMessage("请填写承租价格！");
            return;
        }
        if (TextUtils.isEmpty(business_type)) {
            showMessage("请选择经营关系！");
            return;
        }
        if (TextUtils.isEmpty(format_list)) {
            showMessage("请选择经营业态！");
            return;
        }
        if (TextUtils.isEmpty(source_list)) {
            showMessage("请选择认知途径！");
            return;
        }
        // Only null is rejected, so an empty string from an emptied brand selection passes.
        if (resource_list == null) {
            showMessage("请选择品牌信息！");
            return;
        }
        // Mode 124 saves nothing to the server: it copies every edited value into shopInfo and
        // hands it back to the caller.
        if (getIntent().getIntExtra("tag", 0) == 124) {
            shopInfo.setBusiness_name(etName.getText().toString().trim());
            shopInfo.setBusiness_name_short(etSname.getText().toString().trim());
            shopInfo.setLease_size(etArea.getText().toString().trim());
            shopInfo.setLease_money(etPrice.getText().toString().trim());
            shopInfo.setBusiness_type(business_type);
            shopInfo.setBusiness_type_name(tvShip.getText().toString().trim());
            shopInfo.setFormat_name(tvFormat.getText().toString().trim());
            shopInfo.setFormat_list(format_list);
            shopInfo.setSource_list(source_list);
            shopInfo.setSource_name(tvFrom.getText().toString().trim());
            shopInfo.setProvince(province);
            shopInfo.setCity(city);
            shopInfo.setDistrict(district);
            shopInfo.setProvince_name(provinceName);
            shopInfo.setCity_name(cityName);
            shopInfo.setDistrict_name(districtName);
            shopInfo.setAddress(etAddress.getText().toString().trim());
            shopInfo.setComment(etContent.getText().toString().trim());
            shopInfo.setContact_list(contacts);
            // Builds parallel comma-joined ids and names from mDatas, e.g. brands 4 named X and 9
            // named Y give "4,9" and "X,Y"; an empty mDatas gives empty strings.
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            List<ShopDetail.ResourceNameListBean> resourceNameListBeans = new ArrayList<>();
            if (mDatas != null && mDatas.size() > 0) {
                for (int i = 0; i < mDatas.size(); i++) {
                    ShopDetail.ResourceNameListBean resourceNameListBean = new ShopDetail.ResourceNameListBean();
                    resourceNameListBean.setResource_id(mDatas.get(i).getResource_id());
                    resourceNameListBean.setFormat_name(mDatas.get(i).getFormat_name());
                    resourceNameListBean.setResource_name(mDatas.get(i).getResource_name());
                    resourceNameListBeans.add(resourceNameListBean);
                    stringBuilder.append(mDatas.get(i).getResource_id());
                    stringBuilder2.append(mDatas.get(i).getResource_name());
                    if (i < mDatas.size() - 1) {
                        stringBuilder.append(",");
                        stringBuilder2.append(",");
                    }
                }
            }
            // The resource list returned here comes from mDatas, not from the resource_list field.
            shopInfo.setResource_list(stringBuilder.toString());
            shopInfo.setResource_name(stringBuilder2.toString());
            shopInfo.setResource_name_list(resourceNameListBeans);
            // Wrapped in a one-element ArrayList so the result travels as a Serializable extra
            // under "data".
            ArrayList<ShopList.DataBean> dataBeans = new ArrayList<>();
            dataBeans.add(shopInfo);
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", dataBeans));
            finish();
        } else {
            if (getIntent().getIntExtra("tag", 0) == 123) {
                // Mode 123 saves through updateBusiness, which closes the screen itself on
                // success.
                updateBusiness(null);
            } else
                startActivity(new Intent(AddShopActivity.this, AddNeedInfoActivity.class)
                        .putExtra("format_list", format_list)
                        .putExtra("format_list_name", tvFormat.getText().toString().trim())
                        .putExtra("tag", getIntent().getIntExtra("tag", 0))
                        .putExtra("source_list", source_list)
                        .putExtra("lease_size", etArea.getText().toString().trim())
                        .putExtra("lease_money", etPrice.getText().toString().trim())
                        .putExtra("business_name", etName.getText().toString().trim())
                        .putExtra("business_type", business_type)
                        .putExtra("business_name_short", etSname.getText().toString().trim())
                        .putExtra("province", province)
                        .putExtra("city", city)
                        .putExtra("district", district)
                        .putExtra("resource_list", resource_list)
                        .putExtra("comment", etContent.getText().toString().trim())
                        .putExtra("address", etAddress.getText().toString().trim())
                        .putExtra("contact_list", new Gson().toJson(contacts))
                );
        }
    }

    //获取岗位列表
    private void getPostList() {
        // Fills postEtyList for AddContactActivity; errors are not shown, and the list stays empty
        // on failure.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getPostList(Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {

                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<PostEty>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<PostEty>> value) {
                        // Replaces the list only on a 200 code; other codes leave it as it was,
                        // without a message.
                        if (value.getCode() == 200) {
                            postEtyList.clear();
                            postEtyList.addAll(value.getData());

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

    @Override
    public void showLoading() {
        // All three loading calls share this dialog through LoadingUtils, so one request finishing
        // closes it for the others.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the contact and brand lists change only when
        // a child screen returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // AddContactActivity must put a ShopDetail.Contact under "data"; it is
                    // appended to the end of the chip list.
                    ShopDetail.Contact contact = (ShopDetail.Contact) data.getSerializableExtra("data");
                    contacts.add(contact);
                    mContactAdapter.notifyDataSetChanged();
                    break;
                case 108:
                    // The brand screen's result replaces the selection rather than adding to it.
                    mDatas.clear();
                    mDatas.addAll((Collection<? extends Brand>) data.getSerializableExtra("data"));
                    mAdapter.notifyDataSetChanged();
                    StringBuilder sb = new StringBuilder();
                    // Rebuilds resource_list with commas only between ids, e.g. ids 4 and 9 give
                    // "4,9"; an empty result gives "", which still passes check().
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == 0) sb.append(mDatas.get(i).getResource_id());
                        else sb.append("," + mDatas.get(i).getResource_id());
                    }
                    resource_list = sb.toString();
                    break;
            }
        }
    }
}
