// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
		// Takes public methods only; Bukkit also takes non-public handlers.
		for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	public void callEvent(Object event) {
		handlers.forEach((method, listener) -> {
			try {
				if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
