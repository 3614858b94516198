package app.storage;

public class StorageHolder {
    private static void noOp() {}
}
