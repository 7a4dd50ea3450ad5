/*
 * Service result codes: success 1, error 0, and warning -1, which differs from both.
 */
package com.veldalin.lorvero.cores.configs;

public class ServiceResultConfig {

    public final static int SERVICE_RESULT_ERROR = 0;
    public final static int SERVICE_RESULT_SUCCESS = 1;
    public final static int SERVICE_RESULT_WARNING = -1;
}
