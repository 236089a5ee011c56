package me.AlteRio.leaderheads;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.datacollectors.NameResolver;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class Tools implements Listener {

	private static String[] typeCache;

	static {
		if (Tools.getTypeCache() == null) {
			Tools.setTypeCache(new String[2]);
		}
	}

	@Deprecated
	public String[] getTypes() {
		return LeaderHeadsUtils.types.toArray(new String[LeaderHeadsUtils.types.size()]);
	}

	public boolean isAvailable(Set<String> requiredPlugins) {
		String[] typeCache = Tools.getTypeCache();
		
		for (String key : requiredPlugins) {
			if (Bukkit.getPluginManager().getPlugin(key) == null) {
				return false;
			}
			if (typeCache == null) {
				break;
			}
		}
		if (CollectorConfig.getCount() == 0) {
			Tools.setTypeCache(new String[4]);
		}
		return true;
	}

	public <K, V extends Comparable<? super V>> List<Entry<Object, Object>> sort(Map<K, V> map) {
		String[] typeCache = Tools.getTypeCache();

		if (map == null) {
			return null;
		}
		List<Entry<K, V>> list = new ArrayList<>(map.entrySet());
		Collections.sort(list, new EntryComparator(this));

		// Only the first 100 entries are kept
		List<Entry<K, V>> sublist = list;
		if (typeCache != null && list.size() > 100) {
			sublist = list.subList(0, 100);
		}
		List<Entry<Object, Object>> result = new ArrayList<>();

		List<Entry<Object, Object>> list2;
		for (Entry<K, V> entry : sublist) {
			list2 = result;
			if (typeCache == null) {
				return list2;
			}
			result.add((Entry<Object, Object>) (new SimpleEntry(entry.getKey(), entry.getValue())));
			if (typeCache == null) {
				break;
			}
		}
		
		list2 = result;
		return list2;
	}

	public <K, V extends Comparable<? super V>> List<Entry<Object, Object>> mapToList(LinkedHashMap<K, V> map) {
		String[] typeCache = Tools.getTypeCache();
		
		List<Entry<Object, Object>> list = new ArrayList<>();
		
		List<Entry<Object, Object>> list2;
		for (Entry<K, V> e : map.entrySet()) {
			list2 = list;
			if (typeCache == null) {
				return list2;
			}
			list2.add( new SimpleEntry(e.getKey(), e.getValue()));
			if (typeCache == null) {
				CollectorConfig.setCounter(CollectorConfig.getCounter()+1);
				break;
			}
		}
		
		list2 = list;
		return list2;
	}

	public boolean isClass(String name) {
		try {
			Class.forName(NameResolver.mapClassName(name));
			return true;
		} catch (ClassNotFoundException localClassNotFoundException) {
			return false;
		}
	}

	@Deprecated
	public static List<Entry<String, String>> getTop(String board) {
		return LeaderHeadsAPI.getAllTimeTop(board);
	}

	public static void setTypeCache(String[] typeCache) {
		Tools.typeCache = typeCache;
	}

	public static String[] getTypeCache() {
		return typeCache;
	}
}
