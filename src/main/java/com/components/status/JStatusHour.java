/*
 * A status-bar label showing the current time, refreshed each second by a Swing timer. One of four
 * fixed patterns is chosen from the FormatTime value: 12 or 24 hour, with or without seconds.
 */
package com.components.status;

import com.commons.util.DateUtil;
import com.commons.util.ImageUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.Timer;

public class JStatusHour extends JLabel implements ActionListener {
	private static final long serialVersionUID = -4048435286101234543L;

	private static final String P_SHORT_TIME_12 = "hh:mm a";
	private static final String P_SHORT_TIME_24 = "HH:mm";
	private static final String P_LONG_TIME_12 = "hh:mm:ss a";
	private static final String P_LONG_TIME_24 = "HH:mm:ss";

	public static enum FormatTime {
		SHORT_TIME_12, SHORT_TIME_24, LONG_TIME_12, LONG_TIME_24
	}

	private Timer timer = new Timer(1000, this);

	private SimpleDateFormat simpleDateFormat;

	public JStatusHour() {
		this(FormatTime.LONG_TIME_24);
	}

	public JStatusHour(FormatTime pFormat) {
		setText("Hora");
		setIcon(ImageUtil.getIconFromPathImage("clock.png"));

		String formatText;

		// Any other value, null included, falls through to the 24-hour pattern with seconds. For a
		// time of 13:05:09, SHORT_TIME_12 gives "01:05" plus the default locale's afternoon
		// marker, and LONG_TIME_24 gives "13:05:09".
		if (pFormat == FormatTime.SHORT_TIME_12)
			formatText = P_SHORT_TIME_12;
		else if (pFormat == FormatTime.SHORT_TIME_24)
			formatText = P_SHORT_TIME_24;
		else if (pFormat == FormatTime.LONG_TIME_12)
			formatText = P_LONG_TIME_12;
		else
			formatText = P_LONG_TIME_24;

		simpleDateFormat = new SimpleDateFormat(formatText);
		timer.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The label stays at the placeholder text until this first runs, about one second after
		// start.
		setText(simpleDateFormat.format(DateUtil.getTodayOnlyTime()));
	}
}
