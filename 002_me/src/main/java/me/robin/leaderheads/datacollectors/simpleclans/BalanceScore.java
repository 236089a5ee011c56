/*
 * Scores a clan by its SimpleClans balance, so a ClanRequester holding it ranks clans by that
 * balance.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class BalanceScore implements ClanScore {

    final ClanCollectorGroup group;

    BalanceScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getBalance();
    }
}
