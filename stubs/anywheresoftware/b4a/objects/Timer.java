// Stand-in for the B4A runtime's Timer: raises <EventName>_tick every Interval ms on the main Looper while enabled;
// the sender is the Timer itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String EventName, long Interval) {
        setEnabled(false);
        this.ba = ba;
        event = EventName.toLowerCase(BA.cul) + "_tick";
        interval = Interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean Enabled) {
        if (Enabled == enabled)
            return;
        enabled = Enabled;
        if (Enabled)
            BA.handler.postDelayed(tick, interval);
        else
            BA.handler.removeCallbacks(tick);
    }
}
