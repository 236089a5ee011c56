// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The contents of a plug-in's plugin.yml. */
public class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    private final List<String> depend = new ArrayList<>();
    private final List<String> authors = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
        // A missing name gives "null" here; Bukkit rejects the file.
        name = String.valueOf(map.get("name"));
        main = String.valueOf(map.get("main"));
        version = String.valueOf(map.get("version"));
        // Soft dependencies join hard ones here, unlike Bukkit, which keeps them apart.
        for (String key : new String[] {"depend", "softdepend"}) {
            if (map.get(key) instanceof List) {
                for (Object plugin : (List<?>) map.get(key)) {
                    depend.add(String.valueOf(plugin));
                }
            }
        }
        if (map.get("author") != null) {
            authors.add(String.valueOf(map.get("author")));
        }
        if (map.get("authors") instanceof List) {
            for (Object author : (List<?>) map.get("authors")) {
                authors.add(String.valueOf(author));
            }
        }
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) map.get("commands")).entrySet()) {
                Object value = entry.getValue();
                commands.put(entry.getKey(), value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    /** The plug-ins named in depend and softdepend, which are enabled before this one when they are there. */
    public List<String> getDepend() {
        return depend;
    }

    /** The names given in author and authors. */
    public List<String> getAuthors() {
        return authors;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
