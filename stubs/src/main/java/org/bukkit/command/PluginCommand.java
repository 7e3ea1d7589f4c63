// Stand-in for the Bukkit API: a plugin.yml command, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!sender.hasPermission(permission)) {
			sender.sendMessage(permissionMessage);
			return true;
		}
		return executor.onCommand(sender, this, label, args);
	}
}
