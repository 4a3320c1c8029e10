/*
 * Static helpers that show Swing dialogs for information, errors, yes/no questions, delete
 * confirmation and warnings, plus internal-frame variants and a critical-error task dialog with an
 * expandable stack trace. Each kind comes in overloads that take the text directly or build it
 * with ClassUtil.getMessage(pCode, pParams), and that take a parent component or use none. The
 * four icons are loaded once when the class initializes and are shared by every dialog. The
 * question overloads return the pane's result code so the caller can branch on it, and the others
 * return nothing.
 */
package com.components;

import com.commons.util.ClassUtil;
import com.commons.util.ImageUtil;
import com.ezware.common.Markup;
import com.ezware.dialog.task.TaskDialog;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Clase que maneja los tipos de mensajes
 * 
 */
public class JMsgBox {
	/**
	 * Each icon is resolved once, during class initialization, through ImageUtil and reused by
	 * every call. The file names are passed exactly as written, without a leading slash.
	 */
	private static final Icon INFO_ICON = ImageUtil.getIconFromPathImage("icon_info.gif");
	private static final Icon QUESTION_ICON = ImageUtil.getIconFromPathImage("icon_question.gif");
	private static final Icon WARNING_ICON = ImageUtil.getIconFromPathImage("icon_warning.gif");
	private static final Icon ERROR_ICON = ImageUtil.getIconFromPathImage("icon_error.gif");

