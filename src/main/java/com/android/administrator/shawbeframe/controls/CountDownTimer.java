/*
 * Runs a countdown on the thread whose Looper was current when the object was built, because the
 * Handler field is created without a Looper argument; that thread must therefore have a Looper.
 * start fixes an absolute stop time and queues a message. Each handled message measures the time
 * left, then does one of three things: it calls onTick and reschedules, it waits out a last
 * partial interval, or it calls onFinish. start and the handler lock the same object, so a tick
 * and start do not run at the same time.
 */
package com.android.administrator.shawbeframe.controls;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {

    private final long millisInFuture;

    private final long countDownInterval;

    private long stopTimeInFuture;

    private boolean cancelled = false;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Drops the queued tick and sets cancelled, so a tick already running does not queue another.
     * The stop time is not kept: start recomputes it from the full millisInFuture.
     */
    public final void pause() {
        handler.removeMessages(MSG);
        cancelled = true;
    }

    public final void finish() {
        handler.removeMessages(MSG);
        onFinish();
    }

    public synchronized final CountDownTimer start() {
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        cancelled = false;
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private static final int MSG = 1;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // Less than one interval remains, so no onTick is sent; the next message lands
                    // at the stop time and reaches onFinish.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // Example: with interval 1000 and an onTick that takes 2300 ms, delay is
                    // -1300; the loop below turns that into -300 and then 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // Skip intervals already missed while onTick ran
                    while (delay < 0) delay += countDownInterval;

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
