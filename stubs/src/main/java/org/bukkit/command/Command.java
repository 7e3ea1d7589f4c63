// Stand-in for the Bukkit API: a command's name and the settings a plug-in gives it.
package org.bukkit.command;

public class Command {
	private final String name;
	String description, usage, permission, permissionMessage;

	Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public void setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
	}

	public String getPermissionMessage() {
		return permissionMessage;
	}
}
