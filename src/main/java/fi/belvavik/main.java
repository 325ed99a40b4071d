/*
 * Plugin entry point. On enable it stores itself in a static field and writes the default
 * config.yml when none exists. It then binds each command name to its own executor, passing itself
 * so each executor can read the config.
 */
package fi.belvavik;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * This stays null until onEnable runs.
	 */
	private static main instance;
	public static main instance()
	{
	return instance;
	}
Logger console = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable(){
    instance = this;
    final File cfg = new File(this.getDataFolder() + File.separator + "config.yml");
    
    if(!cfg.exists()){
    	console.info("File Config.yml Created");
    	getConfig().options().copyDefaults(true);
        	saveDefaultConfig();
    }
    else{
    	console.info("File Config.yml Readed");
    }
    // Each name must be declared in plugin.yml, since getCommand's result is used directly.
    getCommand("marx").setExecutor(new cmds(this));
    getCommand("cao").setExecutor(new cmds2(this));
    getCommand("cocs").setExecutor(new cmds3(this));
    getCommand("fafig").setExecutor(new cmds4(this));
    getCommand("gash").setExecutor(new cmds5(this));
    getCommand("fidrugreload").setExecutor(new cmds6(this));
    getCommand("drugclear").setExecutor(new cmds7(this));
    getCommand("heroin").setExecutor(new cmds8(this));
    getCommand("morfin").setExecutor(new cmds9(this));
    getCommand("amfet").setExecutor(new cmds10(this));
	}
	@Override
	public void onDisable(){
		
	}

}
