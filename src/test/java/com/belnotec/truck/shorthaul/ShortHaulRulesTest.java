/*
 * Checks the rules and error branches behind the short-haul jobs: which accounts may start work,
 * refused and timed-out grabs, ignored pushes, paging, a forced update, row reuse in both adapters
 * and a notice that brings no order. Most tests start from home() as user 1001. homeAs switches
 * between seed accounts in other audit states within one test by rewriting the stored login and
 * reopening the splash and then the home. GRABBED, ORDER_2003 and list come from
 * ShortHaulJobsTest.
 */
package com.belnotec.truck.shorthaul;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.GrabOderRecyclerAdapter;
import com.belnotec.truck.adapter.MyGrabOderRecyclerAdapter;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.ui.activity.MainActivity;
import com.belnotec.truck.ui.activity.WelcomeActivity;
import com.belnotec.truck.utils.PreferenceUtils;

import org.junit.Test;

import java.util.List;

import static com.belnotec.truck.shorthaul.ShortHaulJobsTest.GRABBED;
import static com.belnotec.truck.shorthaul.ShortHaulJobsTest.ORDER_2003;
import static com.belnotec.truck.shorthaul.ShortHaulJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error branches the short-haul jobs rest on. */
public class ShortHaulRulesTest extends AppTest {

    private void home() {
        start("seed-token-short", 1001);
        assertEquals("MainActivity", device.activityName());
    }

    /**
     * The splash stores the account and routes it by its state (never to the home unless it is
     * approved); the home is then opened for it, as for a logged-in account in that state.
     */
    private void homeAs(String token, int userId) {
        // The first call in a test has no device yet, so the app is started normally; later calls
        // reuse the running app.
        if (device == null) {
            start(token, userId);
        } else {
            PreferenceUtils prefs = PreferenceUtils.getInstance(device.app());
            prefs.saveParam("user_token", token);
            // user_id and driver_id get the same number, as Backend.switchDriverStatus refuses a
            // driver.driverId that differs from the token's user.
            prefs.saveParam("user_id", userId);
            prefs.saveParam("driver_id", userId);
            Activity front = device.activity();
            front.startActivity(new Intent(front, WelcomeActivity.class));
            device.settle();
        }
        Activity front = device.activity();
        front.startActivity(new Intent(front, MainActivity.class));
        device.settle();
        assertEquals("MainActivity", device.activityName());
    }

    @Test
    public void theStartButtonActsByTheAuditState() {
        // 1003 is still under review: tapping start only shows a toast and opens no dialog.
        homeAs("seed-token-review", 1003);
        device.tap("rl_work");
        assertEquals("你的资料正在审核中,审核通过后我们会即时通知你。", device.lastToast());
        assertNull(device.dialog());

        // 1005 was rejected: confirming the question leads back to the second registration screen.
        homeAs("seed-token-rejected", 1005);
        device.tap("rl_work");
        assertEquals("你的资料审核失败,是否要重新审核？", device.text("android:message"));
        device.tapText("是");
        assertEquals("RegisterDetail2Activity", device.activityName());

        // 1004 has not filled in its details: declining the question closes the dialog and leaves
        // the driver resting.
        homeAs("seed-token-new", 1004);
        device.tap("rl_work");
        assertEquals("你还未审核你的详细资料,是否完善资料审核？", device.text("android:message"));
        device.tapText("否");
        assertNull(device.dialog());
        assertEquals("休息中", device.text("title"));
    }

    @Test
    public void aRefusedGrabShowsTheBackendsMessage() {
        home();
        device.tap("txt_wait_order");
        device.tap("btn_grab");
        assertEquals(GRABBED, device.lastToast());
        // A second tap on the same list row grabs the same goods again, so it gets the repeat-grab
        // refusal.
        device.tap("btn_grab");
        assertEquals("你已经抢过该订单", device.lastToast());
        device.back();

        // 2001 is grabbed already (order 3001): the pushed dialog stays open.
        device.push("订单通知", "{\"sourceGoodsId\":2001,\"goodsName\":\"办公家具\"}", null);
        device.tap("btn_grab");
        assertEquals("你已经抢过该订单", device.lastToast());
        assertNotNull(device.dialog());
    }

    @Test
    public void thePushedOrderDialogClosesWhenItsCountdownEnds() {
        home();
        device.push("订单通知", ORDER_2003, null);
        assertNotNull(device.dialog());
        // waitLong lets the countdown on the grab button run out; the dialog must then be gone
        // without any tap.
        device.waitLong();
        assertNull(device.dialog());
    }

