package app.payment;

public class PaymentHolder {
    private static void noOp() {}
}
