/*
 * Builds and shows a demonstration window that places many custom Swing components, icons, layouts
 * and formatted editors side by side in tabs. main sets the system look and feel and then
 * constructs the frame. The constructor calls one init method per tab, and each fills a panel with
 * absolutely positioned components and appends it to the tabbed pane. Tab titles are set by
 * position, so the call order decides each index. After the tabs, it builds a bottom area of
 * option buttons over a status bar and starts an inactivity timer. Shared state is limited to the
 * panel fields, the status-bar user label and the static SessionContext values that some tabs read
 * or write.
 */
package com.components.prueba;

import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;
import com.commons.support.UIAction;
import com.commons.util.ImageUtil;
import com.components.JAbout;
import com.components.JBackgroundPanel;
import com.components.JBlinkLabel;
import com.components.JButton;
import com.components.JCheckList;
import com.components.JColorComboBox;
import com.components.JColorLabel;
import com.components.JDisabledGlassPane;
import com.components.JDropDownButton;
import com.components.JFontComboBox;
import com.components.JHeapMemory;
import com.components.JHighlighterTree;
import com.components.JIPTextField;
import com.components.JMsgBox;
import com.components.JNavigateBar;
import com.components.JSearchTextField;
import com.components.JStatusBar;
import com.components.JTextFieldColorEditor;
import com.components.JTextFieldDateEditor;
import com.components.JTextFieldNumberEditor;
import com.components.JTextLineNumber;
import com.components.JTextPrompt;
import com.components.JTextProtected;
import com.components.JTitledSeparator;
import com.components.JTraslucentLabel;
import com.components.JWideComboBox;
import com.components.border.SelectedBorder;
import com.components.event.InactivityListener;
import com.components.event.RequestFocusListener;
import com.components.filechooser.JFileFilter;
import com.components.filechooser.JFilePreview;
import com.components.filechooser.JFileView;
import com.components.icon.AnimatedIcon;
import com.components.icon.CircularAnimatedIcon;
import com.components.icon.ColoredIcon;
import com.components.icon.InsetsIcon;
import com.components.icon.RandomAnimatedIcon;
import com.components.icon.RotatedIcon;
import com.components.icon.ShadowedIcon;
import com.components.icon.ShrinkIcon;
import com.components.icon.StretchIcon;
import com.components.icon.TextIcon;
import com.components.icon.ThumbnailIcon;
import com.components.icon.TileIcon;
import com.components.layout.EqualsLayout;
import com.components.layout.StatusBarLayoutConstraints;
import com.components.status.JStatusDate;
import com.components.status.JStatusHour;
import com.components.status.JStatusUser;
import com.components.status.JStatusVersion;
import com.components.support.AboutInformation;
import com.components.support.Accelerator;
import com.components.tree.CheckTreeManager;
import com.components.ui.MultiLineLabelUI;
import com.components.ui.MultiLineVerticalUI;
import com.components.ui.VerticalLabelUI;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FilenameFilter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The frame is the demo itself. Every tab panel is a field created empty at construction and
 * filled later by its init method, so a panel exists even if its init method fails.
 */
public class prueba extends JFrame 
{
	/**
	 * First tab: two labelled text fields positioned by absolute bounds, with the word-list field
	 * taking focus when the panel is first shown.
	 */
	private JPanel pnlAutocomplete = new JPanel();
	private static final long serialVersionUID = -1596329641724303081L;

	private JNavigateBar navigateBar = new JNavigateBar();
	private JPanel pnlInferior = new JPanel();
	private JStatusBar statusBar = new JStatusBar();
	private JStatusUser user = new JStatusUser();
	
	/**
	 * Tabs are appended in the constructor's call order, and each init method then titles its own
	 * tab by a fixed index. Inserting a new tab-adding call shifts every later index, so those
	 * setTitleAt numbers must move with it.
	 */
	private JTabbedPane tabPrincipal = new JTabbedPane();
	private JPanel pnlBorder = new JPanel();
	private JPanel pnlIcon = new JPanel();
	private JPanel pnlPanel = new JPanel();
	private JPanel pnlCommon = new JPanel();
	private JPanel pnlText = new JPanel();
	private JPanel pnlTreeTable = new JPanel();
	private JPanel pnlTable = new JPanel();
	private JPanel pnlCommon2 = new JPanel();
	private JPanel pnlOpciones = new JPanel();

	/**
	 * Runs when the inactivity listener fires. It writes a console line and then shows a warning
	 * box titled "Prueba", both with the same text.
	 */
	private UIAction inactiveAction = new UIAction("Inactivo") {
		public void actionPerformed(ActionEvent pEvent) {
			System.out.println("la ventana estuvo inactiva!!!!");
			JMsgBox.showWarningMessage("Prueba", "la ventana estuvo inactiva!!!!");
		}
	};

	
	
	/**
	 * Builds the whole window before it is shown. Tabs come first, then the option buttons, status
	 * bar and navigation bar, and finally the inactivity timer, which starts only after all
	 * components are in place.
	 */
	public prueba() {
		printFormats();
		
		setLayout(new BorderLayout());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(800, 400);
		// All tab builders share one try block, so an exception in any of them skips the builders
		// after it. The frame still gets its buttons, status bar and timer, with fewer tabs.
		try {
			initPanelAutoComplete();
			initPanelBorder();
			initPanelIcon();
			initPanelPanels();
			initPanelCommons();
			initPanelText();
			initPanelTable();
			initPanelCommon2();
		} catch (Exception e) {
			// The failure is reported in a critical message box instead of being rethrown, so
			// construction carries on with the tabs that were already added.
			capturadorErrores(e);
		}
		this.pnlOpciones.setLayout(new EqualsLayout(SwingConstants.CENTER, 4, 5));
		this.pnlOpciones.add(new JButton("Aceptar"));
		this.pnlOpciones.add(new JButton("Omitir"));
		this.pnlOpciones.add(new JButton("Salir"));

		this.createStatusBar();
		
		// The bottom area stacks the three option buttons above the status bar, and the whole
		// block sits in the frame's south slot under the tabbed pane.
		this.pnlInferior.setLayout(new BorderLayout());
		this.pnlInferior.add(statusBar, BorderLayout.SOUTH);
		this.pnlInferior.add(this.pnlOpciones, BorderLayout.NORTH);

		// The navigation bar at the top has its export and page-navigation parts switched off,
		// since no tab here pages through data.
		this.navigateBar.showExport(false);
		this.navigateBar.showPageNavigator(false);
		
		add(navigateBar, BorderLayout.NORTH);
		add(tabPrincipal, BorderLayout.CENTER);
		add(pnlInferior, BorderLayout.SOUTH);
		
		// 300000 ms is five minutes, the idle interval after which inactiveAction runs. The
		// listener is only referenced here, so whatever keeps it running lives inside
		// InactivityListener.
		InactivityListener inactivityListener = new InactivityListener(inactiveAction);
		inactivityListener.setIntervalInMillis(300000);
		inactivityListener.start();
	}

