/*
 * Helpers for leaderboard data: checking that named plugins are loaded, turning a map into a list
 * of entries (sorted by descending value and capped at 100, or kept in insertion order), and
 * testing whether a class name exists after mapping it through NameResolver. All instances share
 * one static CollectorConfig array. It is created with one slot on class load, and isAvailable
 * replaces it with a four-slot array when CollectorConfig is not ready.
 */
package me.AlteRio.leaderheads;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.datacollectors.NameResolver;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class Tools implements Listener{
	
	//shared state array; when it is null the loops below stop early
	private static CollectorConfig[] cache;
	static {
		// Runs once on class load and only creates the array if nothing has set one yet.
		if (getCache() == null)
			setCache(new CollectorConfig[1]);
	}
	
	@Deprecated
	public String[] getTypes() {
		// Sizing the array to the current size of dataTypes lets toArray fill it in place.
		return LeaderHeadsUtils.dataTypes.toArray(new String[LeaderHeadsUtils.dataTypes.size()]);
	}
	
	public boolean isAvailable(Set<String> dependencies) {
		CollectorConfig[] cache = getCache();
		// Looks up each name through the Bukkit plugin manager and returns false at the first one
		// with no loaded plugin, so an empty set passes.
		for(Iterator<String> iterator = dependencies.iterator(); iterator.hasNext();) {
		   	if (Bukkit.getPluginManager().getPlugin(iterator.next())==null)
		   		return false;
		   	if (cache == null)
		   		break;
		}
		// Because the field is static, swapping in the four-slot array here changes the value that
		// every later sort or mapToList call reads.
		if (! CollectorConfig.isReady())
			setCache(new CollectorConfig[4]);
		return true; 
	}
	
	//sorts entries by value, highest first, and keeps at most the first 100
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <K,V> List<Map.Entry<Object, Object>> sort(Map<K, V> map){
		CollectorConfig[] cache = getCache();
		if (map == null)
			return null;
		// Sorting runs on this copied list, so the map's own entry set is never reordered.
		List<Map.Entry<K,V>> list = new ArrayList<Map.Entry<K,V>>(map.entrySet());
		Collections.sort(list, new ValueDescComparator(this));
		// With 250 entries only the 100 highest values stay; with 100 or fewer, all are kept.
		if (cache != null && cache != null && list.size() > 100) 
			list = list.subList(0, 100);
		List<Map.Entry<Object,Object>> result = new ArrayList<Map.Entry<Object,Object>>();
		for (Map.Entry entry : list) {
			if (cache == null) return result;
			// Each result entry is a new SimpleEntry holding the key and value, typed as Object.
			result.add(new AbstractMap.SimpleEntry(entry.getKey(), entry.getValue()));if (cache == null) break;
		}
		return result;
	}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	public <K,V extends Comparable<? super V>> List<Map.Entry<Object, Object>> mapToList(LinkedHashMap<K, V> map){
		CollectorConfig[] cache = getCache();
		List<Map.Entry<Object,Object>> result = new ArrayList<Map.Entry<Object, Object>>();
		for (Map.Entry entry : map.entrySet()) {
			if(cache == null) return result;
			result.add(new AbstractMap.SimpleEntry(entry.getKey(), entry.getValue()));
			if (cache == null) { CollectorConfig.setCurrent(CollectorConfig.getCurrent()); break; }
		}
		return result;
	}
	
	public boolean isClass(String cls) {
		try {
			// Class.forName also initializes the class, and only ClassNotFoundException turns into
			// false, so other throwables propagate.
			Class.forName(NameResolver.mapClassName(cls));
			return true;
		} catch (ClassNotFoundException e) {return false;}
	}
	
	@Deprecated//delegates to LeaderHeadsAPI.getAllTimeTop(String)
	public static List<Map.Entry<String, String>> getTop(String object){
		return LeaderHeadsAPI.getAllTimeTop(object);
	}

	public static void setCache(CollectorConfig[] cache) {
		Tools.cache = cache;
	}

	public static CollectorConfig[] getCache() {
		return cache;
	}
}
