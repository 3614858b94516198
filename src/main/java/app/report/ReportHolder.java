package app.report;

public class ReportHolder {
    private static void noOp() {}
}