	/**
	 * With a null parent, JOptionPane uses its shared default frame as owner instead of a window
	 * of the caller.
	 */
	public static void showInformationMessage(String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	public static void  showInformationMessage(Component pComponent, String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(pComponent, pMessage, pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	/**
	 * The text comes from ClassUtil.getMessage(pCode, pParams), and otherwise the call matches the
	 * plain-text overload. Every pCode/pParams overload below follows this same pattern.
	 */
	public static void showInformationMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}
	
	public static void  showInformationMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	public static void showErrorMessage(String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}

	public static void  showErrorMessage(Component pComponent, String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(pComponent, pMessage, pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}

	public static void showErrorMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}
	
	public static void  showErrorMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}
	
	/**
	 * The (Window) cast on null is required. A bare null would match both this four-argument
	 * method and the Component overload of the same arity, so the call would be ambiguous and
	 * would not compile. The cast picks the Component overload.
	 */
	public static void showCriticalMessage(String pTitle, String pMesaage, Throwable ex) {
		showCriticalMessage((Window)null, pTitle, pMesaage, ex);
	}
	
	/**
	 * pComponent must be null or a Window, because it is cast to Window to own the TaskDialog; any
	 * other component, such as a panel, throws ClassCastException. The message goes in the body
	 * text. The stack trace of ex is turned into a string by ClassUtil.stackTraceAsString,
	 * converted by Markup.toHTML and placed in a JLabel inside the expandable details area. The
	 * footer carries a fixed notice with the standard warning icon.
	 */
	public static void showCriticalMessage(Component pComponent, String pTitle, String pMesaage, Throwable ex) {
		TaskDialog taskDialog = new TaskDialog((Window)pComponent, pTitle);
		
		taskDialog.setInstruction("ERROR GRAVE!!");
		taskDialog.setIcon(ERROR_ICON);
		taskDialog.setText(pMesaage);
		taskDialog.getDetails().setExpandableComponent(new JLabel(Markup.toHTML(ClassUtil.stackTraceAsString(ex))));
		taskDialog.getFooter().setIcon(TaskDialog.StandardIcon.WARNING);
		taskDialog.getFooter().setText("El error ha sido reportado para una pronta solución");
		taskDialog.show();
	}
	
	/**
	 * This call has five arguments and only one overload takes five, so null needs no cast here.
	 * The text is resolved before the call reaches the Window-based overload.
	 */
	public static void showCriticalMessage(String pTitle, String pCode, String pParams, Throwable ex) {
		showCriticalMessage(null, pTitle, pCode, pParams, ex);
	}
	
	public static void showCriticalMessage(Component pComponent, String pTitle, String pCode, String pParams, Throwable ex) {
		showCriticalMessage(pComponent, pTitle, ClassUtil.getMessage(pCode, pParams), ex);
	}

	/**
	 * Returns JOptionPane.YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) when the window is
	 * closed without a choice.
	 */
	public static int showQuestionMessage(String pTitle, String pMessage) {
		return JOptionPane.showConfirmDialog(null, pMessage, pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}
	
	public static int showQuestionMessage(Component pComponent, String pTitle, String pMessage) {
		return JOptionPane.showConfirmDialog(pComponent, pMessage, pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}	

	public static int showQuestionMessage(String pTitle, String pCode, String pParams) {
		return JOptionPane.showConfirmDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static int showQuestionMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		return JOptionPane.showConfirmDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static int showQuestionDeleteMessage(String pTitle, String pMessage) {
		// As with the critical dialog, the cast selects the Component overload over the
		// three-String one of equal arity.
		return showQuestionDeleteMessage((Window)null, pTitle, pMessage);
	}
	
	/**
	 * showOptionDialog returns the index of the chosen entry in options, not a YES/NO constant.
	 * "No" gives 0, "Yes" gives 1, and closing the window gives -1. Callers must test for 1 to
	 * detect "Yes", because JOptionPane.YES_OPTION is 0 and would match "No" here. Passing
	 * options[0] as the initial value makes "No" the preselected button.
	 */
	public static int showQuestionDeleteMessage(Component pComponent, String pTitle, String pMessage) {
		Object[] options = { "No", "Yes" };
		return JOptionPane.showOptionDialog(pComponent, pMessage, pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, options, options[0]);
	}

	public static int showQuestionDeleteMessage(String pTitle, String pCode, String pParams) {
		return showQuestionDeleteMessage((Window)null, pTitle, ClassUtil.getMessage(pCode, pParams));
	}
	
	public static int showQuestionDeleteMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		return showQuestionDeleteMessage(pComponent, pTitle, ClassUtil.getMessage(pCode, pParams));
	}

	public static void showWarningMessage(String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}

	public static void showWarningMessage(Component pComponent, String pTitle, String pMessage) {
		JOptionPane.showMessageDialog(pComponent, pMessage, pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}

	public static void showWarningMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}

	public static void showWarningMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}
	
	/**
	 * The internal variants show the pane as an internal frame inside the desktop pane that
	 * contains the parent, rather than as a separate window. They suit parents placed in a
	 * JDesktopPane.
	 */
	public static void showInternalInformationMessage(String pTitle, String pMessage) {
		JOptionPane.showInternalMessageDialog(null, pMessage, pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	public static void showInternalInformationMessage(Component pComponent, String pTitle, String pMessage) {
		JOptionPane.showInternalMessageDialog(pComponent, pMessage, pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	/**
	 * Uses the same result codes as showQuestionMessage: 0 for yes, 1 for no, -1 when closed.
	 */
	public static int showInternalQuestionMessage(String pTitle, String pMessage) {
		return JOptionPane.showInternalConfirmDialog(null, pMessage, pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static int showInternalQuestionMessage(Component pComponent, String pTitle, String pMessage) {
		return JOptionPane.showInternalConfirmDialog(pComponent, pMessage, pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static void showInternalWarningMessage(String pTitle, String pMessage) {
		JOptionPane.showInternalMessageDialog(null, pMessage, pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}

	public static void showInternalWarningMessage(Component pComponent, String pTitle, String pMessage) {
		JOptionPane.showInternalMessageDialog(pComponent, pMessage, pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}	

	public static void showInternalInformationMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	public static void showInternalInformationMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.INFORMATION_MESSAGE, INFO_ICON);
	}

	public static int showInternalQuestionMessage(String pTitle, String pCode, String pParams) {
		return JOptionPane.showInternalConfirmDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static int showInternalQuestionMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		return JOptionPane.showInternalConfirmDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON);
	}

	public static void showInternalWarningMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}

	public static void showInternalWarningMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.WARNING_MESSAGE, WARNING_ICON);
	}
	
	public static void showInternalErrorMessage(String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(null, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}

	public static void showInternalErrorMessage(Component pComponent, String pTitle, String pCode, String pParams) {
		JOptionPane.showInternalMessageDialog(pComponent, ClassUtil.getMessage(pCode, pParams), pTitle, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
	}
}
