/*
 * Handles the fidrugreload command. A sender with the permission, player or not, who passes no
 * arguments makes the plugin re-read config.yml and gets the reload message.
 */
package fi.belvavik;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmds6 implements CommandExecutor {
	
	private main plugin;
	public cmds6(main plugin) {
		this.plugin = plugin;
	}
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	
    	if (!sender.hasPermission("fidrug.reload")) {

    		String noperms = plugin.getConfig().getString("SystemMessage.DontPermission");
    		noperms = noperms.replace("&", "§");
            sender.sendMessage(noperms);
    	    return true;
    	}
    	if (args.length == 0) {
    	
    	
    	plugin.reloadConfig();
    	// This is fetched after reloadConfig, so the reply comes from the freshly read file.
    	String cfgfcmd = plugin.getConfig().getString("SystemMessage.ReloadConfig");
         cfgfcmd = cfgfcmd.replace("&", "§");
    	sender.sendMessage(cfgfcmd);
    	return true;
    	}

    	else{
    		// There is no error line here; returning false leaves Bukkit to show the usage.
    		return false;
    	}
	}

}
