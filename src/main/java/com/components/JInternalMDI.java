package com.components;

import com.commons.support.SessionContext;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class JInternalMDI extends JInternalFrame {

	private static final long serialVersionUID = -2800426460207390560L;

	// indica que el formulario se encuentra en un estado. Si está en un estado,
	// no se cierra sino hasta que se cancele la operacion.
	private boolean state;

	// indica que se debe preguntar al usuario si decea salir, cuando presione
	// el boton cerrar.
	private boolean questionClose = true;

	private int initialWidth;
	private int initialHeight;

	public JInternalMDI() {
		this("Sin Titulo", null);
	}

	public JInternalMDI(String pTitle, ImageIcon pIcon) {
		this(pTitle, pIcon, new Dimension(600, 400));
	}

	public JInternalMDI(String pTitle, ImageIcon pIcon, Dimension pInitialSize) {
		// Closable comes from SessionContext.closeWindows; the frame is never resizable,
		// maximizable or iconifiable.
		super(pTitle, false, SessionContext.closeWindows, false, false);
		// init component
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The close button goes through closeWindow(), which asks before closing.
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent pEvent) {
				closeWindow();
			}
		});
		setSize(pInitialSize);
		if (pIcon != null) setFrameIcon(pIcon);
		saveSize();
		setVisible(true);
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean isQuestionClose() {
		return questionClose;
	}

	public void setQuestionClose(boolean questionClose) {
		this.questionClose = questionClose;
	}

	private void saveSize() {
		initialHeight = this.getHeight();
		initialWidth = this.getWidth();
	}

	public Dimension getInitialDimensions() {
		return new Dimension(initialWidth, initialHeight);
	}

	public String toString() {
		return "InternalFrame: " + getTitle();
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// Records the size when the frame is first added if it was still 0x0 at construction.
		if (initialWidth == 0 && initialHeight == 0) saveSize();
	}

	// cierra el frame sin destruirlo
	public void closeWindow() {
		close(false);
	}

	public void disposeWindow() {
		close(true);
	}

	/**
	 * A pending operation (state) is asked about before questionClose. Any answer other than YES
	 * keeps the frame open.
	 */
	private void close(boolean pDispose) {
		int answer;
		if (isState()) {
			answer = JMsgBox.showInternalQuestionMessage(this, this.getTitle(),
					"\u00c2\u00bfEst\u00c3\u00a1 seguro que desea Cancelar la Operaci\u00c3\u00b3n Actual?");
		} else if (isQuestionClose()) {
			answer = JMsgBox.showInternalQuestionMessage(this, this.getTitle(),
					"\u00c2\u00bfEst\u00c3\u00a1 seguro que desea Salir?");
		} else {
			answer = JOptionPane.YES_OPTION;
		}
		if (answer == JOptionPane.YES_OPTION) {
			if (pDispose) {
				dispose();
			} else {
				setVisible(false);
			}
		}
	}

	/**
	 * Hides the frame without asking, even when state is set.
	 */
	public void closeWindowWithoutQuestion() {
		setVisible(false);
	}

	public void disposeWindowWhitoutQuestion() {
		dispose();
	}
}
