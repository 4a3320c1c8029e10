/*
 * Label that cycles its foreground or background through 50 fully saturated hues, one every 50
 * milliseconds, on a thread started by start() and ended by terminar(). setType chooses which
 * color changes and makes the label opaque only for BACKGROUND, because a label that is not opaque
 * paints no background.
 */
package com.components;

import java.awt.Color;

import javax.swing.SwingUtilities;

public class JColorLabel extends javax.swing.JLabel implements Runnable {

	private static final long serialVersionUID = -7388632415593597310L;

	public static final int BACKGROUND = 0;

	public static final int FOREGROUND = 1;

	private Thread runner;

	private Color[] colors = new Color[50];

	private volatile boolean terminar;

	private int tipo = FOREGROUND;

	public JColorLabel() {
		this(FOREGROUND);
	}

	public JColorLabel(int pType) {
		super();
		setType(pType);
	}

	public JColorLabel(String pText) {
		this(pText, FOREGROUND);
	}

	public JColorLabel(String pText, int pType) {
		super(pText);
		setType(pType);
	}

	public int getType() {
		return this.tipo;
	}

	@Override
	public void run() {
		int i = 0;
		float c = 0.0f;
		// Hues step by 0.02 from 0 to about 0.98, so the 50 colors make one trip around the color
		// wheel, and the full cycle takes 2.5 seconds before it wraps back to red.
		for (int x = 0; x < this.colors.length; x++) {
			this.colors[x] = Color.getHSBColor(c, 1.0f, 1.0f);
			c += 0.02;
		}
		while (!this.terminar) {
			// The label is changed on the event dispatch thread, where Swing paints it.
			final Color color = this.colors[i];
			SwingUtilities.invokeLater(() -> {
				if (tipo == BACKGROUND) {
					this.setBackground(color);
				} else {
					this.setForeground(color);
				}
			});
			i++;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (i == this.colors.length)
				i = 0;
		}
	}

	public void setType(int pType) {
		this.tipo = pType;
		this.setOpaque(tipo == BACKGROUND);
	}

	public void start() {
		this.runner = new Thread(this);
		this.runner.start();
	}

	public void terminar() {
		try {
			this.terminar = true;
			this.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
