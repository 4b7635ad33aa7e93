package com.pelvofen.widget.titlepup;

/**
 * One row of a TitlePopup.
 */
public class ActionItem {

	public CharSequence mTitle;

	public ActionItem(CharSequence title) {
		this.mTitle = title;
	}
}
