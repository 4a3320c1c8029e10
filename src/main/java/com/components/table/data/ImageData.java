package com.components.table.data;

import javax.swing.Icon;

/**
 * Representa uma imagem com um texto ao lado para a Table
 *
 */
public class ImageData {
	private Icon icon = null;
	/**
	 * Empty by default, so getText stays non-null when only an icon is given.
	 */
	private String text = "";

	/**
	 * Cria um ImageData
	 *
	 * @param pIcon
	 *            imagem para ser exibida
	 * @param pText
	 *            texto ao lado da imagem
	 */
	public ImageData(Icon pIcon, String pText) {
		this.icon = pIcon;
		this.text = pText;
	}

	/**
	 * Cria um ImageData apenas com o icone
	 *
	 * @param pIcon
	 *            imagem para ser exibida
	 */
	public ImageData(Icon pIcon) {
		this.icon = pIcon;
	}

	/**
	 * Obtem o icone
	 *
	 * @return icone
	 */
	public Icon getIcon() {
		return icon;
	}

	/**
	 * Seta o icone
	 *
	 * @param pIcon
	 *            icone
	 */
	public void setIcon(Icon pIcon) {
		this.icon = pIcon;
	}

	/**
	 * Obtem o texto
	 *
	 * @return texto
	 */
	public String getText() {
		return text;
	}

	/**
	 * Seta o texto
	 *
	 * @param pText
	 *            texto
	 */
	public void setText(String pText) {
		this.text = pText;
	}

	// Metodo para sobrepor o equals : usado para comparar valores
	public boolean equals(Object pObj) {
		ImageData other = (ImageData) pObj;

		// Icons match by identity, text by exact equality. A non-ImageData argument throws
		// ClassCastException.
		return (icon == other.getIcon() && text.equals(other.getText()));
	}
}
