/*
 * Collects a new contact's name, sex, post, comment and up to three phone numbers, then returns it
 * to the calling screen. Tapping the post field opens a picker over the post list passed in the
 * intent extra "postList"; the chosen id is kept in post_id until submit. Submit checks that the
 * name and the first phone number are filled in, builds a ShopDetail.Contact, puts it in the
 * result extra "data" with RESULT_OK, and finishes the activity.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.entity.PostEty;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.module_core.base.BaseModel;

import java.util.List;

/**
 *   添加联系人
 */
public class AddContactActivity extends AppActivity {
    @BindView(R.id.et_client)
    EditText etClient;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.et_tel1)
    EditText etTel1;
    @BindView(R.id.et_tel2)
    EditText etTel2;
    @BindView(R.id.et_tel3)
    EditText etTel3;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Stays 0 until a post is picked, and is submitted as 0 if the user never opens the picker;
     * picking again overwrites it.
     */
    private int post_id = 0;

    @Override
    protected int initView() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("添加联系人");
        setToobarHasBack(true);
    }

    /**
     * Handles both the post picker and the submit button; ids are matched with a switch.
     */
    @OnClick({R.id.tv_post,R.id.tv_submit})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.tv_post:
                // Read again on each tap; the picker callback indexes this same list by the
                // selected position options1.
                List<PostEty> postEtyList= (List<PostEty>) getIntent().getSerializableExtra("postList");
                PickViewUtils.showConditionPick(this, "选择岗位", postEtyList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_post.setText(postEtyList.get(options1).getPost_name());
                        post_id = postEtyList.get(options1).getPost_id();
                    }
                });
                break;
            case R.id.tv_submit:
                // Text is trimmed before the check, so a name made only of spaces is rejected as
                // empty.
                if(TextUtils.isEmpty(etClient.getText().toString().trim())){
                    showMessage("请填写联系人姓名！");
                    return;
                }
                if(TextUtils.isEmpty(etTel1.getText().toString().trim())){
                    showMessage("请填写联系电话！");
                    return;
                }
                ShopDetail.Contact contact = new ShopDetail.Contact();
                contact.setContact(etClient.getText().toString().trim());
                // If neither radio button is checked, the sex is left unset on the contact.
                if (rg_sex.getCheckedRadioButtonId() == R.id.rbtn_man) {
                    contact.setSex(1);
                } else if (rg_sex.getCheckedRadioButtonId() == R.id.rbtn_woman) {
                    contact.setSex(2);
                }
                contact.setPost_id(post_id);
                contact.setComment(et_comment.getText().toString().trim());
                // Joins the non-empty trimmed numbers in order, with commas between them; for
                // example, "123", blank and " 456 " give "123,456".
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(etTel1.getText().toString().trim())) {
                    builder.append(etTel1.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etTel2.getText().toString().trim())) {
                    if (builder.length() > 0) {
                        builder.append(",");
                        builder.append(etTel2.getText().toString().trim());
                    } else {
                        builder.append(etTel2.getText().toString().trim());
                    }
                }
                if (!TextUtils.isEmpty(etTel3.getText().toString().trim())) {
                    if (builder.length() > 0) {
                        builder.append(",");
                        builder.append(etTel3.getText().toString().trim());
                    } else {
                        builder.append(etTel3.getText().toString().trim());
                    }
                }
                // Only sets the phone field when at least one number was collected.
                if (builder.length() > 0) {
                    contact.setContact_tel(builder.toString());
                }
                // The caller reads the contact from the "data" extra of the result intent.
                setResult(RESULT_OK,new Intent().putExtra("data",contact));
                finish();
                break;
        }
    }


    @Override
    protected BaseModel createModel() {
        // No model is used; the contact is only handed back through the result.
        return null;
    }

    @Override
    protected void createPresenter() {

    }
}
