/*
 * Checks that the Power and Reboot tools make the expected system service calls by running each
 * through AppProcess.main and comparing the printed call lines with the expected text.
 */
package com.qihoo360.utils;

import static org.junit.Assert.assertEquals;

import device.AppProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ToolsTest {

	/**
	 * The expected startActivity line: only the intent action in %s changes between tests, and the
	 * trailing newline comes from println.
	 */
	private static final String START = "activity.startActivity[null, Intent { act=%s }, null, null, null, 0, 0, null, null, null]\n";

	/** Runs a tool on the stand-in device and returns what its services printed. */
	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			AppProcess.main(args);
		} finally {
			// System.out is restored in finally so later tests still print to the console even
			// when the tool throws.
			System.setOut(out);
		}
		return b.toString();
	}

	@Test
	public void powerRebootStartsRebootActivity() throws Exception {
		assertEquals(String.format(START, "android.intent.action.REBOOT"), run("com.qihoo360.utils.Power", "reboot"));
	}

	@Test
	public void powerShutdownStartsShutdownActivity() throws Exception {
		assertEquals(String.format(START, "android.intent.action.ACTION_REQUEST_SHUTDOWN"), run("com.qihoo360.utils.Power", "shutdown"));
	}

	@Test
	public void powerWithoutKnownActionCallsNothing() throws Exception {
		assertEquals("", run("com.qihoo360.utils.Power"));
		assertEquals("", run("com.qihoo360.utils.Power", "suspend"));
	}

	@Test
	public void rebootPassesOptionalReason() throws Exception {
		assertEquals("power.reboot[recovery]\n", run("com.qihoo360.utils.Reboot", "recovery"));
		assertEquals("power.reboot[null]\n", run("com.qihoo360.utils.Reboot"));
	}

}
