/*
 * Launches the app, prints the screen text and saves a screenshot at three points: the first start
 * with its onboarding, early in the second start while the featured message types itself, and
 * after it settles. The run time comes from the start.ms system property and defaults to 5000 ms.
 * The test ends by checking that the message label has text.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app as Android does, runs it, prints the screen and writes a
 * screenshot; a first start shows the onboarding, which the user closes with back, then the app is started again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static void show(Host host, String title, String png) throws Exception {
        // Describes the main page, the abertura page and the B4XMainPage in that order.
        String screen = host.screen(main._mainpage._mainpage, main._mainpage._aberturapage, main._mainpage);
        System.out.println("=== " + title + " ===\n" + screen + "screenshot: " + host.screenshot(png).getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        long ms = Long.getLong("start.ms", 5000);
        Host host = new Host();
        host.launch(ms);
        show(host, "first start", "start-first");
        // Back until only the main page is left, which closes the onboarding.
        while (b4xpages._getpagesmanager(main.processBA)._stacksize > 1)
            host.back();
        // 1800 ms falls while the message is still being typed.
        host.relaunch(1800);
        show(host, "second start, typing", "start-typing");
        host.run(ms);
        show(host, "second start", "start");
        assertTrue(main._mainpage._mainpage._lbmsg1.getText().length() > 0);
    }
}
