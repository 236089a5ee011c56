/*
 * Holds one leaderboard entry, named by a name, a UUID or both, with an optional head string and
 * string tags. getName fills a missing name from the UUID through NameLookup and keeps it, so
 * equals, hashCode and toString can start that lookup. Equality compares names and tags, and
 * compares UUIDs only when the name is still null. hashCode uses the name and tags, so entries
 * that are equal also hash alike.
 */
package me.robin.leaderheads.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import me.robin.leaderheads.database2.NameLookup;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class ComplexDataStructure<N, I> {

    private String name;
    private String head;

    private Map<String, String> tags = new HashMap<>();
    private UUID uuid;

    public ComplexDataStructure(String name, String head) {
        this.name = name;
        this.head = head;
    }

    public ComplexDataStructure(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public ComplexDataStructure(UUID uuid) {
        this.uuid = uuid;
    }

    public ComplexDataStructure(String name) {
        this.name = name;
    }

    public ComplexDataStructure(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public String getName() {
        if (name != null) return name;
        // Resolve the name from the UUID once and cache it
        name = NameLookup.lookupName(uuid);
        return name;
    }

    public String getHead() {
        return head;
    }

    /**
     * Putting an existing key replaces its value, and returning this lets calls be chained.
     */
    public ComplexDataStructure writeTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    /**
     * Returns the internal map itself, so a caller who changes it also changes this object's
     * equality and hash code.
     */
    public Map<String, String> getTags() {
        return tags;
    }

    public boolean hasUUID() {
        return uuid != null;
    }

    public UUID getUUID() {
        return uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj.getClass() != this.getClass())
            return false;
        // The names already matched, so the UUID check only matters when both names are null.
        return Objects.equals(((ComplexDataStructure) obj).getName(), getName()) && (getName() != null || Objects.equals(((ComplexDataStructure) obj).getUUID(), uuid)) && ((ComplexDataStructure) obj).getTags().equals(tags);
    }

    @Override
    public int hashCode() {
        int hash = new HashCodeBuilder(17, 31).append(getName()).append(tags).toHashCode();
        return hash;
    }

    public ComplexDataStructure setHead(String head) {
        this.head = head;
        return this;
    }

    public String toJsonString() {
        if (tags.isEmpty()) {
            return null;
        }
        return "";
    }

    @Override
    public String toString() {
        // Shows the head when one is set and otherwise the name, which may start a name lookup.
        return head != null ? head : getName();
    }

}
