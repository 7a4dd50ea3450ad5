/*
 * Callback that opens a name's detail from its display strings.
 */
package com.garnelin.interfaces;

public interface NameOnOpenNameDetail {
	void onOpenNameDetail(String firstName, String lastName, String pinYin, String score, String poem, String stanzaTitle);
}
