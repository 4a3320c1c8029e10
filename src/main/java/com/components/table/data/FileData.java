package com.components.table.data;

/**
 * Representa um FileData para a Table
 *
 */
public class FileData {
	private String root = "";
	/**
	 * Empty by default, so the path-only constructor yields blank text, which the exporters centre
	 * as an icon-only cell.
	 */
	private String text = "";

	/**
	 * Cria um FileData
	 *
	 * @param pRoot
	 *            caminho do arquivo
	 * @param pText
	 *            texto para exibir
	 */
	public FileData(String pRoot, String pText) {
		this.root = pRoot;
		this.text = pText;
	}

	/**
	 * Cria um FileData apenas com o path "texto" vem pela extenssao
	 *
	 * @param pRoot
	 *            caminho do arquivo
	 */
	public FileData(String pRoot) {
		this.root = pRoot;
	}

	/**
	 * Obtem o caminho do arquivo
	 *
	 * @return caminho do arquivo
	 */
	public String getRoot() {
		return root;
	}

	/**
	 * Seta o caminho do arquivo
	 *
	 * @param pRoot
	 *            caminho do arquivo
	 */
	public void setRoot(String pRoot) {
		this.root = pRoot;
	}

	/**
	 * Obtem o texto do fileData
	 *
	 * @return texto
	 */
	public String getText() {
		return text;
	}

	/**
	 * Seta o texto do fileData
	 *
	 * @param pText
	 *            texto
	 */
	public void setText(String pText) {
		this.text = pText;
	}

	/**
	 * Obtem a Extensao do Arquivo
	 *
	 * @return extensao do arquivo
	 */
	public String getExtesion() {
		String extension = "";

		// Example: "report.PDF" gives "file/pdf.png". With no dot, lastIndex is -1 and the whole
		// root is used, so "README" gives "file/readme.png".
		int lastIndex = root.lastIndexOf(".");
		if (lastIndex < root.length()) {
			extension = root.substring(lastIndex + 1);
			extension = "file/" + extension.toLowerCase() + ".png";
		}

		return extension;
	}

	// Metodo para sobrepor o equals : usado para comparar valores

	public boolean equals(Object pObj) {
		FileData other = (FileData) pObj;

		return (root.equals(other.getRoot()) && text.equals(other.getText()));
	}

}
