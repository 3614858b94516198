package app.logging;

public class LogHolder {
    private static void noOp() {}
}
