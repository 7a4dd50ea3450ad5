/*
 * Adds empty activity create and resume hooks to SNInject for subclasses to override.
 */
package com.veldalin.lorvero.models;

import android.os.Bundle;

public class SNActivityInject extends SNInject {
    public void onActivityCreate(Bundle savedInstanceState){}

    public void onActivityResume() {

    }
}
