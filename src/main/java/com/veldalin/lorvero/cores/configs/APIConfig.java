/*
 * Holds the remote JSON config address; its {0} query placeholder must be filled before use.
 */
package com.veldalin.lorvero.cores.configs;

public class APIConfig {

    public final static String CONFIG = "https://www.namesite.example/data/majia.json?v={0}";


}
