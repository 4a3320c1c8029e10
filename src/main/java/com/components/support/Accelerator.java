package com.components.support;

import java.awt.event.KeyEvent;

public class Accelerator {
	/**
	 * These modifier values are bit flags, so they can be OR-ed together, for example
	 * SHIFT_MODIFIER | CTRL_MODIFIER = 3. The numbers match the InputEvent SHIFT_MASK, CTRL_MASK,
	 * META_MASK and ALT_MASK values that KeyEvent.getKeyModifiersText reads.
	 */
	public static final int SHIFT_MODIFIER 	= 1;
	public static final int CTRL_MODIFIER 	= 2;
	public static final int META_MODIFIER 	= 4;
	public static final int ALT_MODIFIER 	= 8;
	public static final int NONE_MODIFIER 	= 0;
	
	/**
	 * These shared constants can be changed through the setters, and a change to one is seen by
	 * every user of it.
	 */
	public static final Accelerator ACTION_HELP            	= new Accelerator (KeyEvent.VK_F1);
	public static final Accelerator ACTION_NEW             	= new Accelerator (KeyEvent.VK_F2);
	public static final Accelerator ACTION_MODIFY          	= new Accelerator (KeyEvent.VK_F3);
	public static final Accelerator ACTION_FIND            	= new Accelerator (KeyEvent.VK_F4);
	public static final Accelerator ACTION_UPDATE_LIST     	= new Accelerator (KeyEvent.VK_F5);
	/**
	 * F5 and Escape are each bound to two actions, which differ only by the Shift modifier.
	 */
	public static final Accelerator ACTION_REFRESH_CHOICES 	= new Accelerator (KeyEvent.VK_F5, SHIFT_MODIFIER);
	public static final Accelerator ACTION_SORT            	= new Accelerator (KeyEvent.VK_F8);
	public static final Accelerator ACTION_EXPORT          	= new Accelerator (KeyEvent.VK_F9);
	public static final Accelerator ACTION_DELETE          	= new Accelerator (KeyEvent.VK_F6);
	public static final Accelerator ACTION_ACEPT_SAVE      	= new Accelerator (KeyEvent.VK_F10);
	public static final Accelerator ACTION_EXIT            	= new Accelerator (KeyEvent.VK_ESCAPE);
	public static final Accelerator ACTION_CANCEL          	= new Accelerator (KeyEvent.VK_ESCAPE, SHIFT_MODIFIER);
	public static final Accelerator ACTION_PRINT           	= new Accelerator (KeyEvent.VK_F11);
	
	private int actionKey;
	private int modifier;
	
	/**
	 * Constructor que establece una tecla de acción,
	 * por default no existe un modificador
	 * @param pActionKey
	 */
	public Accelerator(int pActionKey) {
		this(pActionKey, NONE_MODIFIER);
	}
	
	/**
	 * Constructor que establece una tecla de acción y un modificador
	 * @param pActionKey
	 * @param pModifier
	 */
	public Accelerator(int pActionKey, int pModifier) {
		this.actionKey = pActionKey;
		this.modifier = pModifier;
	}
	
	/**
	 * Permite obtener la tecla de acción
	 * @return
	 */
	public int getActionKey() {
		return actionKey;
	}
	
	/**
	 * Permite establecer la tecla de acción
	 * @param pActionKey
	 */
	public void setActionKey(int pActionKey) {
		this.actionKey = pActionKey;
	}
	
	/**
	 * Permite obtener el modificador
	 * @return
	 */
	public int getModifier() {
		return modifier;
	}
	
	/**
	 * Permite establecer el valor del modificador
	 * @param pModifier
	 */
	public void setModifier(int pModifier) {
		this.modifier = pModifier;
	}
	
	/**
	 * Devuelve un texto formateado que representa a un modificador de acción
	 * ejemplo. [SHIFT+F*] o [F10] o [SHIFT + ESC], etc
	 * @return
	 */
	public String geTextAccelerator(){
		// For example, ACTION_REFRESH_CHOICES gives "[Shift + F5] ", including the trailing space.
		// Key and modifier names come from AWT and may differ between platforms and locales.
		String text = "";
		
		if(getModifier() != Accelerator.NONE_MODIFIER){
			text = KeyEvent.getKeyModifiersText(getModifier());
		}
		
		if(text.trim().length() > 0)
			text += " + ";
		
		// Escape is always written as "ESC" rather than AWT's name for the key.
		if (getActionKey() == KeyEvent.VK_ESCAPE)
			text += "ESC";
		else
			text += KeyEvent.getKeyText(getActionKey());  
		
		text = "[" + text + "] ";
		return text;
	}  
}
