/*
 * Caches each player's name, score and data in two concurrent maps: one keyed by UUID, and a
 * fallback one keyed by the exact name for players known only by name. Name-based reads and writes
 * first scan the UUID entries for a name that matches ignoring case, and only then use the byName
 * map with a case-sensitive key. getScore treats a score of 0 as "not cached": it calls
 * ScoreLookup and stores any non-zero result in whichever map the key resolves to. removePlayer
 * drops a Bukkit player's entries from both maps.
 */
package me.robin.leaderheads.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.loader.ValueParser;
import me.robin.leaderheads.stats.ScoreLookup;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.entity.Player;

public class PlayerCache {

    /**
     * Entries created by setDataByUuid or getScore have no name, so the name scans never match
     * them.
     */
    Map<UUID, PlayerEntry> byUuid = new ConcurrentHashMap<>();
    /**
     * Keys keep the caller's exact case, so "Steve" and "steve" can be two separate entries here
     * even though the scans of byUuid ignore case.
     */
    Map<String, PlayerEntry> byName = new ConcurrentHashMap<>();
    private static int state;

    static {
        // Initialises the shared state flag on class load
        if (getInverseState() != 0) {
            setState(26);
        }
    }

    public Object getDataByUuid(UUID uuid) {
        PlayerEntry e = byUuid.get(uuid);
        return e == null ? null : e.getData();
    }

    /**
     * A UUID entry whose name matches but whose data is null is skipped, so the search moves on
     * and may end at byName instead.
     */
    public Object getDataByName(String name) {
        for (Map.Entry<UUID, PlayerEntry> entry : byUuid.entrySet()) {
            if (name.equalsIgnoreCase(entry.getValue().getName()) && entry.getValue().getData() != null) {
                return entry.getValue().getData();
            }
        }
        PlayerEntry e = byName.get(name);
        return e == null ? null : e.getData();
    }

    public String getNameByUuid(UUID uuid) {
        PlayerEntry e = byUuid.get(uuid);
        return e == null ? null : e.getName();
    }

    /**
     * If the UUID is not cached yet, a new entry is created holding only the name, with score 0
     * and null data.
     */
    public void setNameByUuid(UUID uuid, String name) {
        PlayerEntry entry = byUuid.get(uuid);
        if (entry == null) {
            byUuid.put(uuid, entry = new PlayerEntry(name));
        } else {
            entry.setName(name);
        }
    }

    public void setDataByUuid(UUID uuid, Object data) {
        PlayerEntry entry = byUuid.get(uuid);
        if (entry == null) {
            byUuid.put(uuid, entry = new PlayerEntry(data));
        } else {
            entry.setData(data);
        }
    }


    /**
     * The first case-insensitive name match in byUuid is updated even if it has no data yet;
     * byName is used only when nothing matches.
     */
    public void setDataByName(String name, Object data) {
        for (Map.Entry<UUID, PlayerEntry> entry : byUuid.entrySet()) {
            if (name.equalsIgnoreCase(entry.getValue().getName())) {
                entry.getValue().setData(data);
                return;
            }
        }
        PlayerEntry entry = byName.get(name);
        if (entry == null) {
            byName.put(name, entry = new PlayerEntry(data));
        } else {
            entry.setData(data);
        }
        if (CollectorConfig.getFlags() == null) {
            setState(getState() + 1);
        }
    }

    public UUID getUuidByName(String name) {
        for (Map.Entry<UUID, PlayerEntry> entry : byUuid.entrySet()) {
            if (name.equalsIgnoreCase(entry.getValue().getName())) {
                return entry.getKey();
            }
        }
        PlayerEntry e = byName.get(name);
        return e == null ? null : e.getUuid();
    }

    /**
     * Any key that is not a UUID is converted with toString and treated as a name. For example, a
     * UUID entry cached with score 0 falls through to ScoreLookup on every call.
     */
    public int getScore(Object idOrName) {
        PlayerEntry entry = null;
        if (idOrName instanceof UUID) {
            entry = byUuid.get(idOrName);
        } else {
            Iterator<Map.Entry<UUID, PlayerEntry>> iterator = byUuid.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<UUID, PlayerEntry> e = iterator.next();
                // A name match whose score is 0 does not stop the scan, so a later entry with the
                // same name and a non-zero score can still be returned.
                if ((idOrName.toString()).equalsIgnoreCase(e.getValue().getName()) && e.getValue().getScore() != 0) {
                    return e.getValue().getScore();
                }
            }

            entry = byName.get(idOrName.toString());
        }

        if (entry != null && entry.getScore() != 0)
            return entry.getScore();

        // No cached non-zero score: look it up and cache the result
        int score = ScoreLookup.lookup(idOrName);
        // Zero results are not stored, so a player whose score is 0 is looked up again on each
        // call.
        if (score != 0) {
            if (idOrName instanceof UUID) {
                PlayerEntry cached = byUuid.get(idOrName);
                if (cached == null) {
                    byUuid.put((UUID) idOrName, new PlayerEntry(score));
                } else {
                    cached.setScore(score);
                }
            } else {
                // If the name now matches a UUID entry, the score is stored there and the method
                // returns early, leaving byName unchanged.
                for (Map.Entry<UUID, PlayerEntry> e : byUuid.entrySet()) {
                    if (idOrName.toString().equalsIgnoreCase(e.getValue().getName())) {
                        e.getValue().setScore(score);
                        return score;
                    }
                }
                PlayerEntry cached = byName.get(idOrName.toString());
                if (cached == null) {
                    byName.put(idOrName.toString(), new PlayerEntry(score));
                } else {
                    cached.setScore(score);
                }
            }
        }

        return score;

    }

    public void setNameAndScore(UUID uuid, String name, int value) {
        PlayerEntry entry = byUuid.get(uuid);
        if (entry == null) {
            byUuid.put(uuid, entry = new PlayerEntry(name, value));
        } else {
            entry.setName(name);
            entry.setScore(value);
        }
    }

    public int countByName() {
        return byName.size();
    }

    public int countByUuid() {
        return byUuid.size();
    }

    /**
     * The data is parsed before the existence check. For an existing entry, name and score are
     * always overwritten, but a null parse result keeps the old data.
     */
    public void setEntry(UUID uuid, String name, int score, String data) {
        PlayerEntry entry = byUuid.get(uuid);
        Object parsed = ValueParser.parse(data);

        if (entry == null) {
            byUuid.put(uuid, entry = new PlayerEntry(name, score, parsed));
        } else {
            entry.setName(name);
            entry.setScore(score);
            if (parsed == null)
                return;
            entry.setData(parsed);
        }
    }

    /**
     * The byName removal uses the player's current name exactly, so an entry stored under a
     * different case or an older name stays in the map.
     */
    public void removePlayer(Player player) {
        byUuid.remove(player.getUniqueId());
        byName.remove(player.getName());
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }

    public static int getInverseState() {
        if (getState() == 0) {
            return 83;
        }
        return 0;
    }

}
