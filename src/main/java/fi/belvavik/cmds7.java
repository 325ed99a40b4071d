/*
 * Handles the drugclear command. A permitted player who passes no arguments loses every active
 * potion effect, whatever its source, and receives the configured clear message.
 */
package fi.belvavik;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class cmds7 implements CommandExecutor {
	
	private main plugin;
	public cmds7(main plugin) {
		this.plugin = plugin;
	}
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	
    	if (!sender.hasPermission("fidrug.clear")) {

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
    		// Removal goes by effect type, so each entry clears that type from the player whatever
    		// its level or remaining duration.
    		for (PotionEffect effect : ((Player) sender).getActivePotionEffects()) {
    	        ((Player) sender).removePotionEffect(effect.getType());
    		}
    	
    	// This is sent even when the player had no effects, since the loop then runs zero times.
    	String cfgfcmd = plugin.getConfig().getString("DrugMessage.ClearDrug");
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
