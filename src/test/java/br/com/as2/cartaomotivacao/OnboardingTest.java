/*
 * Exercises the onboarding pager and the notification permission request, each test starting from
 * a fresh Host launch. start() launches for 3000 ms and returns main's Page_Abertura instance;
 * shown(), stored() and the view helpers read its visibility, the show_onboard key and widget
 * text. press() searches the front window for a visible TextView with an exact text, so only
 * buttons on screen can be pressed. Host.grantPermissions decides how permission requests end.
 * show_onboard stays unset until the onboarding closes, then becomes TRUE and later launches skip
 * the page.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The onboarding page (Page_Abertura) and the notification permission. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Used to check the real grant state after the page's requests.
     */
    static final String PERM = android.Manifest.permission.POST_NOTIFICATIONS;
    /**
     * Set by start(); the helpers that click or read the front activity need start() first.
     */
    Host host;

    private pageabertura start() {
        host = new Host();
        host.launch(3000);
        return main._mainpage._aberturapage;
    }

    private static boolean shown(pageabertura pa) {
        // Counts as not shown both when the root wrapper holds no view and when the view is not
        // VISIBLE.
        return pa._root.getObjectOrNull() != null && ((View) pa._root.getObject()).getVisibility() == View.VISIBLE;
    }

    private static Object stored() {
        // Null until the onboarding closes, TRUE afterwards.
        return starter._keyvaluestore._get("show_onboard");
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private TextView find(View v, String text) {
        // Depth-first, first match in child order; isShown skips views on a hidden pager page, so
        // a button off screen is never found.
        if (v instanceof TextView && v.isShown() && text(v).equals(text))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Clicks the onboarding's own button with this text (Próximo / Começar / Fechar). */
    private void press(String text) {
        host.click(find(host.front().getWindow().getDecorView(), text));
    }

    private static AlertDialog dialog() {
        // Unlike a showing-only check, this returns the latest dialog even after dismissal,
        // letting a test compare instances to prove no new dialog appeared.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int color(Object view) {
        // Assumes a GradientDrawable background and reads its solid fill color.
        return ((GradientDrawable) ((View) view).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void firstRunShowsBothPagesStyled() {
        pageabertura pa = start();
        assertTrue(shown(pa));
        assertNull(stored());
        String screen = host.screen(pa);
        assertTrue(screen.contains("lbinfo11 TextView \"Inspire-se e renove suas forças a cada nova mensagem\""));
        assertTrue(screen.contains("lbinfo13 TextView \"Encontre aqui a motivação que vai fortalecer sua determinação e renovar sua esperança\""));
        assertTrue(((View) pa._pnlpage1.getObject()).getBackground() instanceof BitmapDrawable);
        assertNotNull(((ImageView) pa._ivpage1.getObject()).getDrawable());
        // btn3 lives on the second page, so it is not on the first screen.
        assertFalse(screen.contains("btn3"));
        TextView title = (TextView) pa._asslidingonboarding1.getTitleLabel().getObject();
        TextView sub = (TextView) pa._asslidingonboarding1.getSubtitleLabel().getObject();
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        // getTextSize is in pixels, so the expected size is dips times Common.Density within 0.5
        // px, e.g. density 2 gives 48 px.
        assertEquals(24 * Common.Density, title.getTextSize(), 0.5);
        assertEquals(Color.argb(220, 250, 250, 250), sub.getCurrentTextColor());
        assertEquals(21 * Common.Density, sub.getTextSize(), 0.5);
        assertEquals(1f, title.getShadowRadius(), 0);
        assertEquals(Color.BLACK, sub.getShadowColor());
        assertEquals(2, pa._asslidingonboarding1.getPager().getPageCount());

        // Próximo moves to page index 1, which holds lbinfo33, btn3 and the Começar button.
        press("Próximo");
        assertEquals(1, pa._asslidingonboarding1.getCurrentPage());
        screen = host.screen(pa);
        assertFalse(screen.contains("lbinfo11"));
        assertTrue(screen.contains("lbinfo33 TextView \"O que eu perdi?\\n\\nFique por dentro de todas as novidades"));
        assertTrue(screen.contains("btn3 Button \"" + Common.Chr(61683) + "  ATIVAR AGORA\""));
        assertNotNull(((ImageView) pa._ivpage3.getObject()).getDrawable());
        assertNotNull(find(host.front().getWindow().getDecorView(), "Começar"));
    }

    @Test
    public void backWalksThePagesThenClosesForGood() {
        pageabertura pa = start();
        // The first back moves to the second page instead of closing, so the page stays and
        // nothing is stored.
        host.back();
        assertTrue(shown(pa));
        assertEquals(1, pa._asslidingonboarding1.getCurrentPage());
        assertNull(stored());
        // The second back closes the onboarding, stores TRUE and resets the pager to page 0,
        // leaving Page_Main in the same activity.
        host.back();
        assertFalse(shown(pa));
        assertEquals(Boolean.TRUE, stored());
        assertEquals(0, pa._asslidingonboarding1.getCurrentPage());
        assertTrue(host.screen(main._mainpage._mainpage).contains("lbmsg1"));
        assertFalse(host.front().isFinishing());

        pa = start(); // a new process: the stored key keeps Page_Main
        assertFalse(shown(pa));
        // Only Page_Main is on the stack.
        assertEquals(1, b4xpages._getpagesmanager(main.processBA)._stacksize);
        assertTrue(host.screen(main._mainpage._mainpage).contains("lbmsg1"));
    }

    @Test
    public void btn3AsksForThePermission() {
        pageabertura pa = start();
        press("Próximo");
        View btn3 = (View) pa._btn3.getObject();
        // The request is denied: a request is made, the denial toast shows and the label keeps its
        // inactive text.
        host.grantPermissions = false;
        host.click(btn3);
        assertNotNull(shadowOf(host.front()).getLastRequestedPermission());
        assertEquals("Permissão NEGADA", ShadowToast.getTextOfLatestToast());
        assertTrue(text(btn3).endsWith("ATIVAR AGORA"));

        // Once granted, the label and gray fill change while the page stays open and show_onboard
        // stays unset.
        host.grantPermissions = true;
        host.click(btn3);
        assertEquals("Permissão ativada!", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.PERMISSION_GRANTED, Host.app().checkSelfPermission(PERM));
        assertEquals(Common.Chr(61796) + "  NOTIFICAÇÕES ATIVADAS", text(btn3));
        assertEquals(Color.GRAY, color(btn3));
        assertTrue(shown(pa));
        assertNull(stored());

        pa = start(); // on appear the button shows the granted state
        assertTrue(text(pa._btn3.getObject()).endsWith("NOTIFICAÇÕES ATIVADAS"));
        assertEquals(Color.GRAY, color(pa._btn3.getObject()));
    }

    @Test
    public void startWithoutPermissionAsksSairOrAtivar() {
        pageabertura pa = start();
        press("Próximo");
        host.grantPermissions = false;
        // Começar without the permission asks before leaving.
        press("Começar");
        assertEquals("Notificações", shadowOf(dialog()).getTitle());
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Deseja sair sem ativar as notificações?"));
        host.click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE)); // Ativar: job 3, stays
        assertEquals("Permissão NEGADA", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(pa));
        assertNull(stored());

        // Sair closes the page, stores TRUE and resets the pager to page 0.
        press("Começar");
        host.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE)); // Sair
        assertFalse(shown(pa));
        assertEquals(Boolean.TRUE, stored());
        assertEquals(0, pa._asslidingonboarding1.getCurrentPage());
        assertTrue(host.screen(main._mainpage._mainpage).contains("lbmsg1"));
    }

    /** The close button over the pager: without the permission it asks (Ativar asks for it); with it, it leaves. */
    @Test
    public void closeButtonAsksWithoutPermissionAndLeavesWithIt() {
        pageabertura pa = start();
        // Child 1 of the root, drawn over the pager.
        View close = ((ViewGroup) pa._root.getObject()).getChildAt(1);
        assertEquals("Fechar", text(close));
        host.click(close);
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Deseja sair sem ativar as notificações?"));
        host.click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE)); // Ativar
        // grantPermissions is left unchanged here, and the request ends granted.
        assertEquals("Permissão ativada!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(pa));
        assertNull(stored());

        // Now that the permission is held, close leaves without a new dialog, so the latest dialog
        // is still the earlier one.
        AlertDialog before = dialog();
        host.click(close);
        assertSame(before, dialog());
        assertFalse(shown(pa));
        assertEquals(Boolean.TRUE, stored());
    }

    @Test
    public void oldSdkOrTargetCountsAsGranted() {
        pageabertura pa = start();
        press("Próximo");
        View btn3 = (View) pa._btn3.getObject();
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 (API 32) is below the level where POST_NOTIFICATIONS is a runtime permission;
        // finally restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            host.click(btn3);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Permissão ativada!", ShadowToast.getTextOfLatestToast());
        assertTrue(text(btn3).endsWith("NOTIFICAÇÕES ATIVADAS"));
        // Clears toasts so the next check cannot pass on the previous toast.
        ShadowToast.reset();
        // A target below API 33 also counts as granted; finally restores the target.
        Host.app().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.S_V2;
        try {
            host.click(btn3);
        } finally {
            Host.app().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        }
        assertEquals("Permissão ativada!", ShadowToast.getTextOfLatestToast());
        // Neither click requested the permission and the system still reports it as not granted,
        // so the granted state came from the SDK and target checks alone.
        assertNull(shadowOf(host.front()).getLastRequestedPermission());
        assertNotEquals(PackageManager.PERMISSION_GRANTED, Host.app().checkSelfPermission(PERM));
    }
}
