/*
 * Tests for the long-haul home tabs and the instant goods list, covering paging, the route and car
 * filter, the province/city/county address picker and the goods detail screen. Each test starts at
 * `home()`, and a scroll on the list loads the next page of ten. Picker results are written back
 * to the filter in short form, for example a chosen province, city and county of 广东省, 深圳市 and 南山区
 * become 广东-深圳-南山. Some tests open screens directly, push a notification or reseed the backend to
 * reach cases the normal flow does not produce.
 */
package com.belnotec.truck.longhaul;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.belnotec.truck.R;
import com.belnotec.truck.ui.activity.LongMainActivity;
import com.belnotec.truck.ui.activity.address.SelectAddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Long-haul driver jobs: home tabs, the instant goods list, its filter, the address picker, goods detail. */
public class GoodsTest extends LongHaulTest {

    @Test
    public void homeShowsTheGoodsTabFirstAndKeepsEachTabsPage() {
        home();
        // The goods tab is the one drawn in the app's red, and the instant sub-tab is marked
        // selected.
        assertEquals(device.app().getResources().getColor(R.color.app_red), ((TextView) device.find("tv_main")).getCurrentTextColor());
        assertTrue(device.screen().contains("即时 (selected)"));
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(14, rows());

        // After a trip through the other tabs, the goods tab still holds 14 rows, so its loaded
        // second page survived the switch instead of reloading page 1.
        device.tap("rl_left");
        device.find("tv_here");
        device.tap("rl_settings");
        device.tap("rl_main");
        assertEquals(14, rows());
    }

    @Test
    public void instantGoodsComeInPagesOfTenAndARowOpensItsDetail() {
        home();
        // Page 1 holds ten rows and page 2 adds four, for 14 instant goods in total; a row joins
        // origin and destination cities with the weight, length and type units.
        assertEquals(10, rows());
        assertTrue(device.screen().contains("txt_address: 北京市 - 上海市 | txt_goods_name: 机械设备 | txt_goods_weight: 20吨"
                + " | txt_goods_car_length: 9.6米 | txt_goods_car_type: 厢式车 | txt_time: 1"));
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(14, rows());

        device.tapText("玻璃");
        assertEquals("GoodDetailActivity", device.activityName());
        // The detail screen receives the goods id as a string extra.
        assertEquals("2110", device.activity().getIntent().getStringExtra("sourceGoodId"));
    }

    @Test
    public void theFilterReloadsTheInstantListByRouteCarTypeAndLength() {
        home();
        device.tap("img_setting");
        // The filter opens with the device's own place as the origin and no destination.
        assertEquals("北京-北京", device.text("tv_from"));
        device.tap("tv_from");
        device.scroll("province_list_view");
        pick('G', "广东省", "深圳市", "南山区");
        device.tap("tv_to");
        pick('H', "湖南省", "长沙市", null);
        assertEquals("广东-深圳-南山", device.text("tv_from"));
        assertEquals("湖南-长沙", device.text("tv_to"));
        device.tapText("厢式车");
        device.tapText("9.6");
        device.tap("tv_ok");

        assertEquals("LongMainActivity", device.activityName());
        // The route plus the box truck and 9.6 filter leaves two goods.
        assertEquals(2, rows());
        String screen = device.screen();
        assertTrue(screen.contains("电子产品") && screen.contains("服装"));
    }

