/*
 * Writes each message as one line on standard output.
 */
package com.selrator.math;

public class Log {
	public static void p(String message) {
		System.out.println(message);
	}	
}
