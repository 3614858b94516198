package app.preview;

public class PreviewHolder {
    private static void noOp() {}
}
