package app.network;

public class NetworkHolder {
    private static void noOp() {}
}
