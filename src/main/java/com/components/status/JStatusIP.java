/*
 * A status-bar label that shows the machine's address or host name, looked up once when it is
 * built.
 */
package com.components.status;

import com.commons.util.ClassUtil;
import com.commons.util.ImageUtil;

import javax.swing.JLabel;

public class JStatusIP extends JLabel {

	private static final long serialVersionUID = -5995285218669185550L;

	public enum IPType {
		IP, MACHINE_NAME
	}

	public JStatusIP(IPType pType) {
		setIcon(ImageUtil.getIconFromPathImage("ip.png"));
		String value = getHost(pType);
		setText("Host: " + value);
	}

	private String getHost(IPType pType) {
		String host = "";
		// Any type other than IP, including null, takes the host-name branch.
		if (pType == IPType.IP)
			host = ClassUtil.getHostAddress();
		else
			host = ClassUtil.getHostName();
		return host;
	}

}
