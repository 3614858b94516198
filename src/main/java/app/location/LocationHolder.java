package app.location;

public class LocationHolder {
    private static void noOp() {}
}
