package com.belnotec.truck.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The order screens of the approved short-haul seed driver (userId 1001): orders 3002..3005 in
 * states 2..5 (goods 办公用品, 水果, 五金配件, 床垫), 3001/3007 grabbed (1), 3006 cancelled (0).
 */
public abstract class OrdersAppTest extends AppTest {

    protected static final String TOKEN = "seed-token-short";
    protected static final int USER_ID = 1001;

    @After
    public void putTheDeviceBack() {
        LocationClient.setDeviceFix(39.915119, 116.403963, "北京市东城区东长安街", "北京市", "北京市");
    }

    /** Starts logged in as the seed driver and opens 订单 from the home screen. */
    protected void openOrders() {
        start(TOKEN, USER_ID);
        device.tap("rl_order");
    }

    /** Opens the detail of the order shown with that goods name in the list on screen. */
    protected void openOrder(String goodsName) {
        device.tapText(goodsName);
    }

    /** Every row of the list on screen as "goods status", bound the way the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected List<String> rows() {
        RecyclerView list = ((PullLoadMoreRecyclerView) device.find("pullLoadMoreRecyclerView")).getRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.goods) + " " + text(holder.itemView, R.id.tv_work_status));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the view with that id name is visible on the screen in front. */
    protected boolean shown(String idName) {
        try {
            device.find(idName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The action buttons of the order detail that are visible, in layout order. */
    protected String buttons() {
        StringBuilder sb = new StringBuilder();
        for (String id : new String[]{"btn_cancel", "btn_confirm", "btn_send", "btn_wait_check", "btn_confirm_paid", "btn_delete"}) {
            if (shown(id)) {
                sb.append(sb.length() == 0 ? "" : " ").append(id);
            }
        }
        return sb.toString();
    }

    /** The numbers of the dial requests that reached the host, oldest first. */
    protected List<String> dials() {
        List<String> numbers = new ArrayList<String>();
        for (Intent request : device.requests()) {
            if (Intent.ACTION_DIAL.equals(request.getAction())) {
                numbers.add(request.getData().toString());
            }
        }
        return numbers;
    }

    /** The same driver acting on the backend from another phone; returns the reply. */
    protected String otherPhone(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + pathAndQuery).openConnection();
        try {
            return new String(readAll(connection), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
