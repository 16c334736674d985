/*
 * Tests of the settings rules and error branches: the long-haul home with settings as its third
 * tab, the header falling back to the login name, feedback that is refused or cannot be sent, the
 * optional update offered at home and in settings, and a logout that asks first. Each test logs in
 * or starts with a seed account, acts through the device helper and checks activity names, view
 * text, toasts and recorded intents.
 */
package com.belnotec.truck.settings;

import android.content.Intent;
import android.view.View;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error branches the settings jobs rest on. */
public class SettingsRulesTest extends AppTest {

    /**
     * The update dialog's text, checked both at home and in settings.
     */
    private static final String NEW_VERSION = "有新版本，需要现在更新吗？";

    @Test
    public void aLongHaulDriverHasSettingsAsTheThirdTabWithoutBackButton() {
        start("seed-token-long", 1002);
        device.tap("tv_setting");
        assertEquals("LongMainActivity", device.activityName());
        assertEquals("李师傅|粤B67890", device.text("nickname"));
        // Read through findViewById, because device.find fails on a view that is not shown.
        assertEquals(View.GONE, device.activity().findViewById(R.id.ibtn_back).getVisibility());
    }

    @Test
    public void withoutNameOrPlateTheHeaderShowsTheLoginName() {
        // Sets account 1004 to status 2 before logging in by phone and password; with no name or
        // plate, the header shows the phone number used to log in.
        backend.setUserStatus(1004, 2);
        login("13800000004", "123456");
        device.tap("rl_settings");
        assertEquals("13800000004", device.text("nickname"));
    }

    @Test
    public void feedbackRefusedOrUnsentKeepsTheScreenOpen() {
        openFeedback();
        // Blank text gets past the screen's empty check and fails at submission, so the screen
        // stays open.
        device.type("editText_feedback_input", "   ");
        assertEquals("提交失败，请重试！", toastAfter("btn_feedback_commit"));
        assertEquals("FeedBackActivity", device.activityName());
        // Points the API base at port 1 on localhost, where nothing answers, so the next submit
        // ends in the network error.
        System.setProperty("truck.api.base", "http://127.0.0.1:1/");
        device.type("editText_feedback_input", "定位不准");
        assertEquals("网络异常，请稍后再试", toastAfter("btn_feedback_commit"));
        assertEquals("FeedBackActivity", device.activityName());
    }

    @Test
    public void anOptionalUpdateIsOfferedAtHomeAndInSettingsAndOpensTheDownload() {
        String url = backend.baseUrl() + "truck-2.0.0.apk";
        // Offers version 2.0.0 with a download url on the same backend.
        backend.setLatestVersion("2.0.0", 0, url);
        start("seed-token-short", 1001);
        assertEquals("MainActivity", device.activityName());
        assertEquals(NEW_VERSION, device.text("message"));
        // Declining closes the dialog and sends no request.
        device.tapText("否");
        assertNull(device.dialog());
        assertTrue(device.requests().isEmpty());
        device.tap("rl_settings");
        device.tap("help");
        device.tap("txt_check_version");
        assertEquals(NEW_VERSION, device.text("message"));
        // Accepting sends a VIEW intent for the download url.
        device.tapText("是");
        Intent view = lastRequest();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void logoutIsConfirmedFirst() {
        start("seed-token-long", 1002);
        device.tap("tv_setting");
        device.tap("help");
        device.tap("txt_logout");
        // Declining the logout keeps the user on the screen with the token still stored.
        device.tapText("否");
        assertEquals("SystemSettingActivity", device.activityName());
        assertEquals("seed-token-long", AppContext.getContext().getUserToken());
    }

    private void openFeedback() {
        start("seed-token-short", 1001);
        device.tap("rl_settings");
        device.tap("help");
        device.tap("txt_feedback");
        assertEquals("FeedBackActivity", device.activityName());
    }
}
