package app.billing;

public class BillingHolder {
    private static void noOp() {}
}
