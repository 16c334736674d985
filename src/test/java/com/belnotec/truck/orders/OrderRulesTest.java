/*
 * Tests of the rules and error branches behind the order jobs: which backend states show in which
 * tab, paging, the 1000 m arrival check, the single-reason cancel screen, backend refusals, a
 * missing route or address detail, and a closed list ignoring removals. Some tests rewrite the
 * seed data with reseed before the app starts; others change the backend behind the app through
 * backend or otherPhone, so the screen has to show data it did not change itself.
 */
package com.belnotec.truck.orders;

import android.widget.CheckBox;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.utils.RxBus;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules and error branches the order jobs rest on. */
public class OrderRulesTest extends OrdersAppTest {

    @Test
    public void aPullShowsWhatTheBackendHoldsEachOrderInOneTab() {
        openOrders();
        // The backend changes orders 3001 and 3004 without the app knowing; only the pull shows
        // them, as a new 待装货 row and 五金配件 moving to 已完成.
        backend.chooseDriver(3001);
        backend.accept(3004);
        device.pull("pullLoadMoreRecyclerView");
        // Grabbed-only (3007) and cancelled (3006) orders show in neither tab.
        assertEquals(Arrays.asList("办公家具 待装货", "办公用品 待装货", "水果 送货中"), rows());
        device.tapText("已完成");
        device.pull("pullLoadMoreRecyclerView");
        assertEquals(Arrays.asList("五金配件 已完成", "床垫 已完成"), rows());
    }

    @Test
    public void listsLoadPageAfterPageAndDropARemovedOrderFromAnyPage() throws IOException {
        // Builds 12 completed orders (status 5), ids 3101 to 3112. createdMinutesAgo rises from
        // 3001 to 3012, so each is older than the one before.
        StringBuilder orders = new StringBuilder("\"orders\": [");
        for (int i = 0; i < 12; i++) {
            orders.append("{\"scrOrderId\": ").append(3101 + i).append(", \"sourceGoodsId\": ").append(2002 + i)
                    .append(", \"userId\": 1001, \"orderStatus\": 5, \"createdMinutesAgo\": ").append(3001 + i).append("},\n");
        }
        // Replaces the array's opening with itself plus the new entries, which puts them ahead of
        // the seed orders; each entry's trailing comma joins it to the next.
        reseed("\"orders\": [", orders.toString());
        openOrders();
        device.tapText("已完成");
        // With 床垫 that makes 13 completed orders: 10 on the first page, 3 after one scroll, none
        // more on the second.
        assertEquals(10, rows().size());
        device.scroll("pullLoadMoreRecyclerView");
        device.scroll("pullLoadMoreRecyclerView");
        List<String> all = rows();
        assertEquals(13, all.size());
        assertEquals("床垫 已完成", all.get(0));
        assertEquals("日用百货 已完成", all.get(12));
        openOrder("日用百货");
        // Deleting from the last page drops that row from the loaded list without a reload; a pull
        // then resets the list to the first page of 10.
        device.tap("btn_delete");
        all = rows();
        assertEquals(12, all.size());
        assertFalse(all.contains("日用百货 已完成"));
        device.pull("pullLoadMoreRecyclerView");
        assertEquals(10, rows().size());
    }

    @Test
    public void aShipperWithoutCompanyHasNoCompanyRow() {
        openOrders();
        openOrder("水果");
        // shown is false because device.find throws for a view that is not on screen.
        assertFalse(shown("companyName"));
    }

    @Test
    public void arrivalIsConfirmedOnlyWithin1000MetresOfTheDestination() {
        // 1200 m north of 水果's destination (39.9160, 116.4045).
        LocationClient.setDeviceFix(39.9268, 116.4045, "北京市东城区王府井", "北京市", "北京市");
        openOrders();
        openOrder("水果");
        // 1200 m exceeds the 1000 m limit, so confirming is refused and the status stays 送货中, both
        // on screen and after a pull.
        device.tap("btn_send");
        assertEquals("对不起，检测到你的地理位置，离目的地较远，不能确认送达，请重新定位后，重试。", device.lastToast());
        assertEquals("送货中", device.text("tv_order_status"));
        device.back();
        device.pull("pullLoadMoreRecyclerView");
        assertEquals("水果 送货中", rows().get(1));
        // 900 m away; the driver locates again on the home screen and retries.
        LocationClient.setDeviceFix(39.9241, 116.4045, "北京市东城区王府井", "北京市", "北京市");
        device.back();
        // The new fix only reaches the app through the refresh on the home screen; the list is
        // then reopened from rl_order.
        device.tap("img_refresh_location");
        device.tap("rl_order");
        openOrder("水果");
        device.tap("btn_send");
        assertEquals("待收货", device.text("tv_order_status"));
    }

