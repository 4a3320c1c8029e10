package com.components;

/**
 * activate takes the message to show; updateMessage replaces it without deactivating.
 */
public abstract interface WaitMessage {
	public abstract void activate(String pMessage);

	public abstract void deactivate();

	public abstract void updateMessage(String pMessage);

	public abstract boolean isVisible();
}
