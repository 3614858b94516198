package app.share;

public class ShareHolder {
    private static void noOp() {}
}
