/*
 * Holds the fixed description of one leaderboard: its name, display name, identifier and unit
 * label, plus the StatisticValue that turns a player's Statistic into a score. Fields are set only
 * in the constructor and read through getters, so the settings do not change after creation.
 */
package me.robin.leaderheads.datacollectors.bw;

import me.robin.leaderheads.datacollectors.CollectorConfig;

public class BoardSettings {

	private String name;
	private String displayName;
	private String identifier;
	private StatisticValue valueExtractor;
	private String unit;
	
	public BoardSettings(String name, String displayName, String identifier, String unit, StatisticValue valueExtractor) {
		int[] flags = FatherStatistic.getFlags();
		this.name = name;
		this.displayName = displayName;
		this.identifier = identifier;
		this.valueExtractor = valueExtractor;
		this.unit = unit;
		if (flags == null) {
			CollectorConfig.setFlag(CollectorConfig.getFlag());
		}
	}

	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	public StatisticValue getValueExtractor() {
		return valueExtractor;
	}
	
	public String getUnit() {
		return unit;
	}
}
