/*
 * Stylesheet type that adds nothing to TiStylesheet; BabynameApplication installs it at startup.
 */
package com.veldalin.lorvero;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
