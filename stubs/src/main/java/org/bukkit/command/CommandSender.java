// Stand-in for the Bukkit API: one who types commands; no permission set means an operator.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final Set<String> permissions;

	public CommandSender(Set<String> permissions) {
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permission == null || permission.isEmpty() || permissions.contains(permission);
	}
}
