/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.interfaces;

import com.sn.models.SNHeader;

import java.util.ArrayList;

public interface SNOnHttpResultListener {
    void onSuccess(int statusCode, ArrayList<SNHeader> headers, String data);

    void onFailure(int statusCode, ArrayList<SNHeader> headers, String data);
}
