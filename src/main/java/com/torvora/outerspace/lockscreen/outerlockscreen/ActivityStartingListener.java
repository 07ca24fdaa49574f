package com.torvora.outerspace.lockscreen.outerlockscreen;

public abstract interface ActivityStartingListener {
	public void onActivityStarting(String packageName, String className);
}
