/*
 * Root activity that inherits all of its behavior from TiRootActivity unchanged.
 */
package com.veldalin.lorvero;

import org.appcelerator.titanium.TiRootActivity;

public final class BabynameActivity extends TiRootActivity {
}
