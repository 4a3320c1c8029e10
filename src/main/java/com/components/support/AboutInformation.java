package com.components.support;

import javax.swing.ImageIcon;

/**
 * Holds the details shown about the application. Every field starts as null and is set only
 * through its setter, so anything reading these values must allow for fields that were never set.
 */
public class AboutInformation {
	private String 		appName;
	private String 		appVersion;
	private String 		company;
	private String 		copyrightNotice;
	private String 		web;
	/**
	 * The icon is stored exactly as given. Nothing here scales it.
	 */
	private ImageIcon 	appIcon;
	private String 		description;
	
	/**
	 * Permite obtner el icono de la aplicación
	 * @return
	 */
	public ImageIcon getAppIcon() {
		return appIcon;
	}
	/**
	 * Permite establecer el icono de la aplicación
	 * @param appIcon
	 */
	public void setAppIcon(ImageIcon appIcon) {
		this.appIcon = appIcon;
	}
	/**
	 * Permite obtener el nombre de la aplicación
	 * @return
	 */
	public String getAppName() {
		return appName;
	}
	/**
	 * Permite establecer el nombre de la aplicación
	 * @param pAppName
	 */
	public void setAppName(String pAppName) {
		this.appName = pAppName;
	}
	/**
	 * Permite obtener la versión de la apliación
	 * @return
	 */
	public String getAppVersion() {
		return appVersion;
	}
	/**
	 * Permite establecer la versión de la aplicación
	 * @param pAppVersion
	 */
	public void setAppVersion(String pAppVersion) {
		this.appVersion = pAppVersion;
	}
	/**
	 * Permite obtener el nombre de la compañía
	 */
	public String getCompany() {
		return company;
	}
	
	/**
	 * Permite establer el nombre de la compañía como dato informativo
	 */
	public void setCompany(String pCompany) {
		this.company = pCompany;
	}
	/**
	 * Permite obtener el nombre del copyright
	 * @return
	 */
	public String getCopyrightNotice() {
		return copyrightNotice;
	}
	/**
	 * Permite establecer el nombre del copyright
	 * @param pCopyrightNotice
	 */
	public void setCopyrightNotice(String pCopyrightNotice) {
		this.copyrightNotice = pCopyrightNotice;
	}
	/**
	 * Permite obtener la dirección web del vendedor
	 * @return
	 */
	public String getWeb() {
		return web;
	}
	/**
	 * Permite establecer la dirección web del vendedor
	 */
	public void setWeb(String pWeb) {
		this.web = pWeb;
	}
	/**
	 * Permite obtener una descripción del producto
	 * @return
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Permite establecer la descripcion del producto a mostrar como dato informativo
	 * @param pDescription
	 */
	public void setDescription(String pDescription) {
		this.description = pDescription;
	}

}
