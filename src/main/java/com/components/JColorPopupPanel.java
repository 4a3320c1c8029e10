package com.components;

import com.commons.util.ColorUtil;
import com.components.icon.ColorIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * JColorPopupPanel
 * <p>
 * La clase JColorPopupPanel muestra el panel utilizado por JColorComboBox.
 * <p>
 */

@SuppressWarnings("unchecked")
public class JColorPopupPanel extends JPanel implements MouseListener, MouseMotionListener, ListSelectionListener {

	private static final long serialVersionUID = 2040871252507044684L;
	
	/** combo de colores */					
	private JColorComboBox comboBox;
	/** lista de colores */					
	private JList list;
	/** Separador */					
	private JSeparator separator;
	/** Otros colores */					
	private AbstractButton btnOtherColor;								
	/** Tamaño del cuadro de color */					
	private Dimension colorCellDimension;
	/** Define si es en código hexadecimal o separado por comas */					
	private boolean hexadecimal = false;
	
	private static String delimiter  = ",";
	
	/**
	 * Constructor
	 * 
	* @param colorComboBox
	* @param paletteType
	* @param hexadecimal
	 */
	public JColorPopupPanel(JColorComboBox colorComboBox, int paletteType, boolean hexadecimal) {
		
		this.comboBox = colorComboBox;
		this.hexadecimal = hexadecimal;
		
		//Con esta acción se logra seleccionar el color presionando la tecla ENTER
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enterPressed");
		// WHEN_IN_FOCUSED_WINDOW makes ENTER commit the highlighted cell whenever the popup's
		// window has focus, not only when the list itself is focused.
		getActionMap().put("enterPressed", new AbstractAction() {
			
			private static final long serialVersionUID = -8981733005579678977L;

			public void actionPerformed(ActionEvent event) {
				setSelectedListItemAsComboBoxItem();
			}
		});
		
		setLayout(new GridBagLayout());

		// The row count is set before the palette is loaded because the linear and natural
		// palettes size themselves from getColorRows(). With the default of 7 rows the natural
		// palette has 14 × 7 = 98 cells.
		list = new JList();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		list.addListSelectionListener(this);
		list.addMouseListener(this);
		list.addMouseMotionListener(this);

		// dimension por defecto de la celda de color
		setColorCellDimension(new Dimension(14, 14));

		// número de filas por defecto
		setColorRows(7);

		// carga la paleta por defecto del tipo definido
		setPaletteType(paletteType);

		
		// renderer de lista (valores = clase color)
		list.setCellRenderer(new DefaultListCellRenderer() {			

			private static final long serialVersionUID = 103509047237191203L;

			@Override
			public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(jList, value, index, isSelected, cellHasFocus);
				Color color = (Color) value;
				// The cell size and the hex flag are read at paint time, so changes through the
				// setters show up on the next repaint.
				setIcon(new ColorIcon(color,JColorPopupPanel.this.colorCellDimension.width,JColorPopupPanel.this.colorCellDimension.height));
				setText("");			
				setToolTipText(color == null ? null : JColorPopupPanel.colorAsText(color,JColorPopupPanel.this.hexadecimal));
				return this;
			}
		});

		add(list, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		
		separator = new JSeparator(JSeparator.HORIZONTAL);
		add(separator, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
		
		// otros colores
		btnOtherColor =  new javax.swing.JButton(new AbstractAction("Otros Colores") {		

			private static final long serialVersionUID = -5960946612368469089L;

			public void actionPerformed(ActionEvent event) {

				// The flag is set before the popup is hidden. The popup stays hidden even if the
				// chooser is cancelled.
				JColorPopupPanel.this.comboBox.colorSelected = true;
				
				JColorPopupPanel.this.comboBox.getPopupMenu().setVisible(false);
				
				// color por defecto
				Color initialColor = JColorPopupPanel.this.comboBox.getSelectedColor();
				
				Window padre = SwingUtilities.getWindowAncestor(JColorPopupPanel.this.comboBox);
				
				Color color = JColorChooser.showDialog(padre, "Seleccione un color...", initialColor);
				
				// A cancelled chooser returns null and leaves the current selection unchanged.
				if (color != null) {
					setSelectedComboBoxItem(color);
				}
			}
		});
		
		btnOtherColor.setName("btnOtherColor");
				
		// The button goes in grid row 3 under the separator in row 1.
		add(btnOtherColor, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 4, 4), 0, 0));

