/*
 * Each test drives the account screens by typing and tapping through the device, then checks the
 * screen shown, the toasts and what the seeded backend received. The tests share no state, since
 * each one starts a fresh backend.
 */
package com.belnotec.truck.account;

import android.content.Intent;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.ui.activity.RegisterCheckCodeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** One test per account job, each run as a user works the app. */
public class AccountJobsTest extends AccountTest {

    @Test
    public void loginChecksTheInputThenTheBackendAndOpensTheAccountsHome() {
        // The four failing taps hit the checks in order: empty mobile, empty password, a ten-digit
        // mobile, then a wrong password that only the backend can reject.
        start();
        device.tap("btn_login");
        assertEquals("请输入手机号码", device.lastToast());
        device.type("et_mobile", "13800000001");
        device.tap("btn_login");
        assertEquals("请输入密码", device.lastToast());
        device.type("et_mobile", "1380000000");
        device.type("et_password", "123456");
        device.tap("btn_login");
        assertEquals("请输入正确的手机号码", device.lastToast());
        device.type("et_mobile", "13800000001");
        device.type("et_password", "654321");
        device.tap("btn_login");
        assertEquals("用户名或密码错误", device.lastToast());
        // Each rejected tap shows exactly one toast.
        assertEquals(4, device.toasts().size());

        device.type("et_password", "123456");
        device.tap("btn_login");
        assertEquals("MainActivity", device.activityName());
        // The token the backend issued for this account is what the app now holds.
        assertEquals("seed-token-short", AppContext.getContext().getUserToken());
        // The login query the backend recorded must not contain the word password anywhere.
        assertFalse(backend.lastQuery("login_for_driver_v3").contains("password"));
    }

    @Test
    public void registrationInThreeStepsEndsUnderReview() throws Exception {
        start();
        device.tap("tv_register");
        device.type("et_mobile", "13900000009");
        device.tap("btn_get_code");
        assertEquals("获取验证码成功", device.lastToast());
        // The code is read back from the backend for the number just used.
        device.type("et_code", backend.smsCode("13900000009"));
        device.type("et_pwd", "654321");
        device.type("et_re_pwd", "654321");
        device.tap("cb_agreement");
        device.tap("btn_next");
        assertEquals("RegisterDetail2Activity", device.activityName());
        assertFalse(backend.lastQuery("register_v3").contains("password"));

        // Step two fills in the driver details, and step three takes the photos.
        fillShortHaulDriver();
        device.tap("btn_next");
        assertEquals("RegisterUploadImageActivity", device.activityName());

        takeAllPictures();
        device.tap("btn_next");
        assertEquals("RegisterSuccessActivity", device.activityName());

        // Confirming success returns to login with the registered mobile already filled in.
        device.tap("tv_ok");
        assertEquals("13900000009", device.text("et_mobile"));
        device.type("et_password", "654321");
        device.tap("btn_login");
        // An account still under review is refused with a toast and stays on the login screen.
        assertEquals("LoginActivity", device.activityName());
        assertEquals("你的资料正在审核中,审核通过后我们会即时通知你。", device.lastToast());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() {
        start();
        device.tap("tv_forget_password");
        device.type("et_mobile", "13800000001");
        device.tap("btn_get_code");
        device.type("et_code", backend.smsCode("13800000001"));
        device.type("et_password", "111222");
        device.tap("btn_next");
        // A successful reset shows a toast and returns to login.
        assertEquals("密码重置成功。", device.lastToast());
        assertEquals("LoginActivity", device.activityName());
        // As with login, the reset query must not contain the word password.
        assertFalse(backend.lastQuery("reset_password_v3").contains("password"));

        device.type("et_mobile", "13800000001");
        device.type("et_password", "123456");
        device.tap("btn_login");
        // The old password is refused after the reset.
        assertEquals("用户名或密码错误", device.lastToast());
        device.type("et_password", "111222");
        device.tap("btn_login");
        assertEquals("MainActivity", device.activityName());
    }

    @Test
    public void registerCheckCodeRequestsACodeAndChecksTheAgreement() {
        start();
        // This screen is opened directly by Intent rather than from login.
        device.activity().startActivity(new Intent(device.activity(), RegisterCheckCodeActivity.class));
        device.settle();
        assertEquals("RegisterCheckCodeActivity", device.activityName());
        device.type("et_mobile", "13800000002");
        device.tap("btn_get_code");
        assertEquals("获取验证码成功", device.lastToast());
        // Requesting a code disables its button.
        assertFalse(device.find("btn_get_code").isEnabled());
        device.tap("btn_next");
        assertEquals("请同意物流帮帮运营协议。", device.lastToast());
        device.tap("cb_agreement");
        device.tap("btn_next");
        // With the agreement ticked and no code typed, next adds no third toast and stays on this
        // screen.
        assertEquals(2, device.toasts().size());
        assertEquals("RegisterCheckCodeActivity", device.activityName());
    }
}
