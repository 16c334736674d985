package com.belnotec.truck.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started when a phone call ends. There is nothing for it to send, so it stops at once.
 */
public class SendMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
