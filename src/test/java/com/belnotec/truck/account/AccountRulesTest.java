/*
 * Account screen tests that drive the app through `device` from a chosen start state and check the
 * toasts, the screen reached and the intent extras each screen is handed. `start(token, userId)`
 * opens the app as a seeded account, while `start()` is used where the test begins at the login
 * screen. `backend` exposes state behind the app, such as the SMS code last issued for a number or
 * a user's status, so a test can read the right code or change an account between steps.
 * Registration steps 2 and 3 rely on the `AccountTest` helpers for the plate keyboard, the
 * short-haul form and picture picking.
 */
package com.belnotec.truck.account;

import com.belnotec.truck.model.bean.CarInfo;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error branches the account jobs rest on. */
public class AccountRulesTest extends AccountTest {

    @Test
    public void theSplashSendsAnUnknownTokenToLoginWithTheBackendsMessage() {
        // The splash screen sends a token the backend does not recognise back to login, and the
        // backend's own message is shown as the toast.
        start("no-such-token", 1001);
        assertEquals("登录已失效，请重新登录", device.lastToast());
        assertEquals("LoginActivity", device.activityName());
    }

    @Test
    public void theSplashSendsAnAccountUnderReviewToLogin() {
        // Account 1003 is under review, so the splash screen routes it to login; this test checks
        // only the screen reached, not any message.
        start("seed-token-review", 1003);
        assertEquals("LoginActivity", device.activityName());
    }

    @Test
    public void loginLeadsToRegistrationAndResetAndRoutesAnUnfinishedAccountToStep2() {
        start();
        device.tap("tv_register");
        assertEquals("RegisterDetailActivity", device.activityName());
        device.back();
        device.tap("tv_forget_password");
        assertEquals("ForgetPasswordActivity", device.activityName());
        device.back();

        // Account 1005 has not finished registration, so a correct login opens step 2 instead of a
        // home screen, carrying the phone and user id; the default of -1 makes a missing extra
        // fail the id check.
        device.type("et_mobile", "13800000005");
        device.type("et_password", "123456");
        device.tap("btn_login");
        assertEquals("RegisterDetail2Activity", device.activityName());
        assertEquals("13800000005", device.activity().getIntent().getStringExtra("phone"));
        assertEquals(1005, device.activity().getIntent().getIntExtra("userId", -1));
    }

    @Test
    public void registrationStep1ChecksNumberFieldsAgreementAndCode() {
        start();
        device.tap("tv_register");
        // The code button checks in order: an empty number, then a malformed number (the nine
        // digits below), then a number already registered. A registered number gets no SMS code,
        // which the null from `smsCode` shows.
        device.tap("btn_get_code");
        assertEquals("请输入手机号码", device.lastToast());
        device.type("et_mobile", "139000000");
        device.tap("btn_get_code");
        assertEquals("请输入正确的手机号码", device.lastToast());
        device.type("et_mobile", "13800000002");
        device.tap("btn_get_code");
        assertEquals("该用户名已被注册", device.lastToast());
        assertNull(backend.smsCode("13800000002"));

        // Each tap of next fixes only the rule that just failed, so the toasts come in the order
        // the checks run: all fields filled, passwords equal, agreement ticked, code correct.
        device.type("et_mobile", "13900000009");
        device.type("et_pwd", "654321");
        device.tap("btn_next");
        assertEquals("请把信息填写完整", device.lastToast());
        device.type("et_code", "000000");
        device.type("et_re_pwd", "654320");
        device.tap("btn_next");
        assertEquals("两次密码不一致", device.lastToast());
        device.type("et_re_pwd", "654321");
        device.tap("btn_next");
        assertEquals("请同意用户协议", device.lastToast());
        // Opening the agreement and coming back leaves the box ticked, which is what lets the next
        // tap reach the code check.
        device.tap("tv_xy");
        assertEquals("UseAgreementActivity", device.activityName());
        device.back();
        assertTrue(((android.widget.CheckBox) device.find("cb_agreement")).isChecked());
        // No code has been requested for this number yet, so any typed code is rejected.
        device.tap("btn_next");
        assertEquals("验证码不正确", device.lastToast());

        device.tap("btn_get_code");
        String code = backend.smsCode("13900000009");
        // Picks a code certain to differ from the real one, for example 111111 when the real code
        // is 000000 and 000000 otherwise.
        device.type("et_code", code.equals("000000") ? "111111" : "000000");
        device.tap("btn_next");
        assertEquals("验证码不正确", device.lastToast());
        // A requested code disables the button for a countdown; two long waits outlast it,
        // restoring the label and the enabled state.
        assertFalse(device.find("btn_get_code").isEnabled());
        device.waitLong();
        device.waitLong();
        assertEquals("获取验证码", device.text("btn_get_code"));
        assertTrue(device.find("btn_get_code").isEnabled());
        device.type("et_code", code);
        device.tap("btn_next");
        assertEquals("RegisterDetail2Activity", device.activityName());
        assertEquals("13900000009", device.activity().getIntent().getStringExtra("phone"));
    }

