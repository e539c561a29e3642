/*
 * Samples the device-wide received-byte counter once a second on a daemon Timer thread and turns
 * the difference into a download rate. startShowNetSpeed sets the baseline and creates the timer,
 * so it must run before stopShowNetSpeed cancels that timer. Messages are sent from the timer
 * thread, and the Handler's looper decides which thread handles them.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 每秒统计一次本机的下载速度（KB/s），用 what=100 的消息发给传入的 Handler，obj 为速度。
 * 系统不支持流量统计（TrafficStats 返回 UNSUPPORTED）时不发消息。
 */
public class NetWorkListenerUtils {

    private static final long PERIOD = 1000;

    private Context context;
    private Handler mHandler;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private Timer timer;

    public NetWorkListenerUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    public void startShowNetSpeed() {
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        }, PERIOD, PERIOD);
    }

    public void stopShowNetSpeed() {
        timer.cancel();
    }

    private long getTotalRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // An UNSUPPORTED reading, now or on the last tick, only refreshes the baseline. A counter
        // that later becomes available then starts from a fresh sample instead of subtracting the
        // marker value.
        if (nowTotalRxBytes == TrafficStats.UNSUPPORTED || lastTotalRxBytes == TrafficStats.UNSUPPORTED) {
            lastTotalRxBytes = nowTotalRxBytes;
            lastTimeStamp = nowTimeStamp;
            return;
        }
        long time = nowTimeStamp - lastTimeStamp;
        // A zero or negative interval, for example after the wall clock moves back, skips the tick
        // and keeps the old baseline.
        if (time <= 0) {
            return;
        }
        // 字节/毫秒 换算成 KB/s
        double speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000.0 / time / 1024.0;
        lastTotalRxBytes = nowTotalRxBytes;
        lastTimeStamp = nowTimeStamp;

        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        // Rounds to two decimals. 512000 bytes in 1000 ms gives 500.0 KB/s; 1000 bytes in 1000 ms
        // gives 0.9765625, which is sent as the Double 0.98.
        msg.obj = Math.round(speed * 100) / 100.0;
        mHandler.sendMessage(msg);
    }
}