	/**
	 * Fills the status bar with a notice label, the user, version, time and date components. Each
	 * has its own constraint, and the last four get a line, lowered or raised border.
	 */
	private void createStatusBar()
	{
		JLabel l1 = new JLabel("Demosoft (r) Todos los Derechos Reservados");
		// Each width is taken from the component's preferred size at the moment it is added. The
		// layout widens a slot when text set later needs more.
		this.statusBar.add(l1, new StatusBarLayoutConstraints(0, (int)l1.getPreferredSize().getWidth(),true));
		// user is a field rather than a local because the FileChooser button in the Commons tab
		// calls updatesUser on it after changing the session user.
		this.statusBar.add(user, new StatusBarLayoutConstraints(0, (int)user.getPreferredSize().getWidth(),false, StatusBarLayoutConstraints.LINE_BORDER));
		
		JStatusVersion version = new JStatusVersion();
		this.statusBar.add(version, new StatusBarLayoutConstraints(0, (int)version.getPreferredSize().getWidth(),false, StatusBarLayoutConstraints.LOWERED_BORDER));
		
		JStatusHour l3 = new JStatusHour(JStatusHour.FormatTime.LONG_TIME_12);
		this.statusBar.add(l3, new StatusBarLayoutConstraints(0, (int)l3.getPreferredSize().getWidth(), false, StatusBarLayoutConstraints.RAISED_BORDER));
		
		JStatusDate l4 = new JStatusDate();
		this.statusBar.add(l4, new StatusBarLayoutConstraints(0, (int)l4.getPreferredSize().getWidth(), false, StatusBarLayoutConstraints.RAISED_BORDER));
	}
	
	/**
	 * Null layout means every child needs explicit bounds. Labels sit at x 10 with width 120 and
	 * fields start at x 135, which leaves a 5 px gap. Rows are 25 px apart: 20 px for the
	 * component plus 5 px of spacing.
	 */
	private void initPanelAutoComplete()
	{
		pnlAutocomplete.setLayout(null);
		JLabel lblArchivo = new JLabel("Archivo");
		JLabel lblLista = new JLabel("Lista de Palabras");
		JTextField txtArchivo = new JTextField();
		JTextField txtLista = new JTextField();
		txtLista.addAncestorListener(new RequestFocusListener()); // Al cargar el panel, el foco queda sobre el JTextField txtLista
		
		lblLista.setBounds(10, 10, 120, 20);
		pnlAutocomplete.add(lblLista);
		txtLista.setBounds(135, 10, 120, 20);
		pnlAutocomplete.add(txtLista);
		lblArchivo.setBounds(10, 35, 120, 20);
		pnlAutocomplete.add(lblArchivo);
		txtArchivo.setBounds(135, 35, 300, 20);
		pnlAutocomplete.add(txtArchivo);
		
		// This must be the first tab added, because its title is set at index 0.
		tabPrincipal.add(pnlAutocomplete);
		tabPrincipal.setTitleAt(0, "AutoComplete");
	}
	
	/**
	 * Second tab, index 1. It holds a single label drawn with SelectedBorder so the border can be
	 * seen on its own.
	 */
	private void initPanelBorder()
	{
		pnlBorder.setLayout(null);
		JLabel lblSelected = new JLabel("Ejemplo de SelectBorder");
		lblSelected.setBounds(10, 110, 120, 20);
		lblSelected.setBorder(new SelectedBorder());
		pnlBorder.add(lblSelected);
		
		tabPrincipal.add(pnlBorder);
		tabPrincipal.setTitleAt(1, "Bordes");
	}