		//para que se vea el botón otro color
		setOtherColorButtonVisible(true);
	}

	/**
	 * Establece el tipo de paleta.
	 * 
	 * @param paletteType tipo de paleta (0 natural, 1 lineal, 2 web)
	 */

	public void setPaletteType(int paletteType) {
		// Only 0, 1 and 2 load a palette; any other value changes nothing. In the constructor this
		// leaves the list with its initial empty model.
		if(paletteType == JColorComboBox.NATURAL_PALETTE) setColors(this.createNaturalColorPalette());
		else if(paletteType == JColorComboBox.LINEAL_PALETTE) setColors(this.createLinearColorPalette(10));
		else if(paletteType == JColorComboBox.WEB_PALETTE) setColors(this.createWebColorPalette());
	}

	/**
	 * Establece el número de filas de la lista de colores
	 * 
	 * @param rows número de filas
	 */

	public void setColorRows(int rows) {
		// A palette that is already loaded is not rebuilt. Call setPaletteType again so that it
		// takes the new row count.
		list.setVisibleRowCount(rows);
	}

	/**
	 * Regresa el número de filas de la lista de colores
	 */

	public int getColorRows() {
		return list.getVisibleRowCount();
	}

	/**
	 * Establece las dimensiones de una celda de color.
	 * 
	 * @param dimension dimensión de una celda de color
	 */

	public void setColorCellDimension(Dimension dimension) {
		colorCellDimension = dimension;
	}

	/**
	 * Regresa las dimensions de una celda de color 
	 */

	public Dimension getColorCellDimension() {
		return colorCellDimension;
	}

	/**
	 * The separator is shown or hidden together with the button so that it never stands alone
	 * under the list.
	 */
	public void setOtherColorButtonVisible(boolean visible) {
		btnOtherColor.setVisible(visible);
		separator.setVisible(visible);
	}

	public boolean isOtherColorButtonVisible() {
		return btnOtherColor.isVisible();
	}

	/**
	 * Carga un arreglo de colores para la lista
	 */

	public void setColors(Color[] colors) {
		// Always installs a DefaultListModel, which getColors relies on.
		DefaultListModel model = new DefaultListModel();
		for(Color color : colors){
			model.addElement(color);
		}
		list.setModel(model);
	}
	
	/**
	 * Regresa el arreglo de de colores.
	 */

	public Color[] getColors() {
		// This cast holds only after setColors has run at least once.
		DefaultListModel model = (DefaultListModel) list.getModel();
		Color[] colors = new Color[model.getSize()]; 
		for (int i = 0; i < colors.length; i++) {
			colors[i] = (Color) model.get(i);
		}
		return colors;
	}

	/**
	 * Regresa un arreglo de colores en tamaño linear.
	 * 
	 * @param linearSize tamaño del arreglo de colores
	 */

	@SuppressWarnings("unused")
	public Color[] createLinearColorPalette(int linearSize) {

		// obtiene el número de filas
		int rows = getColorRows();
		
		// arreglo de niveles de color de acuerdo al parámetro linearSize
		int[] levels = new int[256 / linearSize + 1];
		// With linearSize 10 there are 256 / 10 + 1 = 26 levels, 0, 10 … 250, and the last one
		// drops to 249. With 16 there are 17 levels and the top 256 becomes 255. A linearSize of 0
		// throws ArithmeticException.
		for (int index = 0; index < levels.length; index++) {	
			levels[index] = index * linearSize;
		}
		
		// el último nivel se reduce en uno
		levels[levels.length - 1]--;
		
		Color[] colors = new Color[levels.length * rows];

		// (rows - i) runs from rows down to 1, and its low three bits choose the channels. With 7
		// rows, row 0 (value 7) is a gray ramp and the last row (value 1) is a blue ramp. With 8
		// or more rows, a row whose value has none of those bits set comes out all black.
		for (int i = 0; i < rows; i++) {			
			for (int j = 0; j < levels.length; j++) {
				int red = 0;
				int green = 0;
				int blue = 0;				
				//en cada bit se genera un color primario
				if (((rows - i) & 4) != 0) red = levels[j] << 16;
				if (((rows - i) & 2) != 0) green = levels[j] << 8;
				if (((rows - i) & 1) != 0) blue = levels[j];				
	            //combina los colores primarios 
				colors[i * levels.length + j] = new Color(red | green | blue);
			}
		}
		return colors;
	}

	/**
	 * Regresa un arreglo de colores en tamaño Web.
	 * Web = |0|51|102|153|204|255|
	 * 
	 */

	public Color[] createWebColorPalette() {
		// arreglo de niveles de color 
		int[] levels = new int[] { 0, 51, 102, 153, 204, 255 };
		// número de colores = levels.length ^ 3
		Color[] colors = new Color[levels.length * levels.length * levels.length];

		for (int m = 0; m < levels.length; m++) {
			for (int n = 0; n < levels.length; n++) {
				// Index m*36 + n*6 + p. For example m=1, n=0, p=5 gives index 41 with color
				// 0x3300FF (51 in red, 255 in blue). There are 6³ = 216 colors in all.
				for (int p = 0; p < levels.length; p++) {
					//el color resulta de desplazar los bits de cada color primario, definidos en cada nivel
					colors[m * levels.length * levels.length + n * levels.length + p] = new Color(levels[m] << 16 | levels[n] << 8 | levels[p]);
				}
			}
		}
		return colors;
	}

	/**
	 * Regresa un arreglo de colores naturales con sus variantes.
	 */

	public Color[] createNaturalColorPalette() {
		Color noColor = new Color(0xffffff);
		Color black = new Color(0x000000);
		Color red = new Color(0xff0000);
		Color rose = new Color(0xff0099);
		Color fuchsia = new Color(0xff00ff);
		Color violet = new Color(0x9900ff);
		Color blue = new Color(0x0000ff);
		Color lightBlue = new Color(0x0099ff);
		Color turquoise = new Color(0x00ffff);
		Color aquamarine = new Color(0x00ff99);
		Color green = new Color(0x00ff00);
		Color greenWater = new Color(0x99ff00);
		Color yellow = new Color(0xffff00);
		Color orange = new Color(0xff9900);

		Color[] colors = new Color[] { noColor, black, red, rose, fuchsia, violet, blue, lightBlue, turquoise, aquamarine, green, greenWater, yellow, orange };
		
		return createColorVariants(colors);
	}

	/**
	 * Crea una escala para cada color web.
	 * 
	 * @param colors arreglo de colores
	 */

	public Color[] createColorVariants(Color[] colors) {
		float gamma = 1.4F;
		// número de filas
		int rows = getColorRows();
		// Cell i + j*colors.length holds variant j of base color i. With HORIZONTAL_WRAP and 7
		// visible rows, 98 cells lay out 14 per row, so each base color gets its own column. Row 0
		// keeps the base colors unchanged.
		Color[] colorVariants = new Color[colors.length * rows];

		for (int i = 0; i < colors.length; i++) {
			Color baseColor = colors[i];
			float[] baseColorHSB = new float[3];
			Color.RGBtoHSB(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), baseColorHSB); // convierte el color base a HSB
			// primer color 
			colorVariants[i] = colors[i];
			// los demás tonos
			for (int j = 1; j < rows; j++) {				
				// variación = (j - 1) / rows 
				float factor = (float) (j - 1) / rows;
				// With 7 rows the factor goes from 0 at j=1 to (5/7)^1.4 ≈ 0.62 at j=6, so
				// brightness drops from 1.0 to about 0.38. Saturation rises from s·2/8 to s·7/8.
				// Pure red therefore starts as a pale pink and ends as a dark red.
				factor = (float) Math.pow(factor, gamma);
				// negro = 1 - variación, pero si es de color gris entonces negro = ((1 - variación) * 0.5 + 0.5 * blanco)
				float b = (1 - factor);
				// White and black have zero saturation, so they use this gray ramp instead. White
				// gives 7/7 = 1.0 at j=1 and 2/7 ≈ 0.29 at j=6. Black starts at 0.5.
				if (baseColorHSB[1] == 0) b = (0.5F + 0.5F * baseColorHSB[2]) * (rows - j + 1) / rows;
				//genera colores con saturación baja y en bajos niveles de intensidad 
				colorVariants[i + j * colors.length] = new Color(Color.HSBtoRGB(baseColorHSB[0], baseColorHSB[1] * (1 + j) / (rows + 1), b)); 

			}
		}
		return colorVariants;
	}

	/**
	 * Selecciona un color a través del ENTER.
	 */
	private void setSelectedListItemAsComboBoxItem() {
		// Nothing is selected when the pointer never passed over a cell, so ENTER or a release
		// does nothing.
		if (list.getSelectedIndex() < 0) return;
		setSelectedComboBoxItem(list.getModel().getElementAt(list.getSelectedIndex()));
	}

	/**
	 * Establece el color seleccionado.
	 * 
	 * @param selectedColor objeto color
	 */
	private void setSelectedComboBoxItem(Object selectedColor) {
		
		comboBox.setSelectedColor((Color)selectedColor);
		comboBox.getPopupMenu().setVisible(false);
		comboBox.txtColor.requestFocus();
	}

	/* implementa los métodos listener */
	
	public void valueChanged(ListSelectionEvent arg0) {		
	}

	public void mouseDragged(MouseEvent arg0) {		
	}

	public void mouseMoved(MouseEvent event) {
		// Hover moves the selection so the cell under the pointer is highlighted. The release that
		// follows commits it.
		list.setSelectedIndex(list.locationToIndex(event.getPoint()));
	}

	public void mouseClicked(MouseEvent event) {	
	}

	public void mousePressed(MouseEvent event) {	
	}

	public void mouseReleased(MouseEvent event) {
		setSelectedListItemAsComboBoxItem();
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	/**
	 * Regresa un objeto de la clase Color.
	 * <p>
	 * 
	 * 
	 * @param color
	 * @return un objeto de la clase Color
	 * @throws ParseException
	 */
	public static Color parseColor(String color, boolean hexadecimal) throws ParseException{
		// Hex text goes to ColorUtil; any other text must be "r, g, b".
		return hexadecimal ? ColorUtil.getHexNameToColor(color) :getRGBColor(color);
	}
	
	public boolean isHexadecimal() {
		return hexadecimal;
	}

	public void setHexadecimal(boolean hexadecimal) {
		this.hexadecimal = hexadecimal;
	}

	/**
	 * Crea un objeto Color de acuerdo a los valores RGB ingresados.
	 * 
	 * @param color
	 * @return un objeto de la clase Color.
	 * @throws ParseException
	 */
	private static Color getRGBColor(String color) throws ParseException {
		
		int N = 3;
		String[] strings = color.split(delimiter);
		int[]ints = new int[N];
		
		// Exactly three comma-separated parts are required. "10, 20 ,30" parses because each part
		// is trimmed. "10,20" and "1,2,3,4" are rejected.
		if (strings.length != N){
			throw new ParseException("Required number: " + N, -1);
		}
		
		for (int i = 0; i < ints.length; i++) {
			try {
				ints[i] = Integer.parseInt(strings[i].trim());
			} catch (NumberFormatException e) {
				throw new ParseException(e.getMessage(), -1);
			}
		}
		Color rgbColor = null;
		// Components outside 0–255 make the Color constructor throw, and this is reported as a
		// ParseException with offset -1.
		try {
			if (ints.length == 3){
				rgbColor = new Color(ints[0], ints[1], ints[2]);
			}else { 
				rgbColor = new Color(ints[0], ints[1], ints[2],ints[3]);
			}
		} catch (IllegalArgumentException e) {
			throw new ParseException(e.getMessage(), -1);
		}
		return rgbColor;
	}
	
	/**
	 * Regresa un String a partir de un objeto Color 
	 * 
	 * @param color
	 * @return 
	 */
	public static String colorAsText(Color color, boolean hexadecimal){
		String colorText = null;
		if(hexadecimal){
			colorText =ColorUtil.getHexName(color);
		}else{
			// Gives "255, 0, 153", which getRGBColor reads back because each part is trimmed.
			colorText =  color.getRed() +delimiter+" "+ color.getGreen()+ delimiter+" " + color.getBlue();
		}
		return colorText;
	}
	
	
}
