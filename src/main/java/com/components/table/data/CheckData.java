package com.components.table.data;

/**
 * Representa o tipo Check das celulas
 *
 */
public class CheckData {
	private boolean check = false;
	/**
	 * Empty by default, so the flag-only constructor still gives comparators and exporters
	 * non-null text.
	 */
	private String text = "";

	/**
	 * Cria um CheckData
	 *
	 * @param pCheck
	 *            se esta Selecionado
	 * @param pText
	 *            texto
	 */
	public CheckData(boolean pCheck, String pText) {
		this.check = pCheck;
		this.text = pText;
	}

	/**
	 * Cria um CheckData apenas com o Check
	 *
	 * @param pCheck
	 *            se esta Selecionado
	 */
	public CheckData(boolean pCheck) {
		this.check = pCheck;
	}

	/**
	 * Verifica se o valor esta selecionado
	 *
	 * @return true se ele esta selecionado
	 */
	public boolean isCheck() {
		return check;
	}

	/**
	 * Obtem o Seleciona ou nao
	 *
	 * @param pCheck
	 *            se ele selecionado
	 */
	public void setCheck(boolean pCheck) {
		this.check = pCheck;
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
		CheckData other = (CheckData) pObj;

		// Equal only when the flag and the exact text both match. This text match is
		// case-sensitive, unlike BooleanComparator.
		return (Boolean.valueOf(check).equals(other.isCheck()) && text.equals(other.getText()));
	}

}
