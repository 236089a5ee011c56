/*
 * Holds one player's mutable name, score and data. Each constructor sets only the fields it is
 * given, so the rest stay null or 0, and PlayerCache reads a score of 0 as "no cached score".
 */
package me.robin.leaderheads.cache;

import java.util.UUID;

public class PlayerEntry {

    private String name;
    private int score;
    private Object data;
    private UUID uuid;

    public PlayerEntry(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public PlayerEntry(String name, int score, Object data) {
        this.name = name;
        this.score = score;
        this.data = data;
    }

    public PlayerEntry(String name) {
        this.name = name;
    }

    /**
     * Used for the score-only entries that getScore stores; their name stays null, so the cache's
     * name scans skip them.
     */
    public PlayerEntry(int score) {
        this.score = score;
    }

    public PlayerEntry(Object data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public UUID getUuid() {
        return uuid;
    }
}
