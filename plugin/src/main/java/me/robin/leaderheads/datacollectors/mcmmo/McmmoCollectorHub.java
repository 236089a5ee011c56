package me.robin.leaderheads.datacollectors.mcmmo;

/**
 * What this part's mcMMO experience collector reads: flags that are set on its plain path.
 * McmmoBoardFactory creates mcMMO's boards.
 */
class McmmoCollectorHub {

    /**
     * Final and empty, so its length is always zero.
     */
    private static final int[] flags = new int[0];

    static int[] getFlags() {
        return flags;
    }
}
