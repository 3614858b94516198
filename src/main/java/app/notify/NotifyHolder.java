package app.notify;

public class NotifyHolder {
    private static void noOp() {}
}
