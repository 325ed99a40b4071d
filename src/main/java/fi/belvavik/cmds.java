/*
 * Handles the marx command. A sender who has the permission, is a player and passes no arguments
 * gets three potion effects and a message read from the config. Any argument gets an error and the
 * usage text.
 */
package fi.belvavik;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class cmds implements CommandExecutor {
	
	private main plugin;
	public cmds(main plugin) {
		this.plugin = plugin;
	}
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	
    	if (!sender.hasPermission("fidrug.marx")) {

    		String noperms = plugin.getConfig().getString("SystemMessage.DontPermission");
    		// Every ampersand becomes the section sign used for colour codes, so "&cHi" is sent as
    		// "§cHi". The key must exist in config.yml.
    		noperms = noperms.replace("&", "§");
            sender.sendMessage(noperms);
    	    return true;
    	}
    	if (!(sender instanceof Player)) {
    		sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "FiDrugs" + ChatColor.BLUE + "]" + ChatColor.RED + " Эту команду может выполнить только игрок");
    	    return true;
    	}
    	if (args.length == 0) {
    	// The first argument is the duration in ticks and the second is a zero-based amplifier, so
    	// 6 gives speed level 7. Passing true makes this replace any speed effect already active.
    	PotionEffect speed = PotionEffectType.SPEED.createEffect(5000, 6);
    	 ((Player) sender).addPotionEffect(speed, true);
    	 PotionEffect hungry = PotionEffectType.HUNGER.createEffect(5000, 3);
    	 ((Player) sender).addPotionEffect(hungry, true);
    	 PotionEffect resistance = PotionEffectType.DAMAGE_RESISTANCE.createEffect(2000, 3);
    	 ((Player) sender).addPotionEffect(resistance, true);
    	
    	
    	String cfgfcmd = plugin.getConfig().getString("DrugMessage.Marx");
         cfgfcmd = cfgfcmd.replace("&", "§");
    	sender.sendMessage(cfgfcmd);
    	return true;
    	}

    	else{
    		sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "FiDrugs" + ChatColor.BLUE + "]" + ChatColor.RED + " После этой команды не нужно ставить никаких аргументов");
    		return false;
    	}
	}

}