    @Test
    public void theCancelScreenTakesExactlyOneReason() {
        openOrders();
        openOrder("办公用品");
        device.tap("btn_cancel");
        // The text field stays hidden until cb_7 is chosen.
        assertFalse(shown("et_reason"));
        device.tap("btn_confirm");
        // Confirming without a reason shows a toast and keeps the cancel screen open.
        assertEquals("请选择取消原因！", device.lastToast());
        assertEquals("CancelOrderActivtiy", device.activityName());
        device.tap("cb_7");
        assertTrue(shown("et_reason"));
        // Checking cb_2 unchecks cb_7 and hides the text field again, so only one reason is held
        // at a time.
        device.tap("cb_2");
        assertFalse(shown("et_reason"));
        assertFalse(((CheckBox) device.find("cb_7")).isChecked());
        assertTrue(((CheckBox) device.find("cb_2")).isChecked());
        // Leaving the cancel screen with back cancels nothing; the order is still 待装货 after a
        // pull.
        device.back();
        device.back();
        device.pull("pullLoadMoreRecyclerView");
        assertEquals("办公用品 待装货", rows().get(0));
    }

    @Test
    public void backendRefusalsAreShownAndChangeNothing() throws IOException {
        openOrders();
        openOrder("办公用品");
        // Meanwhile the driver confirmed the loading on another phone.
        otherPhone("wxwc/confirm_shipment_v3?source=4&orderId=3002&userId=1001&userToken=" + TOKEN);
        device.tap("btn_confirm");
        // The backend refuses, and the screen keeps its old status rather than showing the
        // backend's new one.
        assertEquals("订单状态不正确", device.lastToast());
        assertEquals("待装货", device.text("tv_order_status"));
        device.tap("btn_cancel");
        device.tap("cb_1");
        device.tap("btn_confirm");
        // The cancel is refused too, and the cancel screen stays open.
        assertEquals("订单已在运输中，不能取消", device.lastToast());
        assertEquals("CancelOrderActivtiy", device.activityName());
    }

    @Test
    public void withNoRouteFoundTheMapSaysSo() throws IOException {
        // 办公用品's departure has no coordinates.
        reseed("\"fromLatLng\": [39.9230, 116.4400]", "\"fromLatLng\": [0, 0]");
        openOrders();
        openOrder("办公用品");
        device.tap("tv_look");
        // With the departure at 0,0 no route is found: a toast, and not even the two markers.
        assertEquals("抱歉，未找到结果~", device.lastToast());
        assertTrue(((MapView) device.find("map_view")).getMap().getOverlays().isEmpty());
    }

    @Test
    public void aPlaceWithoutItsDetailShowsAloneInTheListAndTheDetail() throws IOException {
        // Empties the departure's detail; the list still shows the row, and start_point has just
        // city and district without a line break.
        reseed("\"朝阳区\", \"朝阳门外大街\"", "\"朝阳区\", \"\"");
        openOrders();
        assertTrue(rows().contains("办公用品 待装货"));
        openOrder("办公用品");
        assertEquals("北京市朝阳区", device.text("start_point"));
        assertFalse(device.text("tv_send_time").isEmpty());
        assertEquals("btn_cancel btn_confirm", buttons());
    }

    @Test
    public void aClosedOrderScreenNoLongerTakesRemovals() {
        openOrders();
        Object screen = device.activity();
        // Each tab's private list is read by reflection before the screen closes.
        List<GrabOrder> current = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mFormManageFragment"), "resultEntityList");
        List<GrabOrder> completed = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mFormManageCompleteFragment"), "resultEntityList");
        int currentRows = current.size();
        int completedRows = completed.size();
        device.back();
        // After back, RxBus events carrying a row of each list leave both sizes unchanged, so the
        // closed screen no longer removes rows.
        RxBus.getInstance().send(current.get(0));
        RxBus.getInstance().send(completed.get(0));
        assertEquals(currentRows, current.size());
        assertEquals(completedRows, completed.size());
    }
}
