package com.obnoria.cloudbusiness.work.view.activities.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.view.activities.AddClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.UpdateClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapterOther;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The beneficiary section of the number (排号) screens: one chip a beneficiary, index 0 the main
 * one, the shown one's details below. What can be typed here goes back into the shown beneficiary
 * before another is shown or the form is checked: always the sex, with keepTels the extra phone
 * numbers, with keepShare the property share (whose shares must then make 100%).
 * AddClientActivity adds one (request 1), UpdateClientActivity edits one (request 888).
 */
class OrderClients {

    private final AppActivity<?> activity;
    private final boolean keepTels;
    private final boolean keepShare;
    final List<BeneficiaryBean> clients = new ArrayList<>();
    /**
     * Index of the beneficiary shown in the fields, or -1 when the list is empty.
     */
    int selected = -1;
    private RecyAdapterOther adapter;

    OrderClients(AppActivity<?> activity, boolean keepTels, boolean keepShare) {
        this.activity = activity;
        this.keepTels = keepTels;
        this.keepShare = keepShare;
    }

    /**
     * Adds a number's beneficiaries; the main one goes first, whatever order the server listed
     * them in.
     */
    void addStored(List<BeneficiaryBean> stored) {
        if (stored != null) {
            clients.addAll(stored);
        }
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).getBeneficiary_type() == 1 && i > 0) {
                clients.add(0, clients.remove(i));
                break;
            }
        }
    }

    /**
     * Sets up the chips and shows the first beneficiary. Tapping a chip shows it; the delete icon
     * removes one (never the first). root: no chip shows its delete icon.
     */
    void init(boolean root) {
        RecyclerView chips = activity.findViewById(R.id.client_labels);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chips.setLayoutManager(manager);
        adapter = new RecyAdapterOther(R.layout.item_user_group, clients, true, root);
        adapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                // The adapter removes the row right after this call.
                save();
                selected = -1;
                chips.post(() -> show(clients.isEmpty() ? -1 : 0));
            }

            @Override
            public void onClic(int position) {
                save();
                show(position);
            }
        });
        chips.setAdapter(adapter);
        show(clients.isEmpty() ? -1 : 0);
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Fills the client fields from the beneficiary at index and marks its chip. Extra phone
     * numbers are the comma-separated parts of tel after the first.
     */
    void show(int index) {
        selected = index;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == index);
        }
        adapter.notifyDataSetChanged();
        BeneficiaryBean bean = index < 0 ? new BeneficiaryBean() : clients.get(index);
        DealClients.showPerson(activity, bean, true);
        field(R.id.et_client_type).setText(index < 0 ? "" : (index == 0 ? "主权益人" : "附权益人"));
    }

    /**
     * Copies what can be typed here back into the shown beneficiary.
     */
    void save() {
        if (selected < 0 || selected >= clients.size()) {
            return;
        }
        BeneficiaryBean bean = clients.get(selected);
        int sex = ((RadioGroup) activity.findViewById(R.id.rg_sex)).getCheckedRadioButtonId();
        if (sex == R.id.rd_sex1) {
            bean.setSex("1");
        } else if (sex == R.id.rd_sex2) {
            bean.setSex("2");
        }
        if (keepTels) {
            StringBuilder tel = new StringBuilder(field(R.id.et_client_tel).getText().toString().trim());
            for (int[] extra : new int[][]{{R.id.ll_tel1, R.id.et_client_tel1}, {R.id.ll_tel2, R.id.et_client_tel2}}) {
                String more = field(extra[1]).getText().toString().trim();
                if (activity.findViewById(extra[0]).getVisibility() == View.VISIBLE && !TextUtils.isEmpty(more)) {
                    tel.append(",").append(more);
                }
            }
            bean.setTel(tel.toString());
        }
        if (keepShare) {
            bean.setProperty(field(R.id.et_client_property).getText().toString().trim());
        }
    }

    /**
     * The group new beneficiaries join: the main one's.
     */
    int groupId() {
        return clients.isEmpty() ? 0 : clients.get(0).getGroup_id();
    }

    private String mainTel() {
        if (clients.isEmpty() || TextUtils.isEmpty(clients.get(0).getTel())) {
            return "";
        }
        return clients.get(0).getTel().split(",")[0];
    }

    /**
     * What UpdateClientActivity gets to edit: the shown beneficiary.
     */
    BeneficiaryBean forEdit() {
        if (clients.get(selected).getSex() == null) {
            clients.get(selected).setSex("");
        }
        return clients.get(selected);
    }

    /**
     * Handles a tap on the section's header or buttons.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_client:
                DealForm.expand((ExpandLayout) activity.findViewById(R.id.client_expandLayout), activity.findViewById(R.id.client_tag));
                break;
            case R.id.iv_add:
                save();
                activity.startActivityForResult(new Intent(activity, AddClientActivity.class)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", groupId()), 1);
                break;
            case R.id.iv_edit:
                if (selected < 0) {
                    activity.showMessage("请先添加权益人！");
                    return;
                }
                save();
                activity.startActivityForResult(new Intent(activity, UpdateClientActivity.class)
                        .putExtra("data", forEdit())
                        .putExtra("index", selected)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", groupId()), 888);
                break;
            case R.id.iv_edit2:
                // Makes the shown beneficiary the main one by moving it to the front.
                if (selected <= 0) {
                    return;
                }
                save();
                clients.add(0, clients.remove(selected));
                show(0);
                activity.showMessage("已设为主权益人");
                break;
            case R.id.tv_add_tel:
                if (activity.findViewById(R.id.ll_tel1).getVisibility() == View.GONE) {
                    activity.findViewById(R.id.ll_tel1).setVisibility(View.VISIBLE);
                } else if (activity.findViewById(R.id.ll_tel2).getVisibility() == View.GONE) {
                    activity.findViewById(R.id.ll_tel2).setVisibility(View.VISIBLE);
                } else {
                    activity.showMessage("最多添加三个联系电话！");
                }
                break;
            case R.id.tv_delete1:
            case R.id.tv_delete2:
                boolean first = view.getId() == R.id.tv_delete1;
                field(first ? R.id.et_client_tel1 : R.id.et_client_tel2).setText("");
                activity.findViewById(first ? R.id.ll_tel1 : R.id.ll_tel2).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a beneficiary added (request 1) or edited (request 888).
     */
    void onResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
        if (requestCode == 1 && resultCode == 1 && bean != null) {
            added(bean);
            show(clients.size() - 1);
        } else if (requestCode == 888 && resultCode == 888) {
            int index = data.getIntExtra("index", 0);
            if (bean != null && index < clients.size()) {
                edited(bean, index);
                show(index);
            }
        }
    }

    /**
     * Adds a beneficiary from AddClientActivity; the first one is the main one with the whole
     * property.
     */
    void added(BeneficiaryBean bean) {
        bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
        bean.setProperty(clients.isEmpty() ? "100" : "0");
        clients.add(bean);
    }

    /**
     * Takes the edited copy from UpdateClientActivity; it carries no id or zip code, so the one it
     * replaces lends them.
     */
    void edited(BeneficiaryBean bean, int index) {
        BeneficiaryBean old = clients.get(index);
        bean.setBeneficiary_id(old.getBeneficiary_id());
        bean.setBeneficiary_type(old.getBeneficiary_type());
        bean.setGroup_id(old.getGroup_id());
        bean.setMail_code(old.getMail_code());
        clients.set(index, bean);
    }

    /**
     * Keeps the typed details, then checks there are beneficiaries and, with keepShare, that their
     * property shares make 100%.
     */
    boolean check() {
        save();
        if (clients.isEmpty()) {
            activity.showMessage(keepShare ? "请添加权益人！" : "该排号没有权益人！");
            return false;
        }
        if (!keepShare) {
            return true;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (BeneficiaryBean c : clients) {
            if (TextUtils.isEmpty(c.getProperty())) {
                activity.showMessage("请输入" + c.getName() + "的产权比例！");
                return false;
            }
            try {
                total = total.add(new BigDecimal(c.getProperty()));
            } catch (NumberFormatException e) {
                activity.showMessage("请输入正确的产权比例！");
                return false;
            }
        }
        if (total.compareTo(new BigDecimal(100)) != 0) {
            activity.showMessage("产权比例之和必须为100%！");
            return false;
        }
        return true;
    }
}
