/*
 * Callback reporting the package and class name of an activity being started.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

public interface ActivityStartingListener {
	public void onActivityStarting(String packageName, String className);
}
