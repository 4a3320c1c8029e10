/*
 * Builds a non-floating toolbar of navigation and action buttons grouped into sections, each a
 * JNavigateBarPanel that enables or disables its buttons as one unit. The constructor creates
 * every section through lazy getters, and those getters create their buttons once and cache them
 * in fields. Later getter calls therefore return the same instances, which callers can wire
 * listeners to and tell apart by action command. The enable and show methods read the section
 * fields directly and rely on the constructor having already run initialize. The custom section
 * starts hidden and without buttons, for callers to fill and reveal.
 */
package com.components;

import com.commons.util.ImageUtil;
import com.components.support.Accelerator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Clase que maneja el paginador (Barra de Navegacion)
 * 
 */
public class JNavigateBar extends JToolBar {
	private static final long serialVersionUID = 2960583070470277476L;

	/**
	 * This is a non-static inner class, so it can only be created through an enclosing
	 * JNavigateBar. The two separators are added first, so every button a getter adds later
	 * appears after them and each section is set apart from its neighbour.
	 */
	public class JNavigateBarPanel extends JToolBar {
		public JNavigateBarPanel() {
			setFloatable(false);
			add(new JToolBar.Separator());
			add(new JToolBar.Separator());
		}
		
		/**
		 * Ignores the argument and always passes false, so no section can be dragged out of the
		 * bar. The constructor's own call also ends up here.
		 */
		@Override
		public void setFloatable(boolean b) {
			super.setFloatable(false);
		}

		/**
		 * A toolbar does not pass its state on, so the section's buttons are switched with it.
		 */
		@Override
		public void setEnabled(boolean pEnabled) {
			super.setEnabled(pEnabled);
			for (Component component : getComponents()) {
				component.setEnabled(pEnabled);
			}
		}
	}

	/**
	 * Each section field stays null until its getter runs. initialize calls every getter, so after
	 * construction none of these fields is null.
	 */
	private JNavigateBarPanel pnlPages = null;
	private JNavigateBarPanel pnlNavigate = null;
	private JNavigateBarPanel pnlUpdate = null;
	private JNavigateBarPanel pnlSort = null;
	private JNavigateBarPanel pnlPrint = null;
	private JNavigateBarPanel pnlExport = null;
	private JNavigateBarPanel pnlExit = null;
	private JNavigateBarPanel pnlCustom = null;

	private JButton btnFirstPage = null;
	private JButton btnPreviousPage = null;
	private JButton btnNextPage = null;
	private JButton btnLastPage = null;

	private JButton btnFirstRow = null;
	private JButton btnPreviousRow = null;
	private JButton btnFind = null;
	private JButton btnNextRow = null;
	private JButton btnLastRow = null;

	private JButton btnRefresh = null;
	private JButton btnSort = null;
	private JButton btnPrint = null;
	private JButton btnExport = null;
	private JButton btnExit = null;

	private JPanel pnlSpace = null;

	private JHelp btnHelp = null;

	/**
	 * The order matters: showCustom reads pnlCustom directly, and that field exists only after
	 * initialize has called getPnlCustom. Hiding the custom section here overrides the visible
	 * flag its getter sets.
	 */
	public JNavigateBar() {
		initialize();
		showCustom(false);
	}

	/**
	 * The add order fixes the left-to-right order in the bar: pages, row navigation, refresh,
	 * sort, print, export, custom, exit, then the spacer and the help button last.
	 */
	private void initialize() {
		this.setSize(new Dimension(402, 25));
		this.setFloatable(false);

		this.add(getPnlPages());

		this.add(getPnlNavigate());
		this.add(getPnlUpdate());
		this.add(getPnlSort());
		this.add(getPnlPrint());
		this.add(getPnlExport());

		this.add(getPnlCustom());

		this.add(getPnlExit());
		this.add(getPnlSpace());
		this.add(getBtnHelp());
	}

	/**
	 * Lazy getter: the first call builds the section and its four buttons, and later calls return
	 * the same panel. Adding that panel to another container would move it out of this bar rather
	 * than copy it.
	 */
	public JNavigateBarPanel getPnlPages() {
		if (pnlPages == null) {
			pnlPages = new JNavigateBarPanel();
			pnlPages.add(getBtnFirstPage());
			pnlPages.add(getBtnPreviousPage());
			pnlPages.add(getBtnNextPage());
			pnlPages.add(getBtnLastPage());
		}

		return pnlPages;
	}

	public JNavigateBarPanel getPnlUpdate() {
		if (pnlUpdate == null) {
			pnlUpdate = new JNavigateBarPanel();
			pnlUpdate.add(getBtnRefresh());
		}

		return pnlUpdate;
	}

	public JNavigateBarPanel getPnlSort() {
		if (pnlSort == null) {
			pnlSort = new JNavigateBarPanel();
			pnlSort.add(getBtnSort());
		}

		return pnlSort;
	}

