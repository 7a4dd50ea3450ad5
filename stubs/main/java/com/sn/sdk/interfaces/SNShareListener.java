/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.sdk.interfaces;

/** Handed to the share SDK with each share; the app implements no callback of it. */
public interface SNShareListener {
}
