/*
 * Lookup table from BoardPeriod ordinals to the numbers 1 to 4, filled when the class loads.
 */
package me.robin.leaderheads.storage;

import me.robin.leaderheads.database2.BoardPeriod;

class TimeFrameSwitchMap
{
   /**
    * Sized to the enum's constant count, so any slot not set below keeps 0.
    */
   static final int[] ordinalMap = new int[BoardPeriod.values().length];

   static {
      // If the runtime enum lacks a constant, accessing it throws NoSuchFieldError, which is
      // caught so the other slots still fill.
      try {
         ordinalMap[BoardPeriod.DAY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[BoardPeriod.WEEK.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[BoardPeriod.MONTH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[BoardPeriod.ALLTIME.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