    @Test
    public void theAddressPickerGoesFromLettersToProvinceCityAndCounty() {
        home();
        device.tap("img_setting");
        device.tap("tv_from");
        assertEquals("出发地", device.text("title"));
        // The picker starts from the device's place in full names, lists 34 provinces, and shows a
        // letter header only on the first province of each letter.
        assertEquals("北京市-北京市", device.text("txt_cur_address"));
        ListView provinces = (ListView) device.find("province_list_view");
        assertEquals(34, provinces.getCount());
        assertTrue(device.screen().contains("1. sort_letter: A | sort_title: 安徽省\n    2. sort_title: 澳门特别行政区\n"
                + "    3. sort_letter: B | sort_title: 北京市\n    4. sort_letter: C | sort_title: 重庆市"));

        device.scroll("province_list_view");
        jumpTo('S');
        // Jumping to S scrolls the list so that 陕西省, the first S province, is the top row.
        assertEquals("陕西省", ((TextView) provinces.getChildAt(0).findViewById(R.id.sort_title)).getText());
        device.tapText("四川省");
        device.tapText("成都市");
        device.tapText("金牛区");
        // Province, city and county build the current address step by step, and OK writes it back
        // in short form.
        assertEquals("四川省-成都市-金牛区", device.text("txt_cur_address"));
        device.tap("btn_ok");
        assertEquals("四川-成都-金牛", device.text("tv_from"));
    }

    @Test
    public void goodsDetailShowsTheListingAndCallsTheShipper() {
        home();
        device.tapText("电子产品");
        assertEquals("黄小姐", device.text("txt_logistic_name"));
        assertEquals("深圳鹏程货运有限公司", device.text("txt_logistic_type"));
        assertEquals("广东省深圳市宝安区宝安大道100号", device.text("txt_logistic_address"));
        assertEquals("近期发布: 5票货源", device.text("txt_logistic_release_times"));
        assertEquals("广东-深圳-南山", device.text("txt_start_address"));
        assertEquals("湖南-长沙-岳麓", device.text("txt_end_address"));
        // The loading and release times depend on the clock, so only their patterns are checked.
        assertTrue(device.text("txt_server_time").matches("装货时间: \\d\\d-\\d\\d"));
        assertTrue(device.text("txt_release_time").matches("发布于\\d+分钟前"));
        assertEquals("8吨 30立方", device.text("txt_goods_weight_volume"));
        assertEquals("6.8米,厢式车", device.text("txt_goods_car_type"));
        assertEquals("4200", device.text("txt_goods_price"));
        assertEquals("防潮", device.text("txt_goods_desc"));

        device.tap("img_logistic_call");
        List<Intent> requests = device.requests();
        // The call button sends a `tel:` intent for the shipper's number; the test checks the last
        // intent the device recorded.
        assertEquals("tel:13900000003", requests.get(requests.size() - 1).getDataString());
    }

    // ---- rules and error branches ----

    @Test
    public void instantListRowsAndPagingRules() {
        // The 日用百货 row lacks the length and type fields that the first page's rows show for other
        // goods.
        home();
        // 零担 rows show neither car length nor car type.
        assertTrue(device.screen().contains("txt_goods_name: 日用百货 | txt_goods_weight: 3吨 | txt_time:"));
        device.scroll("pullLoadMoreRecyclerView");
        // A page past the end leaves the list as it is.
        device.scroll("pullLoadMoreRecyclerView");
        assertEquals(14, rows());
        // Pulling starts again at page 1 instead of appending.
        device.pull("pullLoadMoreRecyclerView");
        // After the pull, the list holds one page again.
        assertEquals(10, rows());
    }

    @Test
    public void filterResetAndACancelledPick() {
        home();
        device.tap("img_setting");
        // A picker left with back keeps the place.
        device.tap("tv_to");
        device.back();
        // Backing out of the destination picker leaves the destination empty.
        assertEquals("", device.text("tv_to"));
        device.tap("tv_to");
        pick('S', "四川省", "成都市", null);
        device.tapText("高栏车");
        // A type and a length are both chosen, but only the type grid is checked before the reset.
        device.tapText("13");
        assertEquals("高栏车", chosen("gridView_type"));

        // Reset: the origin back to the device's place, no destination, no car filter.
        device.tap("tv_reset");
        assertEquals("北京-北京", device.text("tv_from"));
        assertEquals("", device.text("tv_to"));
        assertEquals("不限", chosen("gridView_type"));
        assertEquals("不限", chosen("gridView_length"));

        device.tap("tv_ok");
        // With the origin back at Beijing and no other filter, OK reloads to the three goods that
        // leave Beijing.
        assertEquals(3, rows()); // the goods leaving 北京: 2101, 2102, 2103
    }

