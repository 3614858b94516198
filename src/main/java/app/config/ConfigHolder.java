package app.config;

public class ConfigHolder {
    private static void noOp() {}
}
