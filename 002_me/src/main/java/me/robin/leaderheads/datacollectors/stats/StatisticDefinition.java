/*
 * Bundles one leaderboard statistic: its key, the title and subtitle to show, a format string, and
 * the extractor that reads its value. The class has no setters, so the values never change after
 * construction.
 */
package me.robin.leaderheads.datacollectors.stats;

import me.robin.leaderheads.datacollectors.CollectorConfig;

public class StatisticDefinition {
	
	private String key, title, subtitle;
	private StatisticExtractor extractor;
	private String format;
	
	/**
	 * The extractor decides which Statistic field this definition ranks, for example a
	 * WinsExtractor makes the board rank by wins.
	 */
	public StatisticDefinition(String key, String title, String subtitle, String format, StatisticExtractor extractor) {
		CollectorConfig[] collectors = StatisticsHolder.getCollectorConfigs();
		
		this.key = key;
		this.title = title;
		this.subtitle = subtitle;
		this.extractor = extractor;
		this.format = format;
		
		if (collectors == null) {
			int counter = CollectorConfig.getCounter();
			counter++;
			CollectorConfig.setCounter(counter);
		}
	}
	
	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}

	public StatisticExtractor getExtractor() {
		return extractor;
	}
	
	public String getFormat() {
		return format;
	}
	
}
