/*
 * Timer bound to a measurement host. During construction it builds its frame callback, a clock
 * whose owner is this timer, and a typed cache whose source is this timer. initHandler must run
 * before the handler field is used: it resolves the table policy first, then creates one
 * main-looper handler and reuses it on later calls.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class MainLooperTimer extends TimerBase {

    public final FrameCallback frameTimer;
    public boolean started;
    public MainHandler handler;
    public final Clock clock;
    public final ConcurrentTypedCache dispatcher;

    public MainLooperTimer(MeasurementHost host) {
        super(host);
        this.started = true;
        this.frameTimer = new FrameCallback(((MainLooperTimer)this), ((byte)27));
        Clock timer = new Clock();
        timer.owner = ((MainLooperTimer)this);
        MeasurementHost service = (MeasurementHost)this.service;
        timer.timerTask = new ClockTask(timer, service, ((byte)0));
        // getClass serves as a null check: the constructor throws NullPointerException if the host
        // has no time source.
        service.timeSource.getClass();
        // Both start and last time take the same elapsedRealtime reading, so the measured span
        // begins at zero.
        timer.startTime = timer.lastTime = SystemClock.elapsedRealtime();
        this.clock = timer;
        ConcurrentTypedCache cache = new ConcurrentTypedCache();
        cache.source = ((MainLooperTimer)this);
        this.dispatcher = cache;
    }

    public final void initHandler() {
        this.resolveTablePolicy();
        if(this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper(), ((byte)3));
        }
    }

    @Override
    public final boolean isFloating() {
        return false;
    }
}
