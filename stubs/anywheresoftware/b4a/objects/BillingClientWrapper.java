package anywheresoftware.b4a.objects;

public class BillingClientWrapper {
    public Object AcknowledgePurchase(anywheresoftware.b4a.BA ba, String PurchaseToken, String Unused) { return null; }
    public Object ConnectIfNeeded(anywheresoftware.b4a.BA ba) { return null; }
    public Object Consume(anywheresoftware.b4a.BA ba, String PurchaseToken, String Unused) { return null; }
    public void Initialize(anywheresoftware.b4a.BA ba, String EventName) { }
    public anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper LaunchBillingFlow(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper Sku) { return null; }
    public Object QueryPurchases(anywheresoftware.b4a.BA ba, String SkuType) { return null; }
    public Object QuerySkuDetails(anywheresoftware.b4a.BA ba, String SkuType, anywheresoftware.b4a.objects.collections.List SKUs) { return null; }
    public boolean VerifyPurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper Purchase, String Base64Key) throws java.io.IOException { return false; }
    public static class BillingResultWrapper {
        public boolean getIsSuccess() { return false; }
    }
    public static class PurchaseWrapper extends anywheresoftware.b4a.AbsObjectWrapper<com.android.billingclient.api.Purchase> {
        public boolean getIsAcknowledged() { return false; }
        public String getOrderId() { return null; }
        public String getOriginalJson() { return null; }
        public int getPurchaseState() { return 0; }
        public String getPurchaseToken() { return null; }
        public String getSku() { return null; }
    }
    public static class SkuDetailsWrapper extends anywheresoftware.b4a.AbsObjectWrapper<com.android.billingclient.api.ProductDetails> {
        public String getPrice() { return null; }
    }
}
