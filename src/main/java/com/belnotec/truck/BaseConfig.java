package com.belnotec.truck;

public interface BaseConfig {
    /*network setting*/
    String API_BASE_URL = "http://203.0.113.10:8080/";

    /*crash setting*/
    String APP_CRASH_LOG_DIR = "/sdcard/bangbang/truck/crash/";

    /** sp data will store at SHARE_PREFS */
    String SHARE_PREFS = "share_prefs";
}
