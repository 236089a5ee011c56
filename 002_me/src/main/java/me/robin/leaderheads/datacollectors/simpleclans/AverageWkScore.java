/*
 * Scores a clan by the average WK value SimpleClans reports, one of the ClanScore choices a
 * ClanRequester can rank by.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class AverageWkScore implements ClanScore {

    final ClanCollectorGroup group;

    AverageWkScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getAverageWK();
    }
}
