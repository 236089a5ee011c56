// Stand-in for the Minecraft server (the host program): loads the plug-ins of a folder by their plugin.yml,
// enables them, and plays players, blocks, commands and ticks from console lines. It plays the server and no more.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.gmail.filoghost.holographicdisplays.object.NamedHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Host implements Server, PluginManager, BukkitScheduler {

    private static final Logger LOG = Logger.getLogger("Server");

    private final File pluginsFolder;
    private final World world = new World("world");
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<PluginClassLoader> loaders = new ArrayList<>();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<UUID, String> knownNames = new ConcurrentHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    /**
     * A single thread runs every async task, one at a time. Bukkit's scheduler instead runs async
     * tasks on a pool of worker threads.
     */
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
    private final Console console = new Console();
    private long currentTick;
    private int lastTaskId;

    public Host(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        worlds.put(world.getName(), world);
        Bukkit.setServer(this);
    }

    /** Starts the host on the plug-ins of the folder given (default "plugins") and reads console lines until stop. */
    public static void main(String[] args) throws Exception {
        Host host = new Host(new File(args.length > 0 ? args[0] : "plugins"));
        host.loadPlugins();
        host.enablePlugins();
        System.out.println("Done. Type help for the console lines.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && host.execute(line.trim())) {
            System.out.flush();
        }
        host.stop();
    }

    // ---- plug-ins

    /** Loads every jar of the plug-ins folder, each after those of its depend and softdepend that are there. */
    public void loadPlugins() throws Exception {
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            Map<String, File> files = new LinkedHashMap<>();
            Map<String, PluginDescriptionFile> descriptions = new LinkedHashMap<>();
            for (File jar : jars) {
                PluginDescriptionFile description = readDescription(jar);
                files.put(description.getName(), jar);
                descriptions.put(description.getName(), description);
            }
            for (String name : orderByDependencies(descriptions)) {
                loadPlugin(files.get(name));
            }
        }
    }

    private static PluginDescriptionFile readDescription(File file) throws Exception {
        if (file.isDirectory()) {
            try (InputStream in = new FileInputStream(new File(file, "plugin.yml"))) {
                return new PluginDescriptionFile(in);
            }
        }
        try (ZipFile zip = new ZipFile(file)) {
            // A jar without plugin.yml gives a null entry here, so opening its stream fails.
            // loadPlugins has no catch for each jar, so this stops the loading of every plug-in
            // after it. Bukkit instead logs the invalid description and goes on with the other
            // jars.
            ZipEntry entry = zip.getEntry("plugin.yml");
            try (InputStream in = zip.getInputStream(entry)) {
                return new PluginDescriptionFile(in);
            }
        }
    }

    /** Loads one plug-in, a jar or a folder of classes, from its plugin.yml. */
    public Plugin loadPlugin(File file) throws Exception {
        PluginDescriptionFile description = readDescription(file);
        PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL());
        loaders.add(loader);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Object aliases = entry.getValue().get("aliases");
            List<String> aliasList = new ArrayList<>();
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) {
                    aliasList.add(String.valueOf(alias));
                }
            } else if (aliases != null) {
                aliasList.add(String.valueOf(aliases));
            }
            // Only aliases and usage are read from a command's entry. A permission key is ignored,
            // so the executor runs for any sender, while Bukkit's plug-in commands test that
            // permission before calling the executor.
            Object usage = entry.getValue().get("usage");
            Command command = new Command(usage == null ? null : String.valueOf(usage), plugin);
            // A name or alias already taken is overwritten by the plug-in loaded later, and no
            // plugin:command form is registered. Bukkit keeps the first owner of a label and
            // reaches the others through their plug-in-name prefix.
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : aliasList) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        System.out.println("[Server] Loaded " + description.getName() + " v" + description.getVersion());
        return plugin;
    }

    /** A plug-in's class loader: it also finds the classes of the other plug-ins loaded, as a server's does. */
    private final class PluginClassLoader extends URLClassLoader {

        PluginClassLoader(URL url) {
            super(new URL[] {url}, Host.class.getClassLoader());
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return findOwnClass(name);
            } catch (ClassNotFoundException e) {
                for (PluginClassLoader other : new ArrayList<>(loaders)) {
                    if (other != this) {
                        try {
                            return other.findOwnClass(name);
                        } catch (ClassNotFoundException notThere) {
                            // the next plug-in's
                        }
                    }
                }
                throw e;
            }
        }

        Class<?> findOwnClass(String name) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : super.findClass(name);
            }
        }
    }

    /** Enables the plug-ins loaded, each after those of its depend and softdepend that are there. */
    public void enablePlugins() {
        Map<String, PluginDescriptionFile> descriptions = new LinkedHashMap<>();
        for (Plugin plugin : plugins.values()) {
            descriptions.put(plugin.getDescription().getName(), plugin.getDescription());
        }
        for (String name : orderByDependencies(descriptions)) {
            Plugin plugin = plugins.get(name);
            System.out.println("[Server] Enabling " + plugin.getDescription().getName());
            try {
                ((JavaPlugin) plugin).setEnabled(true);
            } catch (Throwable e) {
                LOG.log(Level.SEVERE, "Error enabling " + plugin.getDescription().getName(), e);
            }
        }
    }

    private static List<String> orderByDependencies(Map<String, PluginDescriptionFile> descriptions) {
        List<String> order = new ArrayList<>();
        for (String name : descriptions.keySet()) {
            addAfterDependencies(name, descriptions, order, new HashSet<>());
        }
        return order;
    }

    private static void addAfterDependencies(String name, Map<String, PluginDescriptionFile> descriptions, List<String> order, Set<String> visiting) {
        if (order.contains(name) || !visiting.add(name)) {
            return;
        }
        for (String dependency : descriptions.get(name).getDepend()) {
            if (descriptions.containsKey(dependency)) {
                addAfterDependencies(dependency, descriptions, order, visiting);
            }
        }
        order.add(name);
    }

    /** Disables the plug-ins, cancels their tasks and stops the async thread. */
    public void stop() {
        // Plug-ins are disabled in load order, which puts a dependency before the plug-ins that
        // need it. Bukkit disables them in the reverse of load order.
        for (Plugin plugin : plugins.values()) {
            try {
                ((JavaPlugin) plugin).setEnabled(false);
            } catch (Throwable e) {
                LOG.log(Level.SEVERE, "Error disabling " + plugin.getDescription().getName(), e);
            }
        }
        synchronized (tasks) {
            tasks.clear();
        }
        handlers.clear();
        asyncExecutor.shutdownNow();
        System.out.println("[Server] Stopped");
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    // ---- events

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Listener listener, Method method, EventHandler annotation) {
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods sees only public methods, so a private or protected @EventHandler is never
        // registered here. Bukkit also registers a listener's declared non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(listener, method, annotation));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    @Override
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                LOG.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- scheduler

    private final class Task implements BukkitTask {
        final int id = ++lastTaskId;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean async;
        long due;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long due, long period, boolean async) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
            this.async = async;
        }

        @Override
        public void cancel() {
            synchronized (tasks) {
                cancelled = true;
                tasks.remove(this);
            }
        }
    }

    @Override
    public BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period, boolean async) {
        synchronized (tasks) {
            Task task = new Task(plugin, runnable, currentTick + Math.max(1L, delay), period, async);
            tasks.add(task);
            return task;
        }
    }

    /** Advances the server by the given number of ticks, running what falls due; an async task runs on its own thread and is waited for. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            List<Task> due = new ArrayList<>();
            synchronized (tasks) {
                currentTick++;
                for (Task task : tasks) {
                    if (task.due <= currentTick) {
                        due.add(task);
                    }
                }
            }
            for (Task task : due) {
                if (task.cancelled) {
                    continue;
                }
                runTask(task);
                synchronized (tasks) {
                    if (task.period > 0 && !task.cancelled) {
                        task.due = currentTick + task.period;
                    } else {
                        tasks.remove(task);
                    }
                }
            }
        }
    }

    private void runTask(Task task) {
        try {
            if (task.async) {
                // The tick blocks on the async task until it ends, so it finishes before the next
                // due task runs and before the tick ends. In Bukkit an async task runs beside the
                // main thread, and the tick does not wait for it.
                Future<?> future = asyncExecutor.submit(task.runnable);
                future.get();
            } else {
                task.runnable.run();
            }
        } catch (Throwable e) {
            Throwable cause = e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e;
            LOG.log(Level.WARNING, "Task " + task.id + " of " + task.plugin.getDescription().getName() + " threw an exception", cause);
        }
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    // ---- players and world

    public World getWorld() {
        return world;
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** Loads a world of that name, as a server does when a world is created or loaded. */
    public World loadWorld(String name) {
        // An existing world is returned as it is, yet WorldLoadEvent still fires on each call.
        // Bukkit returns an already loaded world without firing the event again.
        World loaded = worlds.computeIfAbsent(name, World::new);
        callEvent(new WorldLoadEvent(loaded));
        return loaded;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        String name = knownNames.get(uuid);
        return new OfflinePlayer() {
            @Override
            public UUID getUniqueId() {
                return uuid;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    public Player getPlayer(String name) {
        // Only an exact name, case ignored, matches here. Bukkit's getPlayer(String) also falls
        // back to the online player whose name best starts with the text given.
        return players.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(UUID uuid) {
        for (Player player : players.values()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** A player joins with the offline-mode UUID of its name. */
    public Player join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Player player = new Player(name, uuid, new Location(world, 0.5, 64, 0.5));
        players.put(name.toLowerCase(), player);
        knownNames.put(uuid, name);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    /** The player places a sign post and writes four lines on it. */
    public Block placeSign(Player player, int x, int y, int z, String[] lines) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(Material.SIGN_POST);
        SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf(lines, 4));
        callEvent(event);
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) {
            String line = event.isCancelled() ? "" : event.getLine(i);
            sign.setLine(i, line == null ? "" : line);
        }
        return block;
    }

    public boolean breakBlock(Player player, int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return !event.isCancelled();
    }

    /** The player types a command line (without the slash). */
    public void playerCommand(Player player, String commandLine) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, "/" + commandLine);
        callEvent(event);
        if (!event.isCancelled()) {
            dispatchCommand(player, commandLine);
        }
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // The command runs even when its plug-in is disabled. Bukkit's plug-in command refuses
            // to run for a plug-in that is not enabled.
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            LOG.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** The server console: prints what it is sent and keeps it. */
    public static final class Console implements CommandSender {
        private final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        public List<String> getMessages() {
            return messages;
        }
    }

    // ---- console lines

    private static final String HELP = String.join("\n",
            "Console lines:",
            "  <command> [args]                        a server command, as the console (e.g. leaderheads)",
            "  op <player>                             gives a player every permission",
            "  player <name> join | quit",
            "  player <name> sign <x> <y> <z> <line1>|<line2>|<line3>|<line4>",
            "  player <name> break <x> <y> <z>",
            "  player <name> click <x> <y> <z>         right-click a block",
            "  player <name> cmd <command> [args]      the player types /<command>",
            "  player <name> slot <n>                  click a slot of the open inventory",
            "  player <name> look <x> <y> <z>          the player looks at a block",
            "  stand <x> <y> <z>                       places an armour stand wearing a player head",
            "  block <x> <y> <z> <material>            sets a block (e.g. SKULL for a head)",
            "  world <name>                            loads a world",
            "  tick <n>                                advance n ticks",
            "  show <x> <y> <z>                        what a block shows",
            "  inv <player>                            what the player's open inventory holds",
            "  hologram <name> <line1>|<line2>|...     places a hologram of the hologram plug-in",
            "  hologram <name>                         what a hologram shows",
            "  stop");

    /** Carries out one console line; false once the line was stop. */
    public boolean execute(String line) {
        if (line.isEmpty()) {
            return true;
        }
        String[] words = line.split(" +");
        switch (words[0].toLowerCase()) {
            case "stop":
                return false;
            case "help":
                System.out.println(HELP);
                return true;
            case "tick":
                tick(Integer.parseInt(words[1]));
                System.out.println("[Server] tick " + currentTick);
                return true;
            case "show":
                System.out.println(show(world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))));
                return true;
            case "op":
                Player target = getPlayer(words[1]);
                if (target != null) {
                    target.setOp(true);
                }
                System.out.println(target == null ? "[Server] No such player" : "[Server] Made " + target.getName() + " a server operator");
                return true;
            case "stand":
                Location at = new Location(world, Integer.parseInt(words[1]) + 0.5, Integer.parseInt(words[2]), Integer.parseInt(words[3]) + 0.5);
                ((ArmorStand) world.spawnEntity(at, EntityType.ARMOR_STAND)).setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
                return true;
            case "block":
                world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4].toUpperCase()));
                return true;
            case "world":
                loadWorld(words[1]);
                System.out.println("[Server] Loaded world " + words[1]);
                return true;
            case "inv":
                Player viewer = getPlayer(words[1]);
                System.out.println(viewer == null ? "[Server] No such player" : showInventory(viewer.getOpenInventory()));
                return true;
            case "player":
                playerAction(words, line);
                return true;
            case "hologram":
                System.out.println(hologram(words[1], words.length > 2 ? line.split(" +", 3)[2] : null));
                return true;
            default:
                dispatchCommand(console, line);
                return true;
        }
    }

    private void playerAction(String[] words, String line) {
        String name = words[1];
        String action = words.length > 2 ? words[2].toLowerCase() : "";
        if (action.equals("join")) {
            join(name);
            return;
        }
        Player player = getPlayer(name);
        if (player == null) {
            System.out.println("[Server] " + name + " is not online");
            return;
        }
        switch (action) {
            case "quit":
                quit(player);
                break;
            case "sign":
                String text = line.split(" +", 7).length > 6 ? line.split(" +", 7)[6] : "";
                placeSign(player, Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]), text.split("\\|", -1));
                break;
            case "break":
                breakBlock(player, Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
                break;
            case "click":
                Block block = world.getBlockAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
                callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
                break;
            case "cmd":
                playerCommand(player, line.split(" +", 4)[3]);
                break;
            case "look":
                player.lookAt(new Location(world, Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
                break;
            case "slot":
                Inventory inventory = player.getOpenInventory();
                if (inventory != null) {
                    callEvent(new InventoryClickEvent(player, inventory, Integer.parseInt(words[3])));
                }
                break;
            default:
                System.out.println(HELP);
        }
    }

    public static String show(Block block) {
        StringBuilder text = new StringBuilder(block.getType().toString());
        BlockState state = block.getState();
        if (state instanceof Sign) {
            text.append(' ').append(Arrays.toString(((Sign) state).getLines()));
        } else if (state instanceof Skull) {
            text.append(" owner=").append(((Skull) state).getOwner());
        }
        for (Entity entity : block.getWorld().getEntities()) {
            if (entity.getLocation().getBlock() == block) {
                text.append(' ').append(entity);
            }
        }
        return text.toString();
    }

    /** Places a named hologram with the lines given (| between them), then tells what the hologram of that name shows. */
    public static String hologram(String name, String lines) {
        if (lines != null) {
            NamedHologram hologram = new NamedHologram(name);
            for (String text : lines.split("\\|", -1)) {
                hologram.appendTextLine(text);
            }
            NamedHologramManager.addHologram(hologram);
        }
        NamedHologram hologram = NamedHologramManager.getHologram(name);
        return hologram == null ? "[Server] No such hologram" : name + " " + hologram.getShownLines();
    }

    public static String showInventory(Inventory inventory) {
        if (inventory == null) {
            return "no open inventory";
        }
        StringBuilder text = new StringBuilder(inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                text.append("\n  ").append(slot).append(": ").append(item);
            }
        }
        return text.toString();
    }
}
