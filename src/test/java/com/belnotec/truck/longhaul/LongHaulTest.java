package com.belnotec.truck.longhaul;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.LongGoodAdapter;
import com.belnotec.truck.model.bean.GoodInfo;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The long-haul seed driver (13800000002, focus lines 401 and 402) at home, and what a finger does there. */
public abstract class LongHaulTest extends AppTest {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    protected void home() {
        start("seed-token-long", 1002);
        assertEquals("LongMainActivity", device.activityName());
    }

    /** Rows of the goods list on the page shown. */
    protected int rows() {
        RecyclerView list = ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The goods names of the goods list on the page shown, in order. */
    protected List<String> goods() {
        RecyclerView list = ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
        List<String> names = new ArrayList<>();
        for (GoodInfo good : ((LongGoodAdapter) list.getAdapter()).getmResultEntityList()) {
            names.add(good.getGoodsName());
        }
        return names;
    }

    /** Touches that letter on the address picker's side bar. */
    protected void jumpTo(char letter) {
        device.touch("sort_sidebar", 0.5f, (LETTERS.indexOf(letter) + 0.5f) / LETTERS.length());
    }

    /** In the open address picker: the letter, the province, the city, the county (or null), OK. */
    protected void pick(char letter, String province, String city, String county) {
        jumpTo(letter);
        device.tapText(province);
        device.tapText(city);
        if (county != null) {
            device.tapText(county);
        }
        device.tap("btn_ok");
    }

    /** The item drawn as chosen (red) in that grid, or null. */
    protected String chosen(String gridId) {
        ViewGroup grid = (ViewGroup) device.find(gridId);
        int red = device.app().getResources().getColor(R.color.red_color);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView item = (TextView) grid.getChildAt(i).findViewById(R.id.textView);
            if (((ColorDrawable) item.getBackground()).getColor() == red) {
                return item.getText().toString();
            }
        }
        return null;
    }
}