	public JNavigateBarPanel getPnlPrint() {
		if (pnlPrint == null) {
			pnlPrint = new JNavigateBarPanel();
			pnlPrint.add(getBtnPrint());
		}
		return pnlPrint;
	}

	public JNavigateBarPanel getPnlExport() {
		if (pnlExport == null) {
			pnlExport = new JNavigateBarPanel();
			pnlExport.add(getBtnExport());
		}
		return pnlExport;
	}

	public JNavigateBarPanel getPnlExit() {
		if (pnlExit == null) {
			pnlExit = new JNavigateBarPanel();
			pnlExit.add(getBtnExit());
		}

		return pnlExit;
	}

	/**
	 * Holds no buttons of its own. The setVisible(true) here is undone by the constructor's
	 * showCustom(false).
	 */
	public JNavigateBarPanel getPnlCustom() {
		if (pnlCustom == null) {
			pnlCustom = new JNavigateBarPanel();
			pnlCustom.setVisible(true);
		}
		return pnlCustom;
	}

	public JNavigateBarPanel getPnlNavigate() {
		if (pnlNavigate == null) {
			pnlNavigate = new JNavigateBarPanel();
			pnlNavigate.add(getBtnFirstRow());
			pnlNavigate.add(getBtnPreviousRow());
			pnlNavigate.add(getBtnFind());
			pnlNavigate.add(getBtnNextRow());
			pnlNavigate.add(getBtnLastRow());
		}
		return pnlNavigate;
	}

	/**
	 * The action command is the string a shared ActionListener reads from getActionCommand. Any
	 * handler that matches on these strings must change with them.
	 */
	public JButton getBtnFirstPage() {
		if (btnFirstPage == null) {
			btnFirstPage = new JButton();
			btnFirstPage.setActionCommand("firstPage");
			btnFirstPage.setIcon(ImageUtil.getIconFromPathImage("/page_left.gif"));
			btnFirstPage.setToolTipText("Ir a la Primera PÃ¡gina");
		}
		return btnFirstPage;
	}

	public JButton getBtnPreviousPage() {
		if (btnPreviousPage == null) {
			btnPreviousPage = new JButton();
			btnPreviousPage.setActionCommand("previousPage");
			btnPreviousPage.setIcon(ImageUtil.getIconFromPathImage("/page_up.gif"));
			btnPreviousPage.setToolTipText("Ir a la PÃ¡gina Anterior");
		}
		return btnPreviousPage;
	}

	public JButton getBtnNextPage() {
		if (btnNextPage == null) {
			btnNextPage = new JButton();
			btnNextPage.setActionCommand("nextPage");
			btnNextPage.setIcon(ImageUtil.getIconFromPathImage("/page_down.gif"));
			btnNextPage.setToolTipText("Ir a la Pagina Siguiente");
		}
		return btnNextPage;
	}

	public JButton getBtnLastPage() {
		if (btnLastPage == null) {
			btnLastPage = new JButton();
			btnLastPage.setActionCommand("lastPage");
			btnLastPage.setIcon(ImageUtil.getIconFromPathImage("/page_right.gif"));
			btnLastPage.setToolTipText("Ir a la Ultima PÃ¡gina");
		}
		return btnLastPage;
	}

	public JButton getBtnFirstRow() {
		if (btnFirstRow == null) {
			btnFirstRow = new JButton();
			btnFirstRow.setActionCommand("firstItem");
			btnFirstRow.setIcon(ImageUtil.getIconFromPathImage("/resultset_first.png"));
			btnFirstRow.setToolTipText("Ir al Primer Registro");
		}
		return btnFirstRow;
	}

	public JButton getBtnPreviousRow() {
		if (btnPreviousRow == null) {
			btnPreviousRow = new JButton();
			btnPreviousRow.setActionCommand("previousItem");
			btnPreviousRow.setIcon(ImageUtil.getIconFromPathImage("/resultset_previous.png"));
			btnPreviousRow.setToolTipText("Ir al Registro Anterior");
		}
		return btnPreviousRow;
	}

	/**
	 * Besides its command, tooltip and icon, the find button receives Accelerator.ACTION_FIND
	 * through setAccelerator. That method belongs to the JButton of this package, not to
	 * javax.swing.JButton, since no JButton is imported.
	 */
	public JButton getBtnFind() {
		if (btnFind == null) {
			btnFind = new JButton();
			btnFind.setActionCommand("findItem");
			btnFind.setAccelerator(Accelerator.ACTION_FIND);
			btnFind.setToolTipText("Buscar");
			btnFind.setIcon(ImageUtil.getIconFromPathImage("/find.png"));
		}
		return btnFind;
	}

