package com.tools.frp.utils;

public class Log {

    // The message is built but never printed
    public static void debug(String message) {
        String location = getCallerLocation();
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(location)
                .append(": ")
                .append(message);
    }

    public static void errorMessage(String message) {
        // Logged here, not through error, so that the location is this method's caller
        android.util.Log.e("FrpError",
                getCallerLocation() + ": " + (message == null ? "" : message));
    }

    public static void error(String message, Throwable throwable) {
        // A null message is logged as an empty text; throwable may be null.
        String text = getCallerLocation() + ": " + (message == null ? "" : message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
        android.util.Log.e("FrpError", text, throwable);
    }

    public static void info(String message) {
        android.util.Log.i("FrpInfo", getCallerLocation() + ": " + message);
    }

    private static String getCallerLocation() {
        // The frame two levels above this method
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Index 0 is this method and 1 the public Log method, so 2 is its caller; a shorter trace
        // gives an empty location.
        return stackTrace.length > 2 ? stackTrace[2].toString() : "";
    }
}
