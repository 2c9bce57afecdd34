// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

/**
 * Has no constructor taking an action or players, unlike the server's packet.
 */
public class PacketPlayOutPlayerInfo implements Packet<Object> {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }

    public class PlayerInfoData {
        private final GameProfile profile;
        private final int ping;
        private final WorldSettings.EnumGamemode gamemode;
        private final IChatBaseComponent displayName;

        public PlayerInfoData(GameProfile profile, int ping, WorldSettings.EnumGamemode gamemode, IChatBaseComponent displayName) {
            this.profile = profile;
            this.ping = ping;
            this.gamemode = gamemode;
            this.displayName = displayName;
        }
    }
}
