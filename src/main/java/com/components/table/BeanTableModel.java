package com.components.table;

import com.commons.util.ImageUtil;
import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoType;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * <p>
 * Clase que construye(matchea) a los elementos de un JavaBean, con las columnas de un JXTable:</br>
 * Esta clase es Generica, para poder ser reutilizada:</br>
 * Utiliza ColumnInfo como objeto TableColumn y vinculo para obtener los datos del JavaBean. 
 * </p>
 * 
 * <p><font color="red">
 * PARA ALGUN TRABAJO UTILIZAR OPCION CalcHandler O CellRender de JXTable Para Tip y Ayuda de informacion AL USUARIO
 * </font></p>
 * 
 * @param <T>
 */
public class BeanTableModel<T> extends AbstractTableModel{
	private static final long serialVersionUID = 1048769954337006794L;
	/**
	 * Each element of data is one row. The index of a column in columnsInfo is its model column
	 * index. Both lists are kept as the references given to loadData and setColumnsInfo.
	 */
	private List<T> data = new ArrayList<T>();
	private List<ColumnInfo> columnsInfo = new ArrayList<ColumnInfo>();
	/**
	 * This is reassigned on every getValueAt call, so it holds only the bean of the row read last.
	 */
	private BeanWrapper wrapper;
	
	@Override
	public int getRowCount() {
		return this.data.size();
	}

	@Override
	public int getColumnCount() {
		return this.columnsInfo.size();
	}

	@Override
	public String getColumnName(int pColumn) {
		// The title given to the column, as the exports read it from the model.
		return String.valueOf(this.columnsInfo.get(pColumn).getHeaderValue());
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// A new BeanWrapper is built for each cell read. The ColumnInfo property names are
		// resolved on the row bean through Spring property access, so an unknown name throws at
		// render time.
		wrapper = new BeanWrapperImpl(getRow(rowIndex));
		
		return getCellValue(wrapper, columnIndex);
	}
	
	private Object getCellValue(BeanWrapper pWrapper, int pColumnIndex){
		ColumnInfo info = getColumnsInfo().get(pColumnIndex);
		Object returnValue;
		
		// Only the boolean, file and image types get special handling. Every other type falls
		// through to the text path.
		if (info.getType().equals(ColumnInfoType.COLUMN_BOOLEAN))//Valor Check
			returnValue = getShowCheckData(pWrapper, info);
		else if (info.getType().equals(ColumnInfoType.COLUMN_FILE))//Valor Archivo
			returnValue = getShowFileData(pWrapper, info);
		else if (info.getType().equals(ColumnInfoType.COLUMN_IMAGE))//Valor Imagen
			returnValue = getShowImageData(pWrapper, info);
		else//Valor Defecto(texto)
			returnValue = getShowTextData(wrapper, info);
			
		return returnValue;
	}
	
	/**
	 * Obtiene el texto a mostrar en celda de datos de texto
	 * con formato Defecto(definido por la siguiente formula)
	 * formato establecido como campo en ColumnInfo, sino tiene
	 * formato se usara su definicion por defecto <CODE>ColumnInfo.getValue()</CODE> 
	 *  
	 * @param pWrapper Acceso a los datos de la fila seleccionada
	 * @param pInfo Referencia a la columna configurada
	 */
	private String getShowTextData(BeanWrapper pWrapper, ColumnInfo pInfo){
		// getValue keeps a null in the colour and progress columns; it is shown as empty text.
		Object r = pWrapper.getPropertyValue(pInfo.getPropFirstData());
		return ObjectUtils.toString(pInfo.getValue(r));
	}
	
	/**
	 * Obtiene un objeto(que ejerce de JRadioButton, JCheckBox)
	 * que tiene como data(propiedad primera) un valor BooleanType
	 * asi como el Texto a mostrar(propiedad segunda)
	 * Si no existe texto a mostrar, mostrara por defecto <CODE>null</CODE> 
	 * 
	 * @param pWrapper Acceso a los datos de la fila seleccionada
	 * @param pInfo Referencia a la columna configurada
	 */
	private CheckData getShowCheckData(BeanWrapper pWrapper, ColumnInfo pInfo){
		CheckData value;
		// The first property must be a non-null Boolean. A null fails on unboxing, and any other
		// type fails the cast.
		value = new CheckData(((Boolean) pWrapper.getPropertyValue(pInfo.getPropFirstData())).booleanValue());
		// The second property is read only when its name is not blank. Once a name is given, its
		// value must not be null.
		if (StringUtils.isNotBlank(pInfo.getPropSecondData()))
			value.setText(pWrapper.getPropertyValue(pInfo.getPropSecondData()).toString());
		return value;
	}