    @Test
    public void registrationStep2ChecksItsDataAndCodesTheCar() {
        // Account 1004 is new, so the splash screen goes straight to step 2 with its phone and id.
        start("seed-token-new", 1004);
        assertEquals("RegisterDetail2Activity", device.activityName());
        assertEquals("13800000004", device.activity().getIntent().getStringExtra("phone"));
        assertEquals(1004, device.activity().getIntent().getIntExtra("userId", -1));
        device.tap("btn_next");
        assertEquals("请把信息填写完整", device.lastToast());
        // The car type picker refuses to open until a driver kind is chosen.
        device.tap("tv_type");
        assertEquals("请选择司机类型！", device.lastToast());
        // With a province and one letter typed, the delete key removes only the letter, and
        // `tv_cancel` closes the keyboard.
        typePlate("京", "A");
        device.tap("img_del");
        assertEquals("京", device.text("tv_car_code"));
        device.tap("tv_cancel");

        fillShortHaulDriver();
        device.tap("btn_next");
        // Step 3 receives the car as a serialized extra: the plate joins the province and the six
        // keys, the short-haul choices give car type 19 and user type 2, and no length is set.
        CarInfo car = (CarInfo) device.activity().getIntent().getSerializableExtra("extra_car_info");
        assertEquals(1004, car.getUserId());
        assertEquals("京A12345", car.getNo());
        assertEquals(19, car.getCarType());
        assertEquals(2, car.getUsertype());
        assertNull(car.getCarLength());

        device.back();
        // Switching to long-haul clears the chosen car type back to its prompt, and long-haul also
        // demands a length before next succeeds.
        device.tap("tv_attr");
        device.tapText("长途司机");
        assertEquals("请选择车辆类型", device.text("tv_type"));
        device.tap("tv_type");
        device.tapText("厢式车");
        device.tap("btn_next");
        assertEquals("请选择车辆长度", device.lastToast());
        device.tap("tv_long");
        device.scroll("listView");
        device.tapText("9.6");
        device.tap("btn_next");
        // The long-haul choices give car type 1 and user type 6, and the length is kept as the
        // string "9.6".
        car = (CarInfo) device.activity().getIntent().getSerializableExtra("extra_car_info");
        assertEquals(1, car.getCarType());
        assertEquals(6, car.getUsertype());
        assertEquals("9.6", car.getCarLength());
    }

