/*
 * Caches per-player names, scores and arbitrary values in two concurrent maps: one keyed by UUID,
 * and one keyed by the exact name string for players looked up only by name. Name-based reads and
 * writes first scan the UUID map for a case-insensitive name match and only then use the name map.
 * getScoreOf serves cached non-zero scores and otherwise asks ScoreLookup, storing any non-zero
 * result. A static guard array, shared by all instances, selects the branches most methods take.
 */
package me.robin.leaderheads.data;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.loader.ValueParser;
import me.robin.leaderheads.stats.ScoreLookup;

import org.bukkit.entity.Player;

/**
 * Used for caching player scores and storing player UUID's and their name.
 */
public class PlayerCache {
    /**
     * Primary store; an entry here may hold only a name, only a score or only a value, depending
     * on which method created it.
     */
    Map<UUID, CacheEntry> uuidEntries = new ConcurrentHashMap<>();
    /**
     * Fallback store keyed by the name exactly as passed in, so "Steve" and "steve" are separate
     * keys here.
     */
    Map<String, CacheEntry> nameEntries = new ConcurrentHashMap<>();
    // Flow guard, always set by the static initializer
    private static String[] guard;

    static {
        // The guard starts non-null, so the guarded branches below run unless something later sets
        // it to null.
        if (getGuard() == null)
            setGuard(new String[3]);
    }