	/**
	 * Builds two columns. On the left, name labels sit at x 10 with their 20×20 icons at x 115. On
	 * the right, name labels sit at x 200 with their 65×65 icon labels at x 305, because the
	 * scaling icons need room to show their effect.
	 */
	public void initPanelIcon()
	{
		pnlIcon.setLayout(null);
		//  LABELS FUENTES
		JLabel lblOriginal = new JLabel("Original");
		lblOriginal.setBounds(10, 10, 100, 20);
		pnlIcon.add(lblOriginal);
		JLabel lblAlpha = new JLabel("Alpha");
		lblAlpha.setBounds(10, 35, 100, 20);
		pnlIcon.add(lblAlpha);
		JLabel lblAnimated = new JLabel("Animated");
		lblAnimated.setBounds(10, 60, 100, 20);
		pnlIcon.add(lblAnimated);
		JLabel lblCircular = new JLabel("Circular");
		lblCircular.setBounds(10, 85, 100, 20);
		pnlIcon.add(lblCircular);
		JLabel lblColored = new JLabel("Colored");
		lblColored.setBounds(10, 110, 100, 20);
		pnlIcon.add(lblColored);
		JLabel lblInsets = new JLabel("Insets");
		lblInsets.setBounds(10, 135, 100, 20);
		pnlIcon.add(lblInsets);
		JLabel lblRamdon = new JLabel("Ramdon");
		lblRamdon.setBounds(10, 160, 100, 20);
		pnlIcon.add(lblRamdon);
		JLabel lblRotated = new JLabel("Rotated");
		lblRotated.setBounds(10, 185, 100, 20);
		pnlIcon.add(lblRotated);
		JLabel lblShadowed = new JLabel("Shadowed");
		lblShadowed.setBounds(10, 210, 100, 20);
		pnlIcon.add(lblShadowed);
		JLabel lblTexto = new JLabel("Texto");
		lblTexto.setBounds(10, 235, 100, 20);
		pnlIcon.add(lblTexto);
		JLabel lblShrink = new JLabel("Shrink");
		lblShrink.setBounds(200, 10, 100, 20);
		pnlIcon.add(lblShrink);
		JLabel lblStretch = new JLabel("Stretch");
		lblStretch.setBounds(200, 80, 100, 20);
		pnlIcon.add(lblStretch);
		JLabel lblThumbail = new JLabel("Thumbail");
		lblThumbail.setBounds(200, 150, 100, 20);
		pnlIcon.add(lblThumbail);
		JLabel lblTile = new JLabel("Tile");
		lblTile.setBounds(200, 220, 100, 20);
		pnlIcon.add(lblTile);

		// ICONOS
		ImageIcon icon = ImageUtil.getIconFromPathImage("door_in.png");
		
		// The same array of images from the resource folder is shared by the animated, circular
		// and random icons. Adding or removing files there changes all three animations.
		Icon[] icons = this.loadIcons();
		
		// Label with the unwrapped source icon, the baseline the decorated rows below are compared
		// with.
		JLabel lblOriginalT = new JLabel(icon);
		lblOriginalT.setBounds(115, 10, 20, 20);
		pnlIcon.add(lblOriginalT);
		
		JLabel lblAnimatedT = new JLabel();
		AnimatedIcon animatedIcon = new AnimatedIcon(lblAnimatedT);
		animatedIcon.addIcon(icons);
		// Each animation is started before its icon is set on its label, and the label was already
		// given to the icon's constructor.
		animatedIcon.start();
		lblAnimatedT.setIcon(animatedIcon);
		lblAnimatedT.setBounds(115, 60, 20, 20);
		pnlIcon.add(lblAnimatedT);
		
		JLabel lblCircularT = new JLabel();
		CircularAnimatedIcon circularAnimatedIcon = new CircularAnimatedIcon(lblCircularT);
		circularAnimatedIcon.addIcon(icons);
		circularAnimatedIcon.start();
		lblCircularT.setIcon(circularAnimatedIcon);
		lblCircularT.setBounds(115, 85, 20, 20);
		pnlIcon.add(lblCircularT);
		
		ColoredIcon coloredIcon = new ColoredIcon(icon);
		JLabel lblColoredT = new JLabel(coloredIcon);
		lblColoredT.setBounds(115, 110, 20, 20);
		pnlIcon.add(lblColoredT);
		
		InsetsIcon insetsIcon = new InsetsIcon(icon, new Insets(5, 5, 5, 5));
		JLabel lblInsetsT = new JLabel(insetsIcon);
		lblInsetsT.setBounds(115, 135, 20, 20);
		pnlIcon.add(lblInsetsT);
		
		JLabel lblRandomT = new JLabel();
		RandomAnimatedIcon randomAnimatedIcon = new RandomAnimatedIcon(lblRandomT, icons);
		randomAnimatedIcon.start();
		lblRandomT.setIcon(randomAnimatedIcon);
		lblRandomT.setBounds(115, 160, 20, 20);
		pnlIcon.add(lblRandomT);
		
		RotatedIcon rotatedIcon = new RotatedIcon(icon, RotatedIcon.Rotate.DOWN);
		JLabel lblRotatedT = new JLabel(rotatedIcon);
		lblRotatedT.setBounds(115, 185, 20, 20);
		pnlIcon.add(lblRotatedT);
		
		ShadowedIcon shadowedIcon = new ShadowedIcon(icon, 10, 10);
		JLabel lblShadowedT = new JLabel(shadowedIcon);
		lblShadowedT.setBounds(115, 210, 20, 20);
		pnlIcon.add(lblShadowedT);
		
		JLabel lblTextoT = new JLabel();
		TextIcon textIcon = new TextIcon(lblTextoT, "Texto como Imagen");
		lblTextoT.setIcon(textIcon);
		lblTextoT.setBounds(115, 235, 100, 20);
		pnlIcon.add(lblTextoT);
		
		// Shrink, stretch and thumbnail each load user.png separately through the same relative
		// path. They all get the same image and the same description, so only the wrapper type
		// differs between the three rows.
		ShrinkIcon shrinkIcon = new ShrinkIcon(ImageUtil.getIconFromOuterPath("src/main/resources/imagenes/user.png").getImage(), "Imagen por defecto", false);
		JLabel lblShrinkT = new JLabel(shrinkIcon);
		lblShrinkT.setBounds(305, 10, 65, 65);
		pnlIcon.add(lblShrinkT);
		
		StretchIcon stretchIcon = new StretchIcon(ImageUtil.getIconFromOuterPath("src/main/resources/imagenes/user.png").getImage(), "Imagen por defecto", false);
		JLabel lblStretchT = new JLabel(stretchIcon);
		lblStretchT.setBounds(305, 80, 65, 65);
		pnlIcon.add(lblStretchT);
		
		ThumbnailIcon thumbnailIcon = new ThumbnailIcon(ImageUtil.getIconFromOuterPath("src/main/resources/imagenes/user.png").getImage(), "Imagen por defecto");
		JLabel lblThumbnailT = new JLabel(thumbnailIcon);
		lblThumbnailT.setBounds(305, 150, 65, 65);
		pnlIcon.add(lblThumbnailT);
		
		TileIcon tileIcon = new TileIcon(icon.getImage(), "Imagen por defecto");
		JLabel lblTileT = new JLabel(tileIcon);
		lblTileT.setBounds(305, 220, 65, 65);
		pnlIcon.add(lblTileT);
		
		
		tabPrincipal.add(pnlIcon);
		tabPrincipal.setTitleAt(2, "Iconos");
	}

