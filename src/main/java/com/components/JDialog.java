package com.components;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class JDialog extends javax.swing.JDialog {
	
	private static final long serialVersionUID = 6785450766693228312L;
	
	private boolean state;
	private boolean questionClose = true;
	
	/**
	 * The no-argument form has no owner, is not modal, and is 200 wide by 300 high. The other
	 * constructors are modal.
	 */
	public JDialog(){
		init(new Dimension(200, 300));
	}
	
	public JDialog(JFrame owner, String title, Dimension dimension){
		super(owner, title, true);
		init(dimension);
	}
	
	public JDialog(JDialog owner, String title, Dimension dimension){
		super(owner, title, true);
		init(dimension);
	}
	

	private void init(Dimension dimesion){
		getContentPane().setLayout(null);
		// The title-bar close button does nothing by itself; closing goes through the methods
		// below.
		setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setSize(dimesion);
	}
	
	/**
	 * @return the state
	 */
	public boolean isState() {
		return state;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(boolean state) {
		this.state = state;
	}
	
	/**
	 * Cierra la ventana, mostrando la pregunta para verificar la salida de la ventana
	 */
	public void closeWindow(){
		close(false);
	}

	public void disposeWindow() {
		close(true);
	}
	
	
	private void close(boolean dispose) {
		int rpta = JOptionPane.YES_OPTION;

		// When state is true the cancel question is asked even if questionClose is false. When
		// both are false the dialog closes without asking.
		if (this.isState()) {
			rpta = JMsgBox.showQuestionMessage(this, getTitle(),"Â¿EstÃ¡ seguro que desea Cancelar la OperaciÃ³n Actual?");
		} else if (this.isQuestionClose()) {
			rpta = JMsgBox.showQuestionMessage(this, getTitle(), "Â¿EstÃ¡ seguro que desea Salir?");
		}

		if (rpta == JOptionPane.YES_OPTION) {
			// A dispose frees the window. The other path only hides it, so it can be shown again.
			if (dispose) {
				super.dispose();
			} else {
				setVisible(false);
			}
		}		
	}

	/**
	 * Cierra la ventana, sin mostrar una confirmación para la salida de la ventana
	 */
	public void closeWindowWithoutQuestion(){
		setVisible(false);
		dispose();
	}
	
	public void disposeWindowWithoutQuestion(){
		dispose();
	}
	
	/**
	 * @return the questionClose
	 */
	public boolean isQuestionClose() {
		return questionClose;
	}
	
	/**
	 * @param questionClose the questionClose to set
	 */
	public void setQuestionClose(boolean questionClose) {
		this.questionClose = questionClose;
	}

	
}