    @Test
    public void sideBarLettersAndPickerColumns() {
        home();
        device.tap("img_setting");
        device.tap("tv_to");
        ListView provinces = (ListView) device.find("province_list_view");
        // No province starts with I: the list stays where it is.
        jumpTo('I');
        assertEquals(0, provinces.getFirstVisiblePosition());
        jumpTo('Z');
        // Z is the last letter group, so jumping there shows the list's last row, index 33 of 34.
        assertEquals(33, provinces.getLastVisiblePosition());
        device.tapText("浙江省");
        device.tapText("宁波市");
        device.tapText("鄞州区");
        // Another province drops the city and county.
        device.scroll("province_list_view");
        // The scroll dropped the Zhejiang province, city and county, leaving the current address
        // empty.
        assertEquals("", device.text("txt_cur_address"));
        jumpTo('C');
        device.tapText("重庆市");
        assertEquals("重庆市", device.text("txt_cur_address"));
        device.tap("btn_ok");
        // A province picked alone is written back as 重庆市, not in the shortened form.
        assertEquals("重庆市", device.text("tv_to"));
    }

    @Test
    public void detailOfLessThanCarloadGoodsAndOfUnknownGoods() {
        home();
        device.tapText("日用百货");
        // This listing shows a personal shipper, 电议 in place of both the price and the
        // description, and no car type row at all.
        assertEquals("个人货主", device.text("txt_logistic_type"));
        assertEquals("3吨 12立方", device.text("txt_goods_weight_volume"));
        assertEquals("电议", device.text("txt_goods_price"));
        assertEquals("电议", device.text("txt_goods_desc"));
        assertFalse(device.screen().contains("txt_goods_car_type"));
        device.back();

        // Goods the backend does not know: its message, nothing filled.
        device.push("有货来了", "{\"sourceGoodsId\":\"9999\"}", null);
        // Opening the pushed notification leads to detail for an id the backend lacks, which shows
        // its message and leaves the name field empty.
        device.open("有货来了");
        assertEquals("GoodDetailActivity", device.activityName());
        assertEquals("该货源不存在", device.lastToast());
        assertEquals("", device.text("txt_goods_name"));
    }

    @Test
    public void detailOfWholeTruckGoodsWithoutACarType() throws IOException {
        // Reseeds the data so the listing with length 6.8 and amount 4200 has an empty car type in
        // place of type 1; the detail then shows 不限 after the length, while the other fields still
        // fill.
        reseed("\"wishCarType\": \"1\", \"wishCarLength\": \"6.8\", \"amount\": \"4200\"",
                "\"wishCarType\": \"\", \"wishCarLength\": \"6.8\", \"amount\": \"4200\"");
        home();
        device.tapText("电子产品");
        assertEquals("6.8米,不限", device.text("txt_goods_car_type"));
        assertEquals("电子产品", device.text("txt_goods_name"));
        assertEquals("防潮", device.text("txt_goods_desc"));
    }

    @Test
    public void aPickerGivenACountyButAnUnknownCityOpens() {
        home();
        Activity front = device.activity();
        // Starts the picker directly with a province, an empty city and a county; it opens and
        // shows only the province as the current address.
        front.startActivity(new Intent(front, SelectAddressListActivity.class)
                .putExtra("province", "广东省").putExtra("city", "").putExtra("country", "南山区"));
        device.settle();
        assertEquals("SelectAddressListActivity", device.activityName());
        assertEquals("广东省", device.text("txt_cur_address"));
    }

    @Test
    public void aRecreatedHomeKeepsOneCopyOfItsTab() {
        home();
        // A second home screen is built and recreated; counting the fragments held in the tab
        // container, while skipping null entries, must give exactly one, so recreation does not
        // stack a duplicate tab.
        ActivityController<LongMainActivity> controller = Robolectric.buildActivity(LongMainActivity.class).setup();
        device.settle();
        controller.recreate();
        device.settle();
        int tabs = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getId() == R.id.fly_main) tabs++;
        }
        assertEquals(1, tabs);
    }
}
