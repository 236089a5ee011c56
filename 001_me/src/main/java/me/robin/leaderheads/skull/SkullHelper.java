/*
 * Gives skull blocks and skull items a game profile by reaching into server internals through
 * reflection, choosing method signatures from a version string taken from the server's package
 * name. The constructor reads that version, and initReflection then resolves and stores every
 * class, constructor, method and field handle the other methods use, so it has to run before them.
 * createProfile and setProfileProperty build a profile, applySkullOwner writes one onto a placed
 * block and refreshes it through placeSkullAt, and createSkullMeta turns one into item meta. The
 * add*Task methods only queue work on the plugin's task queue. The static stringCache, when
 * non-null, sends several methods down shorter alternate paths.
 */
package me.robin.leaderheads.skull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.cache.PlayerCache;
import me.robin.leaderheads.datacollectors.NameResolver;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class SkullHelper
{
    /**
     * Per-instance profile cache, handed out unchanged by getProfileCache.
     */
    private PlayerCache profileCache = new PlayerCache();
    
    /**
     * Public constant read from the string table at construction time.
     */
    public final String label = decrypt(31958, -10440);
    /**
     * Resolved in initReflection with one of three signatures (three ints, one position object, or
     * position, two objects and an int); placeSkullAt picks the matching argument list from the
     * same version checks, so both places must stay in step.
     */
    private Method setBlockMethod;
    /**
     * Result of a no-arg getter on a static constant, read only on the four-argument
     * setBlockMethod path and passed as its second argument.
     */
    private Object cachedObject;
    /**
     * Companion to cachedObject from a second static constant, passed as the third argument of the
     * four-argument setBlockMethod call.
     */
    private Object cachedValue;
    /**
     * The last dot-separated segment of the server's package name, used both inside class names
     * built by loadClass and loadNmsClass and in every contains check that picks a signature.
     */
    private String version;
    /**
     * Outcome of the first initReflection attempt: null until tried, then true or false so later
     * calls return at once instead of resolving again.
     */
    private Boolean initialized;
    /**
     * No-arg method that turns a Bukkit World into its internal handle; applySkullOwner treats
     * null as "not initialised" and returns.
     */
    private Method worldGetter;
    /**
     * Looks up a block handle from a world handle, taking either three int coordinates or one
     * position object depending on the version.
     */
    private Method blockGetter;
    /**
     * Builds the position object from three ints; only set on the non-primary branch of
     * initReflection.
     */
    private Constructor<?> blockPosConstructor;
    /**
     * Method on the block handle class that takes a profile; applySkullOwner calls it only when it
     * and its arguments are non-null.
     */
    private Method profileSetter;
    /**
     * Declared field of the class loaded at the start of initReflection, made accessible there.
     */
    private Field profileField;
    private Class<?> profileClass;
    private Class<?> mapClass;
    /**
     * Profile constructor taking a UUID and a String, used by createProfile.
     */
    private Constructor<?> profileConstructor;
    private Class<?> propertyClass;
    /**
     * Property constructor taking two Strings, used by setProfileProperty.
     */
    private Constructor<?> propertyConstructor;
    /**
     * Returns the profile's property map; putMethod then stores into that map.
     */
    private Method getPropertiesMethod;
    private Method putMethod;
    private Class<?> skullClass;
    /**
     * Static method that writes a profile into a tag; createSkullMeta invokes it with a null
     * receiver.
     */
    private Method serializeMethod;
    private Class<?> nbtTagClass;
    private Constructor<?> nbtTagConstructor;
    private Method setStringMethod;
    /**
     * Constructor taking a tag, made accessible because it is looked up with
     * getDeclaredConstructor and may not be public.
     */
    private Constructor<?> skullMetaConstructor;
    /**
     * Same field name lookup as profileField but on skullClass; createSkullMeta writes the profile
     * into it on both metas.
     */
    private Field skullProfileField;
    /**
     * Masked entries filled by the static initialiser, one per slot that decrypt can address.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled results of decrypt, indexed by the same slot as encodedStrings.
     */
    private static final String[] decodedStrings;
    // Non-null once getVersion() found the collector check inactive; several methods then take other paths.
    private static String[] stringCache;
    
    /**
     * Reading the version here also runs getVersion's side effect, so stringCache is settled
     * before initReflection is called.
     */
    public SkullHelper() {
        super();
        this.version = this.getVersion();
    }
    
    /**
     * Resolves all reflective handles and reports whether that worked; with stringCache null the
     * outcome is cached in initialized, while with it set no handles are resolved and the return
     * value comes from the version check or, on an exception, from the debug flag.
     */
    public boolean initReflection() {
        final String[] stringCache = getStringCache();
        try {
            // Only the normal path uses the cached outcome and needs the world getter; later calls
            // return the stored result here without touching reflection again.
            if (stringCache == null) {
                if (this.initialized != null) {
                    return this.initialized;
                }
                final Class<?> nmsClass = this.loadNmsClass(decrypt(31994, -30987));
                // The field name is passed through NameResolver so that a mapped name can be used
                // on servers whose internal names differ.
                this.profileField = nmsClass.getDeclaredField(NameResolver.mapFieldName(nmsClass, decrypt(31970, 10475)));
                this.profileField.setAccessible(true);
                final Class<?> worldClass = this.loadNmsClass(decrypt(31991, 17818));
                final String worldGetterName = decrypt(31993, -5325);
                final Class<?>[] noParameters = new Class<?>[0];
                // The getter takes no parameters, so the same empty type array is used both to map
                // the name and to look the method up.
                this.worldGetter = worldClass.getMethod(NameResolver.mapMethodName(worldGetterName, worldClass, noParameters), noParameters);
            }
            // The primary marker decides whether block lookups and updates take three int
            // coordinates or a single position object.
            final boolean primaryVersion = this.version.contains(decrypt(31983, 13997));
            if (stringCache != null) {
                return primaryVersion;
            }
            // Primary branch: both the block getter and the update method take three int
            // parameters, and no position constructor is needed.
            if (primaryVersion) {
                this.profileClass = Class.forName(decrypt(31971, -9898));
                this.mapClass = Class.forName(decrypt(31990, 29703));
                this.propertyClass = Class.forName(decrypt(31968, -14621));
                final Class<?> blockOwnerClass = this.loadClass(decrypt(31954, 28710));
                final String blockGetterName = decrypt(31992, -2736);
                final Class<?>[] coordinateTypes = { Integer.TYPE, Integer.TYPE, Integer.TYPE };
                this.blockGetter = blockOwnerClass.getMethod(NameResolver.mapMethodName(blockGetterName, blockOwnerClass, coordinateTypes), coordinateTypes);
                final Class<?> updateClass = this.loadClass(decrypt(31979, -29515));
                final String updateName = decrypt(31974, -2819);
                final Class<?>[] updateTypes = { Integer.TYPE, Integer.TYPE, Integer.TYPE };
                // getDeclaredMethod finds only methods declared on updateClass itself, unlike
                // getMethod used on the other branch, which also sees inherited public ones.
                this.setBlockMethod = updateClass.getDeclaredMethod(NameResolver.mapMethodName(updateName, updateClass, updateTypes), updateTypes);
            }
            else {
                // Non-primary branch: block lookups go through a position object, so its class is
                // loaded and its (int, int, int) constructor stored for later calls.
                this.profileClass = Class.forName(decrypt(31981, 19088));
                this.mapClass = Class.forName(decrypt(31956, -19579));
                this.propertyClass = Class.forName(decrypt(31978, 4768));
                final Class<?> blockOwnerClass = this.loadClass(decrypt(31954, 28710));
                final String blockGetterName = decrypt(31992, -2736);
                final Class<?>[] positionTypes = { this.loadClass(decrypt(31975, -19430)) };
                this.blockGetter = blockOwnerClass.getMethod(NameResolver.mapMethodName(blockGetterName, blockOwnerClass, positionTypes), positionTypes);
                this.blockPosConstructor = this.loadClass(decrypt(31975, -19430)).getConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE);
                // A second marker in the version selects the one-argument update method; without
                // it the four-argument form is used and two extra values must be fetched.
                if (this.version.contains(decrypt(31976, 30495))) {
                    final Class<?> updateClass = this.loadClass(decrypt(31979, -29515));
                    final String updateName = decrypt(31974, -2819);
                    final Class<?>[] updateTypes = { this.loadClass(decrypt(31975, -19430)) };
                    this.setBlockMethod = updateClass.getMethod(NameResolver.mapMethodName(updateName, updateClass, updateTypes), updateTypes);
                }
                else {
                    final Class<?> updateClass = this.loadClass(decrypt(31979, -29515));
                    final String updateName = decrypt(31974, -2819);
                    // Parameter order here must match the call in placeSkullAt: position,
                    // cachedObject, cachedValue, then an int.
                    final Class<?>[] updateTypes = { this.loadClass(decrypt(31975, -19430)), this.loadClass(decrypt(31973, -27488)), this.loadClass(decrypt(31973, -27488)), Integer.TYPE };
                    this.setBlockMethod = updateClass.getMethod(NameResolver.mapMethodName(updateName, updateClass, updateTypes), updateTypes);
                    final Class<?> constantsClass = this.loadClass(decrypt(31972, 9930));
                    // Field.get with a null receiver reads a static field, so the constant comes
                    // from the class itself rather than an instance.
                    final Object firstConstant = constantsClass.getField(NameResolver.mapFieldName(constantsClass, decrypt(31959, -15452))).get(null);
                    final Class<?> firstConstantClass = firstConstant.getClass();
                    final String firstGetterName = decrypt(31999, 16749);
                    final Class<?>[] firstGetterTypes = new Class<?>[0];
                    // The getter is looked up on the runtime class of the constant, not on
                    // constantsClass, so subclasses supply their own method.
                    this.cachedObject = firstConstantClass.getMethod(NameResolver.mapMethodName(firstGetterName, firstConstantClass, firstGetterTypes), firstGetterTypes).invoke(firstConstant);
                    final Object secondConstant = constantsClass.getField(NameResolver.mapFieldName(constantsClass, decrypt(31985, 29487))).get(null);
                    final Class<?> secondConstantClass = secondConstant.getClass();
                    final String secondGetterName = decrypt(31999, 16749);
                    final Class<?>[] secondGetterTypes = new Class<?>[0];
                    final Method secondGetter = secondConstantClass.getMethod(NameResolver.mapMethodName(secondGetterName, secondConstantClass, secondGetterTypes), secondGetterTypes);
                    // Stored for placeSkullAt, which passes it as the third argument of the
                    // four-argument update call.
                    this.cachedValue = secondGetter.invoke(secondConstant);
                }
            }
            // Shared by both branches: these handles depend only on profileClass and mapped names,
            // and any one failing lookup sends control to the catch with nothing cached as true.
            final Class<?> profileOwnerClass = this.loadClass(decrypt(31955, 25679));
            final String profileSetterName = decrypt(31952, 7225);
            final Class<?>[] profileSetterTypes = { this.profileClass };
            this.profileSetter = profileOwnerClass.getMethod(NameResolver.mapMethodName(profileSetterName, profileOwnerClass, profileSetterTypes), profileSetterTypes);
            this.profileConstructor = this.profileClass.getConstructor(UUID.class, String.class);
            this.propertyConstructor = this.propertyClass.getConstructor(String.class, String.class);
            // The properties getter is looked up by the decoded name directly, without
            // NameResolver, unlike most other members.
            this.getPropertiesMethod = this.profileClass.getDeclaredMethod(decrypt(31987, 20599));
            // put is looked up with (Object, Object) so it matches a generic map method after
            // erasure.
            this.putMethod = this.mapClass.getMethod(decrypt(31969, -20854), Object.class, Object.class);
            this.nbtTagClass = this.loadClass(decrypt(31953, 12094));
            // A public no-arg constructor is needed; createSkullMeta makes two fresh tags from it
            // on every call.
            this.nbtTagConstructor = this.nbtTagClass.getConstructor();
            final Class<?> serializerClass = this.loadClass(decrypt(31980, -7824));
            final String serializeName = decrypt(31986, -6849);
            final Class<?>[] serializeTypes = { this.nbtTagClass, this.profileClass };
            // The serializer takes a tag and a profile, matching the (null, profileTag, profile)
            // call in createSkullMeta.
            this.serializeMethod = serializerClass.getDeclaredMethod(NameResolver.mapMethodName(serializeName, serializerClass, serializeTypes), serializeTypes);
            final String setStringName = decrypt(31995, 23478);
            final Class<?>[] setStringTypes = { String.class, this.loadClass(decrypt(31997, 27845)) };
            // The second parameter type is a loaded tag-related class, so createSkullMeta can
            // store the serialized profile tag under a string key.
            this.setStringMethod = nbtTagClass.getDeclaredMethod(NameResolver.mapMethodName(setStringName, nbtTagClass, setStringTypes), setStringTypes);
            // Loaded from the same name as the class at the start of the method, so
            // skullProfileField mirrors profileField on that class.
            this.skullClass = this.loadNmsClass(decrypt(31994, -30987));
            (this.skullMetaConstructor = this.skullClass.getDeclaredConstructor(this.nbtTagClass)).setAccessible(true);
            this.skullProfileField = this.skullClass.getDeclaredField(NameResolver.mapFieldName(this.skullClass, decrypt(31970, 10475)));
            this.skullProfileField.setAccessible(true);
        }
        catch (Exception | Error exception) {
            final boolean debug = LeaderHeadsUtils.debug;
            if (stringCache != null) {
                // On the alternate path the failure is reported through the debug flag rather than
                // cached.
                return debug;
            }
            if (debug) {
                exception.printStackTrace();
            }
            // Caching false means a failed setup is not retried on later calls; a restart of the
            // instance is needed for another attempt.
            this.initialized = false;
            return false;
        }
        // Logged only once every lookup in the try block has succeeded.
        LeaderHeads.getInstance().getLogger().log(Level.INFO, decrypt(31989, -1255));
        this.initialized = true;
        return true;
    }
    
    /**
     * Queues a block task keyed by uuid and name; the task gets only the name and the skull.
     */
    public void addSkullTask(final UUID uuid, final String name, final Block block, final Skull skull) {
        LeaderHeads.getInstance().getTaskQueue().add(uuid, name, new SkullTask(name, skull));
    }
    
    public void addInventoryTask(final UUID uuid, final String name, final ItemStack itemStack, final int slot, final Inventory inventory) {
        // With stringCache set, inventory tasks are dropped without queuing anything.
        if (stringCache != null) {
            return;
        }
        // An item without meta (Bukkit returns null for air) has nothing to put a profile on, so
        // it is skipped.
        if (itemStack.getItemMeta() == null) {
            return;
        }
        // The task receives item, inventory and slot so it can write the result back to the same
        // slot later.
        LeaderHeads.getInstance().getTaskQueue().add(uuid, name, new InventoryTask(name, itemStack, inventory, slot));
    }
    
    public void addEntityTask(final UUID uuid, final String name, final ItemStack itemStack, final Entity entity) {
        // Same guards as addInventoryTask: dropped when stringCache is set or when the item has no
        // meta.
        if (stringCache != null) {
            return;
        }
        if (itemStack.getItemMeta() == null) {
            return;
        }
        LeaderHeads.getInstance().getTaskQueue().add(uuid, name, new EntityTask(name, itemStack, entity));
    }
    
    /**
     * Returns the last package segment of the running server class, for example "xyz" from a
     * package named "a.b.c.xyz"; lastIndexOf(46) searches for '.', and with no dot it returns -1
     * so the whole name is kept.
     */
    public String getVersion() {
        final String packageName = Bukkit.getServer().getClass().getPackage().getName();
        final String version = packageName.substring(packageName.lastIndexOf(46) + 1) + "";
        // The side effect is static: once the collector check is inactive, the one-element array
        // switches every instance of this class onto the alternate paths.
        if (!CollectorConfig.isActive()) {
            setStringCache(new String[1]);
        }
        return version;
    }
    
    /**
     * Writes the profile onto the block behind a placed skull and then refreshes that block; does
     * nothing until initReflection has set worldGetter.
     */
    public void applySkullOwner(final Skull skull, final Object profile) {
        try {
            final String[] stringCache = getStringCache();
            if (this.worldGetter == null) {
                return;
            }
            // On the alternate path only the block refresh runs and the profile argument is
            // ignored.
            if (stringCache != null) {
                this.placeSkullAt(skull.getLocation());
                return;
            }
            if (skull == null) {
                return;
            }
            // The world handle is needed because both the block lookup and the later refresh work
            // on internal objects, not Bukkit ones.
            final Object worldHandle = this.worldGetter.invoke(skull.getWorld());
            Object blockHandle = null;
            // Must use the same version check as initReflection, because blockGetter was resolved
            // with either three ints or one position parameter.
            if (this.version.contains(decrypt(31983, 13997))) {
                blockHandle = this.blockGetter.invoke(worldHandle, skull.getX(), skull.getY(), skull.getZ());
            }
            else {
                try {
                    // The position is built fresh from the skull's coordinates; if construction
                    // fails the stack trace is printed and blockHandle stays null.
                    blockHandle = this.blockGetter.invoke(worldHandle, this.blockPosConstructor.newInstance(skull.getX(), skull.getY(), skull.getZ()));
                }
                catch (InstantiationException ex) {
                    ex.printStackTrace();
                }
            }
            // A null profile, for example from a failed createProfile, skips the setter but still
            // lets the refresh below run.
            if (this.profileSetter != null && blockHandle != null && profile != null) {
                this.profileSetter.invoke(blockHandle, profile);
            }
            this.placeSkullAt(skull.getLocation());
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            // Reflection failures are rethrown unchanged and unchecked, so callers see the
            // original exception without this method declaring it.
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * Forces an update of the block at location through setBlockMethod, using the signature
     * initReflection chose; errors are printed and swallowed rather than thrown.
     */
    public void placeSkullAt(final Location location) {
        final String[] stringCache = getStringCache();
        Object worldHandle = null;
        try {
            // A failure here is only printed, leaving worldHandle null for the checks below.
            worldHandle = this.worldGetter.invoke(location.getWorld());
        }
        catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
        // setBlockMethod is null until initReflection reaches one of its three lookups, so before
        // that, or after an early failure, nothing is refreshed.
        if (this.setBlockMethod == null) {
            return;
        }
        // On the normal path a missing world handle stops the refresh; the alternate path
        // continues with it.
        if (stringCache == null && worldHandle == null) {
            return;
        }
        final boolean withBlockPosition;
        if (stringCache == null) {
            // Primary versions take the three block coordinates directly and are finished after
            // this one call.
            if (this.version.contains(decrypt(31983, 13997))) {
                try {
                    this.setBlockMethod.invoke(worldHandle, location.getBlockX(), location.getBlockY(), location.getBlockZ());
                }
                catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            // Selects the one-argument update when the second marker is present; otherwise control
            // drops to the four-argument call.
            withBlockPosition = this.version.contains(decrypt(31976, 30495));
        }
        else {
            // On the alternate path the choice uses the primary marker instead.
            withBlockPosition = this.version.contains(decrypt(31983, 13997));
        }
        if (withBlockPosition) {
            try {
                this.setBlockMethod.invoke(worldHandle, this.blockPosConstructor.newInstance(location.getBlockX(), location.getBlockY(), location.getBlockZ()));
                return;
            }
            catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                ex.printStackTrace();
                // On the normal path a failed one-argument call ends here; on the alternate path
                // it falls through and the four-argument call is tried as well.
                if (stringCache == null) {
                    return;
                }
            }
        }
        try {
            // Passes a new position, the two values stored by initReflection and the constant 3,
            // in the order of the parameter types resolved there.
            this.setBlockMethod.invoke(worldHandle, this.blockPosConstructor.newInstance(location.getBlockX(), location.getBlockY(), location.getBlockZ()), this.cachedObject, this.cachedValue, 3);
        }
        catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds a full class name from a fixed prefix, the version and the given suffix, maps it
     * through NameResolver and loads it; failures escape unchecked so initReflection's catch
     * handles them.
     */
    private Class<?> loadClass(final String name) {
        try {
            return Class.forName(NameResolver.mapClassName(decrypt(31977, 3989) + this.version + name));
        }
        catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * Same as loadClass but with a different fixed prefix, so the two helpers reach two separate
     * package trees for the same version.
     */
    private Class<?> loadNmsClass(final String name) {
        try {
            return Class.forName(NameResolver.mapClassName(decrypt(31957, -14468) + this.version + name));
        }
        catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * Builds a new SkullMeta holding the profile: the profile is serialized into an inner tag,
     * stored under a key in an outer tag, and that tag is passed to the accessible meta
     * constructor; lore and display name are copied over.
     */
    public ItemMeta createSkullMeta(final Object profile, final ItemMeta itemMeta) {
        try {
            final Object tag = this.nbtTagConstructor.newInstance();
            final Object profileTag = this.nbtTagConstructor.newInstance();
            // The serializer is static, so the receiver is null; profileTag is filled in place and
            // then nested into tag.
            this.serializeMethod.invoke(null, profileTag, profile);
            final String[] stringCache = getStringCache();
            this.setStringMethod.invoke(tag, decrypt(31984, -5206), profileTag);
            final SkullMeta skullMeta = (SkullMeta)this.skullMetaConstructor.newInstance(tag);
            skullMeta.setLore(itemMeta.getLore());
            skullMeta.setDisplayName(itemMeta.getDisplayName());
            // itemMeta must be an instance of the class declaring skullProfileField, otherwise
            // Field.set throws IllegalArgumentException, which the ReflectiveOperationException
            // catch below does not cover.
            this.skullProfileField.set(itemMeta, profile);
            // The profile is also written straight into the new meta's field, so it is present
            // even if the constructor did not read it from the tag.
            this.skullProfileField.set(skullMeta, profile);
            if (stringCache == null) {
                return skullMeta;
            }
            final boolean state = CollectorConfig.getFlag();
            CollectorConfig.setFlag(state);
            return skullMeta;
        }
        catch (ReflectiveOperationException ex) {
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * Makes a profile with a random UUID and a fixed name; on failure it prints the error and
     * returns null, which applySkullOwner then skips.
     */
    public Object createProfile() {
        try {
            return this.profileConstructor.newInstance(UUID.randomUUID(), decrypt(31982, 10817));
        }
        catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Adds one property to the profile's property map, using the same decoded string as both map
     * key and property name.
     */
    public void setProfileProperty(final Object profile, final String value) {
        try {
            final Object properties = this.getPropertiesMethod.invoke(profile);
            // The property value is the Base64 encoding of a fixed prefix, the given value and a
            // fixed suffix, so with value "abc" only the middle of the encoded text changes.
            this.putMethod.invoke(properties, decrypt(31998, 11717), this.propertyConstructor.newInstance(decrypt(31998, 11717), Base64Coder.encodeString(decrypt(31988, 4265) + value + decrypt(31996, -14407))));
        }
        catch (Exception ex) {
            // Any failure, including a null profile, is printed and swallowed, leaving the profile
            // without the new property.
            ex.printStackTrace();
        }
    }
    
    public PlayerCache getProfileCache() {
        return this.profileCache;
    }
    
    /**
     * Static state shared by all instances; the static initialiser clears it and getVersion may
     * set it, so every later check in this class sees the same value.
     */
    public static void setStringCache(final String[] stringCache) {
        SkullHelper.stringCache = stringCache;
    }
    
    public static String[] getStringCache() {
        return SkullHelper.stringCache;
    }
    
    /**
     * Returns its argument unchanged.
     */
    private static Exception wrapException(final Exception ex) {
        return ex;
    }
    
    // Decodes an entry of the string table once and caches it.
    private static String decrypt(final int id, final int key) {
        // The slot comes from XOR with 0x7CF3, so for example id 31999 (0x7CFF) maps to slot 12;
        // the char cast keeps the low 16 bits.
        final char slot = (char)(id ^ 0x7CF3);
        // Decoding happens only on the first request for a slot that has an encoded entry; later
        // calls reuse the stored result.
        if (SkullHelper.decodedStrings[slot] == null && SkullHelper.encodedStrings[slot] != null) {
            final char[] charArray = SkullHelper.encodedStrings[slot].toCharArray();
            int seed;
            // The low byte of the first encoded character picks a seed from a fixed table of 256
            // entries; the default arm covers the last value.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    seed = 78;
                    break;
                }
                case 1: {
                    seed = 39;
                    break;
                }
                case 2: {
                    seed = 178;
                    break;
                }
                case 3: {
                    seed = 185;
                    break;
                }
                case 4: {
                    seed = 98;
                    break;
                }
                case 5: {
                    seed = 214;
                    break;
                }
                case 6: {
                    seed = 69;
                    break;
                }
                case 7: {
                    seed = 97;
                    break;
                }
                case 8: {
                    seed = 51;
                    break;
                }
                case 9: {
                    seed = 95;
                    break;
                }
                case 10: {
                    seed = 243;
                    break;
                }
                case 11: {
                    seed = 148;
                    break;
                }
                case 12: {
                    seed = 139;
                    break;
                }
                case 13: {
                    seed = 167;
                    break;
                }
                case 14: {
                    seed = 61;
                    break;
                }
                case 15: {
                    seed = 162;
                    break;
                }
                case 16: {
                    seed = 52;
                    break;
                }
                case 17: {
                    seed = 53;
                    break;
                }
                case 18: {
                    seed = 45;
                    break;
                }
                case 19: {
                    seed = 216;
                    break;
                }
                case 20: {
                    seed = 79;
                    break;
                }
                case 21: {
                    seed = 105;
                    break;
                }
                case 22: {
                    seed = 109;
                    break;
                }
                case 23: {
                    seed = 231;
                    break;
                }
                case 24: {
                    seed = 65;
                    break;
                }
                case 25: {
                    seed = 43;
                    break;
                }
                case 26: {
                    seed = 197;
                    break;
                }
                case 27: {
                    seed = 116;
                    break;
                }
                case 28: {
                    seed = 66;
                    break;
                }
                case 29: {
                    seed = 218;
                    break;
                }
                case 30: {
                    seed = 140;
                    break;
                }
                case 31: {
                    seed = 234;
                    break;
                }
                case 32: {
                    seed = 196;
                    break;
                }
                case 33: {
                    seed = 170;
                    break;
                }
                case 34: {
                    seed = 110;
                    break;
                }
                case 35: {
                    seed = 246;
                    break;
                }
                case 36: {
                    seed = 100;
                    break;
                }
                case 37: {
                    seed = 151;
                    break;
                }
                case 38: {
                    seed = 33;
                    break;
                }
                case 39: {
                    seed = 150;
                    break;
                }
                case 40: {
                    seed = 168;
                    break;
                }
                case 41: {
                    seed = 146;
                    break;
                }
                case 42: {
                    seed = 9;
                    break;
                }
                case 43: {
                    seed = 147;
                    break;
                }
                case 44: {
                    seed = 23;
                    break;
                }
                case 45: {
                    seed = 158;
                    break;
                }
                case 46: {
                    seed = 36;
                    break;
                }
                case 47: {
                    seed = 223;
                    break;
                }
                case 48: {
                    seed = 226;
                    break;
                }
                case 49: {
                    seed = 128;
                    break;
                }
                case 50: {
                    seed = 117;
                    break;
                }
                case 51: {
                    seed = 242;
                    break;
                }
                case 52: {
                    seed = 157;
                    break;
                }
                case 53: {
                    seed = 153;
                    break;
                }
                case 54: {
                    seed = 49;
                    break;
                }
                case 55: {
                    seed = 245;
                    break;
                }
                case 56: {
                    seed = 74;
                    break;
                }
                case 57: {
                    seed = 253;
                    break;
                }
                case 58: {
                    seed = 217;
                    break;
                }
                case 59: {
                    seed = 130;
                    break;
                }
                case 60: {
                    seed = 164;
                    break;
                }
                case 61: {
                    seed = 160;
                    break;
                }
                case 62: {
                    seed = 86;
                    break;
                }
                case 63: {
                    seed = 194;
                    break;
                }
                case 64: {
                    seed = 21;
                    break;
                }
                case 65: {
                    seed = 206;
                    break;
                }
                case 66: {
                    seed = 54;
                    break;
                }
                case 67: {
                    seed = 108;
                    break;
                }
                case 68: {
                    seed = 213;
                    break;
                }
                case 69: {
                    seed = 60;
                    break;
                }
                case 70: {
                    seed = 99;
                    break;
                }
                case 71: {
                    seed = 27;
                    break;
                }
                case 72: {
                    seed = 189;
                    break;
                }
                case 73: {
                    seed = 141;
                    break;
                }
                case 74: {
                    seed = 135;
                    break;
                }
                case 75: {
                    seed = 121;
                    break;
                }
                case 76: {
                    seed = 103;
                    break;
                }
                case 77: {
                    seed = 88;
                    break;
                }
                case 78: {
                    seed = 244;
                    break;
                }
                case 79: {
                    seed = 85;
                    break;
                }
                case 80: {
                    seed = 6;
                    break;
                }
                case 81: {
                    seed = 120;
                    break;
                }
                case 82: {
                    seed = 91;
                    break;
                }
                case 83: {
                    seed = 154;
                    break;
                }
                case 84: {
                    seed = 161;
                    break;
                }
                case 85: {
                    seed = 169;
                    break;
                }
                case 86: {
                    seed = 94;
                    break;
                }
                case 87: {
                    seed = 37;
                    break;
                }
                case 88: {
                    seed = 64;
                    break;
                }
                case 89: {
                    seed = 136;
                    break;
                }
                case 90: {
                    seed = 115;
                    break;
                }
                case 91: {
                    seed = 187;
                    break;
                }
                case 92: {
                    seed = 7;
                    break;
                }
                case 93: {
                    seed = 166;
                    break;
                }
                case 94: {
                    seed = 40;
                    break;
                }
                case 95: {
                    seed = 104;
                    break;
                }
                case 96: {
                    seed = 119;
                    break;
                }
                case 97: {
                    seed = 118;
                    break;
                }
                case 98: {
                    seed = 155;
                    break;
                }
                case 99: {
                    seed = 255;
                    break;
                }
                case 100: {
                    seed = 131;
                    break;
                }
                case 101: {
                    seed = 233;
                    break;
                }
                case 102: {
                    seed = 112;
                    break;
                }
                case 103: {
                    seed = 90;
                    break;
                }
                case 104: {
                    seed = 145;
                    break;
                }
                case 105: {
                    seed = 10;
                    break;
                }
                case 106: {
                    seed = 250;
                    break;
                }
                case 107: {
                    seed = 96;
                    break;
                }
                case 108: {
                    seed = 229;
                    break;
                }
                case 109: {
                    seed = 195;
                    break;
                }
                case 110: {
                    seed = 8;
                    break;
                }
                case 111: {
                    seed = 205;
                    break;
                }
                case 112: {
                    seed = 47;
                    break;
                }
                case 113: {
                    seed = 42;
                    break;
                }
                case 114: {
                    seed = 210;
                    break;
                }
                case 115: {
                    seed = 249;
                    break;
                }
                case 116: {
                    seed = 12;
                    break;
                }
                case 117: {
                    seed = 122;
                    break;
                }
                case 118: {
                    seed = 26;
                    break;
                }
                case 119: {
                    seed = 248;
                    break;
                }
                case 120: {
                    seed = 219;
                    break;
                }
                case 121: {
                    seed = 137;
                    break;
                }
                case 122: {
                    seed = 32;
                    break;
                }
                case 123: {
                    seed = 29;
                    break;
                }
                case 124: {
                    seed = 207;
                    break;
                }
                case 125: {
                    seed = 5;
                    break;
                }
                case 126: {
                    seed = 228;
                    break;
                }
                case 127: {
                    seed = 123;
                    break;
                }
                case 128: {
                    seed = 89;
                    break;
                }
                case 129: {
                    seed = 20;
                    break;
                }
                case 130: {
                    seed = 204;
                    break;
                }
                case 131: {
                    seed = 17;
                    break;
                }
                case 132: {
                    seed = 0;
                    break;
                }
                case 133: {
                    seed = 48;
                    break;
                }
                case 134: {
                    seed = 199;
                    break;
                }
                case 135: {
                    seed = 92;
                    break;
                }
                case 136: {
                    seed = 125;
                    break;
                }
                case 137: {
                    seed = 184;
                    break;
                }
                case 138: {
                    seed = 238;
                    break;
                }
                case 139: {
                    seed = 102;
                    break;
                }
                case 140: {
                    seed = 222;
                    break;
                }
                case 141: {
                    seed = 62;
                    break;
                }
                case 142: {
                    seed = 126;
                    break;
                }
                case 143: {
                    seed = 142;
                    break;
                }
                case 144: {
                    seed = 127;
                    break;
                }
                case 145: {
                    seed = 44;
                    break;
                }
                case 146: {
                    seed = 163;
                    break;
                }
                case 147: {
                    seed = 2;
                    break;
                }
                case 148: {
                    seed = 50;
                    break;
                }
                case 149: {
                    seed = 215;
                    break;
                }
                case 150: {
                    seed = 138;
                    break;
                }
                case 151: {
                    seed = 4;
                    break;
                }
                case 152: {
                    seed = 76;
                    break;
                }
                case 153: {
                    seed = 77;
                    break;
                }
                case 154: {
                    seed = 75;
                    break;
                }
                case 155: {
                    seed = 83;
                    break;
                }
                case 156: {
                    seed = 236;
                    break;
                }
                case 157: {
                    seed = 203;
                    break;
                }
                case 158: {
                    seed = 93;
                    break;
                }
                case 159: {
                    seed = 80;
                    break;
                }
                case 160: {
                    seed = 176;
                    break;
                }
                case 161: {
                    seed = 239;
                    break;
                }
                case 162: {
                    seed = 159;
                    break;
                }
                case 163: {
                    seed = 114;
                    break;
                }
                case 164: {
                    seed = 28;
                    break;
                }
                case 165: {
                    seed = 188;
                    break;
                }
                case 166: {
                    seed = 67;
                    break;
                }
                case 167: {
                    seed = 208;
                    break;
                }
                case 168: {
                    seed = 202;
                    break;
                }
                case 169: {
                    seed = 3;
                    break;
                }
                case 170: {
                    seed = 41;
                    break;
                }
                case 171: {
                    seed = 171;
                    break;
                }
                case 172: {
                    seed = 251;
                    break;
                }
                case 173: {
                    seed = 84;
                    break;
                }
                case 174: {
                    seed = 71;
                    break;
                }
                case 175: {
                    seed = 221;
                    break;
                }
                case 176: {
                    seed = 186;
                    break;
                }
                case 177: {
                    seed = 38;
                    break;
                }
                case 178: {
                    seed = 35;
                    break;
                }
                case 179: {
                    seed = 13;
                    break;
                }
                case 180: {
                    seed = 124;
                    break;
                }
                case 181: {
                    seed = 201;
                    break;
                }
                case 182: {
                    seed = 70;
                    break;
                }
                case 183: {
                    seed = 144;
                    break;
                }
                case 184: {
                    seed = 55;
                    break;
                }
                case 185: {
                    seed = 241;
                    break;
                }
                case 186: {
                    seed = 177;
                    break;
                }
                case 187: {
                    seed = 240;
                    break;
                }
                case 188: {
                    seed = 209;
                    break;
                }
                case 189: {
                    seed = 59;
                    break;
                }
                case 190: {
                    seed = 134;
                    break;
                }
                case 191: {
                    seed = 220;
                    break;
                }
                case 192: {
                    seed = 81;
                    break;
                }
                case 193: {
                    seed = 181;
                    break;
                }
                case 194: {
                    seed = 34;
                    break;
                }
                case 195: {
                    seed = 212;
                    break;
                }
                case 196: {
                    seed = 224;
                    break;
                }
                case 197: {
                    seed = 235;
                    break;
                }
                case 198: {
                    seed = 15;
                    break;
                }
                case 199: {
                    seed = 87;
                    break;
                }
                case 200: {
                    seed = 191;
                    break;
                }
                case 201: {
                    seed = 16;
                    break;
                }
                case 202: {
                    seed = 174;
                    break;
                }
                case 203: {
                    seed = 57;
                    break;
                }
                case 204: {
                    seed = 129;
                    break;
                }
                case 205: {
                    seed = 183;
                    break;
                }
                case 206: {
                    seed = 192;
                    break;
                }
                case 207: {
                    seed = 31;
                    break;
                }
                case 208: {
                    seed = 156;
                    break;
                }
                case 209: {
                    seed = 106;
                    break;
                }
                case 210: {
                    seed = 232;
                    break;
                }
                case 211: {
                    seed = 63;
                    break;
                }
                case 212: {
                    seed = 193;
                    break;
                }
                case 213: {
                    seed = 165;
                    break;
                }
                case 214: {
                    seed = 173;
                    break;
                }
                case 215: {
                    seed = 133;
                    break;
                }
                case 216: {
                    seed = 111;
                    break;
                }
                case 217: {
                    seed = 101;
                    break;
                }
                case 218: {
                    seed = 211;
                    break;
                }
                case 219: {
                    seed = 58;
                    break;
                }
                case 220: {
                    seed = 175;
                    break;
                }
                case 221: {
                    seed = 198;
                    break;
                }
                case 222: {
                    seed = 180;
                    break;
                }
                case 223: {
                    seed = 18;
                    break;
                }
                case 224: {
                    seed = 172;
                    break;
                }
                case 225: {
                    seed = 230;
                    break;
                }
                case 226: {
                    seed = 56;
                    break;
                }
                case 227: {
                    seed = 24;
                    break;
                }
                case 228: {
                    seed = 107;
                    break;
                }
                case 229: {
                    seed = 82;
                    break;
                }
                case 230: {
                    seed = 72;
                    break;
                }
                case 231: {
                    seed = 1;
                    break;
                }
                case 232: {
                    seed = 14;
                    break;
                }
                case 233: {
                    seed = 22;
                    break;
                }
                case 234: {
                    seed = 113;
                    break;
                }
                case 235: {
                    seed = 227;
                    break;
                }
                case 236: {
                    seed = 247;
                    break;
                }
                case 237: {
                    seed = 11;
                    break;
                }
                case 238: {
                    seed = 73;
                    break;
                }
                case 239: {
                    seed = 200;
                    break;
                }
                case 240: {
                    seed = 179;
                    break;
                }
                case 241: {
                    seed = 132;
                    break;
                }
                case 242: {
                    seed = 68;
                    break;
                }
                case 243: {
                    seed = 143;
                    break;
                }
                case 244: {
                    seed = 19;
                    break;
                }
                case 245: {
                    seed = 237;
                    break;
                }
                case 246: {
                    seed = 149;
                    break;
                }
                case 247: {
                    seed = 252;
                    break;
                }
                case 248: {
                    seed = 152;
                    break;
                }
                case 249: {
                    seed = 190;
                    break;
                }
                case 250: {
                    seed = 46;
                    break;
                }
                case 251: {
                    seed = 30;
                    break;
                }
                case 252: {
                    seed = 254;
                    break;
                }
                case 253: {
                    seed = 25;
                    break;
                }
                case 254: {
                    seed = 182;
                    break;
                }
                default: {
                    seed = 225;
                    break;
                }
            }
            // Both starting keys are one byte of key minus the seed, wrapped into 0..255; for key
            // 0x1234 and seed 0x20, evenKey = 0x34 - 0x20 = 0x14 and oddKey = 0x12 - 0x20 + 256 =
            // 0xF2.
            int evenKey = (key & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, and each key is rotated right by 3
            // within 8 bits and mixed with the character just produced, so every character depends
            // on all earlier ones at its parity.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= evenKey;
                    // Example of the update: evenKey 0x14 rotates to (0x02 | 0x80) = 0x82 before
                    // the XOR with the new character and the mask to one byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[i] ^= oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                }
            }
            // Interning lets repeated decodes of equal text share one String instance.
            SkullHelper.decodedStrings[slot] = new String(charArray).intern();
        }
        // Never returns null: a slot with no decoded entry yields an empty string.
        return SkullHelper.decodedStrings[slot] == null ? "" : SkullHelper.decodedStrings[slot];
    }
    
    /**
     * Because T is inferred as RuntimeException at each call site, checked exceptions pass through
     * without a throws clause; the RuntimeException return type lets callers write "throw
     * sneakyThrow(ex)" so the compiler treats the path as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // Unpacks the masked string table: length-prefixed segments, each XOR-masked per character.
    static {
        // Holds up to 40 unpacked entries, filled in order through count.
        final String[] unpacked = new String[40];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '\r';
        // Clears the shared stringCache when the class loads, so the alternate paths start off
        // until getVersion sets it.
        setStringCache(null);
        int position = -1;
        int seed = 111;
        boolean secondTable = false;
        // Walks the current packed table until its length is used up; segmentLength starts at a
        // fixed value for the first segment.
        while (packedLength > 0) {
            ++position;
            // position is advanced past the length character before each segment, so a segment
            // starts one character after its length marker.
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles through seven values by position, each combined with the table
                // seed; for index 8, 8 % 7 = 1 gives mask 200 and the character is XORed with 111
                // ^ 200 = 167.
                switch (index % 7) {
                    case 0: {
                        mask = 125;
                        break;
                    }
                    case 1: {
                        mask = 200;
                        break;
                    }
                    case 2: {
                        mask = 53;
                        break;
                    }
                    case 3: {
                        mask = 237;
                        break;
                    }
                    case 4: {
                        mask = 231;
                        break;
                    }
                    case 5: {
                        mask = 106;
                        break;
                    }
                    default: {
                        mask = 42;
                        break;
                    }
                }
                chars[index] = (char)(chars[index] ^ (seed ^ mask));
                ++index;
            } while (index < chars.length);
            unpacked[count++] = new String(chars).intern();
            // Moves past the segment just read; if text remains, the next character is the
            // following segment's length.
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            // After the second table has been read the loop ends; otherwise the state is reset for
            // the second table with its own starting length and seed 192.
            if (secondTable) {
                break;
            }
            packed = "";
            packedLength = "".length();
            segmentLength = '\u0017';
            position = -1;
            seed = 192;
            secondTable = true;
        }
        // The encoded table is fixed here, and the decoded table starts empty with the same 40
        // slots so decrypt can fill it lazily.
        encodedStrings = unpacked;
        decodedStrings = new String[40];
    }
}
