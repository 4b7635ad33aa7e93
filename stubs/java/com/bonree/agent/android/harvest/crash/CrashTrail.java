/*
 * Stand-in for the Bonree APM agent's crash trail (an outside SDK that no registry serves).
 * The app reports clicks and page changes to it; this stand-in records nothing.
 */
package com.bonree.agent.android.harvest.crash;

import android.view.View;

public final class CrashTrail {

	private static final CrashTrail INSTANCE = new CrashTrail();

	private CrashTrail() {
	}

	public static CrashTrail getInstance() {
		return INSTANCE;
	}

	public void onClickEventEnter(View view, Object source) {
	}

	public void onItemClickEnter(View view, int position, Object source) {
	}

	public void onPageSelectedEnter(int position, Object source) {
	}
}
