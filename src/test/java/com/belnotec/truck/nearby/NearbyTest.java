/*
 * Robolectric tests of the nearby tab, its place search and detail map, and the background
 * location and message services. Each test starts the app with a seed token and user id, then acts
 * through the shared device helper by view id names and checks views, recorded intents, running
 * services and what the backend stores. The device's position comes from a static fix on
 * LocationClient, which tests change before locating again. assertStored reads the account back
 * from the backend over Retrofit, so it proves an upload happened rather than a local change.
 * putTheDeviceBack restores the Beijing fix after each test.
 */
package com.belnotec.truck.nearby;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.belnotec.truck.AppContext;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.model.db.DriverDao;
import com.belnotec.truck.model.db.UserDao;
import com.belnotec.truck.service.LogisticsLocationService;
import com.belnotec.truck.service.SendMessageService;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per nearby and background job. */
public class NearbyTest extends AppTest {

    /**
     * Two fixes with their addresses: tests start at the first and switch to the second to prove a
     * new location reaches both the screen and the backend.
     */
    static final double BEIJING_LAT = 39.915119;
    static final double BEIJING_LNG = 116.403963;
    static final String BEIJING = "北京市东城区东长安街";
    static final double TIANJIN_LAT = 39.1256;
    static final double TIANJIN_LNG = 117.1904;
    static final String TIANJIN = "天津市和平区南京路";

    /**
     * The fix is set through a static call, so without this reset a Tianjin fix set by one test
     * would still be in place for the next.
     */
    @After
    public void putTheDeviceBack() {
        LocationClient.setDeviceFix(BEIJING_LAT, BEIJING_LNG, BEIJING, "北京市", "北京市");
    }

    @Test
    public void theNearbyTabShowsAndUploadsThePlaceAndLocatesAgainOnRefresh() {
        start("seed-token-long", 1002);
        device.tap("tv_left");
        assertEquals(BEIJING, device.text("tv_here"));
        // Opening the tab alone already uploads the first fix; the refresh is not needed for that.
        assertStored("seed-token-long", BEIJING_LAT, BEIJING_LNG);
        // Changing the fix does nothing by itself; only the refresh tap makes the tab locate
        // again, so the text moves from BEIJING to TIANJIN.
        LocationClient.setDeviceFix(TIANJIN_LAT, TIANJIN_LNG, TIANJIN, "天津市", "天津市");
        device.tap("img_refresh_location");
        assertEquals(TIANJIN, device.text("tv_here"));
        assertStored("seed-token-long", TIANJIN_LAT, TIANJIN_LNG);
    }

    @Test
    public void aCategorySearchPagesThroughThePlacesNearby() {
        start("seed-token-long", 1002);
        device.tap("tv_left");
        device.tap("zb1");
        assertEquals("PeripheryActivity", device.activityName());
        assertEquals("加油站", device.text("tv_title"));
        // Results come in pages: the first holds 10 rows and a scroll adds the 3 left, giving 13.
        // A further scroll adds none and shows one 没有更多信息了 toast, counted against the toasts shown
        // before it.
        assertEquals(10, rows());
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(13, rows());
        int toasts = device.toasts().size();
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(13, rows());
        assertEquals(toasts + 1, device.toasts().size());
        assertEquals("没有更多信息了", device.lastToast());
        // A pull reloads from the first page, so the list falls back to 10 rows with 京润加油站(建国门店)
        // first.
        device.pull("pullLoadMoreRecyclerView");
        assertEquals(10, rows());
        assertEquals("京润加油站(建国门店)", device.text("tv_name"));
        // The activity's private location client is read by reflection before leaving, so the test
        // can check that closing the screen stops it.
        LocationClient client = ReflectionHelpers.getField(device.activity(), "mLocationClient");
        device.back();
        assertFalse(client.isStarted());
    }

