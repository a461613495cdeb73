/*
 * Stand-in for Urban Airship's named user: the id the app associates with its channel, in memory.
 */
package com.urbanairship.push;

public class NamedUser {

    private String id;

    public synchronized String getId() {
        return id;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }
}
