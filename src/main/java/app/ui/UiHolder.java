package app.ui;

public class UiHolder {
    private static void noOp() {}
}
