// Stand-in for the Minecraft server's Bukkit API (not the real one): the effect types FiDrugs uses.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, JUMP, CONFUSION, REGENERATION, DAMAGE_RESISTANCE, HUNGER, WEAKNESS, POISON, HEALTH_BOOST;

	public PotionEffect createEffect(int duration, int amplifier) {
		return new PotionEffect(this, duration, amplifier);
	}
}
