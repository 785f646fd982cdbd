// Stand-in for the B4A ExoPlayer library's SimpleExoPlayerWrapper, written from the video screen's calls: it
// fetches the media over HTTP (hosts mapped by httputils2service.mapUrl), raises <event>_ready or
// <event>_error(message), and plays a timeline only: the media is not decoded, every source lasts 5 seconds.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import anywheresoftware.b4a.BA;
import br.com.as2.cartaomotivacao.httputils2service;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SimpleExoPlayerWrapper {
    /**
     * SOURCE_DURATION makes every source last 5000 ms here, so a two-item list source reports
     * 10000; the library's player reports the real length of the decoded media.
     */
    private static final int TICK = 100, SOURCE_DURATION = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private BA ba;
    private String eventName;
    private int generation, duration, position;
    private boolean ready, playing;
    private long lastTick;

    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        eventName = EventName.toLowerCase(BA.cul);
    }

    public Object CreateUriSource(String Uri) { return Uri; }

    public Object CreateListSource(anywheresoftware.b4a.objects.collections.List Sources) {
        return new ArrayList<>(Sources.getObject());
    }

    // Loads the source (a URI, or a list of them played one after the other) on a background thread.
    public void Prepare(Object Source) {
        handler.removeCallbacks(tick);
        final int gen = ++generation;
        ready = false;
        position = duration = 0;
        final java.util.List<?> uris = Source instanceof java.util.List ? (java.util.List<?>) Source : java.util.List.of(Source);
        new Thread(() -> {
            String error = null;
            try {
                for (Object u : uris) fetch(String.valueOf(u));
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final String err = error;
            handler.post(() -> loaded(gen, uris.size() * SOURCE_DURATION, err));
        }).start();
    }

    /**
     * Downloads the whole file and discards the bytes, so ready means the file was fetched; the
     * library's player buffers and decodes the stream instead.
     */
    private static void fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(httputils2service.mapUrl(url)).openConnection();
        try {
            if (c.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) throw new Exception("HTTP " + c.getResponseCode() + ": " + url);
            byte[] buf = new byte[8192];
            try (InputStream in = c.getInputStream()) {
                while (in.read(buf) > 0) { }
            }
        } finally {
            c.disconnect();
        }
    }

    private void loaded(int gen, int length, String error) {
        if (gen != generation) return;
        if (error != null) {
            playing = false;
            ba.raiseEvent(this, eventName + "_error", error);
            return;
        }
        ready = true;
        duration = length;
        position = Math.min(position, duration);
        ba.raiseEvent(this, eventName + "_ready");
        if (playing) startTicking();
    }

    public void Play() {
        playing = true;
        if (ready) startTicking();
    }

    public void Pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public int getPosition() { return position; }

    public int getDuration() { return duration; }

    public void setPosition(int value) {
        position = Math.max(0, ready ? Math.min(value, duration) : value);
    }

    private void startTicking() {
        handler.removeCallbacks(tick);
        lastTick = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    // Advances the position while playing; at the end stops and raises <event>_complete.
    private void tick() {
        long now = SystemClock.uptimeMillis();
        position = (int) Math.min(duration, position + (now - lastTick));
        lastTick = now;
        if (position >= duration) {
            playing = false;
            ba.raiseEvent(this, eventName + "_complete");
        } else {
            handler.postDelayed(tick, TICK);
        }
    }
}
