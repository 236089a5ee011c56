package me.robin.leaderheads.datacollectors.minigame;

/**
 * The hub this copy of the Minigame statistics names; the boards are built by the fuller copy,
 * playerstats.PlayerStatsHook.
 */
class MinigameStats {
}
