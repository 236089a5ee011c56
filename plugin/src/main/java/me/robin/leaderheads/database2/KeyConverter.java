package me.robin.leaderheads.database2;

import java.util.UUID;

import me.robin.leaderheads.objects.ComplexDataStructure;

/**
 * Turns the key of a board's entry into the player_id it is saved under: the player's UUID, or the name
 * where there is none.
 */
public class KeyConverter {

    public String convert(Object key) {
        if (key instanceof ComplexDataStructure) {
            ComplexDataStructure structure = (ComplexDataStructure) key;
            // Without a UUID the name is used, so the same player saved with and without a UUID
            // gets two ids.
            return structure.hasUUID() ? structure.getUUID().toString() : structure.getName();
        }
        // String.valueOf turns a null key into "null".
        return key instanceof UUID ? key.toString() : String.valueOf(key);
    }
}
