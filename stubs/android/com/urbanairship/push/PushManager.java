/*
 * Stand-in for Urban Airship's push manager: the channel id made at take-off and the device tags,
 * kept in memory.
 */
package com.urbanairship.push;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushManager {

    private final String channelId;
    private final Set<String> tags = new HashSet<String>();
    private final Map<String, Set<String>> tagGroups = new HashMap<String, Set<String>>();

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
        private final Map<String, Set<String>> toAdd = new HashMap<String, Set<String>>();

        public TagGroupsEditor addTags(String group, Set<String> groupTags) {
            Set<String> set = toAdd.get(group);
            if (set == null) {
                set = new HashSet<String>();
                toAdd.put(group, set);
            }
            set.addAll(groupTags);
            return this;
        }

        public void apply() {
            synchronized (PushManager.this) {
                for (Map.Entry<String, Set<String>> entry : toAdd.entrySet()) {
                    Set<String> set = tagGroups.get(entry.getKey());
                    if (set == null) {
                        set = new HashSet<String>();
                        tagGroups.put(entry.getKey(), set);
                    }
                    set.addAll(entry.getValue());
                }
            }
        }
    }
}
