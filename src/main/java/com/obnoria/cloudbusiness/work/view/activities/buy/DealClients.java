package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.view.activities.AddClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.UpdateClientActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapterOther;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The beneficiary (权益人) section of the subscription and contract forms: one chip a beneficiary,
 * the chosen one's details below (only its property share is typed here), AddClientActivity to add
 * one (request 1), UpdateClientActivity to edit one (request 888), and making one the main holder.
 * forBuy false (the contract screens): the first chip is the main holder, a birth of 0000-00-00
 * shows empty, and an unknown sex goes to UpdateClientActivity as "".
 */
public class DealClients {

    private final AppActivity<?> activity;
    private final boolean forBuy;
    public final ArrayList<BeneficiaryBean> clients = new ArrayList<>();
    private RecyAdapterOther adapter;
    private int index = 0;
    private final RecyclerView chips;
    private final TextView property;

    public DealClients(AppActivity<?> activity, boolean forBuy) {
        this.activity = activity;
        this.forBuy = forBuy;
        chips = activity.findViewById(R.id.client_labels);
        property = activity.findViewById(R.id.et_client_property);
    }

    /**
     * Sets up the chips and the share field. root: no chip shows its delete icon.
     */
    public void init(boolean root) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chips.setLayoutManager(manager);
        adapter = new RecyAdapterOther(R.layout.item_user_group, clients, true, root);
        adapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                // The adapter removes the row itself; the main holder (row 0) cannot be removed.
                index = 0;
                chips.post(() -> show(0));
            }

            @Override
            public void onClic(int position) {
                show(position);
            }
        });
        chips.setAdapter(adapter);
        // Details other than the property share are changed through UpdateClientActivity.
        property.addTextChangedListener(DealForm.afterChange(() -> {
            if (index < clients.size()) {
                clients.get(index).setProperty(property.getText().toString().trim());
            }
        }));
        activity.findViewById(R.id.rd_sex1).setEnabled(false);
        activity.findViewById(R.id.rd_sex2).setEnabled(false);
        activity.findViewById(R.id.tv_add_tel).setVisibility(View.GONE);
        activity.findViewById(R.id.tv_delete1).setVisibility(View.GONE);
        activity.findViewById(R.id.tv_delete2).setVisibility(View.GONE);
    }

    /**
     * Adds the clients of a visit: the first is the main holder with the whole property.
     */
    public void addVisit(ComeUserDetailEntity come) {
        if (come.getClient_info() == null) {
            return;
        }
        int groupId = come.getGroup_info() == null ? 0 : come.getGroup_info().getGroup_id();
        for (ComeUserDetailEntity.ClientInfoBean info : come.getClient_info()) {
            BeneficiaryBean bean = new BeneficiaryBean();
            bean.setName(info.getName());
            bean.setSex(info.getSex());
            bean.setTel(info.getTel());
            bean.setCard_type(info.getCard_type());
            bean.setCard_num(info.getCard_num());
            bean.setBirth(info.getBirth());
            bean.setAddress(info.getAddress());
            bean.setMail_code(info.getMail_code());
            bean.setGroup_id(groupId);
            bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
            bean.setProperty(clients.isEmpty() ? "100" : "0");
            clients.add(bean);
        }
    }

    /**
     * Adds a record's beneficiaries with the main holder (type 1) first.
     */
    public void addMainFirst(List<BeneficiaryBean> list) {
        if (list == null) {
            return;
        }
        for (BeneficiaryBean bean : list) {
            if (bean.getBeneficiary_type() == 1) {
                clients.add(0, bean);
            } else {
                clients.add(bean);
            }
        }
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Shows one beneficiary in the client fields and marks it as the selected chip.
     */
    public void show(int position) {
        if (clients.isEmpty()) {
            index = 0;
            field(R.id.et_client_type).setText("");
            showPerson(activity, new BeneficiaryBean(), false);
            return;
        }
        index = position < clients.size() ? position : 0;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == index);
        }
        adapter.notifyDataSetChanged();
        BeneficiaryBean bean = clients.get(index);
        field(R.id.et_client_type).setText((forBuy ? bean.getBeneficiary_type() == 1 : index == 0) ? "主权益人" : "附权益人");
        showPerson(activity, bean, !forBuy);
    }

    /**
     * Shows a person's details in the client fields. Extra numbers travel in tel joined by commas;
     * the first two extras get their own rows. zeroBirth: a birth of 0000-00-00 shows empty.
     */
    public static void showPerson(Activity activity, BeneficiaryBean bean, boolean zeroBirth) {
        String[] tels = TextUtils.isEmpty(bean.getTel()) ? new String[0] : bean.getTel().split(",");
        int[] telIds = {R.id.et_client_tel, R.id.et_client_tel1, R.id.et_client_tel2};
        for (int i = 0; i < telIds.length; i++) {
            ((TextView) activity.findViewById(telIds[i])).setText(tels.length > i ? tels[i] : "");
        }
        activity.findViewById(R.id.ll_tel1).setVisibility(tels.length > 1 ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.ll_tel2).setVisibility(tels.length > 2 ? View.VISIBLE : View.GONE);
        RadioGroup sex = activity.findViewById(R.id.rg_sex);
        if ("1".equals(bean.getSex())) {
            sex.check(R.id.rd_sex1);
        } else if ("2".equals(bean.getSex())) {
            sex.check(R.id.rd_sex2);
        } else {
            sex.clearCheck();
        }
        String[] values = {bean.getName(), bean.getCard_type(), bean.getCard_num(), bean.getAddress(), bean.getMail_code(),
                zeroBirth && "0000-00-00".equals(bean.getBirth()) ? "" : bean.getBirth(), bean.getProperty()};
        int[] ids = {R.id.et_client_name, R.id.et_card_type, R.id.et_card_code, R.id.et_client_address, R.id.et_client_zipcode,
                R.id.et_client_birth, R.id.et_client_property};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * Opens AddClientActivity for a new beneficiary of the main holder's group.
     */
    public void add() {
        activity.startActivityForResult(new Intent(activity, AddClientActivity.class)
                .putExtra("tel", clients.isEmpty() ? "" : clients.get(0).getTel())
                .putExtra("group_id", clients.isEmpty() ? 0 : clients.get(0).getGroup_id()), 1);
    }

    /**
     * Handles a tap on the section's header or buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_client:
                DealForm.expand((ExpandLayout) activity.findViewById(R.id.client_expandLayout), activity.findViewById(R.id.client_tag));
                break;
            case R.id.iv_add:
                add();
                break;
            case R.id.iv_edit:
                if (clients.isEmpty()) {
                    activity.showMessage("请先添加权益人！");
                    return;
                }
                if (!forBuy && clients.get(index).getSex() == null) {
                    clients.get(index).setSex("");
                }
                activity.startActivityForResult(new Intent(activity, UpdateClientActivity.class)
                        .putExtra("data", clients.get(index))
                        .putExtra("index", index)
                        .putExtra("tel", clients.get(0).getTel())
                        .putExtra("group_id", clients.get(index).getGroup_id()), 888);
                break;
            case R.id.iv_edit2:
                setMain();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the selected beneficiary the main holder (主权益人) and moves it to the front.
     */
    private void setMain() {
        if (clients.isEmpty()) {
            activity.showMessage("请先添加权益人！");
            return;
        }
        if (index == 0) {
            activity.showMessage("当前已是主权益人！");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("主从变更")
                .setMessage("是否将" + clients.get(index).getName() + "设为主权益人？")
                .setPositiveButton("是", (dialog, which) -> {
                    BeneficiaryBean main = clients.remove(index);
                    for (BeneficiaryBean bean : clients) {
                        bean.setBeneficiary_type(2);
                    }
                    main.setBeneficiary_type(1);
                    clients.add(0, main);
                    show(0);
                })
                .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    /**
     * Takes a beneficiary added (request 1) or edited (request 888).
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            if (bean != null) {
                bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
                bean.setProperty(clients.isEmpty() ? "100" : "0");
                clients.add(bean);
                show(clients.size() - 1);
            }
        } else if (requestCode == 888 && resultCode == 888) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            int at = data.getIntExtra("index", 0);
            if (bean != null && at < clients.size()) {
                BeneficiaryBean old = clients.get(at);
                bean.setBeneficiary_id(old.getBeneficiary_id());
                bean.setBeneficiary_type(old.getBeneficiary_type());
                bean.setMail_code(old.getMail_code());
                clients.set(at, bean);
                show(at);
            }
        }
    }

    /**
     * Checks that there are beneficiaries and that their property shares make 100%.
     */
    public boolean check() {
        if (clients.isEmpty()) {
            activity.showMessage("请添加权益人！");
            return false;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BeneficiaryBean bean : clients) {
            sum = sum.add(DealForm.money(bean.getProperty()));
        }
        if (sum.compareTo(new BigDecimal(100)) != 0) {
            activity.showMessage("权益人产权比例之和必须为100%！");
            return false;
        }
        return true;
    }

    /**
     * Numbers the beneficiaries as sent: the first is the main holder (type 1), the others 2.
     */
    public static List<BeneficiaryBean> ranked(List<BeneficiaryBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBeneficiary_type(i == 0 ? 1 : 2);
        }
        return list;
    }
}
