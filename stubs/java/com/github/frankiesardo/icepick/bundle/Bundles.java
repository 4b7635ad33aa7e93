/*
 * Stand-in for icepick's Bundles: icepick 2.0 calls the package-private $$Icicle helpers without
 * setAccessible and fails at run time. This one runs the helper of the target's class and of each
 * superclass that has one, with setAccessible.
 */
package com.github.frankiesardo.icepick.bundle;

import java.lang.reflect.Method;

import android.os.Bundle;

public final class Bundles {

	private Bundles() {
	}

	public static void saveInstanceState(Object target, Bundle state) {
		run("saveInstanceState", target, state);
	}

	public static void restoreInstanceState(Object target, Bundle state) {
		if (state != null) {
			run("restoreInstanceState", target, state);
		}
	}

	private static void run(String name, Object target, Bundle state) {
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Class<?> helper;
			try {
				helper = Class.forName(c.getName() + "$$Icicle", true, c.getClassLoader());
			} catch (ClassNotFoundException e) {
				continue;
			}
			try {
				Method m = helper.getDeclaredMethod(name, c, Bundle.class);
				m.setAccessible(true);
				m.invoke(null, target, state);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Unable to " + name + " for " + c.getName(), e);
			}
		}
	}
}
