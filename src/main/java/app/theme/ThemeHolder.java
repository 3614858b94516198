package app.theme;

public class ThemeHolder {
    private static void noOp() {}
}
