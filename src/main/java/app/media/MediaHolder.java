package app.media;

public class MediaHolder {
    private static void noOp() {}
}
