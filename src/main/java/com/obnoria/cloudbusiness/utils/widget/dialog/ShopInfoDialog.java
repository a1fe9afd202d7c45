/*
 * Shows a read-only dialog describing one shop listing. The constructor stores a title and a
 * ShopListBean, and onCreateView inflates the layout, binds the six text fields and fills them
 * from the bean. setUiBeforShow then sizes the dialog. The title and bean are only read when the
 * view is built, so changing them afterward does not update a view already created.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;

public class ShopInfoDialog extends BaseDialog<ShopInfoDialog> {
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    String stitle;
    ShopHouseDetail.ShopListBean listBean;

    private Context context;

    public ShopInfoDialog(Context context, String stitle, ShopHouseDetail.ShopListBean listBean) {
        super(context);
        this.listBean = listBean;
        this.stitle = stitle;
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_shop_info, null);
        // Binding must precede the setText calls, since the fields are null until bind assigns
        // them.
        ButterKnife.bind(this, inflate);
        tvProject.setText(stitle);
        tvArea.setText("面积：" + listBean.getBuild_size() + "㎡");
        tvPrice.setText("租金：" + listBean.getTotal_rent() + "元/月/㎡");
        // Building and unit fall back to an empty string when null; the other values are
        // concatenated directly, so a null there would print as null.
        tvBuild.setText("楼栋：" + (listBean.getBuild_name() == null ? "" : listBean.getBuild_name()));
        tvUnit.setText("单元：" + (listBean.getUnit_name() == null ? "" : listBean.getUnit_name()));
        tvName.setText("房号：" + listBean.getName());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Sets the width to three quarters of the width BaseDialog scales against; for 1080 px
        // that gives 810 px.
        widthScale(0.75f);
    }
}
