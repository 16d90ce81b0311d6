/*
 * Declares how an update prompt is shown and dismissed on an activity, and getInstance returns a
 * new DefaultUpdateLauncher on every call.
 */
package com.tellenix.ixbebex.app.update;

import androidx.fragment.app.FragmentActivity;

public interface UpdatePromptManager {

	void showUpdatePrompt(FragmentActivity activity);

	void dismissUpdatePrompt(FragmentActivity activity);

	static UpdatePromptManager getInstance() {
		return new DefaultUpdateLauncher();
	}

}
