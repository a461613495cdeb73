/*
 * Stand-in for an obfuscated third-party context wrapper (com.a.a.d) that activities wrap their
 * base context with. The code gives it no configuration, so it wraps nothing: the context it is
 * given is returned as it is.
 */
package com.a.a;

import android.content.Context;

public class d {

    public static Context a(Context context) {
        return context;
    }
}
