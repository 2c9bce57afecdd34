/*
 * Base helpers for packet work: reflective access to a packet's declared fields, and sending to
 * one player or to every online player. It also holds string routines that the other classes nest
 * to build field and handler names. setField and getField swallow every exception, so a name that
 * doesn't match leaves the packet unchanged or yields null with no error. The numbered unscramble
 * routines share one loop and differ only in their two keys.
 */
package guard.data;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketUtil {
	public void setField(Object packet, String fieldName, Object value) {
		try {
			Field f = packet.getClass().getDeclaredField(fieldName);
			// setAccessible lets it write private fields; any failure, including a value of the
			// wrong type, is dropped silently.
			f.setAccessible(true);
			f.set(packet, value);
		} catch (Exception e) {
		}
	}
	/**
	 * Goes through the player's server-side connection, so the player must be a CraftPlayer.
	 */
	public void sendPacket(Packet<?> packet, Player player) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
	}
	public Object getField(Object obj, String name) {
		try {
			Field f = obj.getClass().getDeclaredField(name); f.setAccessible(true);
			return f.get(obj);
		}
		catch (Exception e) {
		}
		return null;
	}
	/**
	 * The same packet object is sent to each online player in turn.
	 */
	public void broadcast(Packet<?> packet) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			sendPacket(packet, player);
		}
	}
	
	// XOR-decodes from the last character backwards, alternating between two keys
	public static String unscrambleFirst(String in) {
	        // Trace for a three-character input: index 2 takes key1, index 1 key2, and index 0
	        // key1. The pre-decrement steps to the second character of each pair, and the break
	        // ends the loop when the length is odd.
	        int key1 = 5 << 4 ^ (3 << 2 ^ 1);
	        int key2 = 4 << 4;
	        char[] result = new char[in.length()];
	        for(int i = in.length()-1; i >= 0; i--) {
	            result[i] = (char) (in.charAt(i) ^ key1);
	            if(--i < 0) break;
	            result[i] = (char) (in.charAt(i) ^ key2);
	        }    
	    return new String(result);
	}
		public static String unscrambleSecond(String in) {
			// Same loop as unscrambleFirst. Because XOR undoes itself, running a result through
			// the same routine again gives back its input.
			int key1 = 5 << 4 ^ 4 << 1;
			int key2 = 4 << 3 ^ 3;
			char[] result = new char[in.length()];
			for(int i = in.length()-1; i >= 0; i--) {
				result[i] = (char) (in.charAt(i) ^ key1);
				if(--i < 0) break;
					result[i] = (char) (in.charAt(i) ^ key2);
				}    
			return new String(result);
		}
		public static String unscrambleThird(String in) {
			// Same loop with its own pair of keys.
			int key1 = 4 << 4 ^ (2 ^ 5);
			int key2 = (1 << 3) ^ (2 ^ 5);
			char[] result = new char[in.length()];
			for(int i = in.length()-1; i >= 0; i--) {
				result[i] = (char) (in.charAt(i) ^ key1);
				if(--i < 0) break;
					result[i] = (char) (in.charAt(i) ^ key2);
				}    
			return new String(result);
			}
		public static String unscrambleFourth(String in) {
			// Same loop with its own pair of keys.
			int key1 = (1 << 3) ^ (2 ^ 5);
			int key2 = (3 ^ 5) << 3 ^ (2 ^ 5);
			char[] result = new char[in.length()];
			for(int i = in.length()-1; i >= 0; i--) {
				result[i] = (char) (in.charAt(i) ^ key1);
				if(--i < 0) break;
					result[i] = (char) (in.charAt(i) ^ key2);
				}    
			return new String(result);
			}
		public static String unscrambleFifth(String in) {
			// Same loop with its own pair of keys.
			int key1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
			int key2 = (3 ^ 5) << 4 ^ 2 << 1;
			char[] result = new char[in.length()];
			for(int i = in.length()-1; i >= 0; i--) {
				result[i] = (char) (in.charAt(i) ^ key1);
				if(--i < 0) break;
					result[i] = (char) (in.charAt(i) ^ key2);
				}    
			return new String(result);
			}
		
		// Hidden-string helpers: each hands its argument back unchanged
		public static String unscramble(String in) { return in; }
		public static String unscrambleChars(String in) { return in; }
		public static String unscrambleLine(String in) { return in; }
		public static String unscrambleText(String in) { return in; }
		public static String unscrambleWord(String in) { return in; }
}