	/**
	 * Obtiene un objeto(que ejerce de contenedor de imagen)
	 * tiene como data(propiedad primera) la ruta relativa
	 * del archivo de imagen a mostrar.</br>
	 * Requiere que la ruta relativa sea correcta para mostrar la imagen, y tener los permisos correpodiente 
	 * en caso de mostrar imagenes WEB.</br>
	 * La propiedad segunda muestra el texto(o dato asociado a la imagen) si este es configurado, sino
	 * por default no mostara nada
	 * 
	 * @param pWrapper Acceso a los datos de la fila seleccionada
	 * @param pInfo Referencia a la columna configurada
	 */
	private ImageData getShowImageData(BeanWrapper pWrapper, ColumnInfo pInfo){
		ImageData value;
		// The first property must not be null. Its text is passed to ImageUtil as an outer path.
		String imageRoot = pWrapper.getPropertyValue(pInfo.getPropFirstData()).toString();
		
		value = new ImageData(ImageUtil.getIconFromOuterPath(imageRoot));
		if (StringUtils.isNotBlank(pInfo.getPropSecondData()))
			value.setText(pWrapper.getPropertyValue(pInfo.getPropSecondData()).toString());
		return value;
	}
	
	/**
	 * Obtiene un objeto(que ejerce de contenedor de un archivo especial)
	 * este objeto contiene la ruta de la ubicación del archivo asi como
	 * el texto a mostrar cuando el usuario ingresa a la celda.</br>
	 * @param pWrapper Acceso a los datos de la fila seleccionada
	 * @param pInfo Referencia a la columna configurada
	 * @see ImageData
	 * @see FileData
	 */
	private FileData getShowFileData(BeanWrapper pWrapper, ColumnInfo pInfo){
		FileData value;
		// The first property must not be null, because its text becomes the file path.
		value =  new FileData(pWrapper.getPropertyValue(pInfo.getPropFirstData()).toString());
		if (StringUtils.isNotBlank(pInfo.getPropSecondData()))
			value.setText(pWrapper.getPropertyValue(pInfo.getPropSecondData()).toString());
		return value;
	}
	
	public List<ColumnInfo> getColumnsInfo() {
		return this.columnsInfo;
	}
	
	/**
	 * Permite limpiar todos los datos(vacía la variable tipo lista de los datos, pero manteniendo las columnas).
	 */
	public void clearTable(){
		// A new list is created instead of calling clear(), so a list given earlier to loadData is
		// left unchanged.
		this.data = new ArrayList<T>();
		this.fireTableDataChanged();
	}
	
	/**
	 * Permite obtener el objeto(bean) que esta alamacenado en el los datos
	 * de la fila(renglon) Seleccionada.
	 * @param pIndex Indice de la fila(renglon) seleccionada
	 * @return Bean El objeto(mapeado en columnas) que esta en el indice de la fila(renglon)
	 */
	public T getRow(int pIndex){
		return this.data.get(pIndex);
	}
	
	public List<T> getAllRows(){
		return this.data;
	}
	
	/**
	 * Permite agregar un elemento(bean) al modelo y actualizar en la fila
	 * correspondiente
	 * @param pRow
	 */
	public void addRow(T pRow){
		this.data.add(pRow);
		// This fires a single-row insert at the new last index. For example, if the size becomes
		// 5, rows 4..4 are reported.
		this.fireTableRowsInserted(this.data.size()-1, this.data.size() - 1);
	}
	
	public void addRows(List<T> pRows){
		// first inserted row is the previous size of the list
		int initIndex = this.data.size(); 
		this.data.addAll(pRows);
		// An empty pRows inserts nothing and fires no event. For example, a size of 3 plus 2 rows
		// reports rows 3..4.
		if (this.data.size() > initIndex)
			this.fireTableRowsInserted(initIndex, this.data.size() - 1);
	}
	
	/**
	 * Permite agregar un elemento(bean) Completo al modelo y actualizar en la fila
	 * correspondiente
	 * @param pIndex
	 * @param pRow
	 */
	public void addRowIndex(int pIndex, T pRow){
		this.data.add(pIndex, pRow);
		this.fireTableRowsInserted(pIndex, pIndex);
	}
	
	/**
	 * Permite actualizar el elemento(bean) en cierta fila(renglon)
	 * (anteriormente existente, renglon operado es el especificado en el parametro)
	 * @param pIndex
	 * @param pRow
	 */
	public void updateRow(int pIndex, T pRow){
		// pIndex must be an existing row, otherwise set throws IndexOutOfBoundsException.
		this.data.set(pIndex, pRow);
		this.fireTableRowsUpdated(pIndex, pIndex);
	}
	
	/**
	 * Permite eliminar el elemento(bean) de cierta fila(renglon) en especifica
	 * @param pIndex
	 */
	public void deleteRow(int pIndex){
		// Because pIndex is an int, this calls remove by position, not remove(Object).
		this.data.remove(pIndex);
		this.fireTableRowsDeleted(pIndex, pIndex);
	}
	
	/**
	 * Reemplaza los datos(beans) a mostrar en la tabla
	 * @param pData Lista de elementos a mostrar
	 */
	public void loadData(List<T> pData){
		// The given list is kept, not copied. Later changes the caller makes to it reach views
		// only after a fire* call.
		this.data = pData;
		this.fireTableDataChanged();
	}

	public void setColumnsInfo(List<ColumnInfo> pColumnsInfo) {
		// This fires no table event, so set the columns before the model is attached to a table.
		this.columnsInfo = pColumnsInfo;
	}
}
