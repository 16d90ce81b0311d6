/*
 * Base for a unit of work whose execute() returns a T, with an enabled flag that starts false and
 * is set fluently.
 */
package com.norrato.net.sync;

public abstract class SyncTask<T> {
	private boolean enabled;
	
	public abstract T execute();

	public boolean isEnabled() {
		return enabled;
	}

	public SyncTask setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}
}
