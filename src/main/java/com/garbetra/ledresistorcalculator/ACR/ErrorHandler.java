package com.garbetra.ledresistorcalculator.ACR;

import android.app.Application;

import app.crashreport.CrashReporter;

/**
 * Runs once per process before any activity, so every later uncaught exception reaches the
 * handler.
 */
public class ErrorHandler extends Application
{
	@Override
	public final void onCreate()
	{
		super.onCreate();
		// Initialize default uncaught exception handler
		CrashReporter handler = new CrashReporter();
		handler.context = getApplicationContext();
		
		// Set default uncaught exception handler
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}
}
