package me.robin.leaderheads.data;

import java.util.UUID;

/**
 * Storage of a player's name, score and uuid.
 */
public class CacheEntry {
    /**
     * Entries made from a UUID, from a name, or from a score alone fill only some fields; the rest
     * stay null or 0.
     */
    private Object value;
    private String name;
    private UUID uuid;
    private int score;

    public CacheEntry(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public CacheEntry(String name, int score, Object object) {
        this.name = name;
        this.score = score;
        this.value = object;
    }

    public CacheEntry(String name) {
        this.name = name;
    }

    public CacheEntry(int score) {
        this.score = score;
    }

    public CacheEntry(Object object) {
        this.value = object;
    }

    /**
     * Get player's (cached) name
     */
    public String getName() {
        return name;
    }

    /**
     * Get score/points of a player
     */
    public int getScore() {
        return score;
    }

    /**
     * Set/change the (cached) name of a player
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set/change the (cached) score of a player
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setValue(Object object) {
        this.value = object;
    }

    public Object getValue() {
        return value;
    }

    /**
     * No constructor or setter here assigns uuid, so this returns null for every entry built by
     * these constructors.
     */
    public UUID getUuid() {
        return uuid;
    }
}
