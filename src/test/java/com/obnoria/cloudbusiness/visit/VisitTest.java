package com.obnoria.cloudbusiness.visit;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.work.view.activities.AddComeDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.WorkCommonListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visit jobs E1–E3, from the work tab's 来访 row. A tall screen lays out whole lists. */
@Config(qualifiers = "w411dp-h2400dp")
public class VisitTest extends JobTest {

    /**
     * Answers reach the screen through the main looper, as on a phone, so a screen's fragments
     * exist before its first answer arrives (the add form fills its pickers from that answer).
     */
    @Before
    public void answersThroughTheMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** E1: the list shows the project's visits; search narrows it, the filter dialog keeps the overdue ones. */
    @Test
    public void visitListSearchesAndFilters() {
        home().tap("工作").tap("来访");
        assertTrue(phone.top() instanceof WorkCommonListActivity);
        assertEquals("来访(2)", phone.text("toolbar_title"));

        phone.type("edt_search", "周");
        phone.view("edt_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        phone.settle();
        assertEquals("来访(1)", phone.text("toolbar_title"));
        assertEquals("周先生", phone.text("tv_user_name"));

        phone.type("edt_search", "");
        phone.tap("tv_more").tap("rbtn_yes").tap("dialog_enter");
        assertEquals("来访(1)", phone.text("toolbar_title"));
        assertEquals("李先生（A级）", phone.text("tv_user_name"));
    }

    /** E2: basic info, intent per property and follow-up are stored, then listed and shown in the detail. */
    @Test
    public void visitIsRegisteredInThreeSteps() {
        home().tap("工作").tap("来访").tap("toolbar_right");
        phone.type("edt_customer_name", "陈先生").type("edt_customer_tel", "13911112222").tap("rbtn_male")
                .tap("edt_customer_source").tap("确定")
                .tap("edt_cognitive_type").tap("确定")
                .tap("住宅").tap("提交");
        assertEquals("意向调查", phone.text("toolbar_title"));

        tapIn("意向面积", "edt_item");
        pick(1);
        tapIn("意向户型", "edt_item");
        pick(1);
        phone.tap("学区").tap("提交");
        assertEquals("跟进记录", phone.text("toolbar_title"));

        phone.type("edt_aim", "介绍户型").tap("到访").tap("A级").tap("edt_remind_time").tap("确定");
        ((EditText) shown("edt_comment")).setText("看了样板间");
        phone.tap("提交");

        assertEquals("来访(3)", phone.text("toolbar_title"));
        JsonObject group = last(server.store.table("clients"));
        JsonObject member = group.getAsJsonArray("client_info").get(0).getAsJsonObject();
        assertEquals("13911112222", member.get("tel").getAsString());
        assertEquals("网络媒体", group.getAsJsonObject("group_info").get("listen_way").getAsString());
        assertEquals("90-120㎡", value(server.store.table("needs"), "4011"));
        assertEquals("学区", value(server.store.table("needs"), "4014"));
        assertEquals("看了样板间", last(server.store.table("follows")).get("comment").getAsString());

        phone.tap("陈先生（A级）");
        assertTrue(phone.top() instanceof AddComeDetailActivity);
        assertEquals("姓名：陈先生", phone.text("tv_basic_name"));
        assertEquals("意向物业：住宅", phone.text("tv_intent"));
        assertEquals("认知途径：网络媒体-房产网站", phone.text("tv_congitive"));
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    /** The value stored for one intent question of the newest group. */
    private static String value(List<JsonObject> needs, String configId) {
        String group = last(needs).get("group_id").getAsString();
        for (JsonObject n : needs) {
            if (n.get("group_id").getAsString().equals(group) && n.get("config_id").getAsString().equals(configId)) {
                return n.get("value").getAsString();
            }
        }
        return null;
    }

    /** The shown view with this id (hidden steps of a form keep views of the same id). */
    private View shown(String idName) {
        int id = phone.top().getResources().getIdentifier(idName, "id", phone.top().getPackageName());
        return find(phone.top().getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** Taps the view with this id in the row whose label shows the given text. */
    private void tapIn(String label, String idName) {
        View row = find(phone.top().getWindow().getDecorView(), v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()));
        int id = phone.top().getResources().getIdentifier(idName, "id", phone.top().getPackageName());
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        phone.settle();
    }

    /** Turns the showing picker's columns to these rows and confirms. */
    private void pick(int... rows) {
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            final int column = i;
            int[] seen = {0};
            NumberPicker picker = (NumberPicker) find(root, v -> v instanceof NumberPicker && seen[0]++ == column);
            picker.setValue(rows[i]);
        }
        phone.tap("确定");
    }

    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
