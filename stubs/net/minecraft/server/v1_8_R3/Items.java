// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

/**
 * Each constant is a bare new Item with no id, unlike the server's, which come from its item
 * registry.
 */
public class Items {
    public static final Item WOODEN_SWORD = new Item();
    public static final Item STONE_SWORD = new Item();
    public static final Item GOLDEN_SWORD = new Item();
    public static final Item IRON_SWORD = new Item();
    public static final Item DIAMOND_SWORD = new Item();
    public static final Item LEATHER_HELMET = new Item();
    public static final Item CHAINMAIL_HELMET = new Item();
    public static final Item GOLDEN_HELMET = new Item();
    public static final Item IRON_HELMET = new Item();
    public static final Item DIAMOND_HELMET = new Item();
    public static final Item LEATHER_CHESTPLATE = new Item();
    public static final Item CHAINMAIL_CHESTPLATE = new Item();
    public static final Item GOLDEN_CHESTPLATE = new Item();
    public static final Item IRON_CHESTPLATE = new Item();
    public static final Item DIAMOND_CHESTPLATE = new Item();
    public static final Item LEATHER_LEGGINGS = new Item();
    public static final Item CHAINMAIL_LEGGINGS = new Item();
    public static final Item GOLDEN_LEGGINGS = new Item();
    public static final Item IRON_LEGGINGS = new Item();
    public static final Item DIAMOND_LEGGINGS = new Item();
    public static final Item LEATHER_BOOTS = new Item();
    public static final Item CHAINMAIL_BOOTS = new Item();
    public static final Item GOLDEN_BOOTS = new Item();
    public static final Item IRON_BOOTS = new Item();
    public static final Item DIAMOND_BOOTS = new Item();
}
