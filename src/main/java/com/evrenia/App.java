/*
 * Installs an AppCrashHandler as the default uncaught exception handler on construction and logs
 * low-memory warnings through ConnectHealthApi.
 */
package com.evrenia;

import android.app.Application;

public class App extends Application
{

	public static final String defaultTag = null;

	private final Thread.UncaughtExceptionHandler crashHandler = new AppCrashHandler(
			this);
	/**
	 * Field initializers run before the constructor body, so this captures the handler that was in
	 * place before crashHandler replaces it.
	 */
	final Thread.UncaughtExceptionHandler previousCrashHandler = Thread
			.getDefaultUncaughtExceptionHandler();

	
	public App()
	{

		Thread.setDefaultUncaughtExceptionHandler(crashHandler);

	}

	public void onCreate()
	{

		super.onCreate();

	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		ConnectHealthApi.appendLog("App.java....Low memory");
	}

}
