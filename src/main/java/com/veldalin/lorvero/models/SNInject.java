/*
 * Holds a public SNManager reference plus empty inject lifecycle hooks that subclasses may
 * override.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

public class SNInject {
    public SNManager $;
    public void onInjectStart(){}
    public void onInjectFinish(){}
    public void onInjectEvent(){}
    public void onInjectUI(){}
}
