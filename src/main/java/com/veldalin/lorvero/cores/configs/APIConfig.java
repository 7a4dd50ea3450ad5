package com.veldalin.lorvero.cores.configs;

public class APIConfig {

    public final static String CONFIG = "http://www.namesite.example/data/majia.json?v={0}";


}
