/*
 * Drives the app through a Device from the home screen of seed user 1001 and checks each
 * short-haul job end to end: location and work status, grabbing waiting and pushed orders, the
 * grab record and detail, push notifications and the paged news list. Every test first calls
 * home(), which starts the app with that user's token and asserts that the main screen is in
 * front. The helpers statusIcon and list reach into the front screen's RecyclerView to read rows
 * that the Device text lookups cannot reach. ORDER_2003, GRABBED and list are shared with
 * ShortHaulRulesTest, so changing them changes both classes.
 */
package com.belnotec.truck.shorthaul;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.belnotec.truck.ui.activity.GrabDetailActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the short-haul driver, as seed account 13800000001 (userId 1001) uses them. */
public class ShortHaulJobsTest extends AppTest {

    /**
     * The toast shown after a successful grab; both test classes compare the last toast with it to
     * tell a success from a refusal.
     */
    static final String GRABBED = "抢单成功,请等待客户的选择。";

    /** An open short-haul goods of the seed (2003), as the push service sends it to the home. */
    static final String ORDER_2003 = "{\"sourceGoodsId\":2003,\"departureDetail\":\"北京市丰台区@新发地\","
            + "\"reachedDetail\":\"北京市大兴区@亦庄开发区\",\"goodsName\":\"建材\",\"weight\":3,\"amount\":380,"
            + "\"distinct\":15800,\"latitude\":39.82,\"longitude\":116.385,\"bookedFlag\":0,\"desc\":\"钢管，长6米\"}";

    /**
     * Every test begins here; the assertion fails fast if the app opens on any screen other than
     * MainActivity.
     */
    private void home() {
        start("seed-token-short", 1001);
        assertEquals("MainActivity", device.activityName());
    }

    @Test
    public void homeShowsTheFixTheDriversStatusAndNoUpdateForTheSameVersion() {
        home();
        assertEquals("北京市东城区东长安街", device.text("txt_location"));
        assertEquals("休息中", device.text("title"));
        assertNull(device.dialog());

        // setDeviceFix is static, so the moved fix would carry over into other tests that read
        // txt_location; the finally block restores the default fix that the first assertion
        // expects, even when the tap or assertion fails.
        LocationClient.setDeviceFix(39.9088, 116.46, "北京市朝阳区建国门外大街", "北京市", "北京市");
        try {
            device.tap("img_refresh_location");
            assertEquals("北京市朝阳区建国门外大街", device.text("txt_location"));
        } finally {
            LocationClient.setDeviceFix(39.915119, 116.403963, "北京市东城区东长安街", "北京市", "北京市");
        }
    }

    @Test
    public void startingWorkIsKeptByTheBackendAndStoppingSwitchesItOff() {
        home();
        // While the driver is resting, tapping rl_work asks whether to start work, and tapping 是
        // confirms.
        device.tap("rl_work");
        assertEquals("是否出车，开始接单？", device.text("android:message"));
        device.tapText("是");
        assertEquals("工作中", device.text("title"));
        device.tap("img_refresh_location");
        // One start is recorded for the single confirm; Backend.switchDriverStatus raises
        // workRecords only on a switch to workingStatus 1, so stopping later in this test does not
        // change the count.
        assertEquals(1, backend.workRecords(1001));

        // Logging out and back in must still show the working title, so the working state has to
        // survive a fresh login.
        device.tap("rl_settings");
        device.tapText("系统设置");
        device.tap("txt_logout");
        device.tapText("是");
        device.type("et_mobile", "13800000001");
        device.type("et_password", "123456");
        device.tap("btn_login");
        assertEquals("MainActivity", device.activityName());
        assertEquals("工作中", device.text("title"));

        device.tap("rl_work");
        assertEquals("是否收工，结束接单？", device.text("android:message"));
        device.tapText("是");
        assertEquals("休息中", device.text("title"));
    }

    @Test
    public void grabbingAWaitingOrderIsRecordedForTheDriver() {
        home();
        // The grabbed 家电 goods must then head the grab record, which Backend.myOrders sorts by
        // creation time, newest first.
        device.tap("txt_wait_order");
        assertEquals("GrabListActivity", device.activityName());
        assertEquals("家电", device.text("tv_goods_name"));
        device.tap("btn_grab");
        assertEquals(GRABBED, device.lastToast());

        device.tap("btn_my_grab_order");
        assertEquals("MyGrabOrderActivity", device.activityName());
        assertEquals("家电", device.text("tv_goods_name"));
    }

    @Test
    public void theGrabRecordShowsEachGrabWithItsOutcome() {
        home();
        device.tap("txt_record");
        assertEquals("MyGrabOrderActivity", device.activityName());
        RecyclerView list = list(device);
        // The seed's seven grabs for this user fit on one page, since the paged calls return ten
        // rows when no pageSize is sent.
        assertEquals(7, list.getAdapter().getItemCount());
        // newest first: 3001 (waiting), 3007 (waiting), 3006 (not chosen), 3002 ... 3005
        assertEquals(R.mipmap.ic_get_order_success, statusIcon(list, 0));
        // Row 2 is the grab whose goods went to another driver, so it alone of the checked rows
        // carries the failure icon.
        assertEquals(R.mipmap.ic_ger_order_faile, statusIcon(list, 2));
        assertEquals(R.mipmap.ic_get_order_success, statusIcon(list, 6));
    }

