/*
 * Lists companies in a RecyclerView through CompanyRankAdapter. It reads them once in initData
 * from the static Constants.companies rather than from the intent or a request. Rows are shown in
 * the order given, with an empty view when there are none. The loading and message hooks that
 * AppActivity requires do nothing, because this screen sends no request.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.report.entity.ChannelFormEntity;
import com.obnoria.cloudbusiness.report.view.adapter.CompanyRankAdapter;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full company ranking of the channel report, handed over in Constants.companies in rank order.
 */
public class CompanyRankActivity extends AppActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    protected int initView() {
        return R.layout.activity_company_rank;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // A null Constants.companies becomes an empty list, so the adapter shows the empty view
        // instead of getting null. The field is read once, so assigning a new list to it later
        // does not change this screen.
        List<ChannelFormEntity.Company> companies = Constants.companies != null
                ? Constants.companies : new ArrayList<ChannelFormEntity.Company>();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        CompanyRankAdapter adapter = new CompanyRankAdapter(R.layout.item_company_rank, companies);
        // The empty view is inflated against rv_list without being attached, leaving the adapter
        // to place it.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, rv_list, false));
        rv_list.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void OnViewClick(View v) {
        // Closing is the only action on this screen.
        finish();
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Left empty because no request here would need a loading state or a message.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
