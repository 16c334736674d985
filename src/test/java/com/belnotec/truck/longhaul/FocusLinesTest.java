package com.belnotec.truck.longhaul;

import com.belnotec.truck.ui.activity.SetSingleSelectActivity;
import com.belnotec.truck.utils.SharePrefsHelper;

import org.junit.Test;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Long-haul driver jobs: the custom (定制) goods list, focus lines, push settings. */
public class FocusLinesTest extends LongHaulTest {

    /**
     * Goods names in list order while both seeded lines are followed; the push test expects the
     * same list after the settings change, because changing settings does not touch the lines.
     */
    private static final String[] ON_LINES_401_402 = {"机械设备", "电子产品", "日用百货", "钢材", "服装", "塑料原料"};

    @Test
    public void customListShowsTheGoodsOfTheFocusLinesAndThePushState() {
        home();
        device.tapText("定制");
        assertEquals("已开启", device.text("txt_set_single_status"));
        assertEquals(Arrays.asList(ON_LINES_401_402), goods());
    }

    @Test
    public void focusLinesAreAddedEditedAndCancelledAndTheCustomListReloads() {
        home();
        device.tapText("定制");
        device.tap("img_setting");
        assertEquals("AttentionSelectActivity", device.activityName());
        String screen = device.screen();
        assertTrue(screen.contains("1. tv_road: 北京市北京市 - 上海市上海市 | img_cancel: [删除]"));
        assertTrue(screen.contains("2. tv_road: 广东省深圳市 - 湖南省长沙市 | img_cancel: [删除]"));

        // A new line is appended as row 3, showing its origin and destination with the full
        // province and city names.
        device.tap("tv_add");
        device.tap("tv_from");
        device.scroll("province_list_view");
        pick('Z', "浙江省", "杭州市", null);
        device.tap("tv_to");
        pick('J', "江苏省", "南京市", null);
        device.tap("tv_ok");
        assertTrue(device.screen().contains("3. tv_road: 浙江省杭州市 - 江苏省南京市"));

        // Tapping a row opens the edit screen, and saving replaces that row in place: row 2 keeps
        // its number with the new destination.
        device.tapText("广东省深圳市 - 湖南省长沙市");
        assertTrue(device.screen().contains("title: 修改关注线路"));
        device.tap("tv_to");
        device.scroll("province_list_view");
        pick('H', "湖北省", "武汉市", null);
        device.tap("tv_ok");
        assertTrue(device.screen().contains("2. tv_road: 广东省深圳市 - 湖北省武汉市"));

        // The first row's cancel removes the line between the first seeded cities, leaving two
        // rows headed by the edited line; going back reloads the list to the single goods of that
        // line.
        device.tap("img_cancel");
        assertTrue(device.screen().contains("list recyclerView: 2 rows\n    1. tv_road: 广东省深圳市 - 湖北省武汉市"));
        device.back();
        assertEquals(Arrays.asList("茶叶"), goods());
    }

    @Test
    public void pushSettingsAreSentSavedAndShown() {
        home();
        device.tapText("定制");
        // The panel opens with the defaults on, all day and all types, and OK returns home with
        // the status text switched to closed.
        device.tap("rl_top");
        assertEquals("开启", chosen("gv_set_single"));
        assertEquals("全天", chosen("gv_set_single_time"));
        assertEquals("全部", chosen("gv_set_single_type"));
        device.tapText("关闭");
        device.tapText("6:00-12:00");
        device.tapText("零担");
        device.tap("tv_ok");

        assertEquals("LongMainActivity", device.activityName());
        assertEquals("已关闭", device.text("txt_set_single_status"));
        assertEquals(Arrays.asList(ON_LINES_401_402), goods());
        // Reopening the panel shows all three choices were saved.
        device.tap("rl_top");
        assertEquals("关闭", chosen("gv_set_single"));
        assertEquals("6:00-12:00", chosen("gv_set_single_time"));
        assertEquals("零担", chosen("gv_set_single_type"));
    }

    // ---- rules and error branches ----

    @Test
    public void aFocusLineNeedsBothPlacesAndShowsTheBackendsRefusal() throws IOException {
        home();
        device.tapText("定制");
        device.tap("img_setting");
        device.tap("tv_add");
        // With neither place set, the destination is checked first.
        device.tap("tv_ok");
        assertEquals("请选择目的地", device.lastToast());
        // Scrolling the provinces drops the place the picker opened with.
        device.tap("tv_from");
        device.scroll("province_list_view");
        // OK in a picker whose selection the scroll dropped leaves the origin unset, so the origin
        // check now fails.
        device.tap("btn_ok");
        device.tap("tv_ok");
        assertEquals("请选择出发地", device.lastToast());
        device.back();

        device.tapText("北京市北京市 - 上海市上海市");
        // The same driver cancels this line on another phone meanwhile.
        new URL(backend.baseUrl() + "cancel_focuse_line_v3?source=4&focuseLine.id=401&userToken=seed-token-long").openStream().close();
        device.tap("tv_ok");
        assertEquals("关注线路不存在", device.lastToast());
        assertEquals("AttentionEditActivity", device.activityName());
    }

    @Test
    public void pushSettingsResetTouchOutsideAndRefusals() {
        home();
        device.tapText("定制");
        device.tap("rl_top");
        device.tapText("关闭");
        // Reset puts the on/off choice back to on before anything is sent.
        device.tap("tv_reset");
        assertEquals("开启", chosen("gv_set_single"));

        // A touch outside the panel closes it; nothing is sent or saved.
        device.tapText("零担");
        // The touch lands near the bottom of the content area, outside the panel.
        device.touch("content", 0.5f, 0.98f);
        assertEquals("LongMainActivity", device.activityName());
        device.tap("rl_top");
        // The type chosen before the outside touch was not kept; reopening shows all types.
        assertEquals("全部", chosen("gv_set_single_type"));

        // The backend's other answers keep the screen open with their message.
        device.tapText("关闭");
        SetSingleSelectActivity screen = (SetSingleSelectActivity) device.activity();
        // Calls the result handler directly with codes "0" and "-1"; each shows its own toast and
        // leaves the screen open.
        screen.config_for_pn_v3_result("0");
        assertEquals("其他错误!", device.lastToast());
        screen.config_for_pn_v3_result("-1");
        assertEquals("参数错误!", device.lastToast());
        device.settle();
        assertEquals("SetSingleSelectActivity", device.activityName());
        // Nothing was saved: the stored value reads 0, with 0 also given as the default for an
        // unset key.
        assertEquals(0, new SharePrefsHelper("share_prefs").getInt("set_single", 0));
    }
}
