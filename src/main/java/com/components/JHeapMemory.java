/*
 * Progress bar refreshed every second by a Swing timer: its maximum is the heap currently reserved
 * (totalMemory) and its value is reserved minus free, both in whole megabytes.
 */
package com.components;

import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Progress bar that shows the used heap memory of the JVM against the total heap, in MB, refreshed
 * every second.
 */
public class JHeapMemory extends JProgressBar {

	private static final long serialVersionUID = 2807374915563393306L;

	private static final int MEGABYTE = 1024 * 1024;

	public JHeapMemory() {
		super();
		setStringPainted(true);
		updateMemory();
		new Timer(1000, pEvent -> updateMemory()).start();
	}

	private void updateMemory() {
		Runtime runtime = Runtime.getRuntime();
		long totalBytes = runtime.totalMemory();
		int total = (int) (totalBytes / MEGABYTE);
		// Integer division truncates, so 155.7 MB in use shows as 155.
		int used = (int) ((totalBytes - runtime.freeMemory()) / MEGABYTE);
		setMaximum(total);
		setValue(used);
		setString(used + " MB de " + total + " MB");
	}
}
