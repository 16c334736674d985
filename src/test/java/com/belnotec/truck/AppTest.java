package com.belnotec.truck;

import android.content.Intent;

import com.belnotec.truck.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import host.Device;

/**
 * Runs the app as the start does: a fresh backend stand-in from the seed for each test, the app
 * pointed at it, the launcher screen started by the host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    protected Device device;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(new File("stubs/backend/seed.json"));
        System.setProperty("truck.api.base", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the app with nobody logged in and lets the splash finish. */
    protected Device start() {
        device = Device.launch();
        device.settle();
        return device;
    }

    /** Starts the app with what an earlier login of this seed account saved. */
    protected Device start(String token, int userId) {
        PreferenceUtils prefs = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveParam("user_token", token);
        prefs.saveParam("user_id", userId);
        prefs.saveParam("driver_id", userId);
        return start();
    }

    /** Logs in through the login screen. */
    protected Device login(String mobile, String password) {
        start();
        device.type("et_mobile", mobile);
        device.type("et_password", password);
        device.tap("btn_login");
        return device;
    }

    /** The toast a tap shows, or null when it shows none. */
    protected String toastAfter(String idName) {
        int before = device.toasts().size();
        device.tap(idName);
        List<String> toasts = device.toasts();
        return toasts.size() > before ? toasts.get(toasts.size() - 1) : null;
    }

    /** The last request that reached the host. */
    protected Intent lastRequest() {
        List<Intent> requests = device.requests();
        return requests.get(requests.size() - 1);
    }

    /** Restarts the backend from the seed with one piece of its text replaced. */
    protected void reseed(String find, String replace) throws IOException {
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        if (!seed.contains(find)) {
            throw new IllegalArgumentException("the seed holds no " + find);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.replace(find, replace).getBytes(StandardCharsets.UTF_8));
        backend.stop();
        backend = Backend.start(file);
        System.setProperty("truck.api.base", backend.baseUrl());
    }
}
