package app.sensor;

public class SensorHolder {
    private static void noOp() {}
}
