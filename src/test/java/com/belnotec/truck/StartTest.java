/*
 * Checks where the splash leads: to login with nothing saved, or to LongMainActivity once a
 * login's token and ids are saved beforehand.
 */
package com.belnotec.truck;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void withNoSavedTokenTheSplashOpensLogin() {
        start();
        assertEquals("LoginActivity", device.activityName());
    }

    @Test
    public void withASavedTokenTheSplashOpensTheAccountsHome() {
        start("seed-token-long", 1002);
        assertEquals("LongMainActivity", device.activityName());
    }
}