    @Test
    public void aResultRowCallsThePlaceOrShowsItOnTheMap() {
        start("seed-token-long", 1002);
        device.tap("tv_left");
        device.tap("zb1");
        device.tap("img_call");
        // The dial intent is the newest recorded request, so it is read from the end of the list.
        Intent dial = device.requests().get(device.requests().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65120011", dial.getDataString());
        device.tap("img_go");
        assertEquals("PeripheryDetailActivity", device.activityName());
        assertEquals("京润加油站(建国门店)", device.text("tv_title"));
        // The detail map holds exactly one overlay, a marker at the place's coordinates.
        BaiduMap map = ((MapView) device.find("map_view")).getMap();
        List<Overlay> overlays = map.getOverlays();
        assertEquals(1, overlays.size());
        Marker marker = (Marker) overlays.get(0);
        assertEquals(39.9082, marker.getPosition().latitude, 1e-9);
        assertEquals(116.4351, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void theLocationServiceStartedWithTheAppStoresAndUploadsTheFix() {
        // The fix is set before start so that the service launched with the app reads Tianjin
        // instead of the default Beijing.
        LocationClient.setDeviceFix(TIANJIN_LAT, TIANJIN_LNG, TIANJIN, "天津市", "天津市");
        // Stores the account's user and driver rows locally before start, as an earlier login
        // would have left them.
        savedLogin("seed-token-long", 1002);
        start("seed-token-long", 1002);
        assertTrue(running(LogisticsLocationService.class));
        assertEquals(TIANJIN_LAT, AppContext.getContext().getLatitude(), 1e-9);
        assertEquals(TIANJIN_LNG, AppContext.getContext().getLongitude(), 1e-9);
        assertStored("seed-token-long", TIANJIN_LAT, TIANJIN_LNG);
    }

    @Test
    public void bootStartsTheLocationServiceWhichUploadsTheNewFix() {
        start("seed-token-short", 1001);
        // The app started under the Beijing fix, so the backend can only hold Tianjin if the
        // service started by the boot broadcast locates again.
        LocationClient.setDeviceFix(TIANJIN_LAT, TIANJIN_LNG, TIANJIN, "天津市", "天津市");
        device.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(running(LogisticsLocationService.class));
        assertEquals(TIANJIN_LAT, AppContext.getContext().getLatitude(), 1e-9);
        assertStored("seed-token-short", TIANJIN_LAT, TIANJIN_LNG);
    }

    @Test
    public void aCallEndingStartsSendMessageServiceWhichStopsItself() {
        start();
        // A phone state change to IDLE is what the app receives when a call ends.
        device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // Running the main looper delivers the broadcast to the receiver before the started
        // service is peeked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(device.app()).peekNextStartedService();
        assertNotNull(started);
        assertEquals(SendMessageService.class.getName(), started.getComponent().getClassName());
        // Lets the started service run; afterwards it is no longer among the running services.
        device.settle();
        assertFalse(running(SendMessageService.class));
    }

    /** What an earlier login left on the phone: the token and the account's rows, as the splash saves them. */
    private void savedLogin(String token, int userId) {
        // toBlocking().first() waits for the Rx call's first result; both the user row and the
        // driver row are stored.
        DriverInfo info = api().loadUserInfoByToken(token).toBlocking().first().getResult();
        new UserDao(AppContext.getContext()).addOrUpdate(info.getTUser());
        new DriverDao(AppContext.getContext()).addOrUpdate(info);
    }

    /** The position the backend holds for the account, read back as the app reads its user. */
    static void assertStored(String token, double lat, double lng) {
        // Reads from the backend, not local storage, so a position only matches if the app
        // uploaded it.
        UserInfo user = api().loadUserInfoByToken(token).toBlocking().first().getResult().getTUser();
        assertEquals(lat, user.getCurrLatitude(), 1e-9);
        assertEquals(lng, user.getCurrLongitude(), 1e-9);
    }

    private static APIService api() {
        // Builds a new Retrofit client and API proxy on each call.
        return RetrofitClient.builderRetrofit().create(APIService.class);
    }

    /**
     * True when any live service is an instance of cls, subclasses included.
     */
    private boolean running(Class<? extends Service> cls) {
        for (Service service : device.services()) {
            if (cls.isInstance(service)) {
                return true;
            }
        }
        return false;
    }

    private int rows() {
        RecyclerView list = ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
        // Returns 0 while the list has no adapter yet instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
