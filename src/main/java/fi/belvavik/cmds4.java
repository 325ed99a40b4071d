/*
 * Handles the fafig command. With the permission, as a player and with no arguments, it applies
 * regeneration, slowness and jump boost with fafig's own durations and levels and sends the
 * configured message.
 */
package fi.belvavik;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class cmds4 implements CommandExecutor {
	
	private main plugin;
	public cmds4(main plugin) {
		this.plugin = plugin;
	}
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	
    	if (!sender.hasPermission("fidrug.fafig")) {

    		String noperms = plugin.getConfig().getString("SystemMessage.DontPermission");
    		noperms = noperms.replace("&", "§");
            sender.sendMessage(noperms);
    	    return true;
    	}
    	if (!(sender instanceof Player)) {
    		sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "FiDrugs" + ChatColor.BLUE + "]" + ChatColor.RED + " Эту команду может выполнить только игрок");
    	    return true;
    	}
    	if (args.length == 0) {
    	PotionEffect regen = PotionEffectType.REGENERATION.createEffect(3000, 1);
    	((Player) sender).addPotionEffect(regen, true);
    	// Amplifiers are zero-based: 8 is slowness level 9 and 10 on jump boost is level 11. Each
    	// effect is forced, so it replaces an active one of the same type.
    	PotionEffect slow = PotionEffectType.SLOW.createEffect(3000, 8);
   	    ((Player) sender).addPotionEffect(slow, true);
   	 PotionEffect Jumping = PotionEffectType.JUMP.createEffect(2000, 10);
   	 ((Player) sender).addPotionEffect(Jumping, true);
    	
    	
    	String cfgfcmd = plugin.getConfig().getString("DrugMessage.Fafig");
         cfgfcmd = cfgfcmd.replace("&", "§");
    	sender.sendMessage(cfgfcmd);
    	return true;
    	}

    	else{
    		sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "FiDrugs" + ChatColor.BLUE + "]" + ChatColor.RED + " После этой команды не нужно ставить никаких аргументов");
    		// Unlike the early returns above, returning false also prompts Bukkit to print the
    		// command's usage.
    		return false;
    	}
	}

}
