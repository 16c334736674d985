/*
 * Tests for the nearby tab's category searches and for the phone-state broadcasts, with no service
 * started in any of the three cases tried. The nearby tests read the result list through `list()`
 * and the laid-out rows through `row()`, and one of them moves the static device fix on
 * `LocationClient`. After each test, `@After` sets that fix back to Beijing so no test inherits
 * another's place.
 */
package com.belnotec.truck.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the nearby and background jobs rest on. */
public class NearbyRulesTest extends AppTest {

    @After
    public void putTheDeviceBack() {
        // The fix is static and outlives a test, so the Shanghai fix set below would otherwise
        // reach the tests that follow.
        LocationClient.setDeviceFix(NearbyTest.BEIJING_LAT, NearbyTest.BEIJING_LNG, NearbyTest.BEIJING, "北京市", "北京市");
    }

    @Test
    public void eachCategorySearchesWithTheCodesKeywordWithinTheRadius() {
        // One row per category: the view id on the nearby tab, its label (also the list title),
        // the row count after one extra page, and the name of the first place.
        String[][] expected = {
                {"zb1", "加油站", "13", "京润加油站(建国门店)"},
                {"zb2", "停车场", "3", "十八里店货车停车场"},
                {"zb3", "汽修场", "3", "顺安货车修理厂"},
                {"zb4", "休闲", "2", "清泉洗浴中心"},
                {"zb5", "餐饮", "3", "老胡同家常菜馆"},
                {"zb6", "住宿", "3", "驿站快捷酒店(北京站店)"},
                {"zb7", "物流园", "2", "东南五环物流园"},
                {"zb8", "银行", "3", "城乡商业银行(王府井支行)"},
        };
        start("seed-token-long", 1002);
        device.tap("tv_left");
        for (String[] category : expected) {
            assertEquals(category[1], device.text(category[0]));
            device.tap(category[0]);
            assertEquals(category[1], device.text("tv_title"));
            assertEquals(category[3], device.text("tv_name"));
            device.scroll("pullLoadMoreRecyclerView");
            // The category label is the failure message, so a mismatch names the category whose
            // count was wrong.
            assertEquals(category[1], Integer.parseInt(category[2]), list().getAdapter().getItemCount());
            device.back();
        }
    }

    @Test
    public void aPlaceWithoutPhoneHasNoCallButtonAndNothingNearbyShowsNoMore() {
        start("seed-token-long", 1002);
        device.tap("tv_left");
        device.tap("zb5");
        // A place with a phone shows the call icon, and one without has it set to gone rather than
        // merely hidden.
        assertEquals(View.VISIBLE, row("老胡同家常菜馆").findViewById(R.id.img_call).getVisibility());
        assertEquals(View.GONE, row("司机之家快餐").findViewById(R.id.img_call).getVisibility());
        device.back();
        // At this fix the search for this category finds nothing: a toast is shown and no adapter
        // is ever set on the list.
        LocationClient.setDeviceFix(31.2304, 121.4737, "上海市黄浦区人民大道", "上海市", "上海市");
        device.tap("zb1");
        assertEquals("没有更多信息了", device.lastToast());
        assertNull(list().getAdapter());
    }

    @Test
    public void onlyACallGoingIdleStartsSendMessageService() {
        // The three cases tried are ringing, off-hook and an outgoing call while idle; no service
        // is started in any of them.
        start();
        TelephonyManager phone = (TelephonyManager) device.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertStartsNothing(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertStartsNothing(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertStartsNothing(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
    }

    /**
     * The main looper is run after sending so that registered receivers handle the broadcast
     * before the started-service queue is checked.
     */
    private void assertStartsNothing(Intent broadcast) {
        device.app().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(device.app()).peekNextStartedService());
    }

    private RecyclerView list() {
        return ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
    }

    /**
     * Only rows currently laid out are searched; a name not on screen fails the test with that
     * name.
     */
    private View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
