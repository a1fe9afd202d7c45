/*
 * Binds each entry of a to-do list to one of many row layouts, choosing both the layout and the
 * binding from a numeric message type. The constructor pairs each type number with a layout
 * through the multi-item adapter base. convert then runs once for each bound row: it marks the
 * title selected for read entries, then switches on getMessage_type() to fill labelled text
 * fields, set the read or unread icon and attach click handling. Most rows only register
 * tv_confirm as a child click, so whatever listens on this adapter decides the action. A few rows
 * act directly: they launch activities, copy to the clipboard or open the dialer. payWayText
 * formats the comma-separated pay_way value shown in several rental rows.
 */
package com.obnoria.cloudbusiness.todo.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.todo.entity.MainTodoEntity;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.BussinessTextView;
import com.obnoria.cloudbusiness.work.view.activities.AddComeDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.ChangeFollowActivity;
import com.obnoria.cloudbusiness.work.view.adapter.TodoSignItemAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * 首页 代办事项 适配器
 */
public class MainTodoAdapter extends BaseMultiItemQuickAdapter<MainTodoEntity.ListBean, BaseViewHolder> {



    /**
     * The base adapter inflates each row from the layout paired here with the entry's item type. A
     * type with no addItemType call has no layout registered in this adapter. Many types share a
     * layout, so what tells them apart on screen is only what convert writes, mostly the title
     * text. The base adapter uses the item type as the RecyclerView view type, and holders are
     * pooled per view type. A type 12 holder is therefore never reused for type 36, even though
     * both inflate item_todo_contract_review.
     */
    public MainTodoAdapter(List<MainTodoEntity.ListBean> data) {
        // The list is handed to the base adapter, which passes each element to convert when its
        // row is bound; this adapter keeps no copy of its own.
        super(data);
        // 绑定 layout 对应的 type
        addItemType(1, R.layout.item_todo_call);
        // Types 1 to 6 each get a separate layout. convert reads different view ids for each of
        // them, such as tv_user_name for 1 to 3 and tv_item1 to tv_item10 for 4.
        addItemType(2, R.layout.item_todo_come);
        addItemType(3, R.layout.item_todo_take);
        addItemType(4, R.layout.item_todo_sign);
        addItemType(5, R.layout.item_todo_come_confirrm);
        addItemType(6, R.layout.item_todo_follow);

        // Types 10, 11 and 12 are the base review layouts; the numbered variants registered
        // further down reuse these same three files.
        addItemType(10, R.layout.item_todo_order_review);
        addItemType(11, R.layout.item_todo_buy_review);
        addItemType(12, R.layout.item_todo_contract_review);

        // Type 13 gets its own layout, yet convert binds it with the same ids (tv_project,
        // tv_operator, tv_houseinfo, tv_title) as the house-price rows, so both layouts must
        // provide those ids.
        addItemType(13, R.layout.item_todo_house_save);

        // Types 14 to 17 share one layout. convert tells them apart only by the title it writes:
        // 房源定价, 房源销控, 房源调价 and 房源标准折扣.
        addItemType(14, R.layout.item_todo_house_price);
        addItemType(15, R.layout.item_todo_house_price);
        addItemType(16, R.layout.item_todo_house_price);
        addItemType(17, R.layout.item_todo_house_price);

        // Types 21 to 24 reuse the type 10 layout and bind the same six fields. Unlike type 10,
        // each of them also overwrites tv_title with its own label.
        addItemType(21, R.layout.item_todo_order_review);
        addItemType(22, R.layout.item_todo_order_review);
        addItemType(23, R.layout.item_todo_order_review);
        addItemType(24, R.layout.item_todo_order_review);

        // Types 25 to 35 reuse the type 11 layout, with the same eight fields plus a per-type
        // title. For example, 33 shows 定单退房 and 34 shows 定单换房.
        addItemType(25, R.layout.item_todo_buy_review);
        addItemType(26, R.layout.item_todo_buy_review);
        addItemType(27, R.layout.item_todo_buy_review);
        addItemType(28, R.layout.item_todo_buy_review);
        addItemType(29, R.layout.item_todo_buy_review);
        addItemType(30, R.layout.item_todo_buy_review);
        addItemType(31, R.layout.item_todo_buy_review);
        addItemType(32, R.layout.item_todo_buy_review);
        addItemType(33, R.layout.item_todo_buy_review);
        addItemType(34, R.layout.item_todo_buy_review);
        addItemType(35, R.layout.item_todo_buy_review);

        // Types 36 to 48 reuse the type 12 layout. Their bindings differ from type 12 in label and
        // source: tv_buy_pay is labelled 首付款 and stays visible, and the advisor comes from
        // getSign_agent_name().
        addItemType(36, R.layout.item_todo_contract_review);
        addItemType(37, R.layout.item_todo_contract_review);
        addItemType(38, R.layout.item_todo_contract_review);
        addItemType(39, R.layout.item_todo_contract_review);
        addItemType(40, R.layout.item_todo_contract_review);
        addItemType(41, R.layout.item_todo_contract_review);
        addItemType(42, R.layout.item_todo_contract_review);
        addItemType(43, R.layout.item_todo_contract_review);
        addItemType(44, R.layout.item_todo_contract_review);
        addItemType(45, R.layout.item_todo_contract_review);
        addItemType(46, R.layout.item_todo_contract_review);
        addItemType(47, R.layout.item_todo_contract_review);
        addItemType(48, R.layout.item_todo_contract_review);

        // Types 50 to 52 share one layout and differ only in the badge text written to iv_img: 日报,
        // 周报 or 月报.
        addItemType(50, R.layout.item_todo_news_day);
        addItemType(51, R.layout.item_todo_news_day);
        addItemType(52, R.layout.item_todo_news_day);

        // Types 70 to 72 reuse the house-price layout from 14 to 17. Type 72 also shows tv_number,
        // which the other types sharing the layout never touch.
        addItemType(70, R.layout.item_todo_house_price);
        addItemType(71, R.layout.item_todo_house_price);
        addItemType(72, R.layout.item_todo_house_price);

        // 商业项目
        addItemType(73, R.layout.item_todo_bussiness);
        addItemType(74, R.layout.item_todo_bussiness);
        addItemType(75, R.layout.item_todo_bussiness);
        addItemType(76, R.layout.item_todo_bussiness);

        // Types 77 to 80 are registered with item_empty, but convert has no case for them. They
        // fall through to default, and only the title selection at the top of convert is applied
        // to them.
        addItemType(77, R.layout.item_empty);
        addItemType(78, R.layout.item_empty);
        addItemType(79, R.layout.item_empty);
        addItemType(80, R.layout.item_empty);

        // Types 81 to 89 share the layout of 73 to 76. Each of their cases fills the same header
        // ids and passes its own list of labelled strings to the container view.
        addItemType(81, R.layout.item_todo_bussiness);
        addItemType(82, R.layout.item_todo_bussiness);
        addItemType(83, R.layout.item_todo_bussiness);
        addItemType(84, R.layout.item_todo_bussiness);
        addItemType(85, R.layout.item_todo_bussiness);
        addItemType(86, R.layout.item_todo_bussiness);
        addItemType(87, R.layout.item_todo_bussiness);
        addItemType(88, R.layout.item_todo_bussiness);
        addItemType(89, R.layout.item_todo_bussiness);
    }

