/*
 * Turns a clan into the double a ClanRequester sorts clans by.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

public interface ClanScore {

    public double score(Clan clan);
}
