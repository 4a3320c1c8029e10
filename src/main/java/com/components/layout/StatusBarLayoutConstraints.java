package com.components.layout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Per-component settings for the status bar layout. The border field holds one of the border
 * constants below, and the layout decides how index and width are used.
 */
public class StatusBarLayoutConstraints implements Cloneable {

	/**
	 * Border codes. getBorderComponent treats any other value the same as WITHOUT_BORDER.
	 */
	public static final int WITHOUT_BORDER = 0;
	public static final int LINE_BORDER = 1;
	public static final int RAISED_BORDER = 2;
	public static final int LOWERED_BORDER = 3;

	// its index
	private int index;

	// its prefered width
	private int preferredWidth;
	// indicates if the component will be resized by the layout manager
	private boolean resizeable = false;

	// the border for the component, by default the StatusBarItem has no
	// border
	private int border = WITHOUT_BORDER;

	/**
	 * Builds a constraint that is not resizeable and has no border.
	 */
	public StatusBarLayoutConstraints(int pIndex, int pPreferredWidth) {
		this(pIndex, pPreferredWidth, false, WITHOUT_BORDER);
	}

	public StatusBarLayoutConstraints(int pIndex, int pPreferredWidth, boolean pResizeable) {
		this(pIndex, pPreferredWidth, pResizeable, WITHOUT_BORDER);
	}

	/**
	 * Values are stored as given, and the border code is not checked against the constants.
	 */
	public StatusBarLayoutConstraints(int pIndex, int pPreferredWidth, boolean pResizeable, int pBorder) {

		index = pIndex;
		preferredWidth = pPreferredWidth;
		resizeable = pResizeable;
		border = pBorder;

	}

	/**
	 * Gets the preferredWidth attribute of the StatusBarLayoutConstraints
	 * object.
	 * 
	 * @return The preferredWidth value.
	 */
	public int getPreferredWidth() {
		return preferredWidth;
	}

	/**
	 * Gets the resizeable attribute of the StatusBarLayoutConstraints object.
	 * 
	 * @return The resizeable value.
	 */
	public boolean isResizeable() {
		return resizeable;
	}

	/**
	 * Gets the index attribute of the StatusBarLayoutConstraints object.
	 * 
	 * @return The index value.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets the border attribute of the StatusBarLayoutConstraints object.
	 * 
	 * @return The border value.
	 */
	public int getBorder() {
		return border;
	}

	/**
	 * Gets the borderComponent attribute of the StatusBarLayoutConstraints
	 * object.
	 * 
	 * @return The borderComponent value.
	 */
	public Border getBorderComponent() {

		// A new Border is built on every call. Null means the component gets no border.
		Border customBorder = null;

		if (border == StatusBarLayoutConstraints.LINE_BORDER)
			customBorder = BorderFactory.createLineBorder(Color.BLACK);
		else if (border == StatusBarLayoutConstraints.RAISED_BORDER)
			customBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
		else if (border == StatusBarLayoutConstraints.LOWERED_BORDER)
			customBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);

		return customBorder;

	}
}
