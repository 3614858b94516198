package app.auth;

public class AuthHolder {
    private static void noOp() {}
}