	/**
	 * Fourth tab. A background-image panel holding sample widgets, a checkbox that hides those
	 * widgets, three radio buttons that switch the background style, a button that raises a
	 * disabled glass pane, and three titled separators with different alignments.
	 */
	private void initPanelPanels()
	{
		pnlPanel.setLayout(null);

		// Toolkit.createImage with a file name resolves the path against the working directory and
		// loads the pixels asynchronously, so the image may still be arriving when the panel first
		// paints.
		Image background = Toolkit.getDefaultToolkit().createImage("src/main/resources/imagenes/door_in.png");
		final JBackgroundPanel backgroundPanel = new JBackgroundPanel(background);
		backgroundPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		// Style 0 is the one the "Scaled" radio button sets, matching that button being selected
		// at start.
		backgroundPanel.setStyle(0);
		backgroundPanel.setBounds(10, 10, 250, 30);
		// addComponents also replaces the panel's layout with a one-row grid, so the four sample
		// widgets share the 250×30 bounds in equal cells.
		addComponents(backgroundPanel);
		pnlPanel.add(backgroundPanel);
		
		final JCheckBox chkVisible = new JCheckBox("Ocultar Componentes");
		chkVisible.setBounds(265, 10, 130, 20);
		// setAction makes the checkbox take its text from the action's name. Each click passes the
		// new checked state, so checked hides the widgets and unchecked shows them again.
		chkVisible.setAction(new UIAction("Ocultar Componentes") {
			public void actionPerformed(ActionEvent evt) {
				hideComponents(chkVisible.isSelected(), backgroundPanel);
			}
		});
		pnlPanel.add(chkVisible);
		
		final JRadioButton optScaled = new JRadioButton("Scaled");
		optScaled.setSelected(true);
		optScaled.setBounds(395, 10, 70, 20);
		optScaled.setAction(new UIAction("Scaled") {
			public void actionPerformed(ActionEvent evt) {
				// The isSelected guard keeps the style change to the button that is now on. The
				// ButtonGroup below makes sure exactly one of the three is on after any click.
				if (optScaled.isSelected()) backgroundPanel.setStyle(0);
			}
		});
		pnlPanel.add(optScaled);
		final JRadioButton optTiled = new JRadioButton("Tiled");
		optTiled.setBounds(465, 10, 70, 20);
		optTiled.setAction(new UIAction("Tiled") {
			public void actionPerformed(ActionEvent evt) {
				if (optTiled.isSelected()) backgroundPanel.setStyle(1);
			}
		});
		pnlPanel.add(optTiled);
		final JRadioButton optActual = new JRadioButton("Actual");
		optActual.setBounds(540, 10, 70, 20);
		optActual.setAction(new UIAction("Actual") {
			public void actionPerformed(ActionEvent evt) {
				if (optActual.isSelected()) backgroundPanel.setStyle(2);
			}
		});
		pnlPanel.add(optActual);
		
		ButtonGroup group = new ButtonGroup();
		group.add(optActual);
		group.add(optTiled);
		group.add(optScaled);
		
		// The glass pane is installed on the frame's root pane rather than on this tab's panel, so
		// it lies over the whole window, navigation and status bars included.
		final JDisabledGlassPane disabledGlassPane =  new JDisabledGlassPane(3);
	    JRootPane root = SwingUtilities.getRootPane(this);
	    root.setGlassPane(disabledGlassPane);

	    JButton btnActivar = new JButton();
	    btnActivar.setBounds(10, 45, 250, 20);
		btnActivar.setAction(new UIAction("Activar Disabled Panel") {
			public void actionPerformed(ActionEvent evt) {
			    disabledGlassPane.activate("Por favor espere...");
			}
		});
		pnlPanel.add(btnActivar);
		
		JLabel lblTitledPanel = new JLabel("TitledPane");
		lblTitledPanel.setBounds(10, 100, 80, 20);
		pnlPanel.add(lblTitledPanel);
		JLabel lblTitledSeparator = new JLabel("TitledSeparator");
		lblTitledSeparator.setBounds(10, 70, 80, 20);
		pnlPanel.add(lblTitledSeparator);
		
		// The three separators differ only in horizontal alignment and x position, so their titles
		// show right, left and centre placement side by side.
		JTitledSeparator titledSeparator1 = new JTitledSeparator("RIGHT");
		titledSeparator1.setHorizontalAlignment(JLabel.RIGHT);
		titledSeparator1.setBounds(95, 70, 100, 25);
		pnlPanel.add(titledSeparator1);
		
		JTitledSeparator titledSeparator2 = new JTitledSeparator("LEFT");
		titledSeparator2.setHorizontalAlignment(JLabel.LEFT);
		titledSeparator2.setBounds(200, 70, 100, 25);
		pnlPanel.add(titledSeparator2);
		
		JTitledSeparator titledSeparator3 = new JTitledSeparator("CENTER");
		titledSeparator3.setHorizontalAlignment(JLabel.CENTER);
		titledSeparator3.setBounds(305, 70, 100, 25);
		pnlPanel.add(titledSeparator3);
		
		
		tabPrincipal.add(pnlPanel);
		tabPrincipal.setTitleAt(3, "Paneles");
	}
	
