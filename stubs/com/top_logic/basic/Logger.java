// Stand-in for the platform's logger: writes to standard output once configured.
package com.top_logic.basic;

import java.io.PrintStream;

/**
 * The application log; it goes nowhere until {@link #configureStdout()} is called.
 */
public class Logger {

	private static PrintStream out;

	/**
	 * Routes the log to standard output.
	 */
	public static void configureStdout() {
		out = System.out;
	}

	/**
	 * Logs an informational message of the given caller.
	 */
	public static void info(String message, Class<?> caller) {
		if (out != null) {
			out.println("INFO " + caller.getSimpleName() + ": " + message);
		}
	}
}
