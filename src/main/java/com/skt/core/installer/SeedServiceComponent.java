package com.skt.core.installer;

import android.content.ComponentName;

/**
 * A fixed explicit target, so intents built with it reach only this one component.
 */
public class SeedServiceComponent
{
    //
    // Explicit component of the seed service.
    //
    public static final ComponentName seedServiceComponent = new ComponentName("com.skt.skaf.Z0000TSEED", "com.skt.skaf.Z0000TSEED.SeedService");
}
