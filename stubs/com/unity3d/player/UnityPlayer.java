package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer: UnitySendMessage prints each message and keeps it,
 * as {gameObject, methodName, message}, for its caller to read.
 */
public class UnityPlayer {

	public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

	/**
	 * Unity's own version only forwards the message to the GameObject; this one also prints it and
	 * keeps it.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + methodName + " " + message);
		messages.add(new String[] { gameObject, methodName, message });
	}
}
