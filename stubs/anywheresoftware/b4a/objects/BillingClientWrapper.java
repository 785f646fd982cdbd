// Stand-in for the B4A billing library's BillingClientWrapper (Google Play Billing). It answers unpaid: it
// connects, knows no products, reports only the purchases a test adds, and a billing flow ends without a
// purchase. VerifyPurchase really checks the purchase signature with the given key.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

public class BillingClientWrapper {
    // response codes of the store: OK, USER_CANCELED, DEVELOPER_ERROR, ITEM_NOT_OWNED
    private static final int OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5, ITEM_NOT_OWNED = 8;
    private static final java.util.List<Purchase> purchases = new ArrayList<>();
    private BA ba;
    private String eventName;

    /** Test-only: the one way a purchase gets into the store. */
    public static synchronized void addPurchaseForTest(Purchase p) {
        purchases.add(p);
    }

    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase(BA.cul);
    }

    /** Raises <event>_Connected (result) with the returned object as sender. */
    public Object ConnectIfNeeded(BA ba) {
        return raise(ba, "_connected", new BillingResultWrapper(OK));
    }

    /** Raises <event>_PurchasesQueryCompleted (result, list of Purchase). */
    public Object QueryPurchases(BA ba, String SkuType) {
        // SkuType is ignored here, so every purchase in the store is listed. Play Billing instead
        // returns only the purchases of the requested product type.
        List list = new List();
        list.Initialize();
        synchronized (BillingClientWrapper.class) {
            for (Purchase p : purchases) list.Add(p);
        }
        return raise(ba, "_purchasesquerycompleted", new BillingResultWrapper(OK), list);
    }

    /** Raises <event>_SkuQueryCompleted (result, list of ProductDetails): the store knows no products. */
    public Object QuerySkuDetails(BA ba, String SkuType, List SKUs) {
        List list = new List();
        list.Initialize();
        return raise(ba, "_skuquerycompleted", new BillingResultWrapper(OK), list);
    }

    /** The flow opens and the user leaves it: <event>_PurchasesUpdated (canceled, empty list) on the Initialize BA. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper Sku) {
        if (!Sku.IsInitialized()) return new BillingResultWrapper(DEVELOPER_ERROR);
        List list = new List();
        list.Initialize();
        raise(this.ba, "_purchasesupdated", new BillingResultWrapper(USER_CANCELED), list);
        return new BillingResultWrapper(OK);
    }

    /** Raises <event>_AcknowledgeCompleted (result): OK when the store holds a purchase with that token. */
    public Object AcknowledgePurchase(BA ba, String PurchaseToken, String Unused) {
        // The purchase is only looked up and is not marked acknowledged, so its isAcknowledged
        // stays as the test built it. With Play Billing, a later query would report it as
        // acknowledged.
        return raise(ba, "_acknowledgecompleted", new BillingResultWrapper(find(PurchaseToken, false) ? OK : ITEM_NOT_OWNED));
    }

    /** Raises <event>_ConsumeCompleted (result) and removes the purchase from the store. */
    public Object Consume(BA ba, String PurchaseToken, String Unused) {
        return raise(ba, "_consumecompleted", new BillingResultWrapper(find(PurchaseToken, true) ? OK : ITEM_NOT_OWNED));
    }

    /** Checks the SHA1withRSA signature of the original JSON with the Base64 X.509 RSA public key. */
    public boolean VerifyPurchase(PurchaseWrapper Purchase, String Base64Key) throws java.io.IOException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(Base64Key, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(Purchase.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(Purchase.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private static synchronized boolean find(String token, boolean remove) {
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(token)) {
                if (remove) purchases.remove(p);
                return true;
            }
        }
        return false;
    }

    private Object raise(BA target, String event, Object... args) {
        Object sender = new Object();
        target.raiseEventFromUI(sender, eventName + event, args);
        return sender;
    }

    public static class BillingResultWrapper {
        private final int code;

        private BillingResultWrapper(int code) {
            this.code = code;
        }

        public boolean getIsSuccess() {
            return code == OK;
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public boolean getIsAcknowledged() { return getObject().isAcknowledged(); }

        public String getOrderId() { return getObject().getOrderId(); }

        public String getOriginalJson() { return getObject().getOriginalJson(); }

        public int getPurchaseState() { return getObject().getPurchaseState(); }

        public String getPurchaseToken() { return getObject().getPurchaseToken(); }

        /** The first product of the purchase. */
        public String getSku() {
            java.util.List<String> ids = getObject().getProducts();
            return ids.isEmpty() ? "" : ids.get(0);
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
        public String getPrice() { return getObject().getFormattedPrice(); }
    }
}
