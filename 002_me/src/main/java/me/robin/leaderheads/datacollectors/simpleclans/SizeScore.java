/*
 * Scores a clan by the size SimpleClans reports for it, letting a ClanRequester rank clans by
 * size.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class SizeScore implements ClanScore {

    final ClanCollectorGroup group;

    SizeScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getSize();
    }
}
