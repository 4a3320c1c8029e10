/*
 * Contract for a busy indicator whose message can be shown, changed and hidden.
 */
package com.components;

public interface WaitMessage {
	public void activate(String pMessage);

	public void deactivate();

	public void updateMessage(String pMessage);

	public boolean isVisible();
}