    @Test
    public void registrationStep3WantsEveryPictureAndStoresTheLongHaulDriver() throws Exception {
        start("seed-token-new", 1004);
        device.type("tv_real_name", "周师傅");
        device.tap("tv_attr");
        device.tapText("长途司机");
        typePlate("广", "B", "9", "8", "7", "6", "5");
        device.tap("tv_type");
        device.tapText("平板车");
        device.tap("tv_long");
        device.tapText("6.8");
        device.tap("btn_next");

        // Each picture view is paired with the toast next shows while that picture is the first
        // one still missing; the order matches the order of the checks.
        String[][] pictures = {
                {"iv_avatar", "请选择你的头像"}, {"iv_id_card", "请选择你的身份证照片"},
                {"iv_driving_license", "请选择你的驾驶证照片"}, {"iv_vehicle_license", "请选择你的行驶证照片"},
                {"iv_car_front", "请选择车辆前部照片"}, {"iv_car_side", "请选择车辆侧面照片"}};
        // a cancelled camera keeps no picture and asks for no crop
        device.tap("iv_avatar");
        device.tap("btn_upload_camera");
        device.back();
        // No request is left waiting for a result, so no crop was started.
        assertNull(device.pendingRequest());
        // Each pass shows the next missing picture's toast and then fills that picture from the
        // album, so all six are set when the loop ends.
        for (String[] picture : pictures) {
            device.tap("btn_next");
            assertEquals(picture[1], device.lastToast());
            takePicture(picture[0], "btn_upload_album", pictureFile(picture[0], "jpg"));
        }
        // An empty file taken as the side picture makes the upload fail with the network message;
        // a real PNG in its place then lets registration finish.
        takePicture("iv_car_side", "btn_upload_camera", folder.newFile("empty.jpg"));
        device.tap("btn_next");
        assertEquals("上传图片失败，请在网络良好的环境下重试。", device.lastToast());
        takePicture("iv_car_side", "btn_upload_camera", pictureFile("side", "png"));
        device.tap("btn_next");
        assertEquals("RegisterSuccessActivity", device.activityName());

        device.back();
        // Once the backend marks 1004 with status 2, logging in opens the long-haul home, which
        // shows the driver was stored as long-haul.
        backend.setUserStatus(1004, 2);
        device.type("et_mobile", "13800000004");
        device.type("et_password", "123456");
        device.tap("btn_login");
        assertEquals("LongMainActivity", device.activityName());
    }

    @Test
    public void passwordResetChecksNumberFieldsAndTheCode() {
        start();
        device.tap("tv_forget_password");
        // The same three number checks as registration run, except that here the failing case is a
        // number the backend does not know.
        device.tap("btn_get_code");
        assertEquals("请输入手机号码", device.lastToast());
        device.type("et_mobile", "23800000001");
        device.tap("btn_get_code");
        assertEquals("请输入正确的手机号码", device.lastToast());
        device.type("et_mobile", "13900000007");
        device.tap("btn_get_code");
        assertEquals("该用户不存在", device.lastToast());
        // a typed code with none requested yet
        device.type("et_mobile", "13800000002");
        device.type("et_code", "123456");
        device.type("et_password", "111222");
        device.tap("btn_next");
        assertEquals("验证码不正确", device.lastToast());
        // Both fields are cleared so the checks that follow see them empty.
        device.type("et_code", "");
        device.type("et_password", "");

        device.type("et_mobile", "13800000002");
        device.tap("btn_get_code");
        String code = backend.smsCode("13800000002");
        // With the code requested, the checks run in this order: code empty, then password empty,
        // and only then whether the code is correct; a wrong code keeps the reset screen open.
        device.tap("btn_next");
        assertEquals("请输短息验证码。", device.lastToast());
        device.type("et_code", code.equals("000000") ? "111111" : "000000");
        device.tap("btn_next");
        assertEquals("请输入密码。", device.lastToast());
        device.type("et_password", "111222");
        device.tap("btn_next");
        assertEquals("验证码不正确", device.lastToast());
        assertEquals("ForgetPasswordActivity", device.activityName());
        device.type("et_code", code);
        device.tap("btn_next");
        assertEquals("密码重置成功。", device.lastToast());
    }
}
