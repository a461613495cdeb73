/*
 * Holds the content URI that ExpertTestStore queries to load stored expert test items.
 */
package com.skt.core.experttest;

import android.net.Uri;

public interface ExpertContract {

    public interface ExpertTestUri {

        public static final Uri contentUri = Uri
                .parse("content://com.skt.TLifeProvider/ExpertTest");
    }
}
