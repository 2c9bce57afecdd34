package guard.data;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import app.bootstrap.Permissions;
import app.bootstrap.SessionHolder;

import net.minecraft.server.v1_8_R3.DataWatcher;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntity;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityStatus;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.WorldSettings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class FakePlayer extends PacketUtil {
	private Location location;
	private int entityId = (int)Math.ceil(Math.random() * 1800) + 2000;
	private GameProfile profile;
	public int getEntityId() {
		return entityId;
	}
	public void despawn(Player player){
		PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[] {entityId});
		removeFromTab(player);
		sendPacket(despawn, player);
	}
	public void playAnimation(Player player, int id) {
		PacketPlayOutAnimation animation = new PacketPlayOutAnimation();
		String entityfield = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String _integer = Permissions.unmaskTextE(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		setField(animation, Permissions.unmaskTextD(_integer), entityId);
		setField(animation, PacketUtil.unscrambleFirst(entityfield), (byte) id);
		sendPacket(animation, player);
	}

	public byte toAngle(float degrees) {
		return (byte)(degrees * 256.0F / 360.0F);
	}
	public void teleport(Player player, Location loc) {
		PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport();
		
		String yt = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String yawt = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String zt = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String yt2 = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String xt = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC("")));
		
		String _int = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		setField(packet, Permissions.unmaskTextD(_int), entityId);
		setField(packet, PacketUtil.unscrambleFirst(xt), toFixedPoint(loc.getX()));
		setField(packet, Permissions.unmaskTextD(yt2), toFixedPoint(loc.getY()));
		setField(packet, PacketUtil.unscrambleFirst(zt), toFixedPoint(loc.getZ()));
		setField(packet, Permissions.unmaskTextD(yawt), toAngle(loc.getYaw()));
		setField(packet, PacketUtil.unscrambleFirst(yt), toAngle(loc.getPitch()));
		sendPacket(packet, player);
		
		rotate(player, loc.getYaw(), loc.getPitch());
		this.location = loc.clone();
	}
	public void spawn(Player player) {
		PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn();
		DataWatcher watcher = new DataWatcher(null);
		String em = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		
		String yt = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String yawt = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String zt = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String yt2 = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String xt = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		String _int = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		
		String g = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		setField(spawn, PacketUtil.unscrambleFirst(g), entityId);
		setField(spawn, Permissions.unmaskTextD(_int), profile.getId());
		setField(spawn, PacketUtil.unscrambleFirst(xt), toFixedPoint(location.getX()));
		setField(spawn, Permissions.unmaskTextD(yt2), toFixedPoint(location.getY()));
		setField(spawn, PacketUtil.unscrambleFirst(zt), toFixedPoint(location.getZ()));
		setField(spawn, Permissions.unmaskTextD(yawt), toAngle(location.getYaw()));
		setField(spawn, PacketUtil.unscrambleFirst(yt), toAngle(location.getPitch()));
		setField(spawn, Permissions.unmaskTextD(em), 0);
		watcher.a(6, 20.0F);
		addToTab(player);
		
		String _em = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		watcher.a(10, (byte) 127);
		setField(spawn, PacketUtil.unscrambleFirst(_em), watcher);
		sendPacket(spawn, player);
		rotate(player, location.getYaw(), location.getPitch());
	}
	public int toFixedPoint(double value) {
		return MathHelper.floor(value * 32.0D);
	}
	public void sendEquipment(Player player, int slot, ItemStack item){
		PacketPlayOutEntityEquipment equip = new PacketPlayOutEntityEquipment();
		String _equip = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String itemStack = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String _int = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(equip, Permissions.unmaskTextD(_int), entityId);
		setField(equip, PacketUtil.unscrambleFirst(_equip), slot);
		setField(equip, Permissions.unmaskTextD(itemStack), item);
		sendPacket(equip, player);
	}
	public void addToTab(Player player) {
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
		PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packet. new PlayerInfoData(profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(profile.getName())[0]);
		List players; (players = (List) getField(packet, PacketUtil.unscrambleFirst(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))))).add(playerInfoData);
		String enum1 = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(packet, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")))))/*enum*/, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER);
		setField(packet, PacketUtil.unscrambleFirst(enum1), players);
		sendPacket(packet, player);
	}
	public void removeFromTab(Player player) {
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
		PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packet. new PlayerInfoData(profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(profile.getName())[0]);
		List players; (players = (List) getField(packet, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))))).add(playerInfoData);
		String _enum = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(packet, PacketUtil.unscrambleFirst(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")))))/*enum*/, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER);
		setField(packet, Permissions.unmaskTextD(_enum), players);
		sendPacket(packet, player);
	}
	public FakePlayer(String name, Location location) {
		profile = new GameProfile(UUID.randomUUID(), name);
		this.location = location.clone();
	}
	public void rotate(Player player, float yaw, float pitch) {
		PacketPlayOutEntity.PacketPlayOutEntityLook packet = new PacketPlayOutEntity.PacketPlayOutEntityLook(entityId, toAngle(yaw), toAngle(pitch), true);
		PacketPlayOutEntityHeadRotation headPacket = new PacketPlayOutEntityHeadRotation();
		
		String t = Permissions.unmaskTextE(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String integer = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(headPacket, Permissions.unmaskTextD(integer), (int) entityId);
		setField(headPacket, PacketUtil.unscrambleFirst(t), (byte) toAngle(yaw));
		sendPacket(packet, player);
		sendPacket(headPacket, player);
	}
	public static String offlineUuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString().replace(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))), "");
	}
	public void playStatus(Player player, int status){
		PacketPlayOutEntityStatus statusPacket = new PacketPlayOutEntityStatus();
		
		String _status = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String _int = Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")));
		setField(statusPacket, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(_int)), (int) entityId);
		setField(statusPacket, PacketUtil.unscrambleFirst(_status), (byte) status);
		sendPacket(statusPacket, player);
	}
}
