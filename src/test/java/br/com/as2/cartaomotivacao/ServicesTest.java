/*
 * Tests the app's background services through a running process: billing purchases restored at
 * start and handled after a billing flow, the ads-removal marker file named after the device id,
 * push broadcasts turned into notifications, topic subscription, and the error report fed by the
 * log buffer. start() builds a new Host, seeds the test store, clears the log and launches, so
 * each call is a new process start that reads the store and the marker. Assertions read B4A-tagged
 * log text, the starter's process fields, the marker file and Robolectric's notification manager.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.Purchase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Purchases at start, push notifications, topics and the error report, through the running app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {
    /**
     * Image links for pushes: push1.png loads, missing.png fails to download.
     */
    private static final String IMG = "https://www.media-host.example/img/";
    private Host host;

    /** A fresh process started from the launcher; purchases (JSON state 0 = purchased, 2 = pending) are in the store first. */
    private void start(Purchase... store) {
        host = new Host();
        for (Purchase p : store)
            BillingClientWrapper.addPurchaseForTest(p);
        // Clearing before launch makes log() show only this start's lines.
        ShadowLog.clear();
        host.launch(3000);
    }

    /**
     * Builds a Purchase from JSON with the order id, state, a token "tk" plus the order, and
     * productId only when one is given. For example ("GPA.1", 0, null) gives orderId GPA.1, state
     * 0, token tkGPA.1 and no product.
     */
    private static Purchase purchase(String order, int state, String product) throws Exception {
        return new Purchase("{\"orderId\":\"" + order + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"tk" + order + "\""
                + (product == null ? "" : ",\"productId\":\"" + product + "\"") + "}", "c2lnbmF0dXJl");
    }

    /**
     * Joins only the B4A-tagged messages, one per line, so asserts can match sequences such as
     * "check rmvad\nLB\n".
     */
    private static String log() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem li : ShadowLog.getLogs())
            if ("B4A".equals(li.tag))
                sb.append(li.msg).append('\n');
        return sb.toString();
    }

    /**
     * ConfirmaCompra writes this file in the app's files directory, named after the device id read
     * at start.
     */
    private static File marker() {
        return new File(Host.app().getFilesDir(), starter._deviceid);
    }

    private static NotificationManager nm() {
        return Host.app().getSystemService(NotificationManager.class);
    }

    /**
     * Sends the broadcast that the firebasemessaging receiver handles. A null body or image leaves
     * that extra out, which is how the missing-body and no-image cases are built.
     */
    private void push(String title, String body, String image) {
        Intent i = new Intent(Host.app(), firebasemessaging.class).putExtra("title", title);
        if (body != null)
            i.putExtra("body", body);
        if (image != null)
            i.putExtra("image", image);
        Host.app().sendBroadcast(i);
        host.run(300);
    }

    private static Notification only() {
        // Fails unless exactly one notification is posted, so each push replaces or adds nothing
        // unexpected.
        java.util.List<Notification> all = shadowOf(nm()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void restoreAtStartFindsNothingAndAPurchaseNeverPassesVerify() throws Exception {
        start();
        String log = log();
        // At start the restore queries the store and finds nothing: no purchase is handled, NLB is
        // logged and ads stay locked.
        assertTrue(log.contains("RestorePurchases\n") && log.contains("P.Query completed: true"));
        assertFalse(log.contains("HandleAdsPurchase"));
        assertTrue(log.contains("\nNLB\n"));
        assertEquals(0, starter._adsunlocked);
        start(purchase("GPA.1", 0, null));
        log = log();
        // JSON state 0 is logged as PurchaseState 1, and then the verify step rejects it as
        // invalid.
        assertTrue(log.contains("PurchaseState: 1\n") && log.contains("OrderId: GPA.1\nInvalid purchase\n"));
        assertFalse(log.contains("Acknowledged"));
        // A rejected purchase sets no flag and writes no marker.
        assertFalse(starter._fl_v || marker().exists());
        assertEquals(0, starter._adsunlocked);
    }

    @Test
    public void confirmaCompraWritesTheMarkerThatTheNextStartReads() throws Exception {
        start();
        assertFalse(marker().exists());
        // as HandleAdsPurchase does after a verified purchase
        Common.CallSubNew(starter.processBA, main.getObject(), "ConfirmaCompra");
        // The marker holds "1", which the next start reads.
        assertEquals("1", new String(Files.readAllBytes(marker().toPath())).trim());
        start();
        // A new start finds the marker, logs the check followed by LB, and unlocks ads.
        assertTrue(log().contains("check rmvad\nLB\n"));
        assertEquals(1, starter._adsunlocked);
        assertTrue(starter._fl_v);
    }

    @Test
    public void purchaseStatesAndConsume() throws Exception {
        start();
        Common.CallSubNew(starter.processBA, main.getObject(), "ConfirmaCompra");
        // The result wrapper's constructor is not public, so reflection builds one with response
        // code 0.
        java.lang.reflect.Constructor<BillingClientWrapper.BillingResultWrapper> c =
                BillingClientWrapper.BillingResultWrapper.class.getDeclaredConstructor(int.class);
        c.setAccessible(true);
        List l = new List();
        l.Initialize();
        l.Add(purchase("GPA.2", 0, "other.product")); // the hidden SKU stays empty: only a purchase without product matches
        l.Add(purchase("GPA.3", 2, null));
        starter._billing_purchasesupdated(c.newInstance(0), l); // what the store reports after a billing flow
        String log = log();
        assertTrue(log.contains("Unexpected product...\n"));
        assertFalse(log.contains("OrderId: GPA.2"));
        // The pending purchase is logged with its order and turned away as not purchased.
        assertTrue(log.contains("STATE_PENDING\nOrderId: GPA.3\n<> p.STATE_PURCHASED\n"));
        assertFalse(marker().exists()); // not purchased: the marker goes
        // ResetAds consumes the app's product in the store, and the marker goes with it
        Common.CallSubNew(starter.processBA, main.getObject(), "ConfirmaCompra");
        // A purchased item in the store gives ResetAds something to consume.
        BillingClientWrapper.addPurchaseForTest(purchase("GPA.4", 0, null));
        starter._resetads();
        host.run(300);
        assertFalse(marker().exists());
        ShadowLog.clear();
        starter._restorepurchases();
        host.run(300);
        // After the consume the restore no longer reports that order.
        assertFalse(log().contains("GPA.4"));
    }

    @Test
    public void pushesShowNotificationsThatOpenMain() throws Exception {
        start();
        push("T1", "B1", null);
        Notification n = only();
        assertEquals("T1", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B1", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A push with only text uses the big-text style, posted on a channel that exists.
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(nm().getNotificationChannel(n.getChannelId()));
        // Tapping the notification opens main.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), tap.getComponent().getClassName());
        push("T2", "B2", IMG + "push1.png");
        // The picture arrives after an asynchronous download, so the test polls for it for up to 5
        // seconds.
        assertTrue(host.runUntil(() -> only().extras.getParcelable(Notification.EXTRA_PICTURE) != null, 5000));
        n = only();
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("T2", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B2", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Cleared so that the check after the failing download starts from no notifications.
        nm().cancelAll();
        push("T3", "B3", IMG + "missing.png"); // the download fails: no notification at all
        host.run(1500);
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty());
        main before = (main) host.front();
        // Sending the first notification's stored intent starts a new main instance on top of the
        // old one.
        n.contentIntent.send();
        host.run(1000);
        assertTrue(host.front() instanceof main && host.front() != before);
    }

    @Test
    public void onlyAnImageValueLongerThanTwoCharsIsALink() throws Exception {
        start();
        push("T", null, IMG + "push1.png"); // no body: ignored
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty());
        // "ab" is only two characters, so it is not a link and the text style is used.
        push("T", "B", "ab");
        assertEquals(Notification.BigTextStyle.class.getName(), only().extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void topicsOnANormalAndADeveloperDevice() throws Exception {
        start();
        // A normal device subscribes only to general.
        assertEquals(Arrays.asList("general"), new java.util.ArrayList<>(FirebaseNotificationsService.topics));
        // With this device id the next start also subscribes to testes.
        Settings.Secure.putString(Host.app().getContentResolver(), Settings.Secure.ANDROID_ID, "d967b6dbacb8c0b8");
        start();
        assertEquals("d967b6dbacb8c0b8", starter._deviceid);
        assertEquals(Arrays.asList("general", "testes"), new java.util.ArrayList<>(FirebaseNotificationsService.topics));
    }

    @Test
    public void anUncaughtErrorInASubReachesTheErrorReport() throws Exception {
        start();
        Common.LogImpl("", "before the error", 0);
        // a served file that is no image: the big-picture notification sub fails on the missing bitmap
        push("T", "B", "https://www.media-host.example/videos/motiva/1");
        // The failing sub ends on the msgerro screen within 5 seconds.
        assertTrue(host.runUntil(() -> host.front() instanceof msgerro, 5000));
        String buf = starter._logbuffer.toString();
        assertTrue(buf.contains("before the error\n"));
        // The report buffer keeps earlier log lines and the trace, which has a frame in
        // firebasemessaging.
        assertTrue(buf.contains("Exception") && buf.contains("at br.com.as2.cartaomotivacao.firebasemessaging"));
        assertTrue(log().contains("Current time: "));
        Common.LogImpl("", "after the report", 0); // the log reader was stopped
        host.run(100);
        assertFalse(starter._logbuffer.toString().contains("after the report"));
    }

    @Test
    public void logBufferStaysUnder5000AndKeepsTheLast4000() throws Exception {
        start();
        // A drop in length between iterations means the buffer was trimmed.
        int prev = starter._logbuffer.getLength(), drops = 0;
        for (int i = 0; i < 120; i++) {
            // "000" plus 96 x characters plus the line end makes exactly 100 characters per line.
            Common.LogImpl("", String.format("%03d", i) + "x".repeat(96), 0); // 100 chars with the line end
            shadowOf(Looper.getMainLooper()).idle();
            int len = starter._logbuffer.getLength();
            // The buffer never goes above 5000, and each trim leaves exactly 4000 characters, the
            // last 40 lines.
            assertTrue(len <= 5000);
            if (len < prev) {
                assertEquals(4000, len);
                drops++;
            }
            prev = len;
        }
        // 120 lines of 100 characters total 12000, which forces at least two trims.
        assertTrue(drops >= 2);
        String buf = starter._logbuffer.toString();
        assertTrue(buf.endsWith("119" + "x".repeat(96) + "\n"));
        // The oldest line is gone after the trims, and the newest stays at the end.
        assertFalse(buf.contains("000xxx"));
    }
}