    @SuppressWarnings("unchecked")
    private static int statusIcon(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.img_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theGrabDetailLoadsTheOrderAndSendsTheGrab() {
        home();
        Activity front = device.activity();
        // The detail screen is opened directly with an orderId extra rather than through a list
        // tap, and settle runs before the fields are read so that they show the loaded order.
        front.startActivity(new Intent(front, GrabDetailActivity.class).putExtra("orderId", 3001));
        device.settle();
        assertEquals("GrabDetailActivity", device.activityName());
        assertEquals("刘经理", device.text("name"));
        assertEquals("北京市朝阳区\n国贸大厦", device.text("start_point"));
        assertEquals("北京市海淀区\n中关村软件园", device.text("end_point"));
        assertEquals("4.8km", device.text("tv_distance"));
        assertEquals("¥260.0", device.text("tv_amount"));

        // The grab names the order's goods (2001), which this driver grabbed before.
        device.tap("state");
        // The refusal leaves the driver on the detail screen; Backend.scramble refuses a second
        // grab of the same goods by the same driver while the earlier grab is not removed.
        assertEquals("你已经抢过该订单", device.lastToast());
        assertEquals("GrabDetailActivity", device.activityName());
    }

    @Test
    public void aPushedOrderShowsTheGrabDialogWithSoundAndGrabsIt() {
        home();
        device.push("订单通知", ORDER_2003, null);
        assertEquals("建材", device.text("tv_goods_name"));
        // Worked example: distinct 15800 in ORDER_2003 is shown as 15.8km, that is metres divided
        // by 1000, and amount 380 is shown as " ¥380.0" with a leading space.
        assertEquals("15.8km", device.text("tv_full_distance_"));
        assertEquals(" ¥380.0", device.text("tv_cost_"));
        assertTrue(device.text("btn_grab").startsWith("立即抢单（"));
        // soundPool is a private field of the front activity; it is read by reflection so that the
        // shadow can report whether the order sound was played when the push arrived.
        SoundPool sounds = ReflectionHelpers.getField(device.activity(), "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.order));

        device.tap("btn_grab");
        // A successful grab closes the dialog, unlike the refused grab in ShortHaulRulesTest,
        // where the dialog stays open.
        assertNull(device.dialog());
        assertEquals(GRABBED, device.lastToast());
        device.tap("txt_record");
        assertEquals("建材", device.text("tv_goods_name"));
    }

    @Test
    public void pushNotificationsOpenTheirScreens() {
        home();
        // Each notification carries its order or goods id in JSON, and opening it must route by
        // kind: the order notice goes to GetOderNotifyActivity, an acceptance goes straight to
        // FormDetailActivity and new goods go to GoodDetailActivity.
        device.pushNotification("中单提醒", "{\"data\":{\"scrOrderId\":3002,\"departureDetail\":\"北京市朝阳区@朝阳门外大街\","
                + "\"reachedDetail\":\"北京市海淀区@西二旗\",\"desc\":\"轻放\"}}");
        device.open("中单提醒");
        assertEquals("GetOderNotifyActivity", device.activityName());
        assertEquals("北京市朝阳区", device.text("tv_start"));
        assertEquals("轻放", device.text("tv_desc"));
        device.tap("btn_detail");
        assertEquals("FormDetailActivity", device.activityName());
        assertEquals("办公用品", device.text("consignment_goods"));
        // back returns from each detail screen before the next notification is pushed and opened.
        device.back();

        device.pushNotification("验收通过", "{\"data\":{\"scrOrderId\":3005}}");
        device.open("验收通过");
        assertEquals("FormDetailActivity", device.activityName());
        assertEquals("床垫", device.text("consignment_goods"));
        device.back();

        // Here sourceGoodsId arrives as a string, whereas ORDER_2003 sends a number, so the app
        // has to accept both forms.
        device.push("有货来了", "{\"sourceGoodsId\":\"2003\"}", null);
        device.open("有货来了");
        assertEquals("GoodDetailActivity", device.activityName());
        assertEquals("建材", device.text("txt_goods_name"));
        device.back();

        device.push("订单取消", "{\"sourceGoodsId\":\"2001\",\"orderStatus\":\"0\"}", null);
        // The cancel push shows a fixed notice text rather than goods details; it is checked
        // through the notification's android.text extra before opening, and opening it lands on
        // the home.
        assertEquals("你的订单已被取消", String.valueOf(device.notifications().get(0).extras.getCharSequence("android.text")));
        device.open("订单取消");
        assertEquals("MainActivity", device.activityName());
    }

    @Test
    public void messagesShowTheBackendsNewsTenAPage() {
        home();
        device.tap("myMessage");
        assertEquals("MyMessageActivity", device.activityName());
        assertEquals("春节期间平台服务安排", device.text("newsTitle"));
        assertEquals(10, list(device).getAdapter().getItemCount());
        device.scroll("pullLoadMoreRecyclerView");
        // Worked numbers: page one shows 10 news items, and scrolling to the end adds page two,
        // for 13 in all.
        assertEquals(13, list(device).getAdapter().getItemCount());
    }

    /** The rows of the screen's paged list. */
    static RecyclerView list(Device device) {
        // Finds the paged list by id on the front screen and unwraps its inner RecyclerView; the
        // method is static so that ShortHaulRulesTest can import it.
        return ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
    }

    @Test
    public void theHomeShowsTheBackendsScrollMessage() {
        home();
        // The scroll message is the first news title, the same one that heads the messages list,
        // because Backend answers load_scroll_msg with the title of news item 0.
        assertEquals("春节期间平台服务安排", device.text("tv_scroll_msg"));
    }
}
