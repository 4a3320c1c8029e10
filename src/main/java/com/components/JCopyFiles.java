/*
 * A panel for copying files from one chosen folder to another. Two read-only text fields hold the
 * source and destination paths, which only the folder-picker buttons fill in. The copy button
 * copies each file in the source folder whose extension matches one of the filters, then reports
 * how many copies succeeded. The exit button hides and disposes the window passed to
 * setParentWindow, so that method must be called before exit is used.
 */
package com.components;

import com.commons.util.ImageUtil;
import com.components.filechooser.JFileView;
import com.components.support.Accelerator;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class JCopyFiles extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -3338404471811133621L;
	/**
	 * File extensions without the leading dot, matched ignoring case; an empty array matches
	 * nothing, so nothing is copied.
	 */
	private String[] filters;
	private Logger logger = Logger.getLogger(JCopyFiles.class);
	
	private JLabel lblOrigen = null;
	private JLabel lblDestino = null;
	private JTextField txtOrigen = null;
	private JTextField txtDestino = null;
	private JButton btnOrigen = null;
	private JButton btnDestino = null;
	private JButton btnCopiar= null;
	private JButton btnSalir= null;
	
	/**
	 * Owner of the message dialogs and the window closed by exit; null until setParentWindow is
	 * called.
	 */
	private Window ventana = null;
	
	public JCopyFiles(String[] filters){
		this.filters = filters;
		initComponents();
	}

	private void initComponents(){
		// With no layout manager, every child is placed by setBounds. The text fields span x 83 to
		// 433 and the pickers start at 436, so moving or widening one means moving its neighbours.
		setLayout(null);
		
		lblOrigen = new JLabel();
		lblOrigen.setText(" Origen :");
		lblOrigen.setBounds(5, 10, 75, 20);
		add(lblOrigen);
		
		lblDestino = new JLabel();
		lblDestino.setText(" Destino :");
		lblDestino.setBounds(5, 35, 75, 20);
		add(lblDestino);
		
		txtOrigen = new JTextField();
		txtOrigen.setEditable(false);
		txtOrigen.setBounds(83, 10, 350, 20);
		add(txtOrigen);
		
		txtDestino = new JTextField();
		txtDestino.setEditable(false);
		txtDestino.setBounds(83, 35, 350, 20);
		add(txtDestino);
		
		btnOrigen = new JButton();
		btnOrigen.setBounds(436, 10, 43, 20);
		btnOrigen.setHorizontalTextPosition(JButton.CENTER); 
		btnOrigen.setHorizontalAlignment(JButton.CENTER);
		btnOrigen.setToolTipText("Seleccionar la ubicaciÃ³n de los archivos a copiar");
		btnOrigen.setIcon(ImageUtil.getIconFromPathImage("find.png"));
		btnOrigen.setAccelerator(new Accelerator(KeyEvent.VK_F4));
		btnOrigen.addActionListener(this);
		add(btnOrigen);
		
		btnDestino = new JButton();
		btnDestino.setBounds(436, 35, 43, 20);
		btnDestino.setHorizontalTextPosition(JButton.CENTER); 
		btnDestino.setHorizontalAlignment(JButton.CENTER);
		btnDestino.setToolTipText("Seleccionar la ubicaciÃ³n destino");
		btnDestino.setIcon(ImageUtil.getIconFromPathImage("find.png"));
		btnDestino.setAccelerator(new Accelerator(KeyEvent.VK_F5));
		btnDestino.addActionListener(this);
		add(btnDestino);	
		
		btnCopiar = new JButton();
		btnCopiar.setBounds(100, 65, 125, 25);
		btnCopiar.setText("Copiar");
		btnCopiar.setToolTipText("Iniciar la Copia de Archivos");
		btnCopiar.setAccelerator(com.components.support.Accelerator.ACTION_ACEPT_SAVE);
		btnCopiar.setIcon(ImageUtil.getIconFromPathImage("accept.png"));
		btnCopiar.addActionListener(this);
		add(btnCopiar);
		
		btnSalir = new JButton();
		btnSalir.setBounds(230, 65, 125, 25);
		btnSalir.setText("Salir");
		btnSalir.setToolTipText("Salir");
		btnSalir.setAccelerator(com.components.support.Accelerator.ACTION_EXIT);
		btnSalir.setIcon(ImageUtil.getIconFromPathImage("door_in.png"));
		btnSalir.addActionListener(this);
		add(btnSalir);
	}
	
	/* Aqui empiezan los actionperformad */
	public void actionPerformed(ActionEvent e) {
		// One listener serves all four buttons, so the source is compared by identity to pick the
		// action.
		if (e.getSource() == btnSalir) {
			disposeContainer();
		} else if (e.getSource() == btnCopiar) {
			initCopyFiles();
		} else if (e.getSource() == btnOrigen) {
			selectDirectory(txtOrigen);
		} else if (e.getSource() == btnDestino) {
			selectDirectory(txtDestino);
		}
	}
	
	private void disposeContainer(){
		ventana.setVisible(false);
		ventana.dispose();
	}
	
	private void initCopyFiles(){
		// Counts only successful copies, so the final message can report fewer files than matched.
		int contador = 0;

		// Checks run source first, so when both fields are empty only the source warning shows and
		// focus goes to its picker.
		if (this.txtOrigen.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this.ventana, "Debe seleccionar el directorio origen","Copia de Archivos",JOptionPane.WARNING_MESSAGE);
			this.btnOrigen.requestFocus();
			return;
		}

		if (this.txtDestino.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this.ventana, "Debe seleccionar el directorio destino","Copia de Archivos",JOptionPane.WARNING_MESSAGE);
			this.btnDestino.requestFocus();
			return;
		}
		
		File origen = new File(this.txtOrigen.getText());
		
		// The filter checks the name's ending, so a filter of "PDF" accepts "report.pdf" but
		// rejects "reportpdf". The listing covers only the folder's direct entries and does not
		// descend into subfolders.
		File[] files = origen.listFiles(new FilenameFilter() {
		    
			public boolean accept(File dir, String name) {                
                for(String filter : filters) {
                    if(name.toLowerCase().endsWith("." + filter.toLowerCase())){
                        return true;
                    }
                }
                return false;
            }
        });
        
        for(File file : files){
        	// Each copy has its own try, so one failure is logged and the loop goes on to the next
        	// file.
        	try {
				// The copy keeps the file name inside the folder named by the trimmed field text.
				FileUtils.copyFile(file, new File(this.txtDestino.getText().trim(), file.getName()));
				contador ++;
			} catch (Exception e) {
				logger.info("No se pudo copiar el archivo " + file.getName(), e);
			}
        }
		
        JOptionPane.showMessageDialog(this.ventana,"Se copiaron "+ contador + " archivos","Mensaje del Sistema" , JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Permite Seleccionar una carpeta de un disco duro
	 * @param textField campo donde se muestra la carpeta seleccionada
	 */
	private void selectDirectory(JTextField textField) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Seleccione una carpeta");
		// Files can be picked as well as folders; a picked file is turned into its folder's path
		// below.
		fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		fileChooser.setFileView(new JFileView()); 
		// Opens the chooser at the folder already shown in the field, if there is one.
		if (textField.getText().trim().length() > 0) {
			fileChooser.setCurrentDirectory(new File(textField.getText().trim()));
		}
		int seleccion = fileChooser.showOpenDialog(this);
		if (seleccion == JFileChooser.APPROVE_OPTION) {
			if (fileChooser.getSelectedFile().isDirectory()) {
				textField.setText(fileChooser.getSelectedFile().getAbsolutePath());
			} else {
				// Drops the file name from the absolute path. For "/data/a.txt", the total of 11
				// minus the name length of 5 keeps "/data/", including the trailing separator.
				int longitud = fileChooser.getSelectedFile().getName().length();
				int total = fileChooser.getSelectedFile().getAbsolutePath().length();
				textField.setText(fileChooser.getSelectedFile().getAbsolutePath().substring(0, total - longitud));
			}
		}
		fileChooser = null;
	}
	
	public void setParentWindow(Window window){
		this.ventana = window;
	}
	
}