    public Object getValueByUuid(UUID uuid) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);

        // While the guard is set, an unknown UUID yields null rather than an error.
        if (getGuard() != null) {
            if (cacheEntry == null) return null;

            return cacheEntry.getValue();
        }

        return cacheEntry;
    }

    public Object getValueByName(String name) {
        CacheEntry cacheEntry = nameEntries.get(name);

        // A UUID entry whose name matches case-insensitively and whose value is non-null wins over
        // the name map; entries with a null value are skipped, so the search falls through to
        // nameEntries.
        for (Map.Entry<UUID, CacheEntry> entry : uuidEntries.entrySet()) {
            if (getGuard() != null)
                if (name.equalsIgnoreCase(entry.getValue().getName()))
                    if (entry.getValue().getValue() != null)
                        return entry.getValue().getValue();
        }

        if (getGuard() != null) {
            if (cacheEntry == null) return null;

            return cacheEntry.getValue();
        }

        return cacheEntry;
    }

    /**
     * Get a player name by UUID
     */
    public String getNameByUuid(UUID uuid) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);

        if (getGuard() != null) {
            if (cacheEntry == null) return null;

            return cacheEntry.getName();
        }

        return cacheEntry.getName();
    }

    /**
     * Change/set the cached name of an UUID
     */
    public void setName(UUID uuid, String name) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);

        // An unknown UUID gets a new entry holding only the name, with score 0 and no value.
        if ((cacheEntry == null)) {
            cacheEntry = new CacheEntry(name);
            uuidEntries.put(uuid, cacheEntry);
        }

        cacheEntry.setName(name);
    }

    /**
     * Set a value by id
     */
    public void setValue(UUID uuid, Object object) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);

        // An unknown UUID gets a new entry holding only the value, without a name.
        if ((cacheEntry == null)) {
            cacheEntry = new CacheEntry(object);
            uuidEntries.put(uuid, cacheEntry);
        }

        cacheEntry.setValue(object);
    }

    /**
     * Set a value by playername
     */
    public void setValueByName(String name, Object object) {
        CacheEntry cacheEntry = nameEntries.get(name);

        // The first UUID entry whose name matches case-insensitively takes the value, and the
        // method returns before touching nameEntries or the guard.
        for (Map.Entry<UUID, CacheEntry> entry : uuidEntries.entrySet()) {
            if (getGuard() != null)
                if (name.equalsIgnoreCase(entry.getValue().getName())) {
                    entry.getValue().setValue(object);
                    return;
                }
        }

        if ((cacheEntry == null)) {
            cacheEntry = new CacheEntry(object);
            nameEntries.put(name, cacheEntry);
        }

        cacheEntry.setValue(object);

        // When CollectorConfig's counter is non-zero, the guard is replaced by a fresh array, so
        // it stays non-null.
        if (CollectorConfig.getCounter() != 0)
            setGuard(new String[5]);
    }

    /**
     * Get a player's UUID by name
     */
    public UUID getUuidByName(String name) {
        // UUID entries are searched first, so a known player resolves through the UUID map before
        // the name map is consulted.
        for (Map.Entry<UUID, CacheEntry> entry : uuidEntries.entrySet()) {
            if (name.equalsIgnoreCase(entry.getValue().getName())) {
                return entry.getKey();
            }
        }
        CacheEntry cacheEntry = nameEntries.get(name);

        if (getGuard() != null) {
            if (cacheEntry == null) return null;

            return cacheEntry.getUuid();
        }

        return cacheEntry.getUuid();
    }

    /**
     * Get a score of a player by object
     */
    public int getScoreOf(Object object) {
        CacheEntry cacheEntry;

        if (object instanceof UUID) {
            cacheEntry = uuidEntries.get(object);

            // A cached score of 0 counts as missing, so a player whose real score is 0 triggers a
            // lookup on every call.
            if (cacheEntry != null && cacheEntry.getScore() != 0)
                return cacheEntry.getScore();
        } else {
            for (Map.Entry<UUID, CacheEntry> entry : uuidEntries.entrySet()) {
                if (object.toString().equalsIgnoreCase(entry.getValue().getName()))
                    if (entry.getValue().getScore() != 0)
                        return entry.getValue().getScore();
            }

            cacheEntry = nameEntries.get(object.toString());

            if (cacheEntry != null && cacheEntry.getScore() != 0)
                return cacheEntry.getScore();
        }

        // Not cached yet, look the score up and remember a non-zero result
        int score = ScoreLookup.lookup(object);

        // Zero results are returned without being cached.
        if (score == 0) return score;

        if (object instanceof UUID) {
            cacheEntry = uuidEntries.get(object);

            // A UUID not yet cached gets an entry with only the score, so it has no name until
            // setName or setNameAndScore fills it in.
            if ((cacheEntry == null)) {
                cacheEntry = new CacheEntry(score);
                uuidEntries.put((UUID) object, cacheEntry);
            } else
                cacheEntry.setScore(score);

            return score;
        }

        // For a name key, the score goes to the first UUID entry with that name; only if none
        // matches is it stored under the exact toString() in nameEntries.
        for (Map.Entry<UUID, CacheEntry> entry : uuidEntries.entrySet()) {
            if (object.toString().equalsIgnoreCase(entry.getValue().getName())) {
                entry.getValue().setScore(score);
                return score;
            }
        }

        cacheEntry = nameEntries.get(object.toString());

        if ((cacheEntry == null)) {
            cacheEntry = new CacheEntry(score);
            nameEntries.put(object.toString(), cacheEntry);
        } else
            cacheEntry.setScore(score);

        return score;
    }

    /**
     * Set the name and score of an UUID
     */
    public void setNameAndScore(UUID uuid, String name, int score) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);

        // A new entry receives both name and score; an existing entry is updated in place.
        if (getGuard() != null) {
            if (cacheEntry == null) {
                cacheEntry = new CacheEntry(name, score);
                uuidEntries.put(uuid, cacheEntry);
                return;
            }

            cacheEntry.setName(name);
        }

        cacheEntry.setScore(score);
    }

    public int countNames() {
        return nameEntries.size();
    }

    public int countUuids() {
        return uuidEntries.size();
    }

    /**
     * Put a new UUID entry or update the existing one
     */
    public void putEntry(UUID uuid, String name, int score, String storedValue) {
        CacheEntry cacheEntry = uuidEntries.get(uuid);
        // The stored string is parsed before the lookup; a new entry keeps the parsed value even
        // when it is null.
        Object value = ValueParser.parse(storedValue);

        if (getGuard() != null) {
            if (cacheEntry == null) {
                cacheEntry = new CacheEntry(name, score, value);
                uuidEntries.put(uuid, cacheEntry);
                return;
            }

            cacheEntry.setName(name);
            cacheEntry.setScore(score);
        }

        // For an existing entry, a null parse result leaves the previous value in place.
        if (value == null) return;

        cacheEntry.setValue(value);
    }

    /**
     * Remove entry matching UUID and name of a player
     */
    public void removePlayer(Player player) {
        uuidEntries.remove(player.getUniqueId());
        // Only the exact-case name key is removed from the name map.
        nameEntries.remove(player.getName());
    }

    /**
     * Clear all player caches
     */
    public void clear() {
        uuidEntries.clear();
        nameEntries.clear();
    }

    /**
     * The guard is static, so changing it affects every PlayerCache instance.
     */
    public static void setGuard(String[] guard) {
        PlayerCache.guard = guard;
    }

    public static String[] getGuard() {
        return guard;
    }
}
