/*
 * Label that blinks by toggling its own visibility every 500 milliseconds on a background thread
 * started by start(). The loop checks the volatile flag set by terminar() once per cycle, so
 * stopping can lag by up to one sleep.
 */
package com.components;

public class JBlinkLabel extends javax.swing.JLabel implements Runnable {
	private static final long serialVersionUID = 3362514375346477732L;
	private Thread runner;
	private boolean visible = true;
	private volatile boolean terminar;

	public JBlinkLabel() {
		super();
	}

	public JBlinkLabel(String pText) {
		super(pText);
	}

	public void start() {
		runner = new Thread(this);
		runner.start();
	}

	public void terminar() {
		try {
			terminar = true;
			finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		while (!terminar) {
			// The label is shown or hidden on the event dispatch thread, where Swing paints it.
			final boolean show = visible;
			javax.swing.SwingUtilities.invokeLater(() -> this.setVisible(show));
			// The state was captured before this flip, so each cycle queues the opposite of the
			// last one.
			if (visible) {
				visible = false;
			} else {
				visible = true;
			}
			try {
				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
