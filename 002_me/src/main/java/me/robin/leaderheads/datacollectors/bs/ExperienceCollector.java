/*
 * Supplies mcMMO experience scores for one skill to a leaderboard. getAll reads the stored skill's
 * XP for every UUID in PlayerRegistry, collects it in a UUID-keyed map and returns the list that
 * LeaderHeadsUtils.sortMap builds from it, while getScore reads the XP of a single online player.
 * Players who are online are read through the live API, and all others through the offline API. A
 * missing API method or an unknown skill is sent to the plugin reporter using a message built once
 * in the static initializer.
 */
package me.robin.leaderheads.datacollectors.bs;

class ExperienceCollector extends me.robin.leaderheads.datacollectors.OnlineDataCollector {

    /**
     * The factory that built this collector; it is stored here but never read by this class.
     */
    final me.robin.leaderheads.datacollectors.bs.McmmoBoardFactory owner;
    /**
     * Its name is passed to every ExperienceAPI call.
     */
    final com.gmail.nossr50.datatypes.skills.SkillType skillType;
    private static final String errorMessage;

    static {
        // XOR-decodes the stored message with a rotating seven-entry mask
        char[] chars = "".toCharArray();
        // Each character is XORed with 162 XOR the mask for its position modulo 7; position 8 uses
        // mask 203, giving key 162^203 = 105.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 187;
                    break;
                case 1:
                    mask = 203;
                    break;
                case 2:
                    mask = 59;
                    break;
                case 3:
                    mask = 123;
                    break;
                case 4:
                    mask = 60;
                    break;
                case 5:
                    mask = 97;
                    break;
                default:
                    mask = 158;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (162 ^ mask));
        }
        errorMessage = new String(chars).intern();
    }

    ExperienceCollector(me.robin.leaderheads.datacollectors.bs.McmmoBoardFactory factory, String name, String title, me.robin.leaderheads.objects.BoardType boardType, String prefix, String suffix, java.util.List<String> signText, com.gmail.nossr50.datatypes.skills.SkillType skillType) {
        super(name, title, boardType, prefix, suffix, signText);
        this.owner = factory;
        this.skillType = skillType;
    }

    @Override
    public java.util.List<java.util.Map.Entry<?, Double>> getAll() {
        java.util.Map<java.util.UUID, Double> allStats = new java.util.HashMap<>();
        for (java.util.UUID uuid : me.robin.leaderheads.players.PlayerRegistry.getPlayers()) {
            try {
                int xp;

                // Bukkit.getPlayer returns null for players who are not online, so the live API is
                // used only when a Player exists; the lookup is repeated in the next line.
                if (org.bukkit.Bukkit.getPlayer(uuid) != null) {
                    xp = com.gmail.nossr50.api.ExperienceAPI.getXP(org.bukkit.Bukkit.getPlayer(uuid), this.skillType.getName());
                } else {
                    xp = com.gmail.nossr50.api.ExperienceAPI.getOfflineXP(uuid, this.skillType.getName());
                }
                // The int XP is widened to double to fit the map; a player whose lookup throws
                // never gets an entry.
                allStats.put(uuid, (double) xp);
            } catch (NoSuchMethodError |com.gmail.nossr50.api.exceptions.InvalidSkillException | com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException | com.gmail.nossr50.api.exceptions.InvalidPlayerException e) {
                // A report is made for each failing player, so one bad skill can report once per
                // registered UUID; a missing or invalid player is skipped silently.
                if (e instanceof NoSuchMethodError || e instanceof com.gmail.nossr50.api.exceptions.InvalidSkillException) {
                    me.robin.leaderheads.LeaderHeads.getInstance().getReporter().report(errorMessage);
                }
            }
        }
        return me.robin.leaderheads.utils.LeaderHeadsUtils.sortMap(allStats);
    }

    @Override
    public Double getScore(org.bukkit.entity.Player player) {
        try {
            return (double) com.gmail.nossr50.api.ExperienceAPI.getXP(player, skillType.getName());
        } catch (NoSuchMethodError |com.gmail.nossr50.api.exceptions.InvalidSkillException | com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException | com.gmail.nossr50.api.exceptions.InvalidPlayerException e) {
            // Unlike getAll, this does not report an InvalidSkillException; every caught failure
            // returns null instead of a score.
            if (e instanceof NoSuchMethodError) {
                me.robin.leaderheads.LeaderHeads.getInstance().getReporter().report(errorMessage);
            }
            return null;
        }
    }

}
