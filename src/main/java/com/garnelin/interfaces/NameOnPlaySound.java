/*
 * Callback for a tapped read element, with the row's name.
 */
package com.garnelin.interfaces;

import com.sn.main.SNElement;

public interface NameOnPlaySound {
	 void onPlaySound(String name, SNElement sender);
}
