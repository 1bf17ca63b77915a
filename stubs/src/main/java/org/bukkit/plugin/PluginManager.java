package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's PluginManager (an interface there): calls each registered
 * {@link EventHandler} method whose parameter accepts the event. As in Bukkit, a handler that
 * throws is reported and the others still run.
 */
public class PluginManager {

    private record RegisteredHandler(Listener listener, Method method) {}

    private final List<RegisteredHandler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        // Public methods only, called in registration order; Bukkit also takes non-public
        // handlers, ordered by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new RegisteredHandler(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        for (RegisteredHandler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.method());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
