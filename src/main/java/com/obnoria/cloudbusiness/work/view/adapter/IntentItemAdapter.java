/*
 * Builds one form row per configurable field of a property intent and writes the user's answers
 * straight back into the NeedBean.ListBean objects. The field's type picks the input: 1 is free
 * text, 2 is a single-choice picker, 3 is a two-column checkbox grid and 4 is a date picker.
 * Results are kept in the models (the selected flag, the input string and each option's selected
 * flag), so whoever owns the list reads them back after editing. Text watchers are stored in the
 * EditText tag so a recycled row can detach the watcher of the item it showed before.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.entity.NeedBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntentItemAdapter extends BaseQuickAdapter<NeedBean.ListBean, BaseViewHolder> {
    /**
     * Parent card position passed in by the constructor; convert and initRv do not read it.
     */
    private int firstPosition;
    private ArrayList<NeedBean.ListBean.OptionBean> mDataList;
    /**
     * Parent card title passed in by the constructor.
     */
    private String title = "";

    public IntentItemAdapter(int layoutResId, @Nullable List<NeedBean.ListBean> data, String title, int firstPosition) {
        super(layoutResId, data);
        this.title = title;
        this.firstPosition = firstPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedBean.ListBean item) {
        // Every bound item is marked selected before the type switch. For type 1 the flag is only
        // recomputed when the text changes, so an untouched empty text field stays selected.
        item.setSelected(true);
        int type = item.getType();
        int isMust = item.getIs_must();
        TextView tv = helper.getView(R.id.tv_item);
        // An is_must value of 1 puts an asterisk before the label. Any other value clears the
        // drawables, because a recycled view may still carry the asterisk from an earlier row.
        if (isMust == 1)
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
        else
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        helper.setText(R.id.tv_item, item.getConfig_name());
        View llRight = helper.getView(R.id.ll_right);
        RecyclerView rv = helper.getView(R.id.rv_list_item);
        EditText edtLayout = helper.getView(R.id.edt_item);
        EditText edtInput = helper.getView(R.id.edt_item_input);
        TextView tvSub = helper.getView(R.id.tv_sub);
        TextView tvState = helper.getView(R.id.tv_state);
        // All inputs are hidden first, then the switch shows only the one this type needs. A type
        // outside 1–4 shows none.
        edtInput.setVisibility(View.GONE);
        edtLayout.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        // Detaches the previous item's watcher so typing in a recycled field does not also write
        // into the model it showed before.
        if (edtInput.getTag() instanceof TextWatcher)
            edtInput.removeTextChangedListener((TextWatcher) edtInput.getTag());
        switch (type) {
            case 1:
                edtInput.setVisibility(View.VISIBLE);
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Non-empty text marks the field selected and empty text clears it. The
                        // raw text is stored either way, so "" is saved when the user erases
                        // everything.
                        if (s.toString().length() > 0) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                        item.setInputSting(s.toString());
                    }
                };
                edtInput.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of this view can remove it.
                edtInput.setTag(watcher);

                break;
            case 2:
                edtLayout.setVisibility(View.VISIBLE);
                // The picker lists item.getOption(). Choosing index options1 shows that option's
                // name and flags it selected. Earlier flags are cleared first, so only one
                // option stays flagged.
                edtLayout.setOnClickListener(v -> PickViewUtils.showConditionPick(mContext, item.getConfig_name(),
                        item.getOption(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                edtLayout.setText(item.getOption().get(options1).getOption_name());
                                for (NeedBean.ListBean.OptionBean o : item.getOption())
                                    o.setSelected(false);
                                item.setSelected(true);
                                item.getOption().get(options1).setSelected(true);
                            }
                        }));

                break;
            case 3:
                llRight.setVisibility(View.VISIBLE);
                // Type 3 lets several options be checked at once, unlike the single-choice picker
                // of type 2.
                initRv(rv, item, helper.getAdapterPosition());
                break;
            case 4:
                edtLayout.setVisibility(View.VISIBLE);
                // The chosen date is formatted by DateUtils.dateToString and shown, then the
                // displayed text is copied into the model as the input string and the field is
                // marked selected.
                edtLayout.setOnClickListener(v -> PickViewUtils.showTimePick(mContext, "选择日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        edtLayout.setText(DateUtils.dateToString(date));
                        item.setInputSting(edtLayout.getText().toString());
                        item.setSelected(true);
                    }
                }));
                break;
        }
    }

    /**
     * Fills the grid with one checkbox per option. optionList holds the same option objects in the
     * same order as item.getOption(), so a checkbox's adapter position indexes the matching option
     * in the model.
     */
    private void initRv(RecyclerView rv, NeedBean.ListBean item, int position) {
        Log.e("xxxxx", "initRv: " + item.getOption().size());
        ArrayList<NeedBean.ListBean.OptionBean> optionList = new ArrayList<>();
        for (int i = 0; i < item.getOption().size(); i++) {
            optionList.add(item.getOption().get(i));
        }
        // Two columns, so for example five options fill three rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(new BaseQuickAdapter<NeedBean.ListBean.OptionBean, BaseViewHolder>(R.layout.listitem_radio, optionList) {
            @Override
            protected void convert(BaseViewHolder helper, NeedBean.ListBean.OptionBean bean) {
                CheckBox cb = helper.itemView.findViewById(R.id.listitem_cb);
                cb.setText(bean.getOption_name());
                // The listener is attached before setChecked below, so a recycled checkbox's old
                // listener is replaced before its state changes. Both branches store isChecked on
                // the option at the checkbox's current position.
                cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        item.getOption().get(helper.getAdapterPosition()).setSelected(isChecked);
                    } else {
                        item.getOption().get(helper.getAdapterPosition()).setSelected(isChecked);
                    }
                });
                // Restores the checked state from the model. If this fires the listener, it only
                // writes the same value back.
                cb.setChecked(bean.isSelected());
            }
        });
    }
}
