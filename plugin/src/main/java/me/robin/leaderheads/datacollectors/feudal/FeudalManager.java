/*
 * Builds Feudal's boards in one pass. Kingdom statistics and player statistics are each collected
 * into an ordered map of key to value reader, and every entry is turned into a collector. Two
 * kingdom readers depend on the first two short fields of Kingdom, found by reflection. The
 * manager hands those fields out to the readers through static getters, so the fields must be
 * resolved before any reader is used.
 */
package me.robin.leaderheads.datacollectors.feudal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.objects.BoardType;

import us.forseth11.feudal.kingdoms.Kingdom;

/**
 * Feudal's boards: one per kingdom statistic, each kingdom shown with its leader, and one per statistic
 * of the players online. Two kingdom statistics have no getter and are read from the kingdom's fields.
 */
public class FeudalManager {

    private static String flag;

    private final Field shortField;
    private final Field valueField;

    public FeudalManager() {
        // Needs Kingdom to declare at least two primitive short fields; with fewer, get(1) throws
        // IndexOutOfBoundsException and no board is built.
        List<Field> fields = shortFields();
        shortField = fields.get(0);
        valueField = fields.get(1);
        // The LinkedHashMap keeps insertion order, so boards are created in this order. If a
        // field's lowercased name equals an earlier key such as "land", put replaces that value
        // but keeps the old position, which leaves one board fewer.
        Map<String, KingdomValue> kingdomValues = new LinkedHashMap<>();
        kingdomValues.put("allies", new KingdomAllyCount(this));
        kingdomValues.put("land", new KingdomLandAmount(this));
        kingdomValues.put("landtax", new KingdomLandTax(this));
        kingdomValues.put("treasury", new KingdomTreasury(this));
        // The key comes from the field's own name. For example, a field named Power would give the
        // board feudal_kingdom_power.
        kingdomValues.put(shortField.getName().toLowerCase(), new KingdomShortField(this));
        kingdomValues.put(valueField.getName().toLowerCase(), new KingdomFieldValue(this));
        for (Map.Entry<String, KingdomValue> entry : kingdomValues.entrySet()) {
            String name = "feudal_kingdom_" + entry.getKey();
            // The full name serves as board name, title and first display line. The entry carries
            // the key together with its reader.
            new FeudalKingdomCollector(this, name, name, BoardType.DEFAULT, "", "", Arrays.asList(name, "#{rank} {name}", "{value}", ""), true, null, entry);
        }
        Map<String, UserValue> userValues = new LinkedHashMap<>();
        userValues.put("luck", new LuckAttribute(this));
        userValues.put("profession", new ProfessionLevel(this));
        userValues.put("reputation", new UserReputation(this));
        userValues.put("speed", new SpeedAttribute(this));
        userValues.put("stamina", new StaminaAttribute(this));
        userValues.put("strength", new StrengthAttribute(this));
        userValues.put("toughness", new ToughnessAttribute(this));
        for (Map.Entry<String, UserValue> entry : userValues.entrySet()) {
            String name = "feudal_" + entry.getKey();
            new FeudalUserScore(this, name, name, BoardType.DEFAULT, "", "", Arrays.asList(name, "#{rank} {name}", "{value}", ""), entry);
        }
    }

    /** The kingdom's short fields, in the order declared, made readable. */
    public static List<Field> shortFields() {
        // Each call scans the class again and returns a new list. The hub classes call it once per
        // field they hold.
        List<Field> fields = new ArrayList<>();
        for (Field field : Kingdom.class.getDeclaredFields()) {
            // Only the primitive short type matches; a boxed Short field is not collected.
            if (field.getType() == short.class) {
                // Lets the kingdom readers read the field through Field.get even when it is
                // private.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field getShortField(FeudalManager manager) {
        return manager.shortField;
    }

    static Field getValueField(FeudalManager manager) {
        return manager.valueField;
    }

    static void setFlag(String value) {
        flag = value;
    }
}
