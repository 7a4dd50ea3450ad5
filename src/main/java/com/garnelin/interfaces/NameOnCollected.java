/*
 * Callback for a tapped collect icon, passing that icon element.
 */
package com.garnelin.interfaces;

import com.sn.main.SNElement;

public interface NameOnCollected {
	void onCollected(String firstName, String lastName, SNElement element);
}
