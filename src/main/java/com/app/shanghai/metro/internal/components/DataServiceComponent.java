package com.app.shanghai.metro.internal.components;

import android.content.Context;

import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.internal.modules.DataServiceModule;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.Component;
import dagger.MembersInjector;

/**
 * One for each activity (its fragments use the activity's). {@link #inject(Object)} fills the
 * {@code @Inject} fields of any screen through the members injector and factories that Dagger
 * generates for that screen, its presenters and what they take (DataService, OkHttpDataService:
 * {@code @Inject} constructors over the context), so the component does not have to name every
 * screen; {@code @PerActivity} classes are made once per component.
 */
@PerActivity
@Component(modules = DataServiceModule.class)
public abstract class DataServiceComponent {

    public abstract Context context();

    private final Map<Class<?>, Object> mScoped = new HashMap<>();

    /** Fills the {@code @Inject} fields of target, a screen or any class Dagger made an injector for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> injector = generated(c, "_MembersInjector");
            if (injector != null) {
                MembersInjector members = (MembersInjector) callCreate(injector);
                members.injectMembers(target);
                return;
            }
        }
    }

    /** An instance of type, from this component's bindings or the type's {@code @Inject} constructor. */
    public synchronized Object get(Class<?> type) {
        if (type == Context.class) return context();
        boolean scoped = type.isAnnotationPresent(PerActivity.class);
        if (scoped && mScoped.containsKey(type)) {
            return mScoped.get(type);
        }
        Class<?> factory = generated(type, "_Factory");
        if (factory == null) {
            throw new IllegalStateException("no binding for " + type.getName() + " in DataServiceComponent");
        }
        Object instance = ((Provider<?>) callCreate(factory)).get();
        if (scoped) {
            mScoped.put(type, instance);
        }
        return instance;
    }

    private Object callCreate(Class<?> generatedClass) {
        for (Method m : generatedClass.getMethods()) {
            if (m.getName().equals("create") && Modifier.isStatic(m.getModifiers())) {
                Type[] params = m.getGenericParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    Class<?> wanted = rawType(((ParameterizedType) params[i]).getActualTypeArguments()[0]);
                    args[i] = (Provider<Object>) () -> get(wanted);
                }
                try {
                    return m.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot use " + generatedClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(generatedClass.getName() + " has no create method");
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    /** Dagger's generated class for c: nested names joined with '_', then the suffix. */
    private static Class<?> generated(Class<?> c, String suffix) {
        String pkg = c.getPackage() == null ? "" : c.getPackage().getName() + ".";
        String simple = c.getName().substring(pkg.length()).replace('$', '_');
        try {
            return Class.forName(pkg + simple + suffix, true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
