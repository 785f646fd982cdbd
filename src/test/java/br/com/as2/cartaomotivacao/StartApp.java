package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: launches the app as Android does, runs it, prints the screen, writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        long ms = Long.getLong("start.ms", 5000);
        host.launch(ms);
        Object[] modules = {main._mainpage._mainpage, main._mainpage._aberturapage, main._mainpage};
        System.out.println("=== visible screen ===\n" + host.screen(modules));
        System.out.println("screenshot: " + host.screenshot("start").getAbsolutePath());
        // A new user first sees the onboarding; back on its pages closes it, as a user would.
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        host.run(ms);
        String screen = host.screen(modules);
        System.out.println("=== visible screen after the onboarding ===\n" + screen);
        System.out.println("screenshot: " + host.screenshot("start-main").getAbsolutePath());
        assertTrue(screen.contains("lbmsg1"));
    }
}