    @Test
    public void pushesForAnAccountNotApprovedAreIgnored() {
        // The login toast shows that this account is not approved, so none of the pushes that
        // follow may produce a notification.
        login("13800000003", "123456");
        assertEquals("你的资料正在审核中,审核通过后我们会即时通知你。", device.lastToast());
        device.pushNotification("中单提醒", "{\"data\":{\"scrOrderId\":3002}}");
        device.push("有货来了", "{\"sourceGoodsId\":\"2003\"}", null);
        assertTrue(device.notifications().isEmpty());
    }

    @Test
    public void pagedListsLoadTheNextPageAtTheEndAndPageOneOnRefresh() {
        home();
        device.tap("txt_wait_order");
        assertEquals(10, list(device).getAdapter().getItemCount());
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(13, list(device).getAdapter().getItemCount());
        device.pull("pullLoadMoreRecyclerView");
        // Worked numbers: page one holds 10 waiting goods, scrolling adds page two for 13, and
        // pulling reloads page one only, which brings the count back to 10.
        assertEquals(10, list(device).getAdapter().getItemCount());
        device.back();

        // seven grabs in the seed, four more from pushes
        for (int goods = 2003; goods <= 2006; goods++) {
            device.push("订单通知", "{\"sourceGoodsId\":" + goods + "}", null);
            device.tap("btn_grab");
        }
        device.tap("txt_record");
        assertEquals(10, list(device).getAdapter().getItemCount());
        device.scroll("pullLoadMoreRecyclerView");
        // 11 grabs fill page one with 10 and leave 1 for page two.
        assertEquals(11, list(device).getAdapter().getItemCount());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        // The update dialog appears only when 1.1.0 is newer than the version the app sends,
        // because Backend.checkVersion returns nothing otherwise; with versionStatus -1, the test
        // expects that back does not close the dialog and that only the positive button is
        // offered.
        backend.setLatestVersion("1.1.0", -1, "http://127.0.0.1/truck-1.1.0.apk");
        home();
        assertEquals("有新版本，需要现在更新吗？", device.text("android:message"));
        device.back();
        assertNotNull(device.dialog());
        assertTrue(device.screen().contains("android:button1: 是"));
        assertFalse(device.screen().contains("android:button2"));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnOrder() {
        home();
        device.tap("txt_wait_order");
        RecyclerView waiting = list(device);
        // The same reuse check runs on the waiting list and then on the grab record, each time
        // editing the list the adapter returns before binding.
        reuseARowForAnOrderWithALonePlace(waiting, ((GrabOderRecyclerAdapter) waiting.getAdapter()).getmResultEntityList());
        device.back();
        device.tap("txt_record");
        RecyclerView record = list(device);
        List<GrabOrder> grabs = ((MyGrabOderRecyclerAdapter) record.getAdapter()).getmResultEntityList();
        // Row 1 of the record also gets a null orderStatus, so its bind must cope with a grab that
        // has no status.
        grabs.get(1).setOrderStatus((Integer) null);
        reuseARowForAnOrderWithALonePlace(record, grabs);
    }

    /** Binds row 0, then row 1 (a place without its detail, no destination) into the same holder. */
    @SuppressWarnings("unchecked")
    private static void reuseARowForAnOrderWithALonePlace(RecyclerView list, List<GrabOrder> orders) {
        // The departure has no @-separated detail and the destination is empty, so a bind that set
        // only the fields it had data for would leave row 0's texts behind; each field must be
        // set, even if only to an empty string.
        orders.get(1).setDepartureDetail("北京市朝阳区");
        orders.get(1).setReachedDetail("");
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("北京市朝阳区", text(holder, R.id.tv_start_main));
        assertEquals("", text(holder, R.id.tv_start_sub));
        assertEquals("", text(holder, R.id.tv_end_main));
        assertEquals("", text(holder, R.id.tv_end_sub));
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderNoticeThatBringsNoOrderClosesOnDetail() {
        home();
        // An empty JSON body gives the notice no order, so tapping its detail button must return
        // to the home instead of opening FormDetailActivity.
        device.pushNotification("中单提醒", "{}");
        device.open("中单提醒");
        assertEquals("GetOderNotifyActivity", device.activityName());
        device.tap("btn_detail");
        assertEquals("MainActivity", device.activityName());
    }
}
