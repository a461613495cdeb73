/*
 * Stand-in for Urban Airship's push manager: the channel id made at take-off and the device tags,
 * kept in memory. Tag groups are only read by the push server, which there is none of: they are
 * dropped.
 */
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class PushManager {

    private final String channelId;
    private final Set<String> tags = new HashSet<String>();

    public PushManager(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public synchronized Set<String> getTags() {
        return new HashSet<String>(tags);
    }

    public TagEditor editTags() {
        return new TagEditor();
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor();
    }

    /**
     * Collects additions and removals; apply() makes them take effect together.
     */
    public class TagEditor {
        private final Set<String> toAdd = new HashSet<String>();
        private final Set<String> toRemove = new HashSet<String>();

        public TagEditor addTag(String tag) {
            toRemove.remove(tag);
            toAdd.add(tag);
            return this;
        }

        public TagEditor removeTag(String tag) {
            toAdd.remove(tag);
            toRemove.add(tag);
            return this;
        }

        public void apply() {
            synchronized (PushManager.this) {
                tags.addAll(toAdd);
                tags.removeAll(toRemove);
            }
        }
    }

    public class TagGroupsEditor {
        public TagGroupsEditor addTags(String group, Set<String> groupTags) {
            return this;
        }

        public void apply() {
        }
    }
}
