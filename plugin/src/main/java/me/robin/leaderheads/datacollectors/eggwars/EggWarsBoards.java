package me.robin.leaderheads.datacollectors.eggwars;

/**
 * What the EggWars collectors share: the count of the keys they took and the key last checked.
 */
class EggWarsBoards {

    private static int keys;
    private static String checkedKey;

    /**
     * Not synchronized. The count is one static shared by every collector.
     */
    static void nextKey() {
        keys++;
    }

    static void checkKey(String key) {
        checkedKey = key;
    }
}
