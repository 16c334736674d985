/*
 * Tests of each settings job, starting from the screen where the user opens it: the short-haul
 * settings screen and its header, the about page and its rows, sharing, the agreement, feedback,
 * the version check, logout, and two screens opened directly by intent. Each test starts with a
 * seed account, navigates by view id names through the device helper, and checks activity names,
 * text, toasts and the last recorded request.
 */
package com.belnotec.truck.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.AppTest;
import com.belnotec.truck.R;
import com.belnotec.truck.ui.activity.CallUsActivity;
import com.belnotec.truck.ui.activity.WithdrawalsActivity;

import org.junit.Test;


import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per settings job, each from where the user starts it. */
public class SettingsTest extends AppTest {

    @Test
    public void theShortHaulHomeOpensSettingsWhoseBackButtonReturns() {
        start("seed-token-short", 1001);
        device.tap("rl_settings");
        assertEquals("SetActivity", device.activityName());
        // The back button returns to the short-haul home, MainActivity.
        device.tap("ibtn_back");
        assertEquals("MainActivity", device.activityName());
    }

    @Test
    public void theProfileHeaderShowsNameAndPlateAndThePortraitPlaceholder() {
        start("seed-token-short", 1001);
        device.tap("rl_settings");
        assertEquals("张师傅|京A12345", device.text("nickname"));
        ImageView portrait = (ImageView) device.find("head_portrait");
        // Checked by the resource the drawable was created from, which is the default header
        // image.
        assertEquals(R.mipmap.ic_header_default, shadowOf(portrait.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheVersionAndTheOtherRowsCallOrAreNotOpen() throws PackageManager.NameNotFoundException {
        start("seed-token-short", 1001);
        device.tap("rl_settings");
        // toastAfter taps the view and returns the toast it produced; both rows are not open yet.
        assertEquals("该功能暂未开通！", toastAfter("account_balance"));
        assertEquals("该功能暂未开通！", toastAfter("service_specification"));
        device.tap("call");
        assertEquals(Intent.ACTION_DIAL, lastRequest().getAction());
        assertEquals("tel:4000000000", lastRequest().getDataString());
        device.tap("about_us");
        // The expected label uses the versionName the installed package declares, so the check
        // follows the build's version.
        String versionName = device.app().getPackageManager().getPackageInfo(device.app().getPackageName(), 0).versionName;
        assertEquals("物流帮帮 V" + versionName, device.text("txt_ap_info"));
    }

    @Test
    public void systemSettingsSharesTheAppAndShowsTheAgreement() {
        openSystemSettings();
        device.tap("txt_share");
        // Sharing is a plain-text SEND intent whose text includes the download address.
        Intent share = lastRequest();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("下载地址"));
        device.tap("txt_use_agreement");
        assertEquals("UseAgreementActivity", device.activityName());
        assertTrue(device.text("tv_agreement").startsWith("物流帮帮运营协议"));
    }

    @Test
    public void feedbackAsksForTextThenIsStoredAndTheScreenCloses() {
        openSystemSettings();
        device.tap("txt_feedback");
        // Empty input shows a prompt and keeps the screen open; real text is stored and closes
        // back to SystemSettingActivity.
        assertEquals("请输入BUG或建议！", toastAfter("btn_feedback_commit"));
        assertEquals("FeedBackActivity", device.activityName());
        device.type("editText_feedback_input", "定位不准");
        assertEquals("提交成功！", toastAfter("btn_feedback_commit"));
        assertEquals("SystemSettingActivity", device.activityName());
    }

    @Test
    public void versionCheckWithNothingNewerSaysItIsTheLatest() {
        openSystemSettings();
        assertEquals("已经是最新版本了！", toastAfter("txt_check_version"));
    }

    @Test
    public void logoutClearsTheLoginAndANewStartOpensLogin() {
        openSystemSettings();
        // Logging in set the push alias to the user id; logout clears it and the token to empty
        // strings.
        assertEquals("1001", JPushInterface.getAlias());
        device.tap("txt_logout");
        device.tapText("是");
        assertEquals("LoginActivity", device.activityName());
        // Login is the only activity left, so back leaves the app for the launcher, which the
        // device names home.
        assertEquals(1, device.activities().size());
        assertEquals("", AppContext.getContext().getUserToken());
        assertEquals("", JPushInterface.getAlias());
        device.back();
        assertEquals("home", device.activityName());
        // A new start with no stored token opens login.
        start();
        assertEquals("LoginActivity", device.activityName());
    }

    @Test
    public void callUsDialsItsLabelsNumberAndWithdrawalsShowsItsTitle() {
        start("seed-token-short", 1001);
        open(CallUsActivity.class);
        device.tap("callUs");
        assertEquals("tel:4000000000", lastRequest().getDataString());
        open(WithdrawalsActivity.class);
        assertEquals("提现", ((AppCompatActivity) device.activity()).getSupportActionBar().getTitle());
    }

    private void openSystemSettings() {
        start("seed-token-short", 1001);
        device.tap("rl_settings");
        device.tap("help");
        assertEquals("SystemSettingActivity", device.activityName());
    }

    /** Opens a screen by an intent, as another app or a link would. */
    private void open(Class<?> screen) {
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        device.app().startActivity(new Intent(device.app(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.settle();
        assertEquals(screen.getSimpleName(), device.activityName());
    }
}
