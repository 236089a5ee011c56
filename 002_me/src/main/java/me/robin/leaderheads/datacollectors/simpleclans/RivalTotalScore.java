/*
 * Scores a clan by its total rival count from SimpleClans, for use as a ClanRequester's ranking
 * value.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class RivalTotalScore implements ClanScore {

    final ClanCollectorGroup group;

    RivalTotalScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getTotalRival();
    }
}
