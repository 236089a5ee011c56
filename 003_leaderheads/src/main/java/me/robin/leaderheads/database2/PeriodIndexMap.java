/*
 * Maps each BoardPeriod ordinal to a fixed number: DAY to 1, WEEK to 2, MONTH to 3 and ALLTIME to
 * 4.
 */
package me.robin.leaderheads.database2;

class PeriodIndexMap {

    /**
     * The length equals the number of BoardPeriod constants, so every ordinal is a valid index,
     * and any slot not assigned below stays 0.
     */
    final static int[] periodOrdinals = new int[BoardPeriod.values().length];

    static {
        // Each assignment has its own NoSuchFieldError guard, so a constant missing at run time
        // leaves only its own slot at 0 and the others are still filled.
        try {
            periodOrdinals[BoardPeriod.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            periodOrdinals[BoardPeriod.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            periodOrdinals[BoardPeriod.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            periodOrdinals[BoardPeriod.ALLTIME.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