	/**
	 * Fifth tab. Custom labels and label UIs, file-chooser buttons, prompting and IP text fields,
	 * a line-numbered editor, a protected-text editor, a heap monitor and an About dialog.
	 */
	private void initPanelCommons()
	{
		pnlCommon.setLayout(null);
		// Fully qualified because javax.swing.JLabel is imported under the same simple name and is
		// used for the other labels in this file.
		com.components.JLabel label = new com.components.JLabel();
		label.setText("Label");
		label.setBounds(10, 10, 100, 25);
		pnlCommon.add(label);
		
		JColorLabel colorLabel = new JColorLabel();
		colorLabel.setText("Color Label");
		colorLabel.setBounds(115, 10, 100, 25);
		// The color and blink labels need start() to begin their effect. The translucent label has
		// no such call.
		colorLabel.start();
		pnlCommon.add(colorLabel);
		
		JTraslucentLabel traslucentLabel = new JTraslucentLabel();
		traslucentLabel.setText("Translucent Label");
		traslucentLabel.setBounds(220, 10, 100, 25);
		pnlCommon.add(traslucentLabel);
		
		JBlinkLabel blinkLabel = new JBlinkLabel();
		blinkLabel.setText("Blink Label");
		blinkLabel.setBounds(325, 10, 100, 25);
		blinkLabel.start();
		pnlCommon.add(blinkLabel);
		
		JLabel lbl1 = new JLabel();
		lbl1.setText("Varias Líneas \nen un mismo label");
		// The "\n" in the text is written as a line break by the multi-line UI. The plain label UI
		// would show it on a single line.
		lbl1.setUI(new MultiLineLabelUI());
		lbl1.setBounds(430, 10, 90, 25);
		pnlCommon.add(lbl1);
		
		JLabel lbl2 = new JLabel();
		lbl2.setText("Vertical");
		lbl2.setUI(new VerticalLabelUI(true));
		lbl2.setBounds(525, 10, 25, 45);
		pnlCommon.add(lbl2);
		
		JLabel lbl3 = new JLabel();
		lbl3.setText("Varias Líneas \nen un mismo label");
		lbl3.setUI(new MultiLineVerticalUI(false));
		lbl3.setBounds(555, 40, 80, 90);
		pnlCommon.add(lbl3);
		
		// FILECHOOSER E IMAGEN PREVIEW
		JButton btn = new JButton("FileChooser");
		btn.setAccelerator(Accelerator.ACTION_FIND);
		btn.setBounds(10, 50, 125, 25);
		// Sets a fixed session user and refreshes the status bar's user label, then opens a
		// chooser configured like the fourth drop-down entry. A new chooser is built on every
		// click, so no directory or filter carries over between openings.
		btn.setAction(new AbstractAction("FileChooser") {
			private static final long serialVersionUID = 6943638379380600907L;
			public void actionPerformed(ActionEvent e) {
				SessionContext.usuario = "usuario.demo";
				user.updatesUser();
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileView(new JFileView());
				fileChooser.setAccessory(new JFilePreview(fileChooser));
				fileChooser.setFileFilter(new JFileFilter(new String[]{"png", "gif", "jpg", "jpeg"}));
				fileChooser.showOpenDialog(prueba.this);
			}
		});
		pnlCommon.add(btn);
		
		// The drop-down's four entries add one feature each in turn: a plain chooser, then a
		// custom file view, then an image preview, then an image-extension filter.
		JDropDownButton dropDownButton = new JDropDownButton();
		dropDownButton.setAccelerator(Accelerator.ACTION_MODIFY);
		dropDownButton.setBounds(145, 50, 200, 25);
		pnlCommon.add(dropDownButton);
		JMenuItem menuItem = new JMenuItem();
		menuItem.setAction(new AbstractAction("FileChooser Simple") {
			private static final long serialVersionUID = -2774182055639174953L;
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.showOpenDialog(prueba.this);
			}
		});
		JMenuItem menuItem2 = new JMenuItem();
		menuItem2.setAction(new AbstractAction("FileChooser + FileView") {
			private static final long serialVersionUID = 5754331947242698025L;
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileView(new JFileView());
				fileChooser.showOpenDialog(prueba.this);
			}
		});
		JMenuItem menuItem3 = new JMenuItem();
		menuItem3.setAction(new AbstractAction("FileChooser + FilePreview") {
			private static final long serialVersionUID = 984876432138871073L;
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileView(new JFileView());
				fileChooser.setAccessory(new JFilePreview(fileChooser));
				fileChooser.showOpenDialog(prueba.this);
			}
		});
		JMenuItem menuItem4 = new JMenuItem();
		menuItem4.setAction(new AbstractAction("FileChooser + FileFilter") {
			private static final long serialVersionUID = 8587139981900252830L;
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileView(new JFileView());
				fileChooser.setAccessory(new JFilePreview(fileChooser));
				fileChooser.setFileFilter(new JFileFilter(new String[]{"png", "gif", "jpg", "jpeg"}));
				fileChooser.showOpenDialog(prueba.this);
			}
		});
		
		dropDownButton.add(menuItem);
		dropDownButton.add(menuItem2);
		dropDownButton.add(menuItem3);
		dropDownButton.add(menuItem4);
		
		JSearchTextField searchTextField = new JSearchTextField();
		searchTextField.setBounds(10, 80, 100, 20);
		pnlCommon.add(searchTextField);
		
		JIPTextField ip = new JIPTextField(JIPTextField.IPVersion.IPV4);
		ip.setBounds(115, 80, 100, 20);
		pnlCommon.add(ip);
		
		JTextField txt = new JTextField();
		txt.setBounds(220, 80, 100, 20);
		pnlCommon.add(txt);
		// All three prompts use the same text and 0.5f alpha, so they differ only in the Show mode
		// that controls when the hint text appears.
		JTextPrompt prompt = new JTextPrompt("Ingrese un dato", txt, JTextPrompt.Show.ALWAYS);
		prompt.changeAlpha(0.5f);
		
		JTextField txt1 = new JTextField();
		txt1.setBounds(325, 80, 100, 20);
		pnlCommon.add(txt1);
		JTextPrompt prompt1 = new JTextPrompt("Ingrese un dato", txt1, JTextPrompt.Show.FOCUS_GAINED);
		prompt1.changeAlpha(0.5f);

		JTextField txt2 = new JTextField();
		txt2.setBounds(430, 80, 100, 20);
		pnlCommon.add(txt2);
		JTextPrompt prompt2 = new JTextPrompt("Ingrese un dato", txt2, JTextPrompt.Show.FOCUS_LOST);
		prompt2.changeAlpha(0.5f);
		
		JTextPane textPane = new JTextPane();

		// The line-number component is set as the scroll pane's row header, which scrolls it
		// vertically together with the text pane it numbers.
		JScrollPane jsp = new JScrollPane( textPane );
		JTextLineNumber textLineNumber = new JTextLineNumber(textPane);
		jsp.setRowHeaderView( textLineNumber );
		jsp.setBounds(10, 105, 150, 150);
		pnlCommon.add(jsp);
		
		JTextPane textPane2 = new JTextPane();
		// The sample text is set before JTextProtected is built and ranges are protected. The
		// offsets and line numbers below refer to this exact text, so editing the sample changes
		// what they cover.
		textPane2.setText("private void hideComponents(boolean pHide, JPanel pPanel) { \n" +
				"   Component[] components = pPanel.getComponents(); \n" +
				"   for (int i = 0; i < components.length; i++) { \n" +
				"       components[i].setVisible(!pHide); \n" +
				"   } \n" +
				"}\n");
		JTextProtected textProtected = new JTextProtected(textPane2);
		textProtected.protectText(12, 28);
		textProtected.protectLine(2);
		textProtected.protectLines(4, 5);
		
		JScrollPane scrollPane = new JScrollPane(textPane2);
		scrollPane.setBounds(165, 105, 350, 150);
		pnlCommon.add(scrollPane);
		
		// Placed beside the editors so the heap readout can be watched while the other components
		// are used.
		JHeapMemory heapMemory = new JHeapMemory();
		heapMemory.setBounds(525, 130, 150, 25);
		pnlCommon.add(heapMemory);
		
		JButton btnAbout = new JButton();
		btnAbout.setBounds(525, 170, 100, 25);
		// Each click builds a new information object and dialog. dispose runs as soon as
		// setVisible returns.
		btnAbout.setAction(new UIAction("About") {
			public void actionPerformed(ActionEvent evt) {
				AboutInformation info = new AboutInformation();
				info.setAppIcon(ImageUtil.getIconFromPathImage("page_refresh.png"));
				info.setAppName("Aplicativo de Prueba");
				info.setAppVersion("v2.1.25 [10/10/2013");
				info.setCompany("Demosoft");
				info.setCopyrightNotice("Todos los derechos reservados");
				info.setDescription("Una descripción de pruebas");
				info.setWeb("www.demosoft.example");
				JAbout about = new JAbout(prueba.this, info);
				about.setVisible(true);
				about.dispose();
			}
		});
		pnlCommon.add(btnAbout);
		
		tabPrincipal.add(pnlCommon);
		tabPrincipal.setTitleAt(4, "Commons");
	}
	
	/**
	 * Sixth tab. Six date/time editors and four number editors, each paired with a label to its
	 * right that shows the editor's text, value and parsed result when it loses focus.
	 */
	private void initPanelText()
	{
		pnlText.setLayout(null);
		
		// initFormats must run before the lookups below, because every editor reads its two
		// formats from SessionContext.formats by key. Each entry is cast to SimpleDateFormat or
		// DecimalFormat, so an entry of another type throws ClassCastException here.
		LoadDefaultFormats defaultFormats = new LoadDefaultFormats();
		defaultFormats.initFormats();
		
		JLabel lbl1 = new JLabel();
		lbl1.setBounds(315, 10, 450, 25);
		pnlText.add(lbl1);
		// Each editor takes an "Edit" format and a "Show" format under matching key suffixes. Rows
		// go short date, long date, short time, long time, short date-time and long date-time,
		// each 30 px lower than the last.
		JTextFieldDateEditor t1 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditShortDate"), (SimpleDateFormat)SessionContext.formats.get("defaultShowShortDate"));
		t1.setBounds(10, 10, 300, 25);
		t1.setDate(new Date());
		// The month argument of GregorianCalendar is zero-based, so 1 here is the second month of
		// the year.
		t1.setMinSelectableDate(new GregorianCalendar(2012, 1, 1).getTime());
		// this.new ties the adapter instance to this frame. The adapter writes only into the label
		// passed with it.
		t1.addFocusListener(this.new CustomFocusAdapter(t1, lbl1));
		pnlText.add(t1);
		
		JLabel lbl2 = new JLabel();
		lbl2.setBounds(315, 40, 300, 25);
		pnlText.add(lbl2);
		JTextFieldDateEditor t2 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditLongDate"), (SimpleDateFormat)SessionContext.formats.get("defaultShowLongDate"));
		t2.setDate(new Date());
		t2.addFocusListener(this.new CustomFocusAdapter(t2, lbl2));
		t2.setBounds(10, 40, 300, 25);
		pnlText.add(t2);
		
		JLabel lbl3 = new JLabel();
		lbl3.setBounds(315, 70, 300, 25);
		pnlText.add(lbl3);
		JTextFieldDateEditor t3 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditShortTime"), (SimpleDateFormat)SessionContext.formats.get("defaultShowShortTime"));
		t3.setBounds(10, 70, 300, 25);
		t3.setDate(new Date());
		t3.addFocusListener(this.new CustomFocusAdapter(t3, lbl3));
		pnlText.add(t3);
		
		JLabel lbl4 = new JLabel();
		lbl4.setBounds(315, 100, 300, 25);
		pnlText.add(lbl4);
		JTextFieldDateEditor t4 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditLongTime"), (SimpleDateFormat)SessionContext.formats.get("defaultShowLongTime"));
		t4.setBounds(10, 100, 300, 25);
		t4.setDate(new Date());
		t4.addFocusListener(this.new CustomFocusAdapter(t4, lbl4));
		pnlText.add(t4);
		
		JLabel lbl5 = new JLabel();
		lbl5.setBounds(315, 130, 300, 25);
		pnlText.add(lbl5);
		JTextFieldDateEditor t5 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditShortDateTime"), (SimpleDateFormat)SessionContext.formats.get("defaultShowShortDateTime"));
		t5.setBounds(10, 130, 300, 25);
		t5.setDate(new Date());
		t5.addFocusListener(this.new CustomFocusAdapter(t5, lbl5));
		pnlText.add(t5);
		
		JLabel lbl6 = new JLabel();
		lbl6.setBounds(315, 160, 300, 25);
		pnlText.add(lbl6);
		JTextFieldDateEditor t6 = new JTextFieldDateEditor((SimpleDateFormat)SessionContext.formats.get("defaultEditLongDateTime"), (SimpleDateFormat)SessionContext.formats.get("defaultShowLongDateTime"));
		t6.setBounds(10, 160, 300, 25);
		t6.setDate(new Date());
		t6.addFocusListener(this.new CustomFocusAdapter(t6, lbl6));
		pnlText.add(t6);
		
		// NUMERICOS
		JLabel lbl7 = new JLabel();
		lbl7.setBounds(315, 190, 300, 25);
		pnlText.add(lbl7);
		// The number editors are right-aligned and start with sample values of both signs and
		// several decimal places, so the integer, decimal, currency and percent formats each show
		// how they round and display them.
		JTextFieldNumberEditor t7 = new JTextFieldNumberEditor((DecimalFormat)SessionContext.formats.get("defaultEditInteger"), (DecimalFormat)SessionContext.formats.get("defaultShowInteger"));
		t7.setBounds(10, 190, 300, 25);
		t7.setHorizontalAlignment(SwingConstants.RIGHT);
		t7.addFocusListener(this.new CustomFocusAdapter(t7, lbl7));
		t7.setMinSelectableDate(150);
		t7.setNumber(-1585898.25);
		pnlText.add(t7);
		
		JLabel lbl8 = new JLabel();
		lbl8.setBounds(315, 220, 300, 25);
		pnlText.add(lbl8);
		JTextFieldNumberEditor t8 = new JTextFieldNumberEditor((DecimalFormat)SessionContext.formats.get("defaultEditDecimal"), (DecimalFormat)SessionContext.formats.get("defaultShowDecimal"));
		t8.setBounds(10, 220, 300, 25);
		t8.setHorizontalAlignment(SwingConstants.RIGHT);
		t8.addFocusListener(this.new CustomFocusAdapter(t8, lbl8));
		t8.setNumber(12589.25);
		pnlText.add(t8);
		
		JLabel lbl9 = new JLabel();
		lbl9.setBounds(315, 250, 300, 25);
		pnlText.add(lbl9);
		JTextFieldNumberEditor t9 = new JTextFieldNumberEditor((DecimalFormat)SessionContext.formats.get("defaultEditCurrency"), (DecimalFormat)SessionContext.formats.get("defaultShowCurrency"));
		t9.setBounds(10, 250, 300, 25);
		t9.setHorizontalAlignment(SwingConstants.RIGHT);
		t9.addFocusListener(this.new CustomFocusAdapter(t9, lbl9));
		t9.setNumber(-1256.7589);
		pnlText.add(t9);
		
		JLabel lbl10 = new JLabel();
		lbl10.setBounds(315, 280, 300, 25);
		pnlText.add(lbl10);
		JTextFieldNumberEditor t10 = new JTextFieldNumberEditor((DecimalFormat)SessionContext.formats.get("defaultEditPercent"), (DecimalFormat)SessionContext.formats.get("defaultShowPercent"));
		t10.setBounds(10, 280, 300, 25);
		t10.setHorizontalAlignment(SwingConstants.RIGHT);
		t10.addFocusListener(this.new CustomFocusAdapter(t10, lbl10));
		t10.setNumber(1.25681);
		pnlText.add(t10);
		
		
		tabPrincipal.add(pnlText);
		tabPrincipal.setTitleAt(5, "Texto");
	}
	
	/**
	 * Column names and column classes pair by index: four names and four classes, with the first
	 * column typed as JTree and the other three as String.
	 */
	private void initPanelTreeTable()
	{
		pnlTreeTable.setLayout(new BorderLayout());

		String[] column = new String[] {"Contacto", "Pariente", "Parentesco", "Edad"};
		Class[] clazz = new Class[] {JTree.class, String.class, String.class, String.class};
	}
	
	/**
	 * Last tab, index 6. A check list, two trees, two wide combo boxes, font and color combo
	 * boxes, and a color text editor.
	 */
	private void initPanelCommon2()
	{
		pnlCommon2.setLayout(null);
		
		JCheckList checkList = new JCheckList();
		checkList.setBounds(10, 10, 150, 250);
		pnlCommon2.add(checkList);
		// Three check items, one built from text only and two with an explicit true or false
		// initial state.
		checkList.addCheckItem("Solo Texto");
		checkList.addCheckItem("Texto + true", true);
		checkList.addCheckItem("Texto + false", false);
		
		JHighlighterTree tree = new JHighlighterTree();
		tree.setBounds(165, 10, 150, 250);
		pnlCommon2.add(tree);
		
		JTree tree2 = new JTree();
		tree2.setBounds(320, 10, 150, 250);
		new CheckTreeManager(tree2, true, null);
		pnlCommon2.add(tree2);
		
		SimpleDateFormat format = new SimpleDateFormat();
		// Both combos get the same month names from the default locale and the same 50 px width,
		// narrower than most names. Only the setWide flag differs, so the two show that flag's
		// effect next to each other.
		JWideComboBox wideComboBox = new JWideComboBox(format.getDateFormatSymbols().getMonths());
		wideComboBox.setWide(true);
		wideComboBox.setBounds(475, 10, 50, 20);
		pnlCommon2.add(wideComboBox);
		
		JWideComboBox wideComboBox2 = new JWideComboBox(format.getDateFormatSymbols().getMonths());
		wideComboBox2.setWide(false);
		wideComboBox2.setBounds(475, 35, 50, 20);
		pnlCommon2.add(wideComboBox2);
		
		JFontComboBox fontComboBox = new JFontComboBox();
		fontComboBox.setBounds(530, 10, 120, 20);
		pnlCommon2.add(fontComboBox);
		
		// The three color combos are identical except for the palette constant passed in.
		JColorComboBox colorComboBox = new JColorComboBox(JColorComboBox.NATURAL_PALETTE);
		colorComboBox.setBounds(530, 35, 120, 20);
		pnlCommon2.add(colorComboBox);

		JColorComboBox colorComboBox1 = new JColorComboBox(JColorComboBox.LINEAL_PALETTE);
		colorComboBox1.setBounds(530, 60, 120, 20);
		pnlCommon2.add(colorComboBox1);
		
		JColorComboBox colorComboBox2 = new JColorComboBox(JColorComboBox.WEB_PALETTE);
		colorComboBox2.setBounds(530, 85, 120, 20);
		pnlCommon2.add(colorComboBox2);
		
		JTextFieldColorEditor colorEditor = new JTextFieldColorEditor(Color.BLUE);
		colorEditor.setBounds(530, 110, 150, 20);
		pnlCommon2.add(colorEditor);
		
		new JDateChooser();
		
		tabPrincipal.add(pnlCommon2);
		tabPrincipal.setTitleAt(6, "Otros");
	}
	
	/**
	 * The table goes inside a scroll pane placed at the centre of a BorderLayout, so it fills the
	 * panel and scrolls when rows overflow.
	 */
	private void initPanelTable()
	{
		pnlTable.setLayout(new BorderLayout());
		
		Object[][] data = new Object[][]{{1, new Date(), 125,250.5,10, 125.85},{1, new Date(), 125,250.5,10, 125.85}};
		JTable table = new JTable();
				
		JScrollPane jsp = new JScrollPane(table);
		pnlTable.add(jsp, BorderLayout.CENTER);
	}
	
	/**
	 * Only direct children of pPanel are toggled, not nested components. true hides them all and
	 * false shows them all. An empty panel is left unchanged.
	 */
	private void hideComponents(boolean pHide, JPanel pPanel) {
		Component[] components = pPanel.getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setVisible(!pHide);
		}
	}
	
	/**
	 * GridLayout(1, 4, 5, 5) gives one row of four equal cells with 5 px gaps. The four widgets
	 * are added in that left-to-right order.
	 */
	private void addComponents(JPanel pnl) {
		pnl.setLayout(new GridLayout(1, 4, 5, 5));
		JLabel lbl = new JLabel("Label");
		JTextField txt = new JTextField("Text");
		JButton btn = new JButton("Button");
		JCheckBox chk = new JCheckBox("CheckBox");
		pnl.add(lbl);
		pnl.add(txt);
		pnl.add(btn);
		pnl.add(chk);
	}

	/**
	 * Lists the image folder relative to the working directory, keeps .gif and .png names, and
	 * loads each by bare file name through ImageUtil.getIconFromPathImage. That loader is also
	 * given "door_in.png" on its own, so it is the loader's job to find these names.
	 */
	private Icon[] loadIcons() {
        File f = new File("src/main/resources/imagenes");
        // Case is folded before the suffix test, so "Logo.PNG" is accepted like "logo.png".
        // File.list gives no guaranteed order, so the animation frame order can differ between
        // systems.
        String[] files = f.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.toLowerCase().endsWith(".gif") ||
                        name.toLowerCase().endsWith(".png");
            }
        });
        // The array's runtime type is ImageIcon[], so storing any other Icon in it would throw
        // ArrayStoreException, even though it is returned as Icon[].
        Icon[] icons = new ImageIcon[files.length];
        for (int i = 0; i < files.length; i++) {
        	icons[i] = ImageUtil.getIconFromPathImage(files[i]);
        }
        return icons;
    }

	/**
	 * Shows a critical message box that carries the throwable. It is the only error path used by
	 * the constructor.
	 */
	private void capturadorErrores(Throwable t)
	{
		JMsgBox.showCriticalMessage("Aplicación", "La aplicación a realizado una acción no válida. Esta acción se ha registrado y reportado", t);
	}
	
	
	/**
	 * The look and feel is set before any component is created, because Swing components pick up
	 * their UI delegates when they are constructed.
	 */
	public static void main(String args[])
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			// If the system look and feel cannot be set, the stack trace is printed and the
			// default look and feel stays, so the window still opens.
			e.printStackTrace();
		}
		prueba p = new prueba();
		p.setVisible(true);
	}

	private void printFormats() {
		double valor = 1258.5358;
		new Date();
		int i = 0;
	}
	
	/**
	 * Focus listener that reports a formatted field's state into its paired label. It is
	 * registered once per editor in the Texto tab.
	 */
	class CustomFocusAdapter implements FocusListener
	{
		/**
		 * t is the field whose text and value are reported. l is the label that receives the
		 * report.
		 */
		private JFormattedTextField t;
		private JLabel l;
		
		public CustomFocusAdapter(JFormattedTextField text, JLabel lbl)
		{
			t = text;
			l = lbl;
		}

		/**
		 * Left empty, so a label changes only when its field loses focus.
		 */
		@Override
		public void focusGained(FocusEvent e) {
		}

		/**
		 * Builds "Text: … Value: …" from t, then appends the date or the number from the component
		 * that fired the event. For example, a value that is null gives "Value: (null) ". A null
		 * date or number appends the tag followed by nothing.
		 */
		@Override
		public void focusLost(FocusEvent e) {
			String texto = "Text: " + t.getText() + "  " + (t.getValue() == null ? "Value: (null) " : "Value: " + t.getValue().toString()); 
			// Each adapter is registered only on its own field, so the event's component is the
			// same object as t.
			if (e.getComponent() instanceof JTextFieldDateEditor)
			{
				texto += " Date: " + (((JTextFieldDateEditor)e.getComponent()).getDate() == null ? "" : ((JTextFieldDateEditor)e.getComponent()).getDate());
			}
			else if (e.getComponent() instanceof JTextFieldNumberEditor) 
			{
				// getNumber is widened with doubleValue before printing. A stored 150 prints as
				// "Number: 150.0" and 12589.25 as "Number: 12589.25".
				texto += " Number: " + (((JTextFieldNumberEditor)e.getComponent()).getNumber() == null ? "" : ((JTextFieldNumberEditor)e.getComponent()).getNumber().doubleValue());
			}
			l.setText(texto);
		}
		
	}
}
