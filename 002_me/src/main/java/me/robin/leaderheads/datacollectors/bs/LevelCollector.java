/*
 * Supplies mcMMO skill levels for one skill to a leaderboard, the same way its experience
 * counterpart does. getAll walks every UUID in PlayerRegistry, picks the live or the offline level
 * API depending on whether Bukkit finds the player online, and passes the UUID-to-level map to
 * LeaderHeadsUtils.sortMap. getScore reads one given Player's level. API or skill failures go to
 * the plugin reporter with a message decoded once at class load.
 */
package me.robin.leaderheads.datacollectors.bs;

class LevelCollector extends me.robin.leaderheads.datacollectors.OnlineDataCollector{

    /**
     * Set by the constructor and not used anywhere else in this class.
     */
    final me.robin.leaderheads.datacollectors.bs.McmmoBoardFactory owner;
    final com.gmail.nossr50.datatypes.skills.SkillType skillType;
    private static final String errorMessage;

    static {
        // XOR-decodes the stored message with a rotating seven-entry mask
        char[] chars = "".toCharArray();
        // The key is 238 XOR the mask for index modulo 7; index 3 uses 144, so its character is
        // XORed with 126.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 5;
                    break;
                case 1:
                    mask = 199;
                    break;
                case 2:
                    mask = 201;
                    break;
                case 3:
                    mask = 144;
                    break;
                case 4:
                    mask = 58;
                    break;
                case 5:
                    mask = 95;
                    break;
                default:
                    mask = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (238 ^ mask));
        }
        errorMessage = new String(chars).intern();
    }

    LevelCollector(me.robin.leaderheads.datacollectors.bs.McmmoBoardFactory factory, String name, String title, me.robin.leaderheads.objects.BoardType boardType, String prefix, String suffix, java.util.List<String> signText, com.gmail.nossr50.datatypes.skills.SkillType skillType) {
        super(name, title, boardType, prefix, suffix, signText);
        this.owner = factory;
        this.skillType = skillType;
    }

    @Override
    public java.util.List<java.util.Map.Entry<?, Double>> getAll() {
        java.util.Map<java.util.UUID, Double> allStats = new java.util.HashMap<>();
        for (java.util.UUID uuid : me.robin.leaderheads.players.PlayerRegistry.getPlayers()) {
            try {
                int level;

                // A null from Bukkit.getPlayer means offline; in that case getLevelOffline reads
                // the player's saved data by UUID.
                if (org.bukkit.Bukkit.getPlayer(uuid) != null) {
                    level = com.gmail.nossr50.api.ExperienceAPI.getLevel(org.bukkit.Bukkit.getPlayer(uuid), skillType.getName());
                } else {
                    level = com.gmail.nossr50.api.ExperienceAPI.getLevelOffline(uuid, skillType.getName());
                }
                // If either level lookup throws, this put is skipped, so players mcMMO cannot find
                // are missing from the board rather than scored zero.
                allStats.put(uuid, (double) level);
            } catch (NoSuchMethodError |com.gmail.nossr50.api.exceptions.InvalidSkillException | com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException | com.gmail.nossr50.api.exceptions.InvalidPlayerException e) {
                // Only a missing method or an invalid skill is reported, once per affected UUID;
                // player-not-found and invalid-player errors are swallowed.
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
            // The int level is widened to the Double the board expects.
            return (double) com.gmail.nossr50.api.ExperienceAPI.getLevel(player, skillType.getName());
        } catch (NoSuchMethodError |com.gmail.nossr50.api.exceptions.InvalidSkillException | com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException | com.gmail.nossr50.api.exceptions.InvalidPlayerException e) {
            // Only NoSuchMethodError reaches the reporter here; all caught exceptions produce a
            // null score.
            if (e instanceof NoSuchMethodError) {
                me.robin.leaderheads.LeaderHeads.getInstance().getReporter().report(errorMessage);
            }
            return null;
        }
    }

}
