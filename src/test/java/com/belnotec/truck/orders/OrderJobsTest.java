/*
 * Tests of each order job, run as the seed driver through OrdersAppTest helpers: openOrders starts
 * logged in and opens the list, openOrder taps a row by its goods name, and rows, buttons and
 * dials read the screen and the recorded intents. Each test checks the detail's fields and its
 * status buttons, then reloads the list with a pull, so changes must come back from the backend
 * and not just from the screen.
 */
package com.belnotec.truck.orders;

import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.belnotec.truck.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per order job, driven from the home screen's 订单 button. */
public class OrderJobsTest extends OrdersAppTest {

    @Test
    public void orderManagementListsEachOrderInItsTabAndOpensARow() {
        openOrders();
        assertEquals("FormManageActivity", device.activityName());
        // The current tab lists the three orders in progress in states 2 to 4; the completed tab
        // holds only 床垫.
        assertEquals(Arrays.asList("办公用品 待装货", "水果 送货中", "五金配件 待收货"), rows());
        device.tapText("已完成");
        assertEquals(Arrays.asList("床垫 已完成"), rows());
        openOrder("床垫");
        assertEquals("FormDetailActivity", device.activityName());
        // The waybill number ends in the order id, 3005 for 床垫.
        assertTrue(device.text("waybill_number").endsWith("3005"));
    }

    @Test
    public void orderDetailShowsTheOrderAndTheButtonsOfItsStatus() {
        openOrders();
        openOrder("办公用品");
        assertEquals("刘经理", device.text("name"));
        assertEquals("北京顺达物流有限公司", device.text("companyName"));
        assertEquals("北京市朝阳区建国路88号", device.text("companyAddress"));
        ImageView avatar = (ImageView) device.find("iv_avatar");
        // With no shipper picture, the avatar falls back to the default header image, checked by
        // the resource it was created from.
        assertEquals(R.mipmap.ic_header_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("北京市朝阳区\n朝阳门外大街", device.text("start_point"));
        assertEquals("北京市海淀区\n西二旗", device.text("end_point"));
        assertEquals("办公用品", device.text("consignment_goods"));
        assertEquals("0.7", device.text("volume_weight"));
        // TK, eight digits, then order id 3002.
        assertTrue(device.text("waybill_number").matches("TK\\d{8}3002"));
        assertEquals("¥210.0", device.text("tv_cost_"));
        assertEquals("22.1km", device.text("tv_full_distance_"));
        assertFalse(device.text("tv_send_time").isEmpty());
        assertEquals("待装货", device.text("tv_order_status"));
        // A 待装货 order shows only cancel and confirm; buttons() lists the visible ones in a fixed
        // order.
        assertEquals("btn_cancel btn_confirm", buttons());
    }

    @Test
    public void confirmingShipmentPutsTheOrderInTransit() {
        openOrders();
        openOrder("办公用品");
        // Confirming the shipment moves 待装货 to 送货中 and leaves only btn_send.
        device.tap("btn_confirm");
        assertEquals("送货中", device.text("tv_order_status"));
        assertEquals("btn_send", buttons());
        device.back();
        // The pull refetches, so the first row's new status has to come from the backend.
        device.pull("pullLoadMoreRecyclerView");
        assertEquals("办公用品 送货中", rows().get(0));
    }

    @Test
    public void confirmingArrivalNearTheDestinationAwaitsReceipt() {
        // The device's fix is about 110 m from 水果's destination (东长安街1号).
        openOrders();
        openOrder("水果");
        // Within range of the destination, confirming arrival moves 送货中 to 待收货 and leaves only
        // btn_wait_check.
        device.tap("btn_send");
        assertEquals("待收货", device.text("tv_order_status"));
        assertEquals("btn_wait_check", buttons());
        device.back();
        device.pull("pullLoadMoreRecyclerView");
        // 水果 keeps its place as the second row after the status change.
        assertEquals("水果 待收货", rows().get(1));
    }

    @Test
    public void deletingACompletedOrderRemovesIt() {
        openOrders();
        device.tapText("已完成");
        openOrder("床垫");
        // Deleting returns to the list, and the completed tab is empty both at once and after a
        // pull that refetches.
        device.tap("btn_delete");
        assertEquals("FormManageActivity", device.activityName());
        assertEquals(Collections.<String>emptyList(), rows());
        device.pull("pullLoadMoreRecyclerView");
        assertEquals(Collections.<String>emptyList(), rows());
    }

    @Test
    public void cancellingWithAReasonRemovesTheOrder() {
        openOrders();
        openOrder("办公用品");
        device.tap("btn_cancel");
        // cb_7 is the reason that needs typed text, which goes into et_reason.
        device.tap("cb_7");
        device.type("et_reason", "车坏了");
        device.tap("btn_confirm");
        assertEquals("FormManageActivity", device.activityName());
        List<String> left = Arrays.asList("水果 送货中", "五金配件 待收货");
        assertEquals(left, rows());
        device.pull("pullLoadMoreRecyclerView");
        assertEquals(left, rows());
    }

    @Test
    public void callsDialTheShipperAndCustomerService() {
        openOrders();
        openOrder("办公用品");
        device.tap("ll_call");
        device.tapText("联系客服");
        device.tap("btn_cancel");
        device.tap("btn_contact");
        // Three dial requests, in order: the shipper, customer service from the detail, then
        // customer service again from the cancel screen.
        assertEquals(Arrays.asList("tel:13900000001", "tel:4000000000", "tel:4000000000"), dials());
    }

    @Test
    public void routeMapShowsTheShipperAndTheDrivingRoute() {
        openOrders();
        openOrder("办公用品");
        device.tap("tv_look");
        assertEquals("MapPathActivity", device.activityName());
        assertEquals("刘经理", device.text("name"));
        List<Overlay> overlays = ((MapView) device.find("map_view")).getMap().getOverlays();
        // The route map holds exactly two markers, start then end, each with its own icon and the
        // order's coordinates.
        assertEquals(2, overlays.size());
        Marker start = (Marker) overlays.get(0);
        Marker end = (Marker) overlays.get(1);
        assertEquals(R.mipmap.start_point, start.getIcon().getResourceId());
        assertEquals(39.9230, start.getPosition().latitude, 1e-9);
        assertEquals(116.4400, start.getPosition().longitude, 1e-9);
        assertEquals(R.mipmap.end_point, end.getIcon().getResourceId());
        assertEquals(40.0530, end.getPosition().latitude, 1e-9);
        assertEquals(116.3000, end.getPosition().longitude, 1e-9);
        device.tap("ll_call");
        assertEquals(Arrays.asList("tel:13900000001"), dials());
    }
}