    /**
     * Runs for every row the RecyclerView binds, including rebinds of recycled holders. Every
     * value a case needs must therefore be written on each call, or the row keeps text from its
     * previous item. The title's selected state is set before the switch so that it applies to
     * every type, including those that reach default. An is_read of 0 means unread; any other
     * value, for example 1 or 2, means read.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MainTodoEntity.ListBean item) {
        // 已读时标题显示为选中状态
        helper.getView(R.id.tv_title).setSelected(item.getIs_read() != 0);


        // The switch key is message_type, while the layout was chosen from the item type, so each
        // case may only touch view ids its layout contains. In almost every case the icon on
        // R.id.news follows the same rule as the title: news_read when is_read is non-zero and
        // select_news when it is 0. Case 6 and cases 10 onward repeat that if/else inside each
        // branch.
        switch (item.getMessage_type()) {
            case 1:
                // 外呼
                helper.setText(R.id.tv_user_name,item.getName())
                        .setText(R.id.tv_user_level,"客户等级："+item.getLevel())
                        .setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_tel,"客户电话："+item.getTel())
                        .setText(R.id.tv_time,"提醒目的："+item.getExtra_comment());

                // setOnClickListener replaces any listener left by an earlier bind, so a recycled
                // row always acts on the item bound now. The group id is joined to an empty
                // string, so a group id of 57 is sent as the String "57" and receivers must read
                // it as a string extra. startActivities puts the last intent on top:
                // ChangeFollowActivity opens first, and pressing back reveals
                // AddComeDetailActivity beneath it.
                helper.getView(R.id.tv_confirm).setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, AddComeDetailActivity.class);
                    intent.putExtra("group_id",""+item.getGroup_id());
                    Intent intent1 = new Intent(mContext, ChangeFollowActivity.class);
                    intent1.putExtra("group_id",""+item.getGroup_id());

                    // Both screens start from one call, so their back-stack order is fixed by the
                    // array order, not by two separate startActivity calls.
                    mContext.startActivities(new Intent[]{intent, intent1});
                });


                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                break;
            // Type 2 uses its own layout, and its tv_recommend_name field carries the customer
            // level. The tv_confirm handler is identical to type 1, so a change to the launch flow
            // has to be made in both places.
            case 2:
                //拟到访
                helper.setText(R.id.tv_user_name,item.getName())
                        .setText(R.id.tv_project,"报备项目："+item.getProject_name())
                        .setText(R.id.tv_recommend_name,"客户等级："+item.getLevel())
                        .setText(R.id.tv_time,"提醒目的："+item.getExtra_comment());
                helper.getView(R.id.tv_confirm).setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, AddComeDetailActivity.class);
                    intent.putExtra("group_id",""+item.getGroup_id());
                    Intent intent1 = new Intent(mContext, ChangeFollowActivity.class);
                    intent1.putExtra("group_id",""+item.getGroup_id());

                    mContext.startActivities(new Intent[]{intent, intent1});
                });

                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                break;
            // For the 报备人 field only the part of broker before the first slash is shown; "a/b"
            // shows "a", and a value without a slash is shown whole. broker is dereferenced
            // directly, so a null value throws NullPointerException during binding.
            case 3:
                //客户过期提醒
                helper.setText(R.id.tv_user_name,"客户姓名："+item.getName())
                        .setText(R.id.tv_project,"报备项目："+item.getProject_name())
                        .setText(R.id.tv_recommend_name,"报备人："+item.getBroker().split("/")[0])
                        .setText(R.id.tv_time,"失效时间："+item.getFailure_time());
                // The phone number is not shown anywhere in this row; this button is the only way
                // it reaches the user, by copying it to the system clipboard.
                helper.getView(R.id.tv_copy).setOnClickListener(view -> {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is created with a null label and holds item.getTel() as plain text,
                    // replacing whatever was on the clipboard before.
                    cm.setPrimaryClip(ClipData.newPlainText(null,item.getTel()));
                    ToastUtil.getInstance().showShortToast("复制成功");
                });
                // addOnClickListener only adds the id to the base adapter's child-click set. The
                // tap goes to the adapter's item child click listener, which the owner of this
                // adapter must set for anything to happen.
                helper.addOnClickListener(R.id.tv_confirm);
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                break;
            // For type 4 everything is bound inside one try block, because parsing create_time can
            // throw ParseException.
            case 4:
                //签到
                try {
                    // The create time is parsed and then re-formatted by DateUtils before display.
                    // The parse runs while the first setText argument is being built, so if it
                    // throws, none of the texts, the icon, the click registration or the nested
                    // list below is applied, and the holder keeps the content of its previous
                    // item. A null or empty visit_time shows as just the 到访时间： label rather than
                    // "null". Province and city are joined with no separator.
                    helper.setText(R.id.tv_item1,"报备时间："+ DateUtils.dateToString(DateUtils.parse(item.getCreate_time())))
                            .setText(R.id.tv_item2,"渠道人员姓名："+item.getBroker_name())
                            .setText(R.id.tv_item3,"手机号："+item.getBroker_tel())
                            .setText(R.id.tv_item4,"分销公司："+item.getCompany_name())
                            .setText(R.id.tv_item5,"客户姓名："+item.getName())
                            .setText(R.id.tv_item6,"客户电话："+item.getTel())
                            .setText(R.id.tv_item7,"客户区域："+item.getProvince()+item.getCity())
                            .setText(R.id.tv_item9,"到访人数："+item.getVisit_num())
                            .setText(R.id.tv_item10,"到访时间："+(TextUtils.isEmpty(item.getVisit_time())?"":item.getVisit_time()));

                    if (item.getIs_read() != 0){
                        helper.setImageResource(R.id.news,R.drawable.news_read);
                    }else {
                        helper.setImageResource(R.id.news,R.drawable.select_news);
                    }

                    helper.addOnClickListener(R.id.tv_confirm);

                    RecyclerView recyclerView = helper.getView(R.id.rv_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                    recyclerView.setAdapter(new TodoSignItemAdapter(R.layout.item_main_todo_sign,item.getSignAgent()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Type 5 binds the same four fields as type 3 but shows the plain name without a
            // label. It has no copy button; it registers only tv_confirm as a child click, and the
            // broker split follows the same first-slash rule.
            case 5:
                //成功认定
                helper.setText(R.id.tv_user_name,item.getName())
                        .setText(R.id.tv_project,"报备项目："+item.getProject_name())
                        .setText(R.id.tv_recommend_name,"报备人："+item.getBroker().split("/")[0])
                        .setText(R.id.tv_time,"失效时间："+item.getFailure_time());

                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);
                break;
            // Type 6 registers no click at all. Its create_time is shown as received, unlike type
            // 4, which re-formats the same field.
            case 6:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_time,"接待时间："+item.getCreate_time());
                break;
            // Type 10 keeps the title text from its layout. Types 21 to 24, which share this
            // layout, each write their own title, but type 10 holders are pooled apart from
            // theirs, so a type 10 row never shows their titles.
            case 10:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                // Registering the child click before setting text has no effect on the result;
                // addOnClickListener returns the holder, so the calls could equally be chained.
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_oder_config,"排号批次："+item.getBatchInfo())
                        .setText(R.id.tv_order_code,"排号号码："+item.getRow_code())
                        .setText(R.id.tv_order_pay,"诚意金："+item.getSincerity())
                        .setText(R.id.tv_order_user,"置业顾问："+item.getSign_agent_name());
                break;
            // 成交总价 comes from getSub_total_price() here, while the contract rows (12 and 36 to 48)
            // take it from getContract_total_price().
            case 11:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            // Type 12 shares its layout with 36 to 48 but binds differently. It hides the deposit
            // field, and it takes the advisor from getContract_agent_name() instead of
            // getSign_agent_name().
            case 12:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                // With this adapter library, setGone(id, false) sets the view to GONE. Because
                // holders are pooled per type, the field stays hidden for type 12 rows and cannot
                // appear in type 36 to 48 rows.
                helper.setGone(R.id.tv_buy_pay,false);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getContract_agent_name());
                break;
            // The title is written here instead of coming from the layout, and the operator field
            // is filled from getAdviser().
            case 13:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"房源预留");
                break;
            // Type 14 fills 操作人 from getOperator(). Types 13, 15, 16, 17, 70 and 71 fill the same
            // field from getAdviser(), so a change to where the operator comes from has to be made
            // per case.
            case 14:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getOperator())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"房源定价");
                break;
            case 15:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"房源销控");
                break;
            case 16:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"房源调价");
                break;
            case 17:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"房源标准折扣");
                break;
            // Types 21 to 24 bind exactly the same fields as type 10 and differ only in the title
            // string set in the chain: 排号增加诚意金, 排号退号, 排号更名 and 排号增减权益人.
            case 21:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_oder_config,"排号批次："+item.getBatchInfo())
                        .setText(R.id.tv_order_code,"排号号码："+item.getRow_code())
                        .setText(R.id.tv_order_pay,"诚意金："+item.getSincerity())
                        .setText(R.id.tv_title,"排号增加诚意金")
                        .setText(R.id.tv_order_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 22:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_oder_config,"排号批次："+item.getBatchInfo())
                        .setText(R.id.tv_order_code,"排号号码："+item.getRow_code())
                        .setText(R.id.tv_order_pay,"诚意金："+item.getSincerity())
                        .setText(R.id.tv_title,"排号退号")
                        .setText(R.id.tv_order_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 23:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_oder_config,"排号批次："+item.getBatchInfo())
                        .setText(R.id.tv_order_code,"排号号码："+item.getRow_code())
                        .setText(R.id.tv_order_pay,"诚意金："+item.getSincerity())
                        .setText(R.id.tv_title,"排号更名")
                        .setText(R.id.tv_order_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 24:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_oder_config,"排号批次："+item.getBatchInfo())
                        .setText(R.id.tv_order_code,"排号号码："+item.getRow_code())
                        .setText(R.id.tv_order_pay,"诚意金："+item.getSincerity())
                        .setText(R.id.tv_title,"排号增减权益人")
                        .setText(R.id.tv_order_user,"置业顾问："+item.getSign_agent_name());

                break;
            // Types 25 to 35 all bind the same eight fields as type 11, and each sets its own
            // title. The deposit label stays 定金金额, and the total comes from getSub_total_price().
            case 25:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单挞定")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 26:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单增加定金")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 27:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单主从变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 28:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单付款方式变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 29:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单按揭年限变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 30:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单特殊优惠变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 31:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单延期签约变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 32:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单增减权益人")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 33:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单退房")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 34:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单换房")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 35:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"定单更名")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"定金金额："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getSub_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;

            // Types 36 to 48 put down_pay under the 首付款 label and take 成交总价 from
            // getContract_total_price(). They take the advisor from getSign_agent_name(), and each
            // type writes its own title.
            case 36:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同付款方式变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 37:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同主从变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 38:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同特殊优惠变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 39:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同延期签约变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 40:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同增减权益人")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 41:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同退房")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 42:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同换房")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            // Case order inside the switch does not matter: 44 appearing before 43 changes
            // nothing, since each case ends in break.
            case 44:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同延期")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            // Type 43 writes the title 合同更名 and otherwise binds the same fields as the other
            // contract variants.
            case 43:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同更名")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;
            case 45:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同按揭年限变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 46:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同按揭银行变更")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 47:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同增加首付款")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());
                break;
            case 48:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_title,"合同付款延期")
                        .setText(R.id.tv_client_name,"客户姓名："+item.getClient_name())
                        .setText(R.id.tv_buy_room,"房间号码："+item.getHouseInfo())
                        .setText(R.id.tv_buy_pay,"首付款："+item.getDown_pay())
                        .setText(R.id.tv_buy_total,"公式总价："+item.getTotal_price())
                        .setText(R.id.tv_buy_mtotal,"成交总价："+item.getContract_total_price())
                        .setText(R.id.tv_buy_payway,"付款方式："+item.getPay_way())
                        .setText(R.id.tv_buy_user,"置业顾问："+item.getSign_agent_name());

                break;

            // iv_img receives text through setText, which casts the view to TextView, so in
            // item_todo_news_day this id must be a TextView despite its name. The entry's own
            // title from getTitle() replaces the layout title.
            case 50:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                // The project name goes into tv_content with a label, while the badge and title
                // are the only parts that differ among types 50, 51 and 52.
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_content,"项目名称："+item.getProject_name())
                        .setText(R.id.iv_img,"日报");
                break;
            case 51:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_content,"项目名称："+item.getProject_name())
                        .setText(R.id.iv_img,"周报");
                break;
            case 52:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }

                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_content,"项目名称："+item.getProject_name())
                        .setText(R.id.iv_img,"月报");
                break;

            // Type 70 uses the house-price layout with the title 商业房源定价 and the operator from
            // getAdviser(), like type 71 below.
            case 70:
                //房源定价
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);

                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"商业房源定价");
                break;
            case 71:
                //房源调价
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAdviser())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getHouseInfo())
                        .setText(R.id.tv_title,"商业房源调价");
                break;
            // Type 72 fills the shared house-price ids from other getters: the operator comes from
            // getAgent_name() and the house info from getShop_name().
            case 72:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm);
                // setGone(id, true) makes tv_number visible. The other types that inflate this
                // layout never call it, so for them the field keeps whatever visibility the layout
                // file declares.
                helper.setGone(R.id.tv_number,true);
                helper.setText(R.id.tv_project,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_operator,"操作人："+item.getAgent_name())
                        .setText(R.id.tv_houseinfo,"房源信息："+item.getShop_name())
                        .setText(R.id.tv_title,"定租底价流程")
                        .setText(R.id.tv_number,"定租编号："+item.getSub_code());
                break;
            // 商业项目
            case 73:
                // From type 73 on, the rows use the business layout. Each case sets the read icon,
                // fills the header ids through one chain starting at addOnClickListener, and
                // passes labelled strings to the BussinessTextView container in the order they
                // should appear.
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // addOnClickListener returns the holder, which lets the title, project name and
                // contact texts be set in the same chain.
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"意向商家审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                // Tapping the contact name dials getTel(), not the displayed contact text, so the
                // number never appears in this row until the dialer opens.
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. A null tel becomes the URI "tel:null".
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        // startActivity is called on the adapter's context. Every business case
                        // from 73 to 89 repeats this same listener body, so a change to dialing
                        // has to be made in each of them.
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"诚意金："+item.getSincerity()+"元","意向编号："+item.getRow_code(),"归属人："+item.getAgent_name(),"意向铺号："+item.getShop_list());
                break;
            case 74:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // pay_way is expected to hold two comma-separated parts. The payment text is built
                // as 押 + first part + 付 + second part, so "3,1" shows 付款方式：押3付1. With no comma,
                // nothing follows 付. A null
                // pay_way throws NullPointerException.
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"定租审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                // Same dial handler as type 73, attached again on each bind, so it always dials
                // the currently bound item's tel.
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"定金："+item.getDown_pay(),"定租编号："+item.getSub_code(),"付款方式："+payWayText(item.getPay_way()),"定租铺号："+item.getShop_list(),"合计总租金："+item.getTotal_rent(),"归属人："+item.getAgent_name());
                break;
            case 75:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // The container text below splits pay_way on commas,
                // as for type 74: "2,3" becomes 押2付3.
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                // Same dial handler as type 73; the container below carries eight labelled values,
                // the most of any case.
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"付款方式："+payWayText(item.getPay_way()),"签租编号："+item.getContact_code(),"合计总租金："+item.getTotal_rent(),"签租铺号："+item.getShop_list(),"实租面积："+item.getActual_size(),"合计其他费项："+item.getTotal_other(),"归属人："+item.getAgent_name());
                break;
            // Type 76 binds exactly what type 75 binds, including the title 签租审核 and the pay_way
            // split through payWayText. The two differ only in their message type number.
            case 76:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"付款方式："+payWayText(item.getPay_way()),"签租编号："+item.getContact_code(),"合计总租金："+item.getTotal_rent(),"签租铺号："+item.getShop_list(),"实租面积："+item.getActual_size(),"合计其他费项："+item.getTotal_other(),"归属人："+item.getAgent_name());
                break;
            // For types 85 and 89, the fields are relabelled as follows: getSub_id() fills the
            // 签租编号, getSincerity() fills 实际免租期长, and getRow_code() fills 房间最长免租期.
            case 85:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租免租期流程")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"合计总租金："+item.getTotal_rent(),"签租编号："+item.getSub_id(),"实际免租期长："+item.getSincerity(),"签租铺号："+item.getShop_list(),"房间最长免租期："+item.getRow_code(),"归属人："+item.getAgent_name());
                break;
            // Type 89 repeats type 85 exactly, with the same title, the same seven container
            // values and the same dial handler.
            case 89:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租免租期流程")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"合计总租金："+item.getTotal_rent(),"签租编号："+item.getSub_id(),"实际免租期长："+item.getSincerity(),"签租铺号："+item.getShop_list(),"房间最长免租期："+item.getRow_code(),"归属人："+item.getAgent_name());


                break;
            // Type 86 shows only three container values: business name, format name and last
            // follow time.
            case 86:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // setVisible(id, false) sets INVISIBLE, not GONE, so the button keeps its space in
                // the row. The child click registered just after stays in place but has no visible
                // target. Holders are pooled per type, so this hiding never carries over to rows
                // of other business types.
                helper.setVisible(R.id.tv_confirm,false);
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"商家跟进提醒")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"业态："+item.getFormat_name(),"上次跟进时间："+item.getFollow_time());

                break;
            // Type 87 also hides tv_confirm. Its container shows the unpaid amount, the cost item
            // name and the overdue time from getUn_pay(), getCost_name() and getLast_time().
            case 87:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.setVisible(R.id.tv_confirm,false);
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租交款提醒")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"欠款金额："+item.getUn_pay(),"费项名称："+item.getCost_name(),"超期时间："+item.getLast_time());

                break;
            // Types 88 and 82 both use the same container values and relabelling as 85 and 89. The
            // only difference is the 定租 wording in the title and labels instead of 签租.
            case 88:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"定租免租期流程")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"合计总租金："+item.getTotal_rent(),"定租编号："+item.getSub_id(),"实际免租期长："+item.getSincerity(),"定租铺号："+item.getShop_list(),"房间最长免租期："+item.getRow_code(),"归属人："+item.getAgent_name());

                break;
            // Type 82 repeats type 88, with the title 定租免租期流程 and getSub_id() as the 定租编号.
            case 82:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"定租免租期流程")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"合计总租金："+item.getTotal_rent(),"定租编号："+item.getSub_id(),"实际免租期长："+item.getSincerity(),"定租铺号："+item.getShop_list(),"房间最长免租期："+item.getRow_code(),"归属人："+item.getAgent_name());

                break;
            case 84:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // Same binding as types 75 and 76, including the pay_way split.
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"付款方式："+payWayText(item.getPay_way()),"签租编号："+item.getContact_code(),"合计总租金："+item.getTotal_rent(),"签租铺号："+item.getShop_list(),"实租面积："+item.getActual_size(),"合计其他费项："+item.getTotal_other(),"归属人："+item.getAgent_name());

                break;
            // Type 81 relabels fields too: getContract_id() fills the 签租编号, getSincerity() fills
            // 首期租金单价, and getRow_code() fills 租金单价底价.
            case 81:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"签租底价流程")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"合计总租金："+item.getTotal_rent(),"签租编号："+item.getContract_id(),"首期租金单价："+item.getSincerity(),"签租铺号："+item.getShop_list(),"租金单价底价："+item.getRow_code(),"归属人："+item.getAgent_name());

                break;
            case 83:
                if (item.getIs_read() != 0){
                    helper.setImageResource(R.id.news,R.drawable.news_read);
                }else {
                    helper.setImageResource(R.id.news,R.drawable.select_news);
                }
                // Same binding as type 74, including the pay_way split into
                // comma-separated parts.
                helper.addOnClickListener(R.id.tv_confirm)
                        .setText(R.id.tv_title,"定租审核")
                        .setText(R.id.tv_project_name,"项目名称："+item.getProject_name())
                        .setText(R.id.tv_contact,"联系人："+item.getContact());
                helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+item.getTel()));
                        mContext.startActivity(intent);
                    }
                });
                ((BussinessTextView) helper.getView(R.id.container))
                        .setData("商家名称："+item.getBusiness_name(),"定金："+item.getDown_pay(),"定租编号："+item.getSub_code(),"付款方式："+payWayText(item.getPay_way()),"定租铺号："+item.getShop_list(),"合计总租金："+item.getTotal_rent(),"归属人："+item.getAgent_name());

                break;
            // Types without a case here, the registered 77 to 80 and any unlisted number, keep
            // only the title selection done before the switch. Their rows show whatever the layout
            // declares.
            default:
                break;
        }
    }

    /**
     * 付款方式 text: "3,1" becomes 押3付1; a value without a second part leaves 付 empty.
     */
    private static String payWayText(String payWay) {
        // String.split drops trailing empty parts and keeps the others. So "3," gives押3付, "3,1,2"
        // gives 押3付1 with the third part ignored, and ",1" gives 押付1.
        String[] parts = payWay.split(",");
        // Only the length check on parts guards the second index; parts[0] always exists, because
        // split returns at least one element for any non-null input.
        return "押" + parts[0] + "付" + (parts.length > 1 ? parts[1] : "");
    }
}
