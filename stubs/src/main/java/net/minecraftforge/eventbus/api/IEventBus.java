// Stand-in for Forge's IEventBus: wires a class's public static @SubscribeEvent methods, or an
// object's public instance ones, and posts each event to the handlers whose parameter takes it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Calls handlers in registration order and post returns nothing, whereas Forge's bus orders
 * handlers by priority and its post returns whether the event was cancelled.
 */
public class IEventBus {
    private final List<Map.Entry<Method, Object>> handlers = new ArrayList<>();

    public void register(Object target)
    {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                handlers.add(new SimpleEntry<>(method, isClass ? null : target));
            }
        }
    }

    public void post(Event event)
    {
        for (Map.Entry<Method, Object> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                }
                catch (InvocationTargetException e) {
                    throw new IllegalStateException(handler.getKey() + " failed", e.getCause());
                }
                catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
