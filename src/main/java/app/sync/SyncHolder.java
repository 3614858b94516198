package app.sync;

public class SyncHolder {
    private static void noOp() {}
}
