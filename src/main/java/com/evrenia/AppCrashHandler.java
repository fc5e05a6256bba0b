/*
 * Logs each uncaught exception's stack trace through ConnectHealthApi.appendLog, then hands the
 * same thread and throwable to the handler App kept in previousCrashHandler, so the usual crash
 * handling still follows.
 */
package com.evrenia;

import android.util.Log;

final class AppCrashHandler
        implements java.lang.Thread.UncaughtExceptionHandler {

    final App app;

    AppCrashHandler(App app) {
        this.app = app;
    }

    public final void uncaughtException(Thread thread, Throwable throwable) {
        ConnectHealthApi.appendLog((new StringBuilder())
                .append("App.java....")
                .append(Log.getStackTraceString(throwable))
                .toString());
        this.app.previousCrashHandler.uncaughtException(thread, throwable);
    }
}
