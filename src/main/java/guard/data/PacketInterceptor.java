/*
 * Watches one player's incoming packets and reports the player once when a packet matches the fake
 * player mapped to them in KitListener.fakePlayers. inject inserts a decoder into the player's
 * Netty pipeline that passes every packet on unchanged and then hands it to onPacket. uninject
 * removes that handler and clears the player's flag. flaggedPlayers is static and shared by all
 * interceptors, so a player is reported at most once until uninject runs for them. inject must run
 * first, because uninject reads the channel that inject stores.
 */
package guard.data;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.combat.KitListener;
import app.bootstrap.GuardPlugin;
import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketInterceptor {
	Channel channel;
	Player player;
	/**
	 * Synchronized because onPacket runs on each connection's own event-loop thread, so several
	 * players' checks can touch the list at once.
	 */
	static List<Player> flaggedPlayers = Collections.synchronizedList(new ArrayList<Player>());
	
	
	public void setField(Object packet, String fieldName, Object value) {
		try {
			Field f = packet.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			f.set(packet, value);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Runs on this connection's Netty thread, not the server thread. A match needs the packet's
	 * class name, its entity id and one more field to line up. It plays animation 1 for this
	 * viewer, flags the player, then schedules kickAndReport 5 ticks later on the server
	 * scheduler. The flag is set before scheduling, so matches arriving in the meantime don't
	 * schedule a second kick.
	 */
	public void onPacket(Packet<?> p) {
		 if(p.getClass().getSimpleName().equalsIgnoreCase((SessionHolder.unmaskTextF(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(PacketUtil.unscrambleFourth("")))))))) {
			 int entityId = (int) getField(p, SessionHolder.unmaskTextF(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA("")))))); //entity id
			 if(!flaggedPlayers.contains(player)){
				if(KitListener.fakePlayers.containsKey(player)) {
					FakePlayer fakePlayer = KitListener.fakePlayers.get(player);
					if(fakePlayer.getEntityId() ==  entityId && getField(p, SessionHolder.unmaskTextF(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(PacketUtil.unscrambleFourth("")))))).toString().equalsIgnoreCase(SessionHolder.unmaskTextF(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))){
						fakePlayer.playAnimation(player, 1);
						flaggedPlayers.add(player);
						Bukkit.getScheduler().runTaskLater(GuardPlugin.getInstance(), new Runnable() {
							@Override
							public void run() {
								PluginBootstrap.kickAndReport(player.getName(), SessionHolder.unmaskTextF(Permissions.unmaskTextE(SessionHolder.unmaskTextH(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))))));
							}
						}, 5L);
					}
				}
			}
		 }
	}
	/**
	 * Returns null when the field is missing or unreadable; only fields declared on the object's
	 * own class are found, not inherited ones.
	 */
	public Object getField(Object obj, String name) {
		try {
			Field f = obj.getClass().getDeclaredField(name); f.setAccessible(true);
			return f.get(obj);
		}
		catch (Exception e) {
		}
		return null;
	}
	
	public void uninject(){
		flaggedPlayers.remove(player);
		if(channel.pipeline().get(SessionHolder.unmaskTextF(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA("")))))) != null) {
			channel.pipeline().remove(SessionHolder.unmaskTextF(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
		}
	}
	public PacketInterceptor(Player player) {
		this.player = player;
	}
	public void inject(){
		// Kept in a field so uninject removes the handler from the same channel.
		channel = ((CraftPlayer)player).getHandle().playerConnection.networkManager.channel;
		// add function that listens to incoming packets
		channel.pipeline().addAfter(SessionHolder.unmaskTextF(SessionHolder.unmaskTextJ(Permissions.unmaskTextB(Permissions.unmaskTextC(PacketUtil.unscrambleFourth(""))))), SessionHolder.unmaskTextF(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))), new MessageToMessageDecoder<Packet<?>>(){
			@Override
			protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> list)
					throws Exception {
				// The packet is added to the output first, so it continues to the server's own
				// handler whatever onPacket finds.
				list.add(packet);
				onPacket(packet);
			}
		});
	}
}
