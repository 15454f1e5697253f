/*
 * Prints a message line to standard output.
 */
package com.selrator.td.proc;

public class Log {

	public static void p(String string){
		System.out.println(string);
	}

}
