/*
 * Tests the card screen cartao2 opened from the main page: image and text, the colour rule by
 * image number, each share button and closing. Each test gets a fresh process through Host,
 * launched for 3000 ms and backed out to the main page. Helpers click a card, wait 2500 ms for the
 * fade-ins and compare the shown bitmap with the app's asset. Started share intents are read from
 * host.outside, while toasts and dialogs come from the Robolectric shadows.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The card screen (cartao2) opened from Page_Main: show, share, close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest {
    /**
     * A flattened "package/class" component. sharesTheCardImageToEachTarget installs it as a share
     * and launcher target; whatsAppMissingAndTargetsThatCannotStart leaves it absent.
     */
    private static final String WA = "com.whatsapp/com.whatsapp.ContactPicker";
    private Host host;
    private pagemain page;

    @Before
    public void start() {
        host = new Host();
        host.launch(3000);
        for (int i = 0; i < 3 && b4xpages._getpagesmanager(main.processBA)._stacksize > 1; i++)
            host.back();
        page = main._mainpage._mainpage;
    }

    private static View v(AbsObjectWrapper<?> w) {
        return (View) w.getObject();
    }

    private static TextView tv(AbsObjectWrapper<?> w) {
        return (TextView) w.getObject();
    }

    private static TextView tv(View v) {
        return (TextView) v;
    }

    /**
     * The click already runs the looper for 300 ms, so cartao2 must be at the front right after
     * it.
     */
    private cartao2 open(View v) {
        host.click(v);
        assertTrue(host.front() instanceof cartao2);
        return (cartao2) host.front();
    }

    /** The card panel (tag = image number) of item i of clvCartoes. */
    private View card(int i) {
        return ((ViewGroup) page._clvcartoes._getpanel(i).getObject()).getChildAt(0);
    }

    /** Opens item i of clvCartoes; a tag given stands for the image number the shuffle gave that card. */
    private cartao2 openCard(int i, String tag) {
        // Setting the tag before the click makes the card open with that image number, so a test
        // can choose the colour rule or a missing image.
        if (tag != null)
            card(i).setTag(tag);
        cartao2 c = open(v(page._clvcartoes._getrawlistitem(i).Panel));
        // 2500 ms lets every button finish fading in.
        host.run(2500);
        return c;
    }

    private static Bitmap asset(String name) throws Exception {
        try (InputStream in = Host.app().getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Assumes the image view holds a BitmapDrawable and returns its bitmap.
     */
    private static Bitmap shown(cartao2 c) {
        return ((BitmapDrawable) ((ImageView) c._imgvmain.getObject()).getDrawable()).getBitmap();
    }

    private static File shared() {
        return new File(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
    }

    /**
     * Clears the recorded intents and toasts, clicks, and returns the first intent started outside
     * the app. It returns null when the button only showed a toast or a dialog.
     */
    private Intent press(AbsObjectWrapper<?> button) {
        host.outside.clear();
        ShadowToast.reset();
        host.click(v(button));
        return host.outside.isEmpty() ? null : host.outside.get(0);
    }

    /**
     * Checks the action, type, flattened component (or null), package and the stream URI the card
     * is shared through.
     */
    private static void assertShare(Intent i, String type, String component, String pkg) {
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(type, i.getType());
        assertEquals(component, i.getComponent() == null ? null : i.getComponent().flattenToString());
        assertEquals(pkg, i.getPackage());
        assertEquals("content://br.com.as2.cartaomotivacao.provider/shared/cartaomensagem.jpg",
                String.valueOf(i.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void showsTheFeaturedMessageAsACard() throws Exception {
        // The text, author and image number (the panel's tag) are read before opening, to compare
        // with the card.
        String text = page._fulltext, author = page._authortext, n = String.valueOf(page._pnlmsg1.getTag());
        cartao2 c = open(v(page._pnlmsg1));
        assertFalse(v(c._btnshare).isShown()); // the buttons fade in one by one
        host.run(2500);
        assertEquals(n + ".jpg", starter._cardimage);
        assertTrue(shown(c).sameAs(asset(n + ".jpg")));
        TextView msg = tv(c._lbtxtmensagem), aut = tv(c._lbautor);
        assertEquals(text, msg.getText().toString());
        // Expected size: funcoes scales the base of 20 sp by the text length, and applyDimension
        // turns that into pixels, within 0.01.
        float sp = funcoes._computeadjustedsize(c.activityBA, text.length(), 20);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, msg.getResources().getDisplayMetrics()), msg.getTextSize(), 0.01);
        assertTrue(msg.isShown() && msg.getHeight() >= msg.getLineCount() * msg.getLineHeight());
        assertEquals(Color.WHITE, msg.getCurrentTextColor()); // featured images are below 35
        assertEquals(Color.BLACK, msg.getShadowColor());
        assertEquals(author, aut.getText().toString());
        assertTrue(aut.isShown() && aut.getTop() >= msg.getBottom());
        assertEquals("Motivação", tv(c._lbtipo).getText().toString());
        // After the fade-ins every share button is visible and fully opaque.
        for (AbsObjectWrapper<?> b : new AbsObjectWrapper<?>[]{c._btnwhats, c._btninsta, c._btnface, c._btntwitter, c._btnshare})
            assertTrue(v(b).isShown() && v(b).getAlpha() == 1f);
        assertTrue(v(c._pbanner).isShown() && ((ViewGroup) c._pbanner.getObject()).indexOfChild(v(c._padcontainer)) >= 0);
    }

    @Test
    public void colourRuleAndFallbackImage() throws Exception {
        // Image 34, just below the threshold, gives white text with a black shadow for both
        // labels. Image 35 gives black text with a white shadow.
        cartao2 c = openCard(0, "34");
        String text = tv(((ViewGroup) card(0)).getChildAt(1)).getText().toString();
        assertEquals(text, tv(c._lbtxtmensagem).getText().toString());
        assertEquals(Color.WHITE, tv(c._lbtxtmensagem).getCurrentTextColor());
        assertEquals(Color.WHITE, tv(c._lbautor).getCurrentTextColor());
        assertEquals(Color.BLACK, tv(c._lbautor).getShadowColor());
        host.back();
        c = openCard(1, "35");
        assertTrue(shown(c).sameAs(asset("35.jpg")));
        assertEquals(Color.BLACK, tv(c._lbtxtmensagem).getCurrentTextColor());
        assertEquals(Color.WHITE, tv(c._lbtxtmensagem).getShadowColor());
        assertEquals(Color.BLACK, tv(c._lbautor).getCurrentTextColor());
        assertEquals(Color.WHITE, tv(c._lbautor).getShadowColor());
        host.back();
        ShadowToast.reset();
        // A missing image falls back to 0.jpg and shows a toast.
        c = openCard(2, "99"); // an image the app does not have
        assertTrue(shown(c).sameAs(asset("0.jpg")));
        assertEquals("Erro ao acessar imagem interna do cartão!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheCardImageToEachTarget() throws Exception {
        // Only the first target also takes the launcher intent.
        Host.install(WA, "image/*", true);
        Host.install("com.facebook.katana/com.facebook.Share", "image/*", false);
        Host.install("com.twitter.android/com.twitter.Composer", "image/*", false);
        cartao2 c = open(v(page._pnlmsg1));
        host.run(2500);
        assertShare(press(c._btnwhats), "image/jpg", WA, null);
        assertShare(press(c._btninsta), "image/*", null, "com.instagram.android");
        assertShare(press(c._btnface), "image/jpg", "com.facebook.katana/com.facebook.Share", null);
        assertShare(press(c._btntwitter), "image/*", "com.twitter.android/com.twitter.Composer", null);
        Intent i = press(c._btnshare);
        assertShare(i, "image/jpg", null, null);
        // the JPEG another app reads through the URI: a snapshot of the card panel
        Bitmap jpg;
        // Reads the JPEG through the content URI, as another app would. Its size must equal the
        // card panel's, and pixel (3,3) of the file must match pixel (2,2) of the shown image.
        try (InputStream in = Host.app().getContentResolver().openInputStream(i.getParcelableExtra(Intent.EXTRA_STREAM))) {
            jpg = BitmapFactory.decodeStream(in);
        }
        assertEquals(c._pimage.getWidth(), jpg.getWidth());
        assertEquals(c._pimage.getHeight(), jpg.getHeight());
        int card = shown(c).getPixel(2, 2), corner = jpg.getPixel(3, 3);
        // Shifts 0, 8 and 16 compare blue, green and red within 8 each, allowing for JPEG loss;
        // alpha is not compared.
        for (int sh = 0; sh < 24; sh += 8)
            assertEquals((card >> sh) & 255, (corner >> sh) & 255, 8);
    }

    @Test
    public void whatsAppMissingAndTargetsThatCannotStart() throws Exception {
        cartao2 c = open(v(page._pnlmsg1));
        host.run(2500);
        // The dialog comes up in place of an intent, so press returns null.
        assertNull(press(c._btnwhats));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("WhatsApp não encontrado!", shadowOf(d).getTitle().toString());
        assertEquals("Deseja utilizar outro aplicativo para compartilhamento?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(300);
        assertTrue(host.outside.isEmpty()); // Não: nothing
        press(c._btnwhats);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertEquals(1, host.outside.size()); // Sim: the generic share only
        assertShare(host.outside.get(0), "image/jpg", null, null);
        // From here an intent that no installed activity resolves throws, and each button falls
        // back to its own toast.
        shadowOf(Host.app()).checkActivities(true); // no app takes the intents now
        String[][] toasts = {{"_btninsta", "Instagram não disponível!"},
            {"_btnface", "Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar"},
            {"_btntwitter", "Compartilhamento direto não disponível!\nContate nosso suporte."},
            {"_btnshare", "Opção não disponível!"}};
        for (String[] t : toasts) {
            // Reads the button field of cartao2 by name through reflection.
            assertNull(press((AbsObjectWrapper<?>) cartao2.class.getField(t[0]).get(c)));
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void closeButtonAndBackKeyLeaveAndDeleteTheImage() {
        cartao2 c = open(v(page._pnlmsg1));
        host.run(2500);
        press(c._btnshare);
        // Sharing writes the JPEG into the shared folder; leaving by the close button or by back
        // deletes it.
        assertTrue(shared().length() > 0);
        host.click(v(c._btnfechar));
        assertTrue(host.front() instanceof main);
        assertFalse(shared().exists());
        c = openCard(0, null);
        press(c._btnshare);
        assertTrue(shared().exists());
        host.back();
        assertTrue(host.front() instanceof main);
        assertFalse(shared().exists());
    }
}
