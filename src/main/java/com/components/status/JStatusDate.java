/*
 * A status-bar label that shows today's date in a given SimpleDateFormat pattern, refreshed by a
 * Swing timer each second.
 */
package com.components.status;

import com.commons.util.DateUtil;
import com.commons.util.ImageUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.Timer;

public class JStatusDate extends JLabel implements ActionListener {

	private static final long serialVersionUID = -3030870942786119492L;

	/**
	 * Ticks every 1000 ms and calls actionPerformed, on the event dispatch thread as with any
	 * Swing Timer.
	 */
	private Timer timer = new Timer(1000, this);

	private SimpleDateFormat simpleDateFormat;

	public JStatusDate() {
		this("dd/MM/yyyy");
	}

	public JStatusDate(String pFormat) {
		// This placeholder shows until the first tick, about one second after construction.
		setText("Fecha");
		setIcon(ImageUtil.getIconFromPathImage("calendar.png"));
		simpleDateFormat = new SimpleDateFormat(pFormat);
		timer.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		setText(simpleDateFormat.format(DateUtil.getTodayOnlyDate()));
	}
}
