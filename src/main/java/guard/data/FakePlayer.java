/*
 * Shows a player entity that exists only in the packets sent to one viewer at a time. It builds
 * play-out packets, fills their private fields by reflection through the inherited setField, and
 * sends them with sendPacket. The constructor fixes a random profile and a copy of the start
 * location; teleport replaces that copy and spawn reads it, so a teleport before spawn changes
 * where the entity first appears. spawn adds the profile to the tab list before the spawn packet,
 * and despawn removes it before destroying the entity. Nothing records which viewers have seen it,
 * so every call names its viewer.
 */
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
	/**
	 * Drawn once per instance from 2000 to 3800: ceil turns [0,1800) into 0..1800 and 2000 is
	 * added. Separate instances can draw the same id.
	 */
	private int entityId = (int)Math.ceil(Math.random() * 1800) + 2000;
	private GameProfile profile;
	public int getEntityId() {
		return entityId;
	}
	/**
	 * The tab entry is removed before the destroy packet, and both go only to the given viewer;
	 * anyone else who was sent a spawn keeps seeing the entity.
	 */
	public void despawn(Player player){
		PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[] {entityId});
		removeFromTab(player);
		sendPacket(despawn, player);
	}
	/**
	 * id is cast to a byte, so only its low eight bits reach the packet; the entity id field is
	 * set so the viewer plays the animation on this entity.
	 */
	public void playAnimation(Player player, int id) {
		PacketPlayOutAnimation animation = new PacketPlayOutAnimation();
		String animationField = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String idField = Permissions.unmaskTextE(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		setField(animation, Permissions.unmaskTextD(idField), entityId);
		setField(animation, PacketUtil.unscrambleFirst(animationField), (byte) id);
		sendPacket(animation, player);
	}

	/**
	 * Maps degrees onto the 256 steps of a full turn: 90 gives 64, and 270 gives 192, which the
	 * byte cast stores as -64, the same step modulo 256; 450 gives 320 and wraps to 64.
	 */
	public byte toAngle(float degrees) {
		return (byte)(degrees * 256.0F / 360.0F);
	}
	/**
	 * The teleport packet carries the absolute position as fixed point and yaw and pitch as angle
	 * bytes; rotate then sends the look and head packets so the head yaw matches too.
	 */
	public void teleport(Player player, Location loc) {
		PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport();
		
		String pitchField = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String yawField = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String zField = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String yField = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String xField = Permissions.unmaskTextE(Permissions.unmaskTextB(Permissions.unmaskTextC("")));
		
		String idField = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		setField(packet, Permissions.unmaskTextD(idField), entityId);
		setField(packet, PacketUtil.unscrambleFirst(xField), toFixedPoint(loc.getX()));
		setField(packet, Permissions.unmaskTextD(yField), toFixedPoint(loc.getY()));
		setField(packet, PacketUtil.unscrambleFirst(zField), toFixedPoint(loc.getZ()));
		setField(packet, Permissions.unmaskTextD(yawField), toAngle(loc.getYaw()));
		setField(packet, PacketUtil.unscrambleFirst(pitchField), toAngle(loc.getPitch()));
		sendPacket(packet, player);
		
		rotate(player, loc.getYaw(), loc.getPitch());
		// A copy is kept so a later spawn appears at the new place and later changes to loc by the
		// caller don't move it.
		this.location = loc.clone();
	}
	public void spawn(Player player) {
		PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn();
		// The watcher has no entity, so its entries are set directly by index, a float at 6 and a
		// byte at 10, before it is stored in the packet.
		DataWatcher watcher = new DataWatcher(null);
		String itemField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		
		String pitchField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String yawField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String zField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String yField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String xField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		String uuidField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		
		String idField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		
		setField(spawn, PacketUtil.unscrambleFirst(idField), entityId);
		setField(spawn, Permissions.unmaskTextD(uuidField), profile.getId());
		setField(spawn, PacketUtil.unscrambleFirst(xField), toFixedPoint(location.getX()));
		setField(spawn, Permissions.unmaskTextD(yField), toFixedPoint(location.getY()));
		setField(spawn, PacketUtil.unscrambleFirst(zField), toFixedPoint(location.getZ()));
		setField(spawn, Permissions.unmaskTextD(yawField), toAngle(location.getYaw()));
		setField(spawn, PacketUtil.unscrambleFirst(pitchField), toAngle(location.getPitch()));
		// The held-item field of the spawn packet is set to 0.
		setField(spawn, Permissions.unmaskTextD(itemField), 0);
		watcher.a(6, 20.0F);
		// The tab entry goes out before the spawn packet, so the viewer's client already holds the
		// profile whose UUID the spawn packet names.
		addToTab(player);
		
		String watcherField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		watcher.a(10, (byte) 127);
		setField(spawn, PacketUtil.unscrambleFirst(watcherField), watcher);
		sendPacket(spawn, player);
		// Sent after the spawn so the head yaw matches the stored location's yaw.
		rotate(player, location.getYaw(), location.getPitch());
	}
	public int toFixedPoint(double value) {
		// Positions travel as 32nds of a block, floored: 1.5 gives 48 and -0.1 gives floor(-3.2) =
		// -4, so negatives round away from zero.
		return MathHelper.floor(value * 32.0D);
	}
	/**
	 * slot and item go into the packet as given; item is the server-side ItemStack type, not the
	 * Bukkit one.
	 */
	public void sendEquipment(Player player, int slot, ItemStack item){
		PacketPlayOutEntityEquipment equip = new PacketPlayOutEntityEquipment();
		String slotField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String itemField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String idField = SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(equip, Permissions.unmaskTextD(idField), entityId);
		setField(equip, PacketUtil.unscrambleFirst(slotField), slot);
		setField(equip, Permissions.unmaskTextD(itemField), item);
		sendPacket(equip, player);
	}
	/**
	 * The packet's player list is fetched by reflection from the new packet, the one entry is
	 * appended, the action is set to ADD_PLAYER and the list is written back. The entry shows a
	 * ping of 1, gamemode NOT_SET and the first chat component built from the profile name.
	 */
	public void addToTab(Player player) {
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
		PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packet. new PlayerInfoData(profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(profile.getName())[0]);
		List players = (List) getField(packet, PacketUtil.unscrambleFirst(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))));
		players.add(playerInfoData);
		String playersField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(packet, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")))))/*enum*/, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER);
		setField(packet, PacketUtil.unscrambleFirst(playersField), players);
		sendPacket(packet, player);
	}
	/**
	 * Builds the same entry as addToTab; with REMOVE_PLAYER as the action, the entry names the
	 * profile to take out.
	 */
	public void removeFromTab(Player player) {
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
		PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packet. new PlayerInfoData(profile, 1, WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(profile.getName())[0]);
		List players = (List) getField(packet, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))));
		players.add(playerInfoData);
		String playersField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(packet, PacketUtil.unscrambleFirst(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")))))/*enum*/, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER);
		setField(packet, Permissions.unmaskTextD(playersField), players);
		sendPacket(packet, player);
	}
	/**
	 * A fresh random UUID per instance means two fake players with the same name still have
	 * distinct profiles. The location is copied so the caller's later edits don't move the entity.
	 */
	public FakePlayer(String name, Location location) {
		profile = new GameProfile(UUID.randomUUID(), name);
		this.location = location.clone();
	}
	public void rotate(Player player, float yaw, float pitch) {
		// The look packet turns the body, with onGround set to true. The head rotation packet,
		// filled by reflection, turns only the head by yaw; pitch goes only into the look packet.
		PacketPlayOutEntity.PacketPlayOutEntityLook packet = new PacketPlayOutEntity.PacketPlayOutEntityLook(entityId, toAngle(yaw), toAngle(pitch), true);
		PacketPlayOutEntityHeadRotation headPacket = new PacketPlayOutEntityHeadRotation();
		
		String yawField = Permissions.unmaskTextE(Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))));
		String idField = SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		setField(headPacket, Permissions.unmaskTextD(idField), entityId);
		setField(headPacket, PacketUtil.unscrambleFirst(yawField), toAngle(yaw));
		sendPacket(packet, player);
		sendPacket(headPacket, player);
	}
	public static String offlineUuid(String name) {
		// Returns the UUID text Bukkit reports for the name, with each occurrence of the string
		// produced by the nested calls removed.
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString().replace(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI(""))))), "");
	}
	public void playStatus(Player player, int status){
		PacketPlayOutEntityStatus statusPacket = new PacketPlayOutEntityStatus();
		
		String statusField = Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))));
		String idField = Permissions.unmaskTextB(PacketUtil.unscrambleThird(SessionHolder.unmaskTextI("")));
		setField(statusPacket, Permissions.unmaskTextD(SessionHolder.unmaskTextJ(idField)), entityId);
		// status is cast to a byte, so 200, for example, arrives as -56.
		setField(statusPacket, PacketUtil.unscrambleFirst(statusField), (byte) status);
		sendPacket(statusPacket, player);
	}
}
