// Stand-in for the Minecraft server's Bukkit API (not the real one): only the members FiDrugs calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {

	boolean addPotionEffect(PotionEffect effect, boolean force);

	Collection<PotionEffect> getActivePotionEffects();

	void removePotionEffect(PotionEffectType type);
}
