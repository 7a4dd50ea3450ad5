/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.models;

/** One HTTP reply header. */
public class SNHeader {
    String name;
    String value;

    public SNHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