	public JButton getBtnNextRow() {
		if (btnNextRow == null) {
			btnNextRow = new JButton();
			btnNextRow.setActionCommand("nextItem");
			btnNextRow.setIcon(ImageUtil.getIconFromPathImage("/resultset_next.png"));
			btnNextRow.setToolTipText("Ir al Siguiente Registro");
		}
		return btnNextRow;
	}

	public JButton getBtnLastRow() {
		if (btnLastRow == null) {
			btnLastRow = new JButton();
			btnLastRow.setActionCommand("lastItem");
			btnLastRow.setIcon(ImageUtil.getIconFromPathImage("/resultset_last.png"));
			btnLastRow.setToolTipText("Ir al Ultimo Registro");
		}
		return btnLastRow;
	}

	public JButton getBtnRefresh() {
		if (btnRefresh == null) {
			btnRefresh = new JButton();
			btnRefresh.setActionCommand("reloadData");
			btnRefresh.setAccelerator(Accelerator.ACTION_UPDATE_LIST);
			btnRefresh.setToolTipText("Actualizar");
			btnRefresh.setIcon(ImageUtil.getIconFromPathImage("/page_refresh.png"));
		}
		return btnRefresh;
	}

	public JButton getBtnSort() {
		if (btnSort == null) {
			btnSort = new JButton();
			btnSort.setActionCommand("sortData");
			btnSort.setAccelerator(Accelerator.ACTION_SORT);
			btnSort.setToolTipText("Ordenar");
			btnSort.setIcon(ImageUtil.getIconFromPathImage("/sort_properties.gif"));
		}
		return btnSort;
	}

	public JButton getBtnPrint() {
		if (btnPrint == null) {
			btnPrint = new JButton();
			btnPrint.setActionCommand("printList");
			btnPrint.setAccelerator(Accelerator.ACTION_PRINT);
			btnPrint.setToolTipText("Imprimir");
			btnPrint.setIcon(ImageUtil.getIconFromPathImage("/printer.png"));
		}
		return btnPrint;
	}

	public JButton getBtnExport() {
		if (btnExport == null) {
			btnExport = new JButton();
			btnExport.setActionCommand("exportData");
			btnExport.setAccelerator(Accelerator.ACTION_EXPORT);
			btnExport.setToolTipText("Exportar");
			btnExport.setIcon(ImageUtil.getIconFromPathImage("/export.gif"));
		}
		return btnExport;
	}

	public JButton getBtnExit() {
		if (btnExit == null) {
			btnExit = new JButton();
			btnExit.setActionCommand("disposeView");
			btnExit.setAccelerator(Accelerator.ACTION_EXIT);
			btnExit.setToolTipText("Cerrar la Ventana");
			btnExit.setIcon(ImageUtil.getIconFromPathImage("/door_in.png"));
		}
		return btnExit;
	}

	/**
	 * This empty GridBagLayout panel is private and never handed out. Its only job is to take up
	 * room between the exit section and the help button.
	 */
	private JPanel getPnlSpace() {
		if (pnlSpace == null) {
			pnlSpace = new JPanel();
			pnlSpace.setLayout(new GridBagLayout());
			pnlSpace.setSize(new Dimension(150, 25));

		}

		return pnlSpace;
	}

	public JHelp getBtnHelp() {
		if (btnHelp == null) {
			btnHelp = new JHelp();
		}

		return btnHelp;
	}

	/**
	 * Each section's overridden setEnabled also switches its buttons. The spacer and the help
	 * button are not touched, so help stays usable while the rest is disabled. This works only
	 * after construction, because it reads the fields directly.
	 */
	public void setEnabledComponents(boolean pEnabled) {
		pnlPages.setEnabled(pEnabled);
		pnlNavigate.setEnabled(pEnabled);
		pnlUpdate.setEnabled(pEnabled);
		pnlSort.setEnabled(pEnabled);
		pnlPrint.setEnabled(pEnabled);
		pnlExport.setEnabled(pEnabled);
		pnlCustom.setEnabled(pEnabled);
		pnlExit.setEnabled(pEnabled);
	}

	/**
	 * Hides or shows the whole section together with its buttons and separators. The other show
	 * methods work the same way on their own sections.
	 */
	public void showPageNavigator(boolean pVisible) {
		pnlPages.setVisible(pVisible);
	}

	public void showNavigator(boolean pVisible) {
		pnlNavigate.setVisible(pVisible);
	}

	public void showRefresh(boolean pVisible) {
		pnlUpdate.setVisible(pVisible);
	}

	public void showSort(boolean pVisible) {
		pnlSort.setVisible(pVisible);
	}

	public void showPrint(boolean pVisible) {
		pnlPrint.setVisible(pVisible);
	}

	public void showCustom(boolean pVisible) {
		pnlCustom.setVisible(pVisible);
	}

	public void showExport(boolean pVisible) {
		pnlExport.setVisible(pVisible);
	}
}
