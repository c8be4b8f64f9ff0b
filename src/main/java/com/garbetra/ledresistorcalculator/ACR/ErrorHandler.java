package com.garbetra.ledresistorcalculator.ACR;

import android.app.Application;
import android.content.Context;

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
		Context applicationContext = getApplicationContext();
		
		// Initialize default uncaught exception handler
		CrashReporter handler = new CrashReporter();
		handler.context = applicationContext;
		
		// Set default uncaught exception handler
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}
}
