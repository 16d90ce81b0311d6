package com.tellenix.ixbebex.app.update;

import androidx.fragment.app.h_2;

public interface UpdatePromptManager {

	void showUpdatePrompt(h_2 activity);

	void dismissUpdatePrompt(h_2 activity);

	/**
	 * Each call builds a new DefaultUpdateLauncher, so no instance is shared between callers.
	 */
	static UpdatePromptManager getInstance() {
		return new DefaultUpdateLauncher();
	}

}
