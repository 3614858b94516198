package app.search;

public class SearchHolder {
    private static void noOp() {}
}
