package com.components.table.export;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;

/**
 * Builds the whole delimited text in memory; nothing reaches the file until close().
 */
public class ExportSeparateChar extends AbstractExportFactory
{
	/**
	 * Separators are kept as int code points and cast to char when appended.
	 */
	public static final int COMMA_SEPARATOR=','; //0x2C
	public static final int TAB_SEPARATOR='\t'; //0x09
	public static final int SEMICOLON_SEPARATOR=';'; //0x3B
	public static final int PIPE_SEPARATOR='|'; //0x7C
	
	private final String LINE_SEPARATOR=System.getProperty("line.separator");
	private int charSeparator;
	private StringBuilder builder=new StringBuilder();
	private File file;
	
	/**
	 * Creates a new instance of ExportSeparateChar
	 */
	public ExportSeparateChar(int pCharSeparator) {
		charSeparator = pCharSeparator;
	}

	/** 
	 * Indica el inicio del documento. </br>
	 */
	public void open()
	{
		// Only picks the target file and empties the text here; it is written in a single pass in
		// close().
		file = createFile();
		this.builder.setLength(0);
	}
	
	/** 
	 * Indica el inicio del cabecero del documento. </br>
	 */
	public void addHeader(){}
	
	/** 
	 * Indica el inicio de la tabla. </br>
	 */
	public void startTable(){}
	
	/** 
	 * Indica el inicio del cabecero de la tabla .</br>
	 */
	public void startTableHeader(){}
	
	/** 
	 * Agrega el cabecero a la tabla. </br>
	 * @param pHeader Cadena de texto que contiene el caecero
	 */
	public void addColumnHeader(String pHeader)
	{
		this.builder.append(pHeader);		
		// Every header is followed by a separator; endTableHeader removes the last one.
		this.builder.append((char)this.charSeparator);
	}
	
	/** 
	 * Indica la finalización del cabecero de la tabla. </br>
	 */
	public void endTableHeader()
	{
		// Needs at least one column header since the last line break, because it deletes the final
		// character whatever it is. On an empty buffer deleteCharAt throws.
		this.builder.deleteCharAt(this.builder.length()-1).append(this.LINE_SEPARATOR);
	}
	
	/** 
	 * Indica el inicio de una fila </br>
	 */
	public void startLine(){}
	
	/** 
	 * Agrega el contenido de una celda a la fila. </br>
	 * @param pBgColor Color de fondo de la celda
	 * @param pFgColor Color de frente de la celda
	 * @param pContent Objeto con el contenido de la celda
	 */
	public void addCell(Color pBgColor, Color pFgColor, Object pContent)
	{
		this.builder.append(cellToString(pContent));		
		// Every cell is followed by a separator; endLine removes the last one, so "a,b," becomes
		// "a,b".
		this.builder.append((char)this.charSeparator);
	}
	
	/** 
	 * Indica la finalización de una fila
	 */
	public void endLine()
	{
		// Same rule as endTableHeader: needs at least one cell on the row.
		this.builder.deleteCharAt(this.builder.length()-1).append(this.LINE_SEPARATOR);
	}
	
	/** 
	 * Indica la finalización de la tabla. </br>
	 */
	public void endTable(){}
	
	/** 
	 * Indica la finalización del pie del documento. </br>
	 */
	public void addFooter(){}
	
	/** 
	 * Indica la finalización del documento. </br>
	 */
	public void close()
	{
		// Any I/O failure is printed and rethrown as IllegalArgumentException with the original
		// message, so export returns false.
		try (FileWriter writer=new FileWriter(file))
		{
			writer.write(this.builder.toString());
			writer.flush();
			file.createNewFile();
		}
		catch(Exception e)
		{	
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
