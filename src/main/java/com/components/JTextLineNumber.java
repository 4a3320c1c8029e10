/*
 * Listens to a text component's document and size. Each insert, removal or resize recomputes the
 * preferred width from the line count and the height from the component. paintComponent maps the
 * visible clip to line indexes and draws each number right-aligned at its line's baseline.
 */
package com.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Row header that paints the number of each line of a text component beside it. Its width follows
 * the line count and its height the component's, so a scroll pane scrolls it with the text.
 */
public class JTextLineNumber extends JPanel implements DocumentListener {

	private static final long serialVersionUID = -9009944444132133348L;
	private static final int MIN_DIGITS = 3;
	private static final int GAP = 5;
	private final JTextComponent component;

	public JTextLineNumber(JTextComponent pComponent) {
		component = pComponent;
		setFont(pComponent.getFont());
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY),
				BorderFactory.createEmptyBorder(0, GAP, 0, GAP)));
		pComponent.getDocument().addDocumentListener(this);
		pComponent.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent pEvent) {
				updateSize();
			}
		});
		updateSize();
	}

	private void updateSize() {
		// Lines are the child elements of the document's default root, one per paragraph.
		int lines = component.getDocument().getDefaultRootElement().getElementCount();
		int digits = Math.max(String.valueOf(lines).length(), MIN_DIGITS);
		Insets insets = getInsets();
		int width = insets.left + insets.right + getFontMetrics(getFont()).charWidth('0') * digits;
		Dimension size = new Dimension(width, component.getHeight());
		// Revalidating only on a change spares a relayout for edits that keep the digit count and
		// height; the repaint still runs because numbers may shift.
		if (!size.equals(getPreferredSize())) {
			setPreferredSize(size);
			revalidate();
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		Element root = component.getDocument().getDefaultRootElement();
		FontMetrics metrics = pGraphics.getFontMetrics(getFont());
		Insets insets = getInsets();
		int right = getWidth() - insets.right;
		// Only the lines inside the clip, which the scroll pane sets to the visible part, are painted.
		Rectangle clip = pGraphics.getClipBounds();
		// viewToModel2D turns the clip's top and bottom into offsets, and getElementIndex turns
		// those into the first and last line to draw.
		int first = root.getElementIndex(component.viewToModel2D(new Point(0, clip.y)));
		int last = root.getElementIndex(component.viewToModel2D(new Point(0, clip.y + clip.height)));
		pGraphics.setFont(getFont());
		try {
			for (int i = first; i <= last; i++) {
				Rectangle2D line = component.modelToView2D(root.getElement(i).getStartOffset());
				String number = String.valueOf(i + 1);
				// The line's bottom minus the font descent puts each number on its text line's
				// baseline; x subtracts the number's width so numbers end at the right inset.
				int baseline = (int) (line.getY() + line.getHeight()) - metrics.getDescent();
				pGraphics.drawString(number, right - metrics.stringWidth(number), baseline);
			}
		} catch (BadLocationException e) {
			// Offsets come from the document's own elements, so this checked exception is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void insertUpdate(DocumentEvent pEvent) {
		updateSize();
	}

	@Override
	public void removeUpdate(DocumentEvent pEvent) {
		updateSize();
	}

	/**
	 * Attribute changes add or remove no lines, so nothing is recomputed.
	 */
	@Override
	public void changedUpdate(DocumentEvent pEvent) {
	}
}
