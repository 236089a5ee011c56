/*
 * Holds the name, title, subtitle, extra text and StatValue describing one HeavySpleef board;
 * StatBoardCollector reads the StatValue to score players.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import me.robin.leaderheads.datacollectors.CollectorConfig;

public class StatBoardDefinition {
	
	public StatBoardDefinition(String name, String title, String subtitle, String extra, StatValue statistic) {
		this.name = name;
		this.title = title;
		this.subtitle = subtitle;
		this.statistic = statistic;
		this.extra = extra;
		if (StatisticsManager.isEnhanced()) CollectorConfig.setFlags(new String[4]);
	}
	
	private String name;
	private String title, subtitle, extra;
	private StatValue statistic;
	
	public String getName() { return name; }
	public String getTitle() { return title; }
	public StatValue getStatistic() { return statistic; }
	public String getSubtitle() { return subtitle; }
	public String getExtra() { return extra; }
	
}
