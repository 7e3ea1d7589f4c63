package com.pridatec.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Binds the annotated methods of a handler to the plugin.yml commands: a CommandHandler method runs
 * its command, a SubCommandHandler method runs when args[0] names it.
 */
public class CommandController implements CommandExecutor {

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface CommandHandler {
		String name();

		String description();

		String permission();

		String permissionMessage();

		String usage();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface SubCommandHandler {
		String name();

		String parent();

		String permission();
	}

	Object handler;
	// Keyed by command name, and by "parent subcommand" for subcommands.
	Map<String, Method> methods = new HashMap<>();

	public CommandController(Object handler) { this.handler = handler; }

	public static void registerCommands(JavaPlugin plugin, Object handler) {
		CommandController controller = new CommandController(handler);
		for (Method method : handler.getClass().getMethods()) {
			CommandHandler command = method.getAnnotation(CommandHandler.class);
			SubCommandHandler subCommand = method.getAnnotation(SubCommandHandler.class);
			if (command != null) {
				PluginCommand pluginCommand = plugin.getCommand(command.name());
				pluginCommand.setDescription(command.description());
				pluginCommand.setUsage(command.usage());
				pluginCommand.setPermission(command.permission());
				pluginCommand.setPermissionMessage(command.permissionMessage());
				pluginCommand.setExecutor(controller);
				controller.methods.put(command.name(), method);
			} else if (subCommand != null) {
				controller.methods.put(subCommand.parent() + " " + subCommand.name().toLowerCase(), method);
			}
		}
	}

	/**
	 * A subcommand needs its own permission and is refused with the command's permission message;
	 * without one the command's own method runs. Both get the whole args.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Method method = args.length > 0 ? methods.get(command.getName() + " " + args[0].toLowerCase()) : null;
		if (method == null) {
			method = methods.get(command.getName());
		} else if (!sender.hasPermission(method.getAnnotation(SubCommandHandler.class).permission())) {
			sender.sendMessage(command.getPermissionMessage());
			return true;
		}
		// A method taking a Player does not run for any other sender.
		if (!method.getParameterTypes()[0].isInstance(sender)) {
			sender.sendMessage("only players can use this command");
			return true;
		}
		try {
			method.invoke(handler, sender, args);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		return true;
	}
}
