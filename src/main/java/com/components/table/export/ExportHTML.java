package com.components.table.export;

import com.commons.util.ColorUtil;
import com.commons.util.ImageUtil;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;

import javax.swing.Icon;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Exporta um arquivo conteudo da table em HTML
 *
 */
public class ExportHTML extends AbstractExportFactory {
	/**
	 * Holds the whole page in memory until close writes it, so nothing reaches disk if an earlier
	 * hook fails. open empties it, so each export writes only its own page.
	 */
	private StringBuilder builder = new StringBuilder();

	private File file;

	@Override
	public void open() {
		file = createFile();

		builder.setLength(0);
		builder.append("<html>");
		builder.append("<body>");
	}

	@Override
	public void addHeader() {
	}

	@Override
	public void startTable() {
		builder.append("<table border = 1>");
	}

	@Override
	public void startTableHeader() {
		builder.append("<tr>");
	}

	@Override
	public void addColumnHeader(String pHeader) {
		builder.append("<th>" + StringEscapeUtils.escapeHtml(pHeader) + "</th>");
	}

	@Override
	public void endTableHeader() {
		builder.append("</tr>");
	}

	@Override
	public void startLine() {
		builder.append("<tr>");
	}

	@Override
	public void addCell(Color pBgColor, Color pFgColor, Object pContent) {
		String bgColorStr = "#" + ColorUtil.getHexName(pBgColor);
		String fgColorStr = "#" + ColorUtil.getHexName(pFgColor);

		// Attribute values are unquoted. This holds together only because the "#"-prefixed hex
		// colour contains no spaces.
		builder.append("<td bgColor=");
		builder.append(bgColorStr);
		builder.append(">");

		builder.append("<font color=");
		builder.append(fgColorStr);
		builder.append(">");

		// tratamento para caso especiais
		if (pContent instanceof CheckData) {
			addCellHTMLCheck(pContent);
		} else if (pContent instanceof FileData) {
			addCellHTMLFile(pContent);
		} else if (pContent instanceof ImageData) {
			addCellHTMLImage(pContent);
		} else if (pContent instanceof Color) {
			addCellHTMLText("#" + ColorUtil.getHexName((Color) pContent));

		} else {
			addCellHTMLText(pContent);
		}

		builder.append("</font>");
		builder.append("</td>");
	}

	/**
	 * Adiciona um Checkbox ao componente
	 *
	 * @param pContent
	 */
	private void addCellHTMLCheck(Object pContent) {
		CheckData data = (CheckData) pContent;

		// Blank text means a bare checkbox, which is centred in the cell.
		boolean onlyCheck = data.getText().trim().length() == 0;

		if (onlyCheck) {
			builder.append("<center>");
		}

		builder.append("<input type=checkbox ");
		if (data.isCheck()) {
			builder.append(" checked ");
		}
		// Disabled keeps the exported checkbox read-only in the browser.
		builder.append(" disabled");
		builder.append("/>");

		if (onlyCheck) {
			builder.append("</center>");
		}

		builder.append(StringEscapeUtils.escapeHtml(data.getText()));
	}

	/**
	 * Adiciona um Elemento de texto ao conteudo da table
	 *
	 * @param pContent
	 */
	private void addCellHTMLText(Object pContent) {
		builder.append(StringEscapeUtils.escapeHtml(ObjectUtils.toString(pContent)));
	}

	/**
	 * Adiciona um FileData ao conteudo da table
	 *
	 * @param pContent
	 */
	private void addCellHTMLFile(Object pContent) {
		FileData data = (FileData) pContent;
		Icon icon = ImageUtil.getIconFromPathImage(data.getExtesion());

		boolean onlyIcon = data.getText().trim().length() == 0;
		//Caso o caminho possua barras ou espaços serao substituidos
		String root = data.getRoot();
		// The href is unquoted, so spaces must become %20 or the link is cut short. Example:
		// "C:/My Files/a.txt" becomes "C:/My%20Files/a.txt".
		root = StringUtils.replace(root, "//", "////");
		root = StringUtils.replace(root, " ", "%20");
		root = StringEscapeUtils.escapeHtml(root);
		
		builder.append("<a href=" + root + ">");

		if (onlyIcon) {
			builder.append("<center>");
		}

		// The icon's toString (an ImageIcon's description, its URL) becomes the quoted src value.
		builder.append("<img src=\"" + StringEscapeUtils.escapeHtml(String.valueOf(icon)) + "\"/>");

		if (onlyIcon) {
			builder.append("</center>");
		}

		builder.append(StringEscapeUtils.escapeHtml(data.getText()));

		builder.append("</a>");
	}

	/**
	 * Adiciona um ImageData ao conteudo da table
	 *
	 * @param pContent
	 */
	private void addCellHTMLImage(Object pContent) {
		ImageData data = (ImageData) pContent;
		builder.append("<center>");
		builder.append("<img src=\"" + StringEscapeUtils.escapeHtml(String.valueOf(data.getIcon())) + "\"/> ");
		builder.append(StringEscapeUtils.escapeHtml(data.getText()));
		builder.append("</center>");
	}

	@Override
	public void endLine() {
		builder.append("</tr>");
	}

	@Override
	public void endTable() {
		builder.append("</table>");
	}

	@Override
	public void addFooter() {
	}

	@Override
	public void close() {
		builder.append("</body>");
		builder.append("</html>");

		try (FileWriter writer = new FileWriter(file)) {
			writer.write(builder.toString());
			writer.flush();

			// FileWriter has already created the file, so this call finds it existing and creates
			// nothing.
			file.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
			// export catches it and returns false.
			throw new IllegalArgumentException(e.getMessage());
		}
	}

}
