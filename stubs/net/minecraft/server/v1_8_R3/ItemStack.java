// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
