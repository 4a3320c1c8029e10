/*
 * A combo entry pairing display text with an icon. The icon is set directly or loaded from an
 * outside path through setImageRoot. toString returns the text, which the combo renderer shows as
 * the label. Two items are equal when their texts match and they hold the very same icon object.
 */
package com.components.renderer;

import com.commons.util.ImageUtil;

import javax.swing.ImageIcon;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class ImageItem {

	private String text;

	private ImageIcon icon;

	private String imageRoot;

	private String tag;

	public ImageItem(String pText) {
		this.text = pText;
	}

	public String getText() {
		return text;
	}

	public void setText(String pText) {
		this.text = pText;
	}

	public ImageIcon getIcon() {
		return icon;
	}

	public void setIcon(ImageIcon pIcon) {
		this.icon = pIcon;
	}

	public String getImageRoot() {
		return imageRoot;
	}

	public void setImageRoot(String pImageRoot) {
		imageRoot = pImageRoot;
		// Changing the root always reloads the icon, so the icon follows the most recent path.
		setIcon(ImageUtil.getIconFromOuterPath(pImageRoot));
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String pTag) {
		this.tag = pTag;
	}

	public int hashCode() {
		// The same fields as equals: the text, and the icon by identity.
		return new HashCodeBuilder().append(text).append(System.identityHashCode(icon)).toHashCode();
	}

	public boolean equals(Object pObj) {

		boolean returnValue = false;

		if (pObj instanceof ImageItem) {

			ImageItem item = (ImageItem) pObj;

			// Icons are compared by reference, so two separately loaded copies of the same picture
			// are unequal.
			if (item.getText().equals(text) && item.getIcon() == icon) {

				returnValue = true;
			}

		}

		return returnValue;

	}

	public String toString() {
		return text;
	}

}
